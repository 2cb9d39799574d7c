/*
 * Empty interface for the remote-keys DAO; it declares no members.
 */
package com.raltelin.wallflow.data.db.dao;

public interface SearchQueryRemoteKeysDao {
}

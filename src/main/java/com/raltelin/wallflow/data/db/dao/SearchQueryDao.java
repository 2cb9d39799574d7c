/*
 * Empty interface for the search-query DAO; it declares no members.
 */
package com.raltelin.wallflow.data.db.dao;

public interface SearchQueryDao {
}

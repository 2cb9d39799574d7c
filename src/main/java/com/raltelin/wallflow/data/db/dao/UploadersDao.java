/*
 * Empty interface for the uploaders DAO; it declares no members.
 */
package com.raltelin.wallflow.data.db.dao;

public interface UploadersDao {
}

/*
 * Declares no members of its own and takes its whole contract from WallhavenUploadersDaoMembers.
 */
package com.raltelin.wallflow.data.db.dao.wallhaven;

public interface WallhavenUploadersDao extends WallhavenUploadersDaoMembers {
}

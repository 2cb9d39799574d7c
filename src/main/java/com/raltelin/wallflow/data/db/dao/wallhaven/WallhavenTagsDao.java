/*
 * Declares no members of its own and takes its whole contract from WallhavenTagsDaoMembers.
 */
package com.raltelin.wallflow.data.db.dao.wallhaven;

public interface WallhavenTagsDao extends WallhavenTagsDaoMembers {
}

/*
 * Declares no members of its own and takes its whole contract from WallhavenPopularTagsDaoMembers.
 */
package com.raltelin.wallflow.data.db.dao.wallhaven;

public interface WallhavenPopularTagsDao extends WallhavenPopularTagsDaoMembers {
}

/*
 * Declares the suspend operations for Wallhaven popular tags, tags and uploaders. Tags are
 * fetched, inserted and updated in batches passed as collections, and tag inserts return a List of
 * Long. Popular tags can be read with their details, inserted as a list or all deleted. An
 * uploader is looked up by username with a nullable result, and uploaders are inserted through a
 * vararg call that also returns Longs.
 */
package com.raltelin.wallflow.data.db.dao.wallhaven

import com.raltelin.wallflow.data.db.entity.wallhaven.WallhavenPopularTagEntity
import com.raltelin.wallflow.data.db.entity.wallhaven.WallhavenPopularTagWithDetails
import com.raltelin.wallflow.data.db.entity.wallhaven.WallhavenTagEntity
import com.raltelin.wallflow.data.db.entity.wallhaven.WallhavenUploaderEntity

// Suspend members in Kotlin, extended by the Java DAO interfaces of this package.

interface WallhavenPopularTagsDaoMembers {
    suspend fun getAllWithDetails(): List<WallhavenPopularTagWithDetails>
    suspend fun insert(popularTags: List<WallhavenPopularTagEntity>)
    suspend fun deleteAll()
}

interface WallhavenTagsDaoMembers {
    suspend fun getByNames(names: Collection<String>): List<WallhavenTagEntity>
    suspend fun getByWallhavenIds(wallhavenIds: Collection<Long>): List<WallhavenTagEntity>
    suspend fun insert(tags: Collection<WallhavenTagEntity>): List<Long>
    suspend fun update(tags: Collection<WallhavenTagEntity>)
}

interface WallhavenUploadersDaoMembers {
    suspend fun getByUsername(username: String): WallhavenUploaderEntity?
    suspend fun insert(vararg uploaders: WallhavenUploaderEntity): List<Long>
}

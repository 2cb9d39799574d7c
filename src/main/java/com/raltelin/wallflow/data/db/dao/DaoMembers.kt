/*
 * Declares the suspend and Flow query signatures for six DAOs: favorites, viewed items, rate
 * limits, auto-wallpaper history, object detection models and last-updated keys. Suspend members
 * return one result per call. Flow members return a stream that the caller collects. The favorites
 * DAO also exposes a PagingSource keyed by Int, so results can be loaded page by page.
 */
package com.raltelin.wallflow.data.db.dao

import androidx.paging.PagingSource
import com.raltelin.wallflow.data.db.entity.AutoWallpaperHistoryEntity
import com.raltelin.wallflow.data.db.entity.FavoriteEntity
import com.raltelin.wallflow.data.db.entity.LastUpdatedEntity
import com.raltelin.wallflow.data.db.entity.ObjectDetectionModelEntity
import com.raltelin.wallflow.data.db.entity.RateLimitEntity
import com.raltelin.wallflow.data.db.entity.ViewedEntity
import com.raltelin.wallflow.model.OnlineSource
import com.raltelin.wallflow.model.Source
import kotlinx.coroutines.flow.Flow

// The DAO members, declared in Kotlin because Java interfaces cannot declare suspend functions.
// Each Java DAO interface extends its members interface.

interface FavoriteDaoMembers {
    /**
     * Favorites are addressed by the pair of sourceId and source, so the same sourceId under two
     * different sources names two separate entries.
     */
    suspend fun exists(sourceId: String, source: Source): Boolean
    suspend fun getAll(): List<FavoriteEntity>
    suspend fun getBySourceIdAndType(sourceId: String, source: Source): FavoriteEntity?
    fun observeAll(): Flow<List<FavoriteEntity>>
    fun observeExists(sourceId: String, source: Source): Flow<Boolean>
    fun pagingSource(): PagingSource<Int, FavoriteEntity>
    /**
     * Takes the kind of Collection that insertFavorites in DaoOperationCallable writes within a
     * single transaction.
     */
    suspend fun insertAll(favorites: Collection<FavoriteEntity>)
    suspend fun upsert(favorite: FavoriteEntity)
    suspend fun deleteBySourceIdAndType(sourceId: String, source: Source)
}

interface ViewedDaoMembers {
    suspend fun getAll(): List<ViewedEntity>
    suspend fun getBySourceIdAndSource(sourceId: String, source: Source): ViewedEntity?
    fun observeAll(): Flow<List<ViewedEntity>>
    suspend fun upsert(viewed: ViewedEntity)
    suspend fun insertAll(viewedList: Collection<ViewedEntity>)
    suspend fun deleteAll()
}

interface RateLimitDaoMembers {
    /**
     * Keyed by OnlineSource rather than Source. The result is nullable, so a source with no stored
     * row gives null.
     */
    suspend fun getBySource(source: OnlineSource): RateLimitEntity?
    suspend fun upsert(rateLimitEntity: RateLimitEntity)
}

interface AutoWallpaperHistoryDaoMembers {
    suspend fun getAll(): List<AutoWallpaperHistoryEntity>
    suspend fun getBySourceId(sourceId: String): AutoWallpaperHistoryEntity?
    suspend fun upsert(vararg autoWallpaperHistoryEntity: AutoWallpaperHistoryEntity)
}

interface ObjectDetectionModelDaoMembers {
    fun observeAll(): Flow<List<ObjectDetectionModelEntity>>
    suspend fun getById(id: Long): ObjectDetectionModelEntity?
    suspend fun getByName(name: String): ObjectDetectionModelEntity?
    suspend fun nameExists(name: String): Boolean
    suspend fun delete(entity: ObjectDetectionModelEntity)
    /**
     * The vararg entities reach the implementation as an array, which is the form
     * upsertObjectDetectionModels casts to and upserts in one transaction.
     */
    suspend fun upsert(vararg entities: ObjectDetectionModelEntity)
    suspend fun deleteByName(name: String)
}

interface LastUpdatedDaoMembers {
    /**
     * The result is nullable, so a key with no stored entry gives null rather than throwing.
     */
    suspend fun getByKey(key: String): LastUpdatedEntity?
    suspend fun upsert(vararg lastUpdatedEntity: LastUpdatedEntity)
}

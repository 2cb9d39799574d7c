package com.raltelin.wallflow.data.db.dao;

/**
 * DAO for the [ObjectDetectionModelEntity] entity.
 */
public interface ObjectDetectionModelDao extends ObjectDetectionModelDaoMembers {
}

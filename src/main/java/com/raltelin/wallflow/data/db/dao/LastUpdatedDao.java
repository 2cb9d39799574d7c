/*
 * Adds no members of its own; all come from LastUpdatedDaoMembers.
 */
package com.raltelin.wallflow.data.db.dao;

public interface LastUpdatedDao extends LastUpdatedDaoMembers {
}

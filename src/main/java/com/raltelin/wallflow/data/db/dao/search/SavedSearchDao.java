/*
 * Declares no members of its own; every member comes from SavedSearchDaoMembers.
 */
package com.raltelin.wallflow.data.db.dao.search;

public interface SavedSearchDao extends SavedSearchDaoMembers {
  
}

/*
 * Declares no members of its own; every member comes from SearchHistoryDaoMembers.
 */
package com.raltelin.wallflow.data.db.dao.search;

public interface SearchHistoryDao extends SearchHistoryDaoMembers {
  
}

/*
 * Declares no members of its own; every member comes from SearchQueryDaoMembers.
 */
package com.raltelin.wallflow.data.db.dao.search;

public interface SearchQueryDao extends SearchQueryDaoMembers {
  
}

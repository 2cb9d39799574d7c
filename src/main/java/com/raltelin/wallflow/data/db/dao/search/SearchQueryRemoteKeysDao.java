package com.raltelin.wallflow.data.db.dao.search;

/**
 * Data access for RemoteKeys.
 */
public interface SearchQueryRemoteKeysDao extends SearchQueryRemoteKeysDaoMembers {
  
}

/*
 * Declares no members of its own; every member comes from ViewedDaoMembers.
 */
package com.raltelin.wallflow.data.db.dao;

public interface ViewedDao extends ViewedDaoMembers {
  
}

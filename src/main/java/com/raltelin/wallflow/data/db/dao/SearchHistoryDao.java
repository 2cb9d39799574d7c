/*
 * Declares no methods, so it places no requirements on a class that implements it.
 */
package com.raltelin.wallflow.data.db.dao;

public interface SearchHistoryDao {
}

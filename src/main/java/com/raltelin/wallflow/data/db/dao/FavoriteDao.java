/*
 * Declares the favorite DAO type, and every operation comes from FavoriteDaoMembers.
 */
package com.raltelin.wallflow.data.db.dao;

public interface FavoriteDao extends FavoriteDaoMembers {

}

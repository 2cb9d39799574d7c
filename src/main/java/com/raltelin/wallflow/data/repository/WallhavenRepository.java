package com.raltelin.wallflow.data.repository;

/**
 * Declares no members, so implementers have nothing to supply.
 */
public interface WallhavenRepository {
}

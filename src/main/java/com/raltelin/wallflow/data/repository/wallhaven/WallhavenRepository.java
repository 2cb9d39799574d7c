package com.raltelin.wallflow.data.repository.wallhaven;

/**
 * Declares no members, so implementers have nothing to supply.
 */
public interface WallhavenRepository {
}

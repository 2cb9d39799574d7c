package com.raltelin.wallflow.data.repository.wallhaven;

/**
 * Wallhaven data for the screens; the members are declared in Kotlin (WallhavenRepositoryMembers),
 * since Java interfaces cannot declare suspend functions.
 */
public interface WallhavenRepository extends WallhavenRepositoryMembers {
}

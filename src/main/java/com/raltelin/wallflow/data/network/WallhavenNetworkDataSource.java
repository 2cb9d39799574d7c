package com.raltelin.wallflow.data.network;

/**
 * Declares no members; it only ties the Wallhaven source to the shared supertype.
 */
public interface WallhavenNetworkDataSource extends OnlineSourceNetworkDataSource {
}

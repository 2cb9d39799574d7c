package com.raltelin.wallflow.data.network;

/**
 * Declares no members; it only ties the Reddit source to the shared supertype.
 */
public interface RedditNetworkDataSource extends OnlineSourceNetworkDataSource {
}

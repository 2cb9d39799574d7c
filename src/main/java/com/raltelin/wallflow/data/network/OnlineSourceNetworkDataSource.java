/*
 * Declares no members; the Reddit and Wallhaven data source interfaces extend it as a shared
 * supertype.
 */
package com.raltelin.wallflow.data.network;

public interface OnlineSourceNetworkDataSource {
}

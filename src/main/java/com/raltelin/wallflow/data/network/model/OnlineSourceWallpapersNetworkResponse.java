/*
 * Declares no members, so implementing it only gives response models a shared supertype.
 */
package com.raltelin.wallflow.data.network.model;

public interface OnlineSourceWallpapersNetworkResponse {
}

/*
 * Declares three Wallhaven calls: a filtered, paged search that returns a wallpaper list response,
 * a lookup of one wallpaper by id, and a popular-tags fetch that returns a parsed jsoup HTML
 * Document instead of a typed model.
 */
package com.raltelin.wallflow.data.network;

import com.raltelin.wallflow.data.network.model.NetworkWallhavenWallpaperResponse;
import com.raltelin.wallflow.data.network.model.NetworkWallhavenWallpapersResponse;

import org.jsoup.nodes.Document;

/**
 * Blocking calls; an HTTP error answer throws retrofit2.HttpException. Nullable: topRange, page.
 */
public interface WallhavenNetworkDataSource extends OnlineSourceNetworkDataSource {
    NetworkWallhavenWallpapersResponse search(String query, String categories, String purity, String sorting, String order, String topRange, Integer page);

    NetworkWallhavenWallpaperResponse wallpaper(String id);

    Document popularTags();
}

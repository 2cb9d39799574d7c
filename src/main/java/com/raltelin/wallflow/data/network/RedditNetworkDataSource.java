package com.raltelin.wallflow.data.network;

import com.raltelin.wallflow.data.network.model.reddit.NetworkRedditResponse;

/**
 * Blocking call; an HTTP error answer throws retrofit2.HttpException. after is null for the first page.
 */
public interface RedditNetworkDataSource extends OnlineSourceNetworkDataSource {
    NetworkRedditResponse subreddit(String subreddit, String sort, String after);
}

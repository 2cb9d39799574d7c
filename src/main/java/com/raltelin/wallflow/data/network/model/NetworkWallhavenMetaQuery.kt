/*
 * Narrows NetworkMetaQuery to Wallhaven queries without adding any members.
 */
package com.raltelin.wallflow.data.network.model

interface NetworkWallhavenMetaQuery : NetworkMetaQuery

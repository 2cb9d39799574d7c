package com.raltelin.wallflow.data.network.retrofit

import com.raltelin.wallflow.data.network.WallhavenNetworkDataSource
import com.raltelin.wallflow.data.network.retrofit.api.WallhavenNetworkApi

class RetrofitWallhavenNetwork(
    private val wallhavenNetworkApi: WallhavenNetworkApi,
) : WallhavenNetworkDataSource

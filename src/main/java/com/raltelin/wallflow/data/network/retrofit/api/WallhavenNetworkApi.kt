package com.raltelin.wallflow.data.network.retrofit.api


interface WallhavenNetworkApi

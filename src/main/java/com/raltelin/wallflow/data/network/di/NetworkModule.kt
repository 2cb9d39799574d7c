package com.raltelin.wallflow.data.network.di

import kotlinx.serialization.json.Json

object NetworkModule {
    fun providesNetworkJson(): Json = Json { ignoreUnknownKeys = true }
}

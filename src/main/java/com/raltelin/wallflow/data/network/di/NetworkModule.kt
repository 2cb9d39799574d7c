/*
 * Supplies the shared Json instance and the base URLs for the Wallhaven and Reddit APIs.
 * ignoreUnknownKeys lets responses carry fields the network models lack without failing decoding.
 */
package com.raltelin.wallflow.data.network.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import kotlinx.serialization.json.Json

@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {
  @Provides
  fun providesNetworkJson(): Json = Json { ignoreUnknownKeys = true }

  // The system properties point the APIs at another server, such as the stand-in in stubs/.
  fun wallhavenBaseUrl(): String = System.getProperty("wallflow.wallhaven.url") ?: "https://wallhaven.cc/api/v1/"

  fun redditBaseUrl(): String = System.getProperty("wallflow.reddit.url") ?: "https://reddit.com/"
}

/*
 * Checks WallhavenInterceptor through real requests. A stored API key is attached to Wallhaven
 * calls, and the rate-limit headers are saved. A rejected key raises HttpException 401 and is
 * reported once to GlobalErrorsRepository with the request URL. Each test builds its own
 * NetworkTestSetup with the key to use and closes it through use.
 */
package com.raltelin.wallflow.data.network

import com.raltelin.wallflow.data.network.model.NetworkWallpaper
import com.raltelin.wallflow.model.OnlineSource
import com.raltelin.wallflow.data.repository.GlobalError
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException

@RunWith(RobolectricTestRunner::class)
class WallhavenInterceptorTest {
  @Test
  fun sendsTheStoredKey() = NetworkTestSetup(apiKey = "alice-key-0001").use { setup ->
    // NSFW results are only given to a request carrying a valid key.
    val response = setup.wallhaven.search("", "001", "001", "date_added", "desc", null, null)
    // Purity 001 asks for NSFW results only, so getting x1c5v3 back shows that the key was sent.
    assertEquals(listOf("x1c5v3"), response.data.map { (it as NetworkWallpaper).id })
    assertTrue(setup.globalErrorsRepository.errors.value.isEmpty())
    // The stand-in's rate-limit headers are kept for Wallhaven.
    val rateLimit = runBlocking { setup.appDatabase.rateLimitDao().getBySource(OnlineSource.WALLHAVEN) }!!
    // A limit of 45 and 44 remaining are stored under WALLHAVEN from the response headers.
    assertEquals(45 to 44, rateLimit.limit to rateLimit.remaining)
  }

  @Test
  fun reportsARejectedKey() = NetworkTestSetup(apiKey = "wrong-key").use { setup ->
    val error = runCatching { setup.wallhaven.wallpaper("k7q2m1") }.exceptionOrNull() as HttpException
    assertEquals(401, error.code())
    assertEquals(
      listOf(GlobalError.WallhavenUnauthorised("${setup.standIn.wallhavenUrl}w/k7q2m1")),
      setup.globalErrorsRepository.errors.value,
    )
    // Reddit requests go out without the key, so the wrong key does not spoil them.
    assertEquals(2, setup.reddit.subreddit("wallpapers", "top", null).data.children.size)
  }
}

/*
 * Runs as an OkHttp interceptor on every request. It compares the request's host and port with the
 * Wallhaven base URL, and only for matching requests does it read the API key, send the request
 * and inspect the answer. A 401 answer is turned into a global error. Rate-limit headers are saved
 * as one Wallhaven row in RateLimitRepository. The response itself is always returned unchanged to
 * the caller.
 */
package com.raltelin.wallflow.data.network.retrofit

import com.raltelin.wallflow.data.db.entity.RateLimitEntity
import com.raltelin.wallflow.data.network.di.NetworkModule
import com.raltelin.wallflow.data.repository.AppPreferencesRepository
import com.raltelin.wallflow.data.repository.GlobalError
import com.raltelin.wallflow.data.repository.GlobalErrorsRepository
import com.raltelin.wallflow.data.repository.RateLimitRepository
import com.raltelin.wallflow.model.OnlineSource
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Instant
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.Response

// Adds the API key to Wallhaven requests, stores their rate-limit headers and reports a rejected
// key. Requests to any other server (Reddit) pass through untouched.
class WallhavenInterceptor(
  private val appPreferencesRepository: AppPreferencesRepository,
  private val globalErrorsRepository: GlobalErrorsRepository,
  private val rateLimitRepository: RateLimitRepository,
) : Interceptor {
  override fun intercept(chain: Interceptor.Chain): Response {
    val request = chain.request()
    // The base URL is fetched and parsed again on every request, and the scheme and path play no
    // part in the match.
    val wallhavenUrl = NetworkModule.wallhavenBaseUrl().toHttpUrl()
    if (request.url.host != wallhavenUrl.host || request.url.port != wallhavenUrl.port) {
      return chain.proceed(request)
    }
    // Blocks the OkHttp thread until the first preferences value arrives. A blank key, such as the
    // default empty string, sends the request with no key header.
    val apiKey = runBlocking { appPreferencesRepository.appPreferencesFlow.first().wallhavenApiKey }
    val response = chain.proceed(
      if (apiKey.isBlank()) request else request.newBuilder().header("X-API-Key", apiKey).build(),
    )
    // The 401 is only reported here, and the same response still goes back to the caller.
    if (response.code == 401) {
      globalErrorsRepository.addError(GlobalError.WallhavenUnauthorised(request.url.toString()))
    }
    val limit = response.header("X-RateLimit-Limit")?.toIntOrNull()
    val remaining = response.header("X-RateLimit-Remaining")?.toIntOrNull()
    // The row is saved when either count header parses as a number. Its fixed id 0 means each
    // upsert replaces the single Wallhaven row. For example, a Limit of 45 and a Remaining of 44
    // with no Reset header store reset as null.
    if (limit != null || remaining != null) {
      // The reset header is read as seconds since the epoch, and a missing or non-numeric value
      // gives null.
      val reset = response.header("X-RateLimit-Reset")?.toLongOrNull()?.let { Instant.fromEpochSeconds(it) }
      runBlocking {
        rateLimitRepository.upsert(
          RateLimitEntity(id = 0, api = OnlineSource.WALLHAVEN, limit = limit, remaining = remaining, reset = reset),
        )
      }
    }
    return response
  }
}

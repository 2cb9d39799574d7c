package com.raltelin.wallflow.data.network.retrofit

import com.raltelin.wallflow.data.repository.AppPreferencesRepository
import com.raltelin.wallflow.data.repository.GlobalErrorsRepository
import com.raltelin.wallflow.data.repository.RateLimitRepository
import okhttp3.Interceptor
import okhttp3.Response

class WallhavenInterceptor(
    private val appPreferencesRepository: AppPreferencesRepository,
    private val globalErrorsRepository: GlobalErrorsRepository,
    private val rateLimitRepository: RateLimitRepository,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}

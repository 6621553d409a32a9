/*
 * Builds and caches an ApiInterface proxy in the same lazy way as ApiClient, but keeps its own
 * separate cached instances. Its debug-only logging is set to BASIC rather than BODY.
 */
package com.selmeto.verticaldisplayapplication.network

import com.selmeto.verticaldisplayapplication.BuildConfig

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ApiClientBasicLogging {
    const val BASE_URL = "https://api.service.example/api/v1/aqi-cloud-tv/"

    private var apiInterface: ApiInterface? = null
    private var retrofit: Retrofit? = null

    val client: ApiInterface get() {
        if (apiInterface == null) {
            val logging = HttpLoggingInterceptor().apply {
                // At BASIC, OkHttp logs request and response lines with the body size, but no
                // headers or bodies.
                level = HttpLoggingInterceptor.Level.BASIC
            }

            val okHttpClient = OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)

            if (BuildConfig.DEBUG) {
                okHttpClient.addInterceptor(logging)
            }

            if (retrofit == null) {
                retrofit = Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(okHttpClient.build())
                    .build()
            }
            // Later reads of client return this stored proxy, not the one held by ApiClient.
            apiInterface = retrofit!!.create(ApiInterface::class.java)
        }
        return apiInterface!!
    }
}

/*
 * Lazily builds one Retrofit proxy for ApiInterface on the first read of client and caches it for
 * every later read. The getter sets up an OkHttp client with 15-second connect, write and read
 * timeouts, adds full-body logging only in debug builds, and points Retrofit at BASE_URL with a
 * Gson converter.
 */
package com.selmeto.verticaldisplayapplication.network

import com.selmeto.verticaldisplayapplication.BuildConfig

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

    object ApiClient {
        const val BASE_URL = "https://api.service.example/api/v1/aqi-cloud-tv/"

        private var apiInterface: ApiInterface? = null
        private var retrofit: Retrofit? = null

        /**
         * Callers reach every endpoint through this getter; after the first read it returns the
         * cached proxy without building anything.
         */
        val client: ApiInterface get() {
            if (apiInterface == null) {
                val logging = HttpLoggingInterceptor().apply {
                    level = HttpLoggingInterceptor.Level.BODY // Or BASIC, HEADERS, etc.
                }

                val okHttpClient = OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .writeTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(15, TimeUnit.SECONDS)

                // The interceptor is added before build() is called, so release builds create a
                // client with no logging interceptor at all.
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
                // The proxy is stored so the timeouts and logging chosen above apply to all later
                // requests.
                apiInterface = retrofit!!.create(ApiInterface::class.java)
            }
            return apiInterface!!
        }
    }

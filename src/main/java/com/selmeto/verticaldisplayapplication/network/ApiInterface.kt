/*
 * Declares the Retrofit endpoints the app calls, each a suspend function returning a Retrofit
 * Response so callers can check the status before reading the body. Relative paths resolve against
 * the base URL of the client that created the proxy. Endpoints with absolute URLs or an @Url
 * parameter go to that address instead. Most results stay as raw Gson JsonObject or JsonArray
 * trees for callers to parse, while the download returns the unparsed ResponseBody.
 */
package com.selmeto.verticaldisplayapplication.network

import com.google.gson.JsonArray
import com.google.gson.JsonObject

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface ApiInterface {


    /**
     * devType defaults to 1, so callers may pass only the version header.
     */
    @GET("CheckAqiTvAppVersion")
    suspend fun checkAqiTvAppVersion(
        @Header("version") version: String,
        @Header("devtype") devType: Int = 1
    ): Response<JsonObject>

    @GET("CheckTvScreenAttachedWithAccount")
    suspend fun checkTvScreenAttachedWithAccount(@Header("serialno") serialNo: String): Response<JsonObject>

    /**
     * The full address is supplied per call; an absolute URL here bypasses the base URL.
     */
    @GET
    suspend fun downloadUpdateFile(@Url url: String): Response<ResponseBody>


    @GET("GetAssignTvPlaylistBySerialNo")
    suspend fun getAssignedTvPlaylistBySerialNo(@Header("serialno") serialNo: String): Response<JsonObject>

    @FormUrlEncoded
    @POST("AddTvToCloud")
    suspend fun addTvToCloud(
        @Field("name") name: String,
        @Field("brand") brand: String,
        @Field("serialno") serialNo: String,
        @Field("modelno") modelNo: String,
        @Field("androidversion") androidVersion: String
    ): Response<JsonObject>


    @GET("https://backend.service.example/NoToken/getLocationDetailsBySlug")
     suspend fun getLocationDetailsBySlug(
        @Query("slug") slug: String,
        @Query("type") type: Int
    ): Response<JsonObject>

    /**
     * The coordinates and type go out as request headers, not query parameters.
     */
    @GET("https://api.service.example/api/v1/NoTokenGetNearestLocation")
    suspend fun getNearestLocation(
        @Header("lat") lat: String,
        @Header("long") lon: String,
        @Header("type") type: Int
    ): Response<JsonObject>


    @GET("https://api.service.example/api/v1/NoTokenGetLocationDetails")
    suspend fun getLocationDetails(
        @Header("locationid") locationId: String,
        @Header("searchtype") searchType: String,
    ): Response<JsonObject>


    @GET("https://backend.service.example/NoToken/getWeatherDetailsWithForecast")
    suspend fun getWeatherForecast(
        @Query("locationid") locationId: String,
        @Query("searchtype") searchType: String,
    ): Response<JsonObject>


    @GET("https://api.service.example/api/v1/NoTokenGetSingleDevicesDetails")
    suspend fun getSingleDeviceDetails(
        @Header("serialno") serialNo: String,
    ): Response<JsonObject>

    /**
     * Gives a JSON array rather than an object, fetched from a caller-given URL.
     */
    @GET
    suspend fun getParameterRangesData(
        @Url url: String,
    ): Response<JsonArray>

}

/*
 * Gson maps the snake_case JSON keys onto these properties through SerializedName and decodes the
 * slides into Slide objects.
 */
package com.selmeto.verticaldisplayapplication.model

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class Playlist(
    val id: Long,
    @SerializedName("user_id") val userId: Long,
    @SerializedName("playlist_id") val playlistId: Long,
    @SerializedName("screen_id") val screenId: Long,
    @SerializedName("playlist_name") val playlistName: String,
    @SerializedName("slides_json") val slidesJson: ArrayList<Slide>,
    @SerializedName("updated_at") val updatedAt: String
)

/*
 * One Gson-decoded slide of a playlist: its number, name and widgets.
 */
package com.selmeto.verticaldisplayapplication.model

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class Slide(
    @SerializedName("slide_no") val slideNo: Int,
    @SerializedName("slide_name") val slideName: String,
    @SerializedName("widgets") val widgets: ArrayList<Widget>,
    val durationInSeconds: Int,
)

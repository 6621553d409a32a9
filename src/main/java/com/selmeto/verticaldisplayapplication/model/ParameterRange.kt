/*
 * One named min-to-max band with colors and an image; only lottieUrl and count are mutable,
 * defaulting to empty and zero.
 */
package com.selmeto.verticaldisplayapplication.model

data class ParameterRange (
    val id: String,
    val name: String,
    val min: Double,
    val max: Double,
    val color: String,
    val colorLight: String,
    val absoluteColors: ArrayList<String>,
    val rangeImageUrl: String,
    val isMaxInfinity: Boolean,
    val maxInfinityText: String,
    var lottieUrl: String = "",
    var count: Int = 0
)

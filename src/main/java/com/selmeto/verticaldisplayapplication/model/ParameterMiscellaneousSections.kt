/*
 * Holds about text, Lottie JSON and summary ranges; every field defaults to empty.
 */
package com.selmeto.verticaldisplayapplication.model

data class ParameterMiscellaneousSections constructor(
    val about: String = "",
    val lottieJSON: String = "",
    val summary: ArrayList<SummaryRange> = arrayListOf()
)

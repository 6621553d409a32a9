/*
 * Groups a list of range strings with its icon, color, info and summary text.
 */
package com.selmeto.verticaldisplayapplication.model

import java.util.ArrayList

data class SummaryRange(
    val range: ArrayList<String>,
    val icon: String,
    val color: String,
    val info: String,
    val summary: String
)

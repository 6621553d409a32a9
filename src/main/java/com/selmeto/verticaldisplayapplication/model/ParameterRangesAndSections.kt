/*
 * Describes a parameter with names, unit, icon, misc sections and ranges; every property has a
 * default, so a no-argument instance is possible.
 */
package com.selmeto.verticaldisplayapplication.model

/**
 * uniqueId defaults to -1, not zero.
 */
data class ParameterRangesAndSections constructor(
    val id: String = "",
    val uniqueId: Int = -1,
    val category: ArrayList<String> = arrayListOf(),
    val name: String = "",
    val fullName: String = "",
    val unit: String = "",
    val sensorIconUrl: String = "",
    val misc: ParameterMiscellaneousSections = ParameterMiscellaneousSections(),
    val ranges: ArrayList<ParameterRange> = arrayListOf(),
    val multipleIds: ArrayList<Any> = arrayListOf()
)

/*
 * Pairs an integer score with a condition label and its color held as an Int.
 */
package com.selmeto.verticaldisplayapplication.model

data class ParameterScore(
    val score: Int,
    val condition: String,
    val conditionColor: Int
)

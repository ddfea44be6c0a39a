/*
 * Immutable serializable status record of two strings, two booleans and a Long, all required at
 * construction.
 */
package com.galvavik.android.room.rocket.models

import java.io.Serializable

data class RocketStatusModel(
    val cdBackground: String,
    val isRunning: Boolean,
    val autoPopDetailPage: Boolean,
    val leftSecond: Long,
    val rocketIcon: String,
) : Serializable {
    /**
     * Wraps the string fields in single quotes.
     */
    override fun toString(): String =
        "RocketStatusModel(cdBackground='$cdBackground', isRunning=$isRunning, autoPopDetailPage=$autoPopDetailPage, leftSecond=$leftSecond, rocketIcon='$rocketIcon')"
}

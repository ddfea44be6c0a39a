/*
 * Serializable holder for a consumable's display text (remaining time, duration, description) plus
 * an integer level.
 */
package com.galvavik.android.commercialization.bag.model

import java.io.Serializable

data class InstantConsumableShowInfoBean(
    val leftTimeDesc: String,
    val durationDaysDesc: String,
    val desc: String,
    val level: Int
) : Serializable
{
    override fun toString(): String
    {
        // Strings print unquoted, in declaration order.
        return "InstantConsumableShowInfoBean(leftTimeDesc=$leftTimeDesc, durationDaysDesc=$durationDaysDesc, desc=$desc, level=$level)"
    }
}

/*
 * Serializable record tying a level to four background resource strings.
 */
package com.galvavik.android.commercialization.bag.model

import java.io.Serializable

data class MedalBgResModel(
    val level: Int,
    val outerBg: String,
    val innerBg: String,
    val pitchBg: String,
    val bgColor: String
) : Serializable
{
    override fun toString(): String
    {
        // Unlike the generated toString, each string here is wrapped in single quotes.
        return "MedalBgResModel(level=$level, outerBg='$outerBg', innerBg='$innerBg', pitchBg='$pitchBg', bgColor='$bgColor')"
    }
}

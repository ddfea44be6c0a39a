/*
 * Serializable condition made of a text and a done flag, which defaults to false.
 */
package com.galvavik.android.main.me.oasis.model

import java.io.Serializable

data class OasisConditionModel(
        val text: String = "",
        val done: Boolean = false
) : Serializable

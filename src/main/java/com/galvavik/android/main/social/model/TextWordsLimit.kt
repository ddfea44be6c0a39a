/*
 * Serializable pair of max and min limits, both defaulting to zero.
 */
package com.galvavik.android.main.social.model

import java.io.Serializable

data class TextWordsLimit(val max: Int = 0, val min: Int = 0) : Serializable

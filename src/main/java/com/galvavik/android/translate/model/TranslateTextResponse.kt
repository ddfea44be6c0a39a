package com.galvavik.android.translate.model

import java.io.Serializable

/**
 * The translated texts, in the order of the texts sent.
 */
data class TranslateTextResponse(
    val result: List<String>? = null,
) : Serializable

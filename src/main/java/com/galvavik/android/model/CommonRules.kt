/*
 * Holds piggy-bank rule strings; the list is required and has no default.
 */
package com.galvavik.android.model

data class CommonRules(
    val piggyBankRules: List<String>
)

/*
 * Serializable A/B-test values; custom_avatar_optimization defaults to "B", homepage_card_load to
 * empty.
 */
package com.galvavik.android.model

import java.io.Serializable

data class NewAbTestBean(
    val homepage_card_load: String = "",
    val custom_avatar_optimization: String = "B",
) : Serializable {

}

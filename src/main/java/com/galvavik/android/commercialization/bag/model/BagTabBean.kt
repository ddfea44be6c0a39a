/*
 * Bag tab key and label; new and tabId stay out of equals and copy.
 */
package com.galvavik.android.commercialization.bag.model

import java.io.Serializable

/**
 * 背包tab
 */
data class BagTabBean(
    var key: String = "",
    var name: String = "",
) : Serializable {
    var new: Boolean = false
    var tabId: Int = 0
}

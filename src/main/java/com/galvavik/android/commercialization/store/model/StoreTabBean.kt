/*
 * Store tab key and label; tabId stays out of equals.
 */
package com.galvavik.android.commercialization.store.model

import java.io.Serializable

/**
 * 商城tab
 */
data class StoreTabBean(
    var key: String = "",
    var name: String = ""
) : Serializable {
    var tabId: Int = 0
}

/*
 * Serializable store item with text, price plans and image lists, plus download progress and state
 * declared in the class body.
 */
package com.galvavik.android.commercialization.store.model

import com.galvavik.android.okhttp.download.DownloadState
import java.io.Serializable

data class StoreGoodBean(
    var id: Int = 0,
    var key: String = "",
    var name: String = "",
    var desc: String = "",
    var frontFlash: String = "",
    var defaultPricePlan: Int = 0,
    var pricePlan: List<StorePricePlanBean>? = null,
    var effect: List<String>? = null,
    var icon: List<String>? = null,
    var previewImg: String = "",
    var status: Int = 0,
    var type: Int = 0
) : Serializable {
    /**
     * 下载进度
     */
    var progress = 0
    /**
     * Body properties like this one are left out of the generated equals, hashCode and copy.
     */
    var state: DownloadState? =
        DownloadState.NON_START
}

/*
 * Bag good as the server sends it, plus client-only state. new, select, progress and state are
 * declared in the body, so equals, hashCode, toString and copy ignore them.
 */
package com.galvavik.android.commercialization.bag.model

import com.galvavik.android.okhttp.download.DownloadState
import java.io.Serializable

/**
 * 背包物品
 */
data class BagGoodBean(
    var id: Int = 0,
    var name: String = "",
    var classify: String = "",
    var type: Int = 0,
    var goodsSubType: Int = 0,
    var status: Int = 0,
    var effect: List<String>? = null,
    var icon: List<String>? = null,
    var previewImg: String = "",
    var frontFlash: String = "",
    var leftTimeDesc: String = "",
    var leftRemind: Boolean = false,
    var count: Int = 0,
    var rebateCardShowInfo: RebateCardShowInfoBean? = null,
    var instantConsumableShowInfo: InstantConsumableShowInfoBean? = null
) : Serializable {
    /**
     * 红点
     */
    var new: Boolean = false
    /**
     * Like new, this flag is not part of equality.
     */
    var select: Boolean = false

    /**
     * 下载进度
     */
    var progress = 0
    var state: DownloadState? = DownloadState.NON_START
}

/*
 * Describes one gift. Constructor fields carry its catalogue data, while body fields track
 * per-client state such as label, red dot, download state, progress and selection, and helper
 * methods classify the gift by giftType or label.
 */
package com.galvavik.android.main.gift.model

import com.galvavik.android.okhttp.download.DownloadState
import java.io.Serializable

data class GiftBean(
    val id: Int = 0,
    val name: String = "",
    val price: Int = 0,
    val img: String = "",
    val disableImg: String? = "",
    val effect: String? = "",
    val img2x: String? = "",
    val giftType: Int? = 0,
    var count: Int = 0,
    var stock: Int = 0,
    var leftTime: String = "", //剩余时间
    var isCloseToExpire: Boolean = false, //是否即将过期
    var levelRestrict: Int = 0, // 是否等级限制，大于0表示等级限制
    var batchSendLimit: Boolean = false, //是否限制批量
    var multiReceiveLimit: Boolean = false,
    var comboLimit: Boolean = false, //限制连击
):Serializable{
    /**
     * Properties declared in the class body are outside the data-class equals, hashCode, copy and
     * toString, so two beans that differ only in these fields compare equal.
     */
    var label: Int = 0 // 1:新
    val labelFid: String = ""
    var red: Boolean = false //是否有红点
    var banner: GiftBanner? = null
    var state: DownloadState? = DownloadState.NON_START
    var progress: Int = 0
    var selected: Boolean = false //选中状态
    var luckyCoins: Long = 0 //幸运礼物中奖钻石
    var luckyTimes: Int = 0 //幸运礼物中奖次数

    /**
     * 礼物是否是幸运礼物
     */
    fun isLucky(): Boolean {
        // A null giftType yields false; for example, giftType 3 makes isLucky true while isRing
        // and isRocket stay false.
        return giftType != null && giftType == 3
    }

    /**
     * 礼物是否是戒指
     */
    fun isRing(): Boolean {
        return giftType != null && giftType == 4
    }

    /**
     * 礼物是否是火箭
     */
    fun isRocket(): Boolean {
        return giftType != null && giftType == 5
    }

    /**
     * 是否是新上架礼物
     */
    fun isNewGift(): Boolean {
        return label == 1
    }

    fun multiLimit(): Boolean {
        return batchSendLimit
    }

    fun batchLimit(): Boolean {
        return multiReceiveLimit
    }

    fun comboLimit(): Boolean {
        return comboLimit
    }
}

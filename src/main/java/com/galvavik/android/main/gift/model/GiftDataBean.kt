/*
 * Describes one gift tab: its type, name, default selection, batch-send counts and gift list,
 * which may be null; red sits outside equality.
 */
package com.galvavik.android.main.gift.model

import java.io.Serializable

/**
 * 礼物tab信息
 */
data class GiftDataBean(
    val tabType:Int = 0, //tab类型
    val tabName: String = "", //tab名称
    val isDefaultSelect:Boolean = false, //是否是默认的
    val batchSendCountList:List<Int> = emptyList(), //批量赠送数量列表
    val list: List<GiftBean>? = emptyList()
): Serializable{
    var red: Boolean = false
}

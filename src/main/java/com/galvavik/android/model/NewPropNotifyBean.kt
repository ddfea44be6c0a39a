/*
 * Identifies a new prop by first-level tab, second-level tab and goods id.
 */
package com.galvavik.android.model

import java.io.Serializable

data class NewPropNotifyBean(
    val belongTab: String = "",//所属一级tab字符串标签
    val belongClassify: String = "",//所属二级tab字符串标签
    val goodsID: Int = 0,//新品对应的道具id
    ){
        /**
         * Declared in the body, so equals, hashCode and copy ignore it.
         */
        var exit = false
    }

package com.galvavik.android.main.feed.model

import java.io.Serializable

/**
 * @Description: 动态展示类型
 */
enum class MomentsType(val status: Int = 0) : Serializable {
    /**
     * Status values start at 1, so they differ from ordinal by one.
     */
    TEXT(1),//纯文本
    IMAGES(2),//多张图片
    IMAGE(3),//单个图片
    EMPTY(4),//空
    PUBLISH(5),//发布
}

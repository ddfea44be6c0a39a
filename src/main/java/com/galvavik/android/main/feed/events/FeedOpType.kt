/*
 * A serializable enum of feed operations whose int codes are passed in but not stored.
 */
package com.galvavik.android.main.feed.events

import java.io.Serializable

enum class FeedOpType(value: Int) : Serializable {

    //添加
    ADD(0x00),

    //删除
    DELETE(0x01),

    //刷新
    UPDATE(0x02),

    // 拉黑
    BLOCK_USER(0x03);
}

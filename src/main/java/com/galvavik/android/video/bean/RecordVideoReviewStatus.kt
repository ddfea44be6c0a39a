package com.galvavik.android.video.bean

/**
 * Each code equals the constant's ordinal, running from 0 to 3.
 */
enum class RecordVideoReviewStatus(val code: Int) {
    NONE(0),       // 没提交
    REVIEWING(1),  // 审核中
    PASS(2),       // 通过
    REJECT(3)      // 拒绝
}

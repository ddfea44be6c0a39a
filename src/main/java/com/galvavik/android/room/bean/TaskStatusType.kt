package com.galvavik.android.room.bean

import java.io.Serializable

/**
 * 任务状态
 */
enum class TaskStatusType(val value: Int) : Serializable {
    /**
     * 未完成
     */
    DEFAULT(0),

    /**
     * 已完成,未领取奖励
     */
    FINISH(1),

    /**
     * 已领取奖励
     */
    REWARD(2),
}

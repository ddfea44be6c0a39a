package com.galvavik.android.room.bean

import java.io.Serializable

/**
 * 签到状态
 */
enum class SignStatus(val state: Int) : Serializable {

    /**
     * 签到成功
     */
    SIGNED(1),

    /**
     * 可以签到
     */
    SIGN_CAN(2),

    /**
     * 被冻结
     */
    SIGN_BAN(3)
}

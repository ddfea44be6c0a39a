/*
 * Defines what a phone-login host must provide: a way to switch to the page for a given step,
 * optionally handing that page's Bundle to a callback, and a way to show or hide the loading
 * spinner.
 */
package com.galvavik.android.login

import android.os.Bundle

/**phone登录界面*/
interface PhoneLoginDelegate {

    /** 步骤 */
    enum class PhoneLoginStep(val code: Int) {

        STEP_PHONE_NUM(0),///输入电话号码
        STEP_PHONE_VERIFY_CODE(1),///输入验证码
        STEP_SET_PASSWORD(2),///设置密码
        STEP_SET_NICKNAME(3),///设置昵称

        STEP_SET_GENDER(4),///设置性别
        STEP_SET_AVATAR(5),///设置头像
        STEP_SET_BIRTHDAY(6),///设置生日
        STEP_SET_COMPLETE(7),///完成个人信息填写

        STEP_INPUT_PASSWORD(8),
        STEP_SET_LABEL(9);///设置标签/介绍自己

        companion object {
            /**
             * Does a linear search over all constants by code, and any code with no match, such as
             * -1 or 10, yields STEP_PHONE_NUM instead of null.
             */
            fun fromCode(code: Int): PhoneLoginStep =
                values().find { value -> value.code == code } ?: STEP_PHONE_NUM
        }
    }

    /**
    切换到指定步骤的页面
     */
    fun switchPage(
        step: PhoneLoginStep,
        callback: ((destinationParams: Bundle?) -> Unit)? = null
    )

    //圈圈loading
    fun setProgressVisible(visible : Boolean)
}

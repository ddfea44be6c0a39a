package com.lanvalix.gim.sdk.im

import com.lanvalix.gim.sdk.model.message.GimMessage

/**
 * 发送消息回调
 *
 */
interface SendCallback {
    /**
     * 发送成功回调
     * @param msg 消息元素
     */
    fun onSuccess(msg: GimMessage)

    /**
     * 发送失败回调
     * @param errCode 错误码
     * @param desc 错误描述
     */
    fun onError(errCode: Int, desc: String?)
}

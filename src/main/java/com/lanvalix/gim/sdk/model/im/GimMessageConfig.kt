/*
 * Groups the message feature switches; each one stays off unless the caller turns it on.
 */
package com.lanvalix.gim.sdk.model.im

data class GimMessageConfig(
    //当消息撤回后是否减少会话消息计数
    val decreaseCountAfterWithDraw: Boolean = false,
    //是否使用多终端未读数
    val enableMultiDeviceUnread: Boolean = false,
    //是否开启群聊
    val enableGroupChat: Boolean = false,
    //是否开启c2c消息漫游
    val enableC2CRoam: Boolean = false
)

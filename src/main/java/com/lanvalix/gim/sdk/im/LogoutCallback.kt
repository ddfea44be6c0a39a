package com.lanvalix.gim.sdk.im

/**
 * 登出回调接口
 *
 */
interface LogoutCallback

package com.lanvalix.gim.sdk.model.im

import okhttp3.Dns

/**
 * customDns: 自定义dns 【默认可不填】
 * serviceAddrs: 自定义服务地址  【默认可不填】
 * requestWhileInit: 初始化时是否触发网络连接   【默认可不填】
 * useSSL：     是否使用ssl    【默认可不填】
 * headerVersion：头部版本号 【必录】
 */
data class GimConnConfig(
    val headerVersion: Int,
    val useSSL: Boolean = true,
    val serviceAddrs: List<String> = listOf(),
    val requestWhileInit: Boolean = true,
    val customDns: Dns? = null,
)

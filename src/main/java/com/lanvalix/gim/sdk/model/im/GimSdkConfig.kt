package com.lanvalix.gim.sdk.model.im

/**
 * Everything GimManager.init needs: the app, how to connect (the hosts come from connConfig,
 * never from a fixed address), the database and the message features.
 */
data class GimSdkConfig(
    val appInfo: GimAppInfo,
    val connConfig: GimConnConfig,
    val dbConfig: GimDbConfig,
    val messageConfig: GimMessageConfig = GimMessageConfig(),
)

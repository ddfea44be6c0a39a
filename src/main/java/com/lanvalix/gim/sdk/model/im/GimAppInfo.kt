/*
 * Carries the app's identity and locale settings; language and country fall back to device values
 * when the caller gives none.
 */
package com.lanvalix.gim.sdk.model.im

import com.lanvalix.gim.sdk.utils.AppInfoHolder
import com.lanvalix.gim.sdk.utils.DeviceUtils

/**
 * The default values are read once, when an instance is built, not on later use.
 */
data class GimAppInfo(
    val applicationId: String,
    val versionName: String,
    val versionCode: Int,
    //appID
    var appId: String = "",
    //app语言，如果app自行设置，则用该值
    var language: String = DeviceUtils.getAppLanguage(),
    //app所在国家
    var country: String = AppInfoHolder.getLocale().country,
    //是否产生语义化版本号
    val genSemanticVersion: Boolean = true,
    //订阅app id
    val subAppId: String = "",
)

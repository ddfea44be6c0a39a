package com.galvavik.android.model

import java.io.Serializable

/**
 * 常规配置
 */
data class CommonConfigBean(
    val keys: Keys? = null,
    val banner: List<BannerItemBean>? = null,
    val launch: LauncherBean? = null,
    val scoreOpen: Boolean = false,
    val oldMicSeatCfg: Boolean = false,
    val country: String = "",
    val region: String = "",
    val chatQuestions: List<ChatQuestion>? = null,
    val homePage: String? = "",
    val linker: Linker? = null,
    val avSetting: AvSetting? = null,
    val feedPublishGuideTime: Int = 7,
    val media: MediaConfig? = null,
    val upgrade: AppUpgradeConfig? = null,
    val feedPattern: Int = 0,
    val partyOpenCost: Int = 0,
    val partyMatchOpen: Boolean = false,
    val videoBeautyLic: String = "",
    val adConfig: AdConfig? = null,
    val isUnderageUser: Boolean = false,//是否是未成年人     false 成年    true 未成年
    val canSetAge: Boolean = false,//未成年人是否可设置年龄
    val sobotCfg: SobotCfg? = null,//智齿客服
    val gameGlobalConfigs: List<GameGlobalConfig>? = null,//小游戏全局配置
    val otherCfg: OtherCfg? = null,
    val emotionVersion: Int = 0,
    val h5PreloadLink: String = "", //预加载H5链接
) : Serializable

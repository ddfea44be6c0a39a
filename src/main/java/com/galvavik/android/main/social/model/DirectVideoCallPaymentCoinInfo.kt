package com.galvavik.android.main.social.model

import java.io.Serializable

/// 扣费币信息
data class DirectVideoCallPaymentCoinInfo (
    val amount: Long=0, // 扣费多少
    val coinType:Int=0  ///币类型: 10.金币 20.钻石
    ):Serializable

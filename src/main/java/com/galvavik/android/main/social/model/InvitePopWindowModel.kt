/*
 * A mutable, Serializable holder for an invite request that carries a match type. Its fields start
 * empty, false, zero or null and are set one by one after construction, while type starts at 6.
 */
package com.galvavik.android.main.social.model

import com.galvavik.android.login.model.UserInfo
import unnamed.PaymentInfo
import java.io.Serializable

/**
 * 带匹配类型请求消息
 */
class InvitePopWindowModel : Serializable {
    var matchType = ""
    var matchId = ""
    var fromUser: UserInfo? = null
    var desc = ""
    var sound = false    //有声
    var shake = false    //震动
    var duration: Long = 0       //持续时间
    var inviteType = 0    //邀请类型
    var shakeCount: Int = 0   //震动次数
    var payInfo: PaymentInfo? = null //支付信息
    var suitabilityScore = 0        //匹配度
    var roomID:String = ""

    var type = 6    //消息类型

    /**
     * Prints only part of the state, because payInfo, roomID and type are not included.
     */
    override fun toString(): String {
        return "InvitePopWindowModel(matchType='$matchType', matchId='$matchId', fromUser=$fromUser, desc='$desc', sound=$sound, shake=$shake, duration=$duration, inviteType=$inviteType, shakeCount=$shakeCount, suitabilityScore=$suitabilityScore)"
    }
}

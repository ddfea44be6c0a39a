package com.galvavik.android.main.social.model

import com.galvavik.android.login.model.TeamRelationModel
import com.galvavik.android.room.bean.RoomOperateBean
import java.io.Serializable

/**
 * What a conversation with one user allows, as the server answers for it: which chat functions are
 * open (each a [ChatSwitch]), what a call costs, the greeting limits ([chatLimitCode] 0 means a
 * greeting may be sent; otherwise [chatLimitReason] says why not and [unlockChatConf] or
 * [greetingGiftConf] name the gifts that unlock it) and what the chat screen shows beside.
 */
data class ChatConf(
    val textChat: ChatSwitch? = null,
    val voiceChat: ChatSwitch? = null,
    val videoChat: ChatSwitch? = null,
    val giftChat: ChatSwitch? = null,
    val price: Int? = null,
    val priceTip: String? = null,
    var voiceDail: ChatSwitch? = null,
    var videoCall: VideoCallConf? = null,
    var pictureMsg: ChatSwitch? = null,
    var voiceMsg: ChatSwitch? = null,
    var gifMsg: ChatSwitch? = null,
    val voiceCallPaymentConf: VoiceCallPaymentConf? = null,
    val chatLimitCode: Int? = null,
    val chatLimitReason: String? = null,
    val unlockChatConf: UnlockChatConf? = null,
    val greetingGiftConf: GreetingGiftConf? = null,
    val newbieRewardDescLink: String? = null,
    val myTeamRelation: TeamRelationModel? = null,
    val quickReply: List<String>? = null,
    val canTranslate: Boolean? = null,
    val showList: List<RoomOperateBean>? = null
) : Serializable {

    /** The video call switch, with what a minute of the call costs or earns. */
    data class VideoCallConf(
        val enable: Boolean = false,
        val msg: String? = null,
        val payInfo: PayInfo? = null
    ) : Serializable

    /** The price of a call per [timeUnit]: paid by the caller or earned by the callee. */
    data class PayInfo(
        val payAmount: Int = 0,
        val payCoinType: Int = 0,
        val incomeAmount: Int = 0,
        val incomeCoinType: Int = 0,
        val timeUnit: String? = null
    ) : Serializable

    /** The price of a voice call: [amount] in [currency] (1 coins), paid when [payType] is 1. */
    data class VoiceCallPaymentConf(
        val amount: Int = 0,
        val currency: Int = 0,
        val payType: Int = 0
    ) : Serializable

    /** The greeting gift offer: the dialog's title and text, and the gifts to pick from. */
    data class GreetingGiftConf(
        val title: String? = null,
        val msg: String? = null,
        val giftList: List<GreetingLimitGift>? = null
    ) : Serializable
}

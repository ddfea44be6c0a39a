package com.galvavik.android.room.msg.ui.adpater

/**
 * Codes run 0 to 17 in declaration order, so each equals its ordinal; appending a new entry with
 * code 18 keeps that.
 */
enum class MsgViewType(val code: Int) {
    VIEW_SYSTEM_ANNOUNCEMENT(0),//系统公告
    VIEW_SYSTEM_TEXT(1),//系统消息
    VIEW_USER_TEXT(2),//用户聊天消息
    VIEW_GIFT_SENT(3),//送礼物消息
    VIEW_VOICE_ROOM_ANNOUNCEMENT(4),//房间提示
    VIEW_ACTIVITY_TEXT_WITH_DEEPLINK(5),
    VIEW_RED_PACKET_RAIN_SEND(6),
    VIEW_RED_PACKET_RAIN_RESULT(7),
    VIEW_USER_TEXT_WITH_BTN(8),//用户聊天消息 + 按钮
    VIEW_LUCKY_REWARD_MSG(9),// 幸运礼物奖励
    PK_BEGIN_MSG(10), //pk 开始消息
    PK_END_MSG(11), //pk 结束消息
    JOIN_MEMBER_WELCOME(12), //加入聊天室欢迎消息
    COUPLE_SEND_RING(13), //送情侣戒指
    SEND_RING_ACCEPT_REFUSE_CONFESSION(14), //签名戒指是否完成表白
    VIEW_LUCK_GIFT(15),//好运礼物消息
    WINNING_GIFT(16),//中奖礼物消息
    ROCKET_FUEL(17),//火箭燃料消息
}

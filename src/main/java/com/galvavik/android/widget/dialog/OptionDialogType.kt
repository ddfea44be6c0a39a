package com.galvavik.android.widget.dialog

/**
 * 弹窗选项类型枚举
 */
enum class OptionDialogType(val status: Int = 0) {
    // 通用操作
    UNKNOWN(-1),        // 未知操作（用于动态Button）
    DELETE(0),
    REPORT(1),
    REPLY(2),
    BLACK(3),          // 黑名单/拉黑
    FOLLOW(4),         // 关注
    UNFOLLOW(5),       // 取消关注
    UNBLACK(6),        // 解除黑名单

    NAME(7),

    PIN(8),            // 置顶
    UNPIN(9),          // 取消置顶
    SHIELD_FEED(10),   // 屏蔽此条动态
    SHIELD_PEOPLE(11), // 屏蔽此人的动态

    RE_RECORDING(12),
    NET_RELEASE(13), //正式环境
    NET_DEBUG(14),   //测试环境

    // 管理
    MANAGER_SET(15),     // 设置为管理员
    MANAGER_CANCEL(16),  // 取消管理员身份
    MANAGER_GIVE_UP(17), // 放弃管理员权限
    MEMBER_REMOVE(18),   // 将成员移出房间

    //麦位
    UP_SEAT(101),      // 上麦
    INVITE_MIC(102),    // 邀请上麦
    LOCK_MIC(103),     // 将麦位锁定
    UNLOCK_MIC(104),   // 将麦位解锁
    DOWN_SEAT(105),    // 下麦

    PINCH_AVATAR(106),          // 捏头像
    CUSTOM_AVATAR(107),         // 自定义头像
    DISSOLVE_RELATIONSHIP(108), // 解除关系

    APPLY_OASIS(109),         // 申请
    INVITE_OASIS(110),         // 邀请

    // 私信消息
    IM_DELETE_ME(201),         // 删除本地消息
    IM_DELETE_ALL(202),         // 删除所有人消息

    // 图片列表
    PIC_WALL_CHANGE(203),       // 更换照片
    PIC_WALL_DELETE(204),       // 删除照片

    CALL_VOICE(205),             // 语音通话
    CALL_VIDEO(206),             // 视频通话
}

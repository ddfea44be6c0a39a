/*
 * Copies the message-card settings of a MessageCardInfo protobuf into mutable properties: collapse
 * and aggregation data, picture, badge, cover and background-only flags, and a content id.
 * CommonPushContent builds one of these from each push message it parses.
 */
package com.lanvalix.gim.sdk.model.notify

import app.group.message.MessageCardInfo

// 消息卡片相关信息
class PushAddition(pb: MessageCardInfo) {
    /**
     * 消息折叠标识
     */
    var collapseKey = ""

    // 聚合标题
    var aggregateTitle: String?

    // 聚合副标题
    var aggregateSubtitle: String?

    /**
     * 消息卡片图片
     */
    var pic: String?

    /**
     * 消息卡片最大聚合数量
     */
    var aggregateMaxCount: Int

    /**
     * 聚合标识
     */
    var aggregateFlag = false

    /**
     * 仅在后台展示
     */
    var onlyBackgroundShow = false

    /**
     * 是否改变角标数
     */
    var badgeFlag = false

    /**
     * 覆盖标识
     */
    var coverFlag = false

    /**
     * Push内容id
     */
    var contentId: Int

    /**
     * Properties declared without an initializer (the titles, pic, max count and contentId) get
     * their only value here, and the rest have their defaults overwritten from pb.
     */
    init {
        collapseKey = pb.collapseKey
        aggregateTitle = pb.aggregateTitle
        aggregateSubtitle = pb.aggregateSubtitle
        pic = pb.pic
        aggregateMaxCount = pb.aggregateMaxCount
        aggregateFlag = pb.aggregateFlag
        onlyBackgroundShow = pb.onlyBackgroundShow
        badgeFlag = pb.badgeFlag
        coverFlag = pb.coverFlag
        contentId = pb.contentId
    }
}

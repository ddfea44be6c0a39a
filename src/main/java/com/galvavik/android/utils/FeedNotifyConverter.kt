package com.galvavik.android.utils

import com.galvavik.android.main.feed.model.NotifyBean
import parser.NotifyParser

/**
 * Turns a feed notification pushed by the server into the NotifyBean the feed screens list.
 */
object FeedNotifyConverter {

    fun convert(info: NotifyParser.FeedNotifyInfo): NotifyBean {
        val notify = info.notify
        return NotifyBean(
            notifyID = notify.notifyId,
            type = info.notifyType.number,
            feedID = notify.feedId,
            commentID = notify.commentId,
            fromUid = notify.fromUid,
            nickName = notify.nickName,
            avatar = notify.avatar,
            gender = notify.gender,
            content = notify.content,
            shortText = notify.shortText,
            fids = notify.fidsList,
            ts = notify.ts,
        )
    }
}

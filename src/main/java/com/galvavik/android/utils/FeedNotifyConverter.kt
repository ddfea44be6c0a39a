package com.galvavik.android.utils

import com.galvavik.android.main.feed.model.NotifyBean
import parser.NotifyParser
import unnamed.FeedNotifyOuterClass.FeedNotifyType

/**
 * Turns a feed notify from the IM push into the NotifyBean the feed module keeps and shows.
 */
object FeedNotifyConverter {

    fun convert(info: NotifyParser.FeedNotifyInfo): NotifyBean {
        val notify = info.notify
        return NotifyBean(
            notifyID = notify.notifyId,
            // A type this build does not know keeps -1, so it matches no known FeedNotifyType.
            type = if (info.notifyType == FeedNotifyType.UNRECOGNIZED) -1 else info.notifyType.number,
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
            read = notify.isRead,
        )
    }
}

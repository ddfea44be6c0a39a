package com.galvavik.android.utils

import com.galvavik.android.main.chat.db.bean.IMConversationBean
import com.galvavik.android.main.chat.db.bean.IMNotifyBean
import com.galvavik.android.main.chat.model.IMCallToJoinRoomNotifyBean
import com.galvavik.android.main.chat.model.IMFamilyApplyNotifyBean
import com.galvavik.android.main.chat.model.IMOasisApplyNotifyBean
import com.galvavik.android.main.chat.model.IMRoomApplyNotifyBean
import com.galvavik.android.main.chat.model.IMUINotifyBean
import com.galvavik.android.main.feed.model.NotifyBean
import com.galvavik.android.music.MusicBean
import com.google.gson.Gson
import com.lanvalix.gim.sdk.model.notify.SingleSysNotify
import libx.android.media.album.MediaMusicData

/**
 * Turns the records of other layers into the app's beans.
 */
object MusicMapper {

    private val gson = Gson()

    /** A song found on the device, as the music player lists it. */
    fun toMusicBean(data: MediaMusicData): MusicBean = MusicBean(
        mediaId = data.mediaId,
        mediaName = data.mediaName,
        mediaTitle = data.mediaTitle,
        mediaArtist = data.mediaArtist,
        mediaUri = data.mediaUri,
        duration = data.duration,
        mediaSize = data.mediaSize,
        mediaAlbumCoverId = data.mediaAlbumCoverId,
        mediaAlbumTitle = data.mediaAlbumTitle
    )

    /** A system notify as the notification table stores it: its seq is the row id, its content the JSON text. */
    fun toNotifyBean(notify: SingleSysNotify): IMNotifyBean =
        IMNotifyBean(
            id = notify.seq,
            biz = notify.biz,
            classify = notify.classify,
            timestamp = notify.timestamp
        ).also { it.content = notify.content?.toStringUtf8().orEmpty() }

    /**
     * A stored notification as the lists show it: the JSON content is read into the bean of its
     * classify; any other classify is an invitation to a room. Content that does not parse leaves
     * the bean null.
     */
    fun toUiNotifyBean(bean: IMNotifyBean, unRead: Int): IMUINotifyBean {
        val uiBean = IMUINotifyBean(bean.id, bean.classify, bean.timestamp, bean.read)
        uiBean.unRead = unRead
        when (bean.classify) {
            "feed_event_notify" -> uiBean.feedBean = parse(bean.content, NotifyBean::class.java)
            "party_member_apply_notify" -> uiBean.roomApplyBean = parse(bean.content, IMRoomApplyNotifyBean::class.java)
            "family_member_apply_notify" -> uiBean.familyApplyBean = parse(bean.content, IMFamilyApplyNotifyBean::class.java)
            "team_build_apply_nty" -> uiBean.oasisApplyBean = parse(bean.content, IMOasisApplyNotifyBean::class.java)
            else -> uiBean.callToJoinRoomBean = parse(bean.content, IMCallToJoinRoomNotifyBean::class.java)
        }
        uiBean.abstract = uiBean.feedBean?.content
            ?: uiBean.roomApplyBean?.nickName
            ?: uiBean.callToJoinRoomBean?.title
        return uiBean
    }

    /** The conversation-list row of the notifications: its id is the biz, its text the latest notification's. */
    fun toConversationBean(biz: Int, uiBean: IMUINotifyBean, unRead: Int): IMConversationBean =
        IMConversationBean(
            id = biz,
            classify = uiBean.classify,
            timestamp = uiBean.timestamp,
            unRead = unRead,
            shortText = uiBean.abstract.orEmpty()
        )

    private fun <T> parse(json: String, type: Class<T>): T? =
        runCatching { gson.fromJson(json, type) }.getOrNull()
}

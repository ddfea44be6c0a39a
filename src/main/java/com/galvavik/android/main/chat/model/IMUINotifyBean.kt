package com.galvavik.android.main.chat.model

import com.galvavik.android.main.feed.model.NotifyBean
import java.io.Serializable

/**
 * A system notification as the notification list and the conversation list show it: the stored
 * row ([id], [classify], [read]) with the payload of its classify parsed into the matching bean.
 * [abstract], [timestamp] and [unRead] feed the notification entry of the conversation list.
 */
data class IMUINotifyBean(
    val id: Long = 0L,
    val classify: String = "",
    val timestamp: Long = 0L,
    var read: Boolean = false,
) : Serializable {
    var abstract: String? = null
    var unRead: Int = 0

    /** "feed_event_notify" */
    var feedBean: NotifyBean? = null

    /** "party_member_apply_notify" */
    var roomApplyBean: IMRoomApplyNotifyBean? = null

    /** "family_member_apply_notify" */
    var familyApplyBean: IMFamilyApplyNotifyBean? = null

    /** "team_build_apply_nty" */
    var oasisApplyBean: IMOasisApplyNotifyBean? = null

    var callToJoinRoomBean: IMCallToJoinRoomNotifyBean? = null

    /** The room apply payload under the name the older notification screen reads. */
    val applyBean: IMRoomApplyNotifyBean?
        get() = roomApplyBean
}

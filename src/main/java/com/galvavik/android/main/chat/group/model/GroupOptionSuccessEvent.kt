package com.galvavik.android.main.chat.group.model

import com.galvavik.android.sys.EventBusProxy

/** An operation ([action], a [GroupMiniCardOptModel.opId]) on the group member [uid] succeeded. */
class GroupOptionSuccessEvent(val uid: Long, val action: Int) {
    fun post() = EventBusProxy.post(this)
}

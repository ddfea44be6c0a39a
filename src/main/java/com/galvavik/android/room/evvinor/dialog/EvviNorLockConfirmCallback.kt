/*
 * Implements ConfirmCallback so that when onSuccess runs it posts two events through
 * EventBusProxy: a tools-option update for the LOCK entry, then a RoomLockStateHolder built with
 * false.
 */
package com.galvavik.android.room.evvinor.dialog

import listener.ConfirmCallback
import com.galvavik.android.IconIds
import com.galvavik.android.StringIds
import com.galvavik.android.room.evvinor.model.ToolsOptionModel
import com.galvavik.android.room.evvinor.type.ToolsOption
import com.galvavik.android.sys.EventBusProxy
import room.model.RoomLockStateHolder
import room.model.ToolsOptionStateHolder

class EvviNorLockConfirmCallback internal constructor() : ConfirmCallback {
    override fun onSuccess() {
        // Subscribers receive the whole ToolsOptionModel, including icon, label and the false
        // flag.
        EventBusProxy.post(
            ToolsOptionStateHolder(
                ToolsOptionModel(IconIds.evviNorLock, StringIds.evviNorLock, ToolsOption.LOCK, false)
            )
        )
        EventBusProxy.post(RoomLockStateHolder(false))
    }
}

/*
 * Saves the popups as activity config, then notifies every action handler of the status.
 */
package com.galvavik.android.room.base

import unnamed.PopupStatus

internal fun dispatchPopupStatus(impl: BaseRoomContextImpl, msg: PopupStatus) {
    impl.setActivityConfig(msg.popups)
    impl.roomActionHandlers.forEach {
        it.onChanged(msg)
    }
}

/*
 * Waits the given time, then styles the name using the uid, VIP level and colorful-nick flag in
 * profile-card style.
 */
package com.galvavik.android.room.ui.dialog

import com.galvavik.android.databinding.GalvavikRoomUserDialogBinding
import com.galvavik.android.UserNameStyles
import com.galvavik.android.login.model.UserInfo
import com.galvavik.android.room.bean.RoomMiniCard
import com.galvavik.android.widget.UserNameGradientTextView
import kotlinx.coroutines.delay

suspend fun GalvavikRoomUserDialogBinding.applyUserNameStyleAfterDelay(
    millis: Long,
    userInfo: UserInfo,
    roomMiniCard: RoomMiniCard
) {
    // 1. 延迟 millis 毫秒后应用样式
    delay(millis)
    // If the coroutine is cancelled during the delay, this is never applied.
    tvName.applyNameStyle(
        userInfo.uid,
        roomMiniCard.vip_level,
        roomMiniCard.getHasRichColorfulNick(),
        UserNameStyles.PROFILE_CARD
    )
}

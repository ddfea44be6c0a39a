/*
 * Waits 400 ms, then shows either the plain ring or the ring effect, depending on whether the card
 * supplies an effect resource.
 */
package com.galvavik.android.room.ui.dialog

import android.text.TextUtils
import android.view.View
import com.galvavik.android.databinding.GalvavikRoomUserDialogBinding
import com.galvavik.android.room.bean.RoomMiniCard
import kotlinx.coroutines.delay

suspend fun GalvavikRoomUserDialogBinding.applyRingEffect(roomMiniCard: RoomMiniCard) {
    // 1. 前置延迟 400ms
    delay(400)

    // 2. 初始透明化 Ring
    ivRing.alpha = 0f

    // 3. 根据有无特效决定展示
    val ringImage = roomMiniCard.summary?.frontFlash.orEmpty()

    // If frontFlash is null or empty, the effect view is hidden but keeps its layout space, and
    // the ring is fully opaque.
    if (TextUtils.isEmpty(ringImage)) {
        ringEffectPagView.visibility = View.INVISIBLE
        ivRing.alpha = 1f
    } else {
        ringEffectPagView.visibility = View.VISIBLE
        ivRing.alpha = 0f
        // The ring stays transparent while the effect view is set up with it.
        ringEffectPagView.setupWithRing(
            ringImage,
            ivRing,
            roomMiniCard.summary?.ringImg
        )
    }
}

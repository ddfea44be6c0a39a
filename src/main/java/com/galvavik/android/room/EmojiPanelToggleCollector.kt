/*
 * Shows or dismisses the room's big-emoji bottom panel as Boolean values arrive from a flow. A
 * true value opens a panel whose item callback sends the chosen emoji through the room action API.
 * The result code then closes the panel on success or opens a VIP subscription dialog. A false
 * value posts a dismiss event rather than holding a reference to the dialog.
 */
package com.galvavik.android.room

import com.base.widget.dialog.BaseFeaturedDialogFragment
import com.galvavik.android.room.bigEmoji.model.LantaRenSeatBigEmotionModel
import com.galvavik.android.room.bigEmoji.ui.LantaRenBottomEmojiPanel
import com.galvavik.android.room.event.DismissRoomEmojiPanelEvent
import com.galvavik.android.setting.dialog.VipSubscriptBottomDialog
import kotlinx.coroutines.flow.FlowCollector

class EmojiPanelToggleCollector(
    private val activity: BaseLantaRenActivity
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        toggleEmojiPanel(value)
    }

    suspend fun toggleEmojiPanel(show: Boolean) {
        // A room event goes out before every toggle, whether showing or hiding.
        activity.sendRoomEvent()
        when {
            show -> {
                LantaRenBottomEmojiPanel { item, toAll, dialog ->
                    sendBigEmoji(activity, item, toAll, dialog)
                }.show(activity.supportFragmentManager, activity.dialogTag)
            }
            else -> DismissRoomEmojiPanelEvent().post()
        }
    }

    private fun sendBigEmoji(
        activity: BaseLantaRenActivity,
        item: LantaRenSeatBigEmotionModel,
        toAll: Boolean,
        dialog: BaseFeaturedDialogFragment
    ) {
        // With no roomActionApi nothing is sent and the callback never runs, so the panel stays
        // open.
        activity.roomActionApi?.playBigEmotion(item, toAll) { code ->
            handleEmojiSendResult(dialog, activity, code)
        }
    }

    private fun handleEmojiSendResult(
        dialog: BaseFeaturedDialogFragment,
        activity: BaseLantaRenActivity,
        code: Int
    ) {
        // Any other code leaves the panel open with no further action.
        when (code) {
            0 -> dialog.dismiss()
            // 21167 offers the VIP subscription dialog
            21167 -> VipSubscriptBottomDialog(1071) { }
                .show(activity.supportFragmentManager, activity.dialogTag)
        }
    }
}

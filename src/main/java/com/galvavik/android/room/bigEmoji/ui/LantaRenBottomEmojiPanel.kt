/*
 * Bottom dialog that embeds an EmotionPanelFragment with source type 1006. It hands each selected
 * emotion, the VIP flag and the dialog itself to an optional callback, and it closes itself on a
 * dismiss event.
 */
package com.galvavik.android.room.bigEmoji.ui

import app.function.ThreeArgFunction
import org.greenrobot.eventbus.Subscribe
import android.view.LayoutInflater
import android.view.View
import com.base.widget.dialog.BaseBottomDialogFragment
import com.base.widget.dialog.BaseFeaturedDialogFragment
import com.galvavik.android.ResourceIds
import com.galvavik.android.ResourceIds2
import com.galvavik.android.room.bigEmoji.model.LantaRenSeatBigEmotionModel
import com.galvavik.android.room.event.DismissRoomEmojiPanelEvent

class LantaRenBottomEmojiPanel(private val emojiCallback: ThreeArgFunction<LantaRenSeatBigEmotionModel, Boolean, BaseFeaturedDialogFragment, Unit>?) : BaseBottomDialogFragment() {

    /**
     * A dialog created with this no-arg constructor has a null callback, so selections are
     * silently dropped.
     */
    constructor() : this(null)

    override fun getLayoutResId(): Int = ResourceIds2.voice_room_bottom_emoji_panel_layout

    override fun bindContent(view: View, inflater: LayoutInflater) {
        val emotionPanelFragment = EmotionPanelFragment(1006) { emotionModel, isVipUser ->
            onEmotionSelected(emotionModel, isVipUser)
        }
        // commitAllowingStateLoss lets the add go through after state is saved, but then the added
        // panel can be lost on restore.
        childFragmentManager.beginTransaction().add(ResourceIds.emojiPanelContainer, emotionPanelFragment, EmotionPanelFragment::class.simpleName).commitAllowingStateLoss()
    }

    private fun onEmotionSelected(emotionModel: LantaRenSeatBigEmotionModel, isVipUser: Boolean) {
        // The dialog itself is passed as the third argument, so the receiver can act on this
        // dialog, for example to dismiss it.
        emojiCallback?.invoke(emotionModel, isVipUser, this)
    }

    /**
     * EventBus handler: a posted DismissRoomEmojiPanelEvent closes the dialog while this instance
     * is registered with the bus.
     */
    @Subscribe
    fun onDismissRoomEmojiPanelEvent(event: DismissRoomEmojiPanelEvent) {
        dismissDialog()
    }
}

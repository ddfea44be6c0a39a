/*
 * Shows one party room invite from a model that setModel must supply before bindContent runs,
 * because the name, avatar, invite text, gender tag and timer are all set up there, once. With no
 * model the dialog still shows, but with empty views and no timer. The timer runs in the
 * fragment's lifecycleScope, so it is cancelled along with the fragment.
 */
package com.galvavik.android.main.social.dialog

import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.base.widget.dialog.BaseFeaturedDialogFragment
import com.base.widget.view.setOnClickListeners
import com.galvavik.android.ResourceIds
import com.galvavik.android.ResourceIds2
import com.galvavik.android.databinding.GalvavikDialogInviteMatchingBBinding
import com.galvavik.android.main.social.model.InvitePopWindowModel
import com.galvavik.android.room.base.RoomManager
import click.ViewActionListener
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Invites the user into another user's party room (a "room_invite_pop_window" notify). It shows
 * the inviter and the invite text on the invite card; going enters the room, closing or the
 * invite's duration (seconds) dismisses it.
 */
class MatchPartyInviteDialog : BaseFeaturedDialogFragment(), ViewActionListener {

    private var binding: GalvavikDialogInviteMatchingBBinding? = null

    private var model: InvitePopWindowModel? = null

    fun setModel(model: InvitePopWindowModel?) {
        this.model = model
    }

    override fun getLayoutResId(): Int {
        return ResourceIds2.galvavikDialogInviteMatchingB
    }

    override fun bindContent(contentView: View, inflater: LayoutInflater) {
        binding = GalvavikDialogInviteMatchingBBinding.bind(contentView)
        // An outside touch does not close it, so the timer and the two buttons are the ways it
        // ends.
        dialog?.setCanceledOnTouchOutside(false)
        model?.apply {
            binding?.idContent?.text = fromUser?.name
            binding?.idAvatar?.loadAvatar(fromUser?.avatar)
            binding?.tvMatchingContent?.text = desc
            binding?.idItemGender?.bind(fromUser?.gender, fromUser?.getAge())
            lifecycleScope.launch {
                // duration is in seconds: a duration of 10 waits 10 * 1000 = 10000 ms before the
                // dialog goes.
                delay(duration * 1000)
                dismissDialog()
            }
        }
        setOnClickListeners(this, binding?.ivClose, binding?.tvButtonGo)
    }

    override fun onViewClick(v: View?, id: Int) {
        when (v?.id) {
            ResourceIds.iv_close -> dismissDialog()
            ResourceIds.tv_button_go -> {
                // roomID is null when no model was set; it is passed on as it is, and the dialog
                // closes either way.
                RoomManager.enterRoom(model?.roomID, activity)
                dismissDialog()
            }
        }
    }

}

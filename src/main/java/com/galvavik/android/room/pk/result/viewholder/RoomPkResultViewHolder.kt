/*
 * Binds one row of a PK result ranking: its rank, avatar, name and formatted score. Tapping the
 * avatar opens that user's profile.
 */
package com.galvavik.android.room.pk.result.viewholder

import android.app.Activity
import android.view.Gravity
import androidx.recyclerview.widget.RecyclerView
import com.base.sys.utils.ActivityLauncher
import com.base.widget.view.setClickAction
import com.galvavik.android.databinding.GalvavikRoomPkResultViewholderBinding
import com.galvavik.android.main.feed.ui.UserProfileActivity
import com.galvavik.android.room.pk.result.model.PartyPkSendUser
import app.ui.NumberFormatter
import direction.LayoutDirectionHelper

class RoomPkResultViewHolder(val viewBinding: GalvavikRoomPkResultViewholderBinding): RecyclerView.ViewHolder(viewBinding.root) {
    init {
        initUI()
    }

    /**
     * Set on each bind. The avatar click reads it at tap time, so a recycled holder opens the
     * profile of the row it currently shows. Before any bind, the uid extra is null.
     */
    private var user : PartyPkSendUser? = null

    private fun initUI(){
        // Uses absolute LEFT and RIGHT, so the score always sits on the trailing side for the
        // current layout direction.
        if (LayoutDirectionHelper.isRtl()){
            viewBinding.rankCoinNumber.gravity = Gravity.CENTER_VERTICAL or Gravity.LEFT
        } else {
            viewBinding.rankCoinNumber.gravity = Gravity.CENTER_VERTICAL or Gravity.RIGHT
        }
        viewBinding.rankHead.setClickAction {
            ActivityLauncher.launch(viewBinding.root.context as? Activity, UserProfileActivity::class.java) {
                it.putExtra("uid", user?.uid)
                it.putExtra("TAG_PROFILE_SOURCE", 1090)
            }
        }
    }

    fun bind(partyPkSendUser: PartyPkSendUser) {
        user = partyPkSendUser
        // The empty-string concatenation turns the numeric index into display text.
        viewBinding.rankNumber.text = "" + partyPkSendUser.index
        viewBinding.rankHead.loadAvatar(partyPkSendUser.avatar)
        viewBinding.rankName.text = partyPkSendUser.name
        viewBinding.rankCoinNumber.text = NumberFormatter.format(partyPkSendUser.score)
    }

}

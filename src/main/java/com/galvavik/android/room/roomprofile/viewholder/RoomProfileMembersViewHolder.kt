/*
 * Shows one room member as a list row: the avatar when the bound user has one, and a badge for
 * owner or admin roles. The click handler is wired once in init and reads profileUser only when
 * clicked, so a recycled holder posts whichever member bindData set last.
 */
package com.galvavik.android.room.roomprofile.viewholder

import android.view.View
import com.base.image.loader.ImageHelper
import androidx.recyclerview.widget.RecyclerView
import com.base.widget.view.setClickAction
import com.galvavik.android.R
import com.galvavik.android.databinding.GalvavikFragmentRoomProfileMemberRecycleviewItemLayoutBinding
import com.galvavik.android.room.roomprofile.model.RoomProfileUser
import com.galvavik.android.sys.BusUtils
import app.room.profile3.RoomProfileEntry

class RoomProfileMembersViewHolder(private var viewBinding: GalvavikFragmentRoomProfileMemberRecycleviewItemLayoutBinding): RecyclerView.ViewHolder(viewBinding.root) {

    /**
     * Written by bindData and read by the click listener.
     */
    private var profileUser : RoomProfileUser? = null

    init {
        initViews()
        initClick()
    }

    fun bindData(roomProfileUser: RoomProfileUser){
        profileUser = roomProfileUser
        // Reset to GONE first so a recycled row never keeps the previous member's avatar when the
        // new user or avatar is null.
        viewBinding.headView.visibility = View.GONE
        if(roomProfileUser.user != null && roomProfileUser.user?.avatar != null){
            viewBinding.headView.visibility = View.VISIBLE
            viewBinding.headView.loadAvatar(roomProfileUser.user?.avatar)
        }
        // Role 1 shows the owner badge and 2 the admin badge; any other value, e.g. 0, hides
        // roleView.
        when(roomProfileUser.role){
            1 -> {
                viewBinding.roleView.visibility = View.VISIBLE
                ImageHelper.setImageBg(viewBinding.roleView, R.drawable.galvavik_ic_room_profile_owner_icon)
            }
            2 -> {
                viewBinding.roleView.visibility = View.VISIBLE
                ImageHelper.setImageBg(viewBinding.roleView, R.drawable.galvavik_ic_room_profile_adminuser_icon)
            }
            else -> {
                viewBinding.roleView.visibility = View.GONE
            }
        }
    }

    private fun initViews() {

    }

    private fun initClick(){
        viewBinding.parentView.setClickAction {
            // 1034: member item clicked; the room screen opens the member's card. Posts null when no user is bound
            BusUtils.post(this.profileUser?.let { RoomProfileEntry(it, 1034) })
        }
    }
}

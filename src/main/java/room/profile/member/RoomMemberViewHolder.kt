/*
 * ViewHolder for one room member row. bind stores the member and shows the avatar only when the
 * user has one. It then sets the role badge: mystery members always hide the badge and return
 * early, so their role is never read. Tapping the row posts a RoomProfileEntry, with the code
 * 1034, for whichever member was bound last.
 */
package room.profile.member

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.room.profile3.RoomProfileEntry
import com.base.image.loader.ImageHelper
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.AppResourceIds
import com.galvavik.android.databinding.GalvavikFragmentRoomProfileMemberRecycleviewItemLayoutBinding
import com.galvavik.android.room.roomprofile.model.RoomProfileUser
import com.galvavik.android.sys.EventBusProxy
import com.galvavik.android.views.avatar.AvatarImageView

/**
 * 房间成员列表的ViewHolder，负责管理头像、身份以及点击事件
 */
class RoomMemberViewHolder(
        private var binding: GalvavikFragmentRoomProfileMemberRecycleviewItemLayoutBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Null until the first bind, and replaced on every later bind of this recycled holder.
     */
    private var member: RoomProfileUser? = null

    
    init {
        initViews()
        setupClickListener()
    }
    
    /**
     * 设置点击监听
     */
    private fun setupClickListener() {
        binding.parentView.setOnClickFunction { onRootClicked(it) }
    }
    
    /**
     * 根布局点击事件
     */
    private fun onRootClicked(view: View) {
        // Before any bind, member?.let yields null, so null itself is posted to EventBusProxy.
        EventBusProxy.post(member?.let { RoomProfileEntry(it, 1034) })
    }
    
    private fun initViews() {}
    
    /**
     * 绑定成员数据，根据身份刷新UI
     */
    fun bind(roomProfileUser: RoomProfileUser) {
        member = roomProfileUser
        
        // 默认隐藏头像
        binding.headView.visibility = View.GONE
        
        // 头像
        if (roomProfileUser.user?.avatar != null) {
            binding.headView.visibility = View.VISIBLE
            binding.headView.loadAvatar(roomProfileUser.user?.avatar)
        }
        // 角色标识
        if (roomProfileUser.isMystery){
            binding.roleView.visibility = View.GONE
            return
        }
        // Role 1 and role 2 each show their own badge, and any other value hides the view, so a
        // recycled row never keeps a stale badge.
        when (roomProfileUser.role) {
            1 -> {
                binding.roleView.visibility = View.VISIBLE
                ImageHelper.showResource(binding.roleView, AppResourceIds.roleOneBadge)
            }
            2 -> {
                binding.roleView.visibility = View.VISIBLE
                ImageHelper.showResource(binding.roleView, AppResourceIds.roleTwoBadge)
            }
            else -> {
                binding.roleView.visibility = View.GONE
            }
        }
    }
}

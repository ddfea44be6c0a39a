/*
 * Shows users with avatar, a VIP-styled name and a friend badge. Users in a voice room get looping
 * animations and open that room when tapped. Every bind records the user's uid in userIds, which
 * callers can read and reset with clearUserIds.
 */
package com.galvavik.android.main.chat.ui.adapter

import android.content.Context
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.base.image.loader.options.ImageSourceType
import com.base.sys.utils.ResourceUtils
import com.base.widget.adapter.BindingAdapter
import com.base.widget.toast.ToastUtil
import com.base.widget.view.loadAsset
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.AppResourceIds
import com.galvavik.android.ColorIds
import com.galvavik.android.databinding.GalvavikLayoutChatTopItemBinding
import com.galvavik.android.login.model.BatchUserInfo
import com.galvavik.android.room.base.RoomManager
import com.galvavik.android.sys.AppLog

class MainChatTopRoomAdapter(private val lifecycleOwner: LifecycleOwner, private val context: Context, users: MutableList<BatchUserInfo>)
    : BindingAdapter<GalvavikLayoutChatTopItemBinding, BatchUserInfo>(context, users) {

    /**
     * Filled by bindItem, so it holds the uid of every row bound since the last clearUserIds.
     * Being a set, it ignores repeats, and a missing uid is stored as 0.
     */
    val userIds = HashSet<Long>()

    private fun enterRoom(adapter: MainChatTopRoomAdapter, data: BatchUserInfo, it: View) {
        try {
            // Failures reported through the callback appear as a toast. Exceptions thrown while
            // starting entry are caught and logged, so they don't escape the click handler.
            RoomManager.enterRoom(data.roomId.toString(), adapter.context, "", 1117, "", false, true) { result, msg ->
                showEnterRoomFailure(result, msg)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            AppLog.info("MainChatTopRoomAdapter, enter room error: $e")
        }

    }

    private fun showEnterRoomFailure(result: Boolean, msg: String?) {
        if (!result) {
            ToastUtil.showToast(msg)
        }
    }

    fun clearUserIds() {
        userIds.clear()
    }

    override fun bindItem(itemVBinding: GalvavikLayoutChatTopItemBinding, data: BatchUserInfo, position: Int) {
        userIds.add(data.user?.uid ?: 0L)
        itemVBinding.idUserNameTv.text = data.user?.name
        itemVBinding.idUserNameTv.setVipNameStyle(data.user?.uid, data.vip, ColorIds.userNameDefault)

        itemVBinding.idUserAvatarIv.loadAvatar(data.user?.avatar, ImageSourceType.MID_IMAGE)
        itemVBinding.idUserAvatarIv.setRingImage(AppResourceIds.avatarRing, ResourceUtils.dpToPx(0f))

        itemVBinding.ivFriends.visibility = if (data.isFriend) View.VISIBLE else View.GONE
        // A null roomId counts as 0, so only a positive room id marks the user as live.
        if (data.roomId ?: 0 > 0) {
            itemVBinding.ivAnim.visibility = View.VISIBLE
            itemVBinding.idAvatarShadow.visibility = View.VISIBLE
            itemVBinding.pagLiving.visibility = View.VISIBLE
            itemVBinding.idAvatarShadow.loadAsset("galvavik_anim_in_voice_room_1.pag")
            itemVBinding.pagLiving.loadAsset("galvavik_anim_voice_room_living_black.pag")
            itemVBinding.root.setOnClickFunction {
                enterRoom(this, data, it)
            }
        } else {
            // Pauses the animations, hides the live views and removes the click handler. A reused
            // view may still carry a previous live user's animations and tap action.
            itemVBinding.idAvatarShadow.pause()
            itemVBinding.pagLiving.pause()
            itemVBinding.idAvatarShadow.visibility = View.GONE
            itemVBinding.pagLiving.visibility = View.GONE
            itemVBinding.ivAnim.visibility = View.GONE
            itemVBinding.root.setOnClickListener(null)
        }
    }

}

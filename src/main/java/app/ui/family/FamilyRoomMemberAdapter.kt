/*
 * Binds one family member's voice-room row: name, avatar with ring, and looping asset animations.
 * A tap on the row tries to enter that member's room through RoomManager. A toast is shown only
 * when entry fails.
 */
package app.ui.family

import android.content.Context
import android.view.View
import androidx.lifecycle.LifecycleOwner
import callback.BiCallback
import com.base.image.loader.options.ImageSourceType
import com.base.sys.utils.ResourceUtils
import com.base.widget.adapter.BindingAdapter
import com.base.widget.toast.ToastUtil
import com.base.widget.view.loadAsset
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.AppResourceIds
import com.galvavik.android.databinding.GalvavikLayoutFamilyRoomItemBinding
import com.galvavik.android.family.model.FamilyMemberInfoModel
import com.galvavik.android.room.base.RoomManager
import com.galvavik.android.sys.AppLog

class FamilyRoomMemberAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val context: Context,
    users: List<FamilyMemberInfoModel>,
) : BindingAdapter<GalvavikLayoutFamilyRoomItemBinding, FamilyMemberInfoModel>(context, users) {

    /**
     * The numeric room id is passed as a string, with an empty password, source code 1163 and a
     * loading indicator. Anything thrown while starting entry is printed and logged, and no toast
     * is shown.
     */
    private fun enterRoom(t: FamilyMemberInfoModel, v: View) {
        try {
            val roomId = t.roomId.toString()
            RoomManager.enterRoom(
                roomID = roomId,
                context = context,
                password = "",
                source = 1163,
                showLoading = true,
                callback = BiCallback<Boolean, String?> { isSuccess, msg ->
                    showEnterResult(isSuccess, msg)
                }
            )
        } catch (e: Exception) {
            e.printStackTrace()
            AppLog.info("MainChatTopRoomAdapter, enter room error: $e")
        }
    }

    override fun bindItem(
        itemVBinding: GalvavikLayoutFamilyRoomItemBinding,
        data: FamilyMemberInfoModel,
        position: Int
    ) {
        itemVBinding.let {
            it.idUserNameTv.text = data.name
            it.idUserAvatarIv.loadImage(
                data.avatar,
                imageSourceType = ImageSourceType.SMALL_IMAGE,
            )
            it.idUserAvatarIv.setRingImage(AppResourceIds.resLower_q0, ResourceUtils.dpToPx(0f))
            // Both animation views are made visible and loaded on every bind, for every member,
            // whatever the room's state.
            it.ivAnim.visibility = View.VISIBLE
            it.idAvatarShadow.visibility = View.VISIBLE
            it.idAvatarShadow.loadAsset("galvavik_anim_in_voice_room_1.pag")
            it.pageView.loadAsset("galvavik_anim_voice_room_living_black.pag")

            // The whole row is the tap target, and the listener is reset on each bind to capture
            // this row's model.
            it.root.setOnClickFunction {
                enterRoom(data, it)
            }
        }

    }

    /**
     * Success is silent; on failure the message from RoomManager is shown as given, and it may be
     * null.
     */
    private fun showEnterResult(isSuccess: Boolean, msg: String?) {
        if (!isSuccess) {
            ToastUtil.showToast(msg)
        }
    }
}

/*
 * Binds the header row of the room list. It shows either a card inviting the user to create a room
 * or a card for the user's own room, chosen from bean.mine.myRoom. The room card fills in the
 * title with an owner role icon, the billboard text, the cover, an optional tag label, and the
 * online count with either a live animation or a static image. It also sets the lock and pk
 * markers and a corner tag whose background is fetched, blurred and applied later. A click on the
 * create card opens CreateLantaRenActivity. A click on the room card goes through the companion's
 * onJoinRoomClick, which asks RoomManager to enter the room and shows a toast if that fails.
 */
package app.room.seat

import android.graphics.Bitmap
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import callback.BiCallback
import com.base.image.loader.PictureLoader
import com.base.image.loader.options.ImageSourceType
import com.base.sys.utils.ActivityUtils
import com.base.sys.utils.ResourceUtils
import com.base.sys.utils.setOnClickFunctions
import com.base.widget.toast.ToastUtil
import com.base.widget.view.loadAsset
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.GalvavikApplication
import com.galvavik.android.StringIds
import com.galvavik.android.databinding.GalvavikHeaderMainLantaRenFollowBinding
import com.galvavik.android.room.base.RoomManager
import com.galvavik.android.room.bean.RoomItemCorner
import com.galvavik.android.room.bean.RoomListResponse
import com.galvavik.android.room.bean.LantaRenBean
import com.galvavik.android.room.bean.LantaRenRole
import com.galvavik.android.room.ui.CreateLantaRenActivity
import com.galvavik.android.room.utils.RoleIconMapper
import com.galvavik.android.sys.AppEventReporter
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import drawable.BlurDrawableBuilder
import libx.android.image.fresco.controller.FetchFrescoImageCallback
import app.settings.AppCommonSp
import span.CenteredImageSpan

class LantaRenHeaderHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val itemBinding: GalvavikHeaderMainLantaRenFollowBinding =
        GalvavikHeaderMainLantaRenFollowBinding.bind(itemView)
    /**
     * Takes the create branch when the room, its identity or its room id is missing or empty.
     * Otherwise each view of the room card is given a value in both outcomes of its checks, so a
     * recycled holder does not keep values from an earlier room.
     */
    fun bindData(owner: LifecycleOwner, bean: RoomListResponse?) {
        val identity = bean?.mine?.myRoom?.room?.identity
        val roomBean = bean?.mine?.myRoom?.room
        val cornerTag: RoomItemCorner? = bean?.mine?.myRoom?.corner
        if (roomBean == null || identity == null || TextUtils.isEmpty(identity.room_id)) {
            // The nickname may be null and is passed as it is into the format string.
            val name = GalvavikConfigSp.userInfo?.nickName
            itemBinding.tvLantaRenNameCreate.text =
                ResourceUtils.getStringWithArgs(StringIds.lantaRenCreateName, name)
            itemBinding.clLantaRenCreate.visibility = View.VISIBLE
            itemBinding.clLantaRen.visibility = View.GONE
            // INVISIBLE hides the live animation but keeps its layout space.
            itemBinding.pagAnimationView.visibility = View.INVISIBLE
            setOnClickFunction(itemBinding.clLantaRenCreate) {
                // 创建房间点击
                ActivityUtils.startActivityWithIntent(
                    GalvavikApplication.instance().topActivity(),
                    CreateLantaRenActivity::class.java
                ) {
                    // Sends a source code with the launch intent. The click is then reported with
                    // 1, while a room card click reports 2.
                    it.putExtra("source", 1040)
                }
                AppEventReporter.reportMineCreateCardClick(
                    1
                )
            }
        } else {
            itemBinding.clLantaRenCreate.visibility = View.GONE
            itemBinding.clLantaRen.visibility = View.VISIBLE
            itemBinding.tvName.text = roomBean.title
            // 背景
            itemBinding.ivBackground.visibility =
                if (TextUtils.isEmpty(
                        bean?.mine?.myRoom?.showBg
                    )
                ) View.GONE else View.VISIBLE
            // Mirrors the background horizontally for Arabic. The else branch resets the rotation,
            // because a recycled view may still hold the mirrored value.
            if (AppCommonSp.isArabicLanguage()) {
                itemBinding.ivBackground.rotationY = 180F
            } else {
                itemBinding.ivBackground.rotationY = 0F
            }
            // Called even when showBg is empty and the view has just been hidden.
            PictureLoader.loadImage(
                bean?.mine?.myRoom?.showBg,
                itemBinding.ivBackground,
                ImageSourceType.LARGE_IMAGE
            )

            val roleIconRes = RoleIconMapper.getRoleIconRes(LantaRenRole.ROLE_OWNER)
            // -1 means the mapper has no icon for the role, so the plain title is shown instead.
            if (roleIconRes != -1) {
                val drawable = ResourceUtils.getDrawable(roleIconRes)
                drawable.setBounds(
                    0, 0, ResourceUtils.dpToPx(14f), ResourceUtils.dpToPx(
                        14f
                    )
                )
                // Two leading spaces: the span covers only index 0, so the 14 dp icon replaces the
                // first space and the second space keeps a gap. For example, "  My Room" shows the
                // icon, a space, then My Room.
                val spannableString = SpannableString("  ${roomBean.title}")
                spannableString.setSpan(CenteredImageSpan(drawable), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

                itemBinding.tvName.text = spannableString
            } else {
                itemBinding.tvName.text = roomBean.title
            }
            // 公屏文案
            if (TextUtils.isEmpty(roomBean.billboard)) {
                itemBinding.tvIntro.text = ResourceUtils.getString(StringIds.lantaRenIntroDefault)
            } else {
                itemBinding.tvIntro.text = roomBean.billboard
            }
            PictureLoader.loadImage(roomBean.new_cover, itemBinding.ivCover)
            val roomData = roomBean.spec_data
            // The label row shows only when spec_data, its tag and a non-empty tag name all exist.
            if (roomData != null && roomData.tag != null && !TextUtils.isEmpty(roomData.tag.tag_name)) {
                itemBinding.llLabel.visibility = View.VISIBLE
                itemBinding.tvLabel.text = roomData.tag.tag_name
                PictureLoader.loadImage(roomData.tag.tag_image, itemBinding.ivIconLabel)
            } else {
                itemBinding.llLabel.visibility = View.GONE
            }

            val avatars = roomData?.room_online_user_avatars
            // An empty or null avatar list forces the count to 0 whatever viewer_num holds, pauses
            // the animation and shows the static image. Otherwise viewer_num is shown and the
            // animation asset is loaded.
            if (avatars.isNullOrEmpty()) {
                itemBinding.tvUserCount.text = "0"
                itemBinding.pagAnimationView.visibility = View.INVISIBLE
                itemBinding.staticImageView.visibility = View.VISIBLE
                itemBinding.pagAnimationView.pause()
            } else {
                itemBinding.tvUserCount.text = roomBean.viewer_num.toString()
                itemBinding.pagAnimationView.visibility = View.VISIBLE
                itemBinding.pagAnimationView.loadAsset(
                    "galvavik_anim_voice_room_living_green.pag"
                )
                itemBinding.staticImageView.visibility = View.INVISIBLE
            }
            // 锁房
            if (roomBean.is_locked) {
                itemBinding.rightLockTable.visibility = View.VISIBLE
            } else {
                itemBinding.rightLockTable.visibility = View.GONE
            }
            // pk
            itemBinding.ivPking.visibility = if (roomBean.is_pk_room) View.VISIBLE else View.GONE
            // The click passes this bind's roomBean to onJoinRoomClick.
            setOnClickFunctions(itemBinding.clLantaRen) {
                onJoinRoomClick(
                    roomBean, it
                )
            }

            bindCorner(itemBinding, cornerTag)
        }
    }

    private fun bindCorner(
        itemVBinding: GalvavikHeaderMainLantaRenFollowBinding,
        cornerTag: RoomItemCorner?
    ) {
        // A null corner hides the tag container. Otherwise the icon and the text load directly,
        // and the background arrives later through TagBackgroundCallback.
        if (cornerTag == null) {
            itemVBinding.clTag.visibility = View.GONE
        } else {
            itemVBinding.clTag.visibility = View.VISIBLE
            val bgCallback = TagBackgroundCallback(itemVBinding)
            // Storing the callback in the view's tag marks which request is current. When the
            // holder is bound again, a new callback replaces it, and the result of the earlier
            // fetch is dropped.
            itemVBinding.ivTagBg.tag = bgCallback
            PictureLoader.fetchImage(
                cornerTag.bg,
                ImageSourceType.MID_IMAGE,
                bgCallback
            )
            PictureLoader.loadImage(cornerTag.icon, itemVBinding.ivTagIcon)
            itemVBinding.tvTagContent.text = cornerTag.desc

            if (AppCommonSp.isArabicLanguage()) {
                itemVBinding.ivTagBg.rotationY = 180f
            } else {
                itemVBinding.ivTagBg.rotationY = 0f
            }
        }
    }

    /**
     * Holds only the binding and, when a result arrives, checks that it is still the view's
     * current callback before applying anything.
     */
    private class TagBackgroundCallback constructor(private val binding: GalvavikHeaderMainLantaRenFollowBinding) :
        FetchFrescoImageCallback() {
        override fun onImageResult(
            imageUri: String?,
            bitmap: Bitmap?,
            width: Int,
            height: Int
        ) {
            // Guard against stale results: an identity comparison with the tag set in bindCorner.
            if (binding.ivTagBg.tag !== this) {
                return
            }
            // Builds a blurred drawable from the fetched bitmap with the given x and y ranges and
            // sets it as the view's background, not its image source.
            val builder = BlurDrawableBuilder(ResourceUtils.getContext())
                .setRangeX(0.49f, 0.51f)
                .setRangeY(0.49f, 0.51f)
                .setBitmap(bitmap)
            val drawable = builder.build()
            binding.ivTagBg.background = drawable
        }
    }

    /**
     * Click and result handlers created once and shared by all holders, rather than made on each
     * bind.
     */
    companion object {
        /**
         * Reports the join click with 2, then asks RoomManager to enter the room by its id from
         * the top activity. A null identity passes a null room id.
         */
        private val onJoinRoomClick = { bean: LantaRenBean, view: View ->
            AppEventReporter.reportMineCreateCardClick(2)
            RoomManager.enterRoom(
                roomID = bean.identity?.room_id,
                context = GalvavikApplication.instance().topActivity(),
                source = 1043,
                callback = BiCallback { success, msg -> showJoinError(success, msg ?: "") }
            )
        }
        /**
         * Only failures show a toast. A null message from the callback has already been turned
         * into an empty string.
         */
        private val showJoinError = { passed: Boolean, msg: String ->
            if (!passed) {
                ToastUtil.showToast(msg)
            }
        }
    }
}

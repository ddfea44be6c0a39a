/*
 * Fills one in-room rank row from a RoomInnerRankModelBean: rank, name, score, avatar and, for
 * entries that are not hidden, an avatar frame, wealth, member and rich badges and a VIP name
 * style. Hidden entries get a plain avatar, no badges and no VIP data. Clicking a hidden entry
 * shows a toast, while clicking any other entry posts a TalriLixItem on the event bus. The score
 * alignment is fixed once, when the holder is built.
 */
package app.talrilix

import android.net.Uri
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.base.image.loader.PictureLoader
import com.base.widget.toast.ToastUtil
import com.base.widget.view.setOnClickFunction
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.galvavik.android.ResourceIds3
import com.galvavik.android.StringIds
import com.galvavik.android.databinding.GalvavikFragmentRoomInnerRankViewholderBinding
import com.galvavik.android.room.talrilix.model.RoomInnerRankModelBean
import com.galvavik.android.sys.EventBusProxy
import room.rank.TalriLixItem
import app.settings.AppCommonSp

class TalriLixViewHolder(private val binding: GalvavikFragmentRoomInnerRankViewholderBinding) : RecyclerView.ViewHolder(binding.root) {

    init {
        // Alignment is chosen once per holder, so a language change after creation does not affect
        // holders that already exist.
        updateHotNumberGravity()
    }

    private fun updateHotNumberGravity() {
        // For Arabic the score is aligned left, and for any other language it is aligned right.
        if (AppCommonSp.isArabicLanguage()) {
            binding.rankHotNumber.gravity = Gravity.CENTER_VERTICAL or Gravity.LEFT
        } else {
            binding.rankHotNumber.gravity = Gravity.CENTER_VERTICAL or Gravity.RIGHT
        }
    }

    fun bind(roomInnerRankModelBean: RoomInnerRankModelBean) {
        val rankInfo = roomInnerRankModelBean.rankInfo
        val user = roomInnerRankModelBean.user

        binding.rankNumber.text = rankInfo?.rank.toString()
        binding.rankTitle.text = user?.name
        binding.rankHotNumber.text = rankInfo?.score

        // A null rankInfo counts as not hidden, so that row shows the full badge set.
        val hide = rankInfo != null && rankInfo.isHidden

        if (hide) {
            binding.rankHead.loadAvatar(user?.avatar)
            binding.rankHeadFrame.visibility = View.INVISIBLE
            binding.llTags.visibility = View.GONE
            // Passing null for vip makes the name style ignore the entry's VIP data.
            binding.rankTitle.setVipNameStyle(user?.uid, null, StringIds.rankTitleRes)
        } else {
            binding.rankHead.loadAvatarWithFlash(user?.avatar, user?.flashAvatar)

            val frames = user?.avatarDressUp
            // A null or empty frame list hides the frame view.
            if (frames.isNullOrEmpty()) {
                binding.rankHeadFrame.visibility = View.INVISIBLE
            } else {
                binding.rankHeadFrame.setupSizeWithAvatar(binding.rankHead)
                binding.rankHeadFrame.visibility = View.VISIBLE
                // Only the first frame is used. Its fid is appended directly to the download
                // directory path.
                val frameUrl = PictureLoader.getDownloadDir() + frames[0]?.fid
                binding.rankHeadFrame.controller =
                    Fresco.newDraweeControllerBuilder()
                        .setImageRequest(ImageRequestBuilder.newBuilderWithSource(Uri.parse(frameUrl)).build())
                        .setAutoPlayAnimations(false)
                        .build()
            }
            binding.llTags.visibility = View.VISIBLE
            // The width is reset on every bind, before the level check, so it does not depend on
            // what an earlier row set.
            binding.ivWealthLv.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            // A missing glory, wealth or level counts as 0, and the badge is hidden.
            val wealthLevel = roomInnerRankModelBean.glory?.wealth?.level ?: 0
            if (wealthLevel > 0) {
                val wealth = roomInnerRankModelBean.glory?.wealth
                binding.ivWealthLv.showWealthLevel(wealth?.img, wealth?.level)
                binding.ivWealthLv.visibility = View.VISIBLE
            } else {
                binding.ivWealthLv.visibility = View.GONE
            }

            val memberLevel = roomInnerRankModelBean.glory?.roomMember
            // A null or empty member model hides the badge.
            if (memberLevel != null && !memberLevel.isEmpty()) {
                binding.ivMemberLevel.visibility = View.VISIBLE
                binding.ivMemberLevel.bindModel(memberLevel)
            } else {
                binding.ivMemberLevel.visibility = View.GONE
            }

            binding.ivRichLv.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            // A level above 0 means rich is non-null, so the let block below always runs in that
            // case.
            val richLevel = roomInnerRankModelBean.glory?.rich?.level ?: 0
            if (richLevel > 0) {
                roomInnerRankModelBean.glory?.rich?.let {
                    // A non-empty dynamic icon takes priority over the static icon.
                    if (it.dynamicIcon.isNullOrEmpty()) {
                        binding.ivRichLv.showRichLevel(it.icon, it.level)
                    } else {
                        binding.ivRichLv.showRichLevel(it.dynamicIcon, it.level)
                    }
                    binding.ivRichLv.visibility = View.VISIBLE
                }
            } else {
                binding.ivRichLv.visibility = View.GONE
            }
            binding.rankTitle.setVipNameStyle(user?.uid, roomInnerRankModelBean.vip, StringIds.rankTitleRes)
        }
        // The listener is rebound on each bind, so the click acts on the current bean.
        binding.roomViewHolderRoot setOnClickFunction { onRankClick(roomInnerRankModelBean) }
    }

    companion object {
        private fun onRankClick(roomInnerRankModelBean: RoomInnerRankModelBean) {
            // Hidden is checked again from the bean when the click happens. A null rankInfo or
            // isHidden false posts the event.
            if (roomInnerRankModelBean.rankInfo?.isHidden == true) {
                ToastUtil.showToastRes(ResourceIds3.rankHiddenTip)
            } else {
                EventBusProxy.post(TalriLixItem(roomInnerRankModelBean))
            }
        }
    }
}

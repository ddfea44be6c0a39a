/*
 * Builds a room-entry banner from up to three images (head, center background, end) plus the
 * user's name, badges and an optional mysterious icon. Both setData overloads pass their URL list
 * through splitImages, which turns it into three nullable slots. In Arabic the images and badges
 * are mirrored or swapped for reverse variants. The full overload picks RTL images and mirroring
 * by goods type, while the short overload uses only a name and images.
 */
package com.galvavik.android.room.joineffect.widget.enterView

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.settings.AppCommonSp
import com.base.image.loader.PictureLoader
import com.facebook.drawee.drawable.ScalingUtils
import com.galvavik.android.databinding.GalvavikEnterRoomViewVipBinding
import unnamed.Common.GoodsType
import unnamed.RoomMemberInfo

class VipEnterView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, style: Int = 0
) :
    ConstraintLayout(context, attributeSet, style) {

    private val binding = GalvavikEnterRoomViewVipBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Only sizes 1 to 3 fill slots; null, empty or longer lists give three nulls. For example,
     * ["a","b"] becomes (a, b, null). A null slot leaves that image view untouched.
     */
    private fun splitImages(joinRoomResourceList: List<String>?) = when (joinRoomResourceList?.size) {
        3 -> Triple(joinRoomResourceList[0], joinRoomResourceList[1], joinRoomResourceList[2])
        2 -> Triple(joinRoomResourceList[0], joinRoomResourceList[1], null)
        1 -> Triple(joinRoomResourceList[0], null, null)
        else -> Triple(null, null, null)
    }

    fun setData(
        user: RoomMemberInfo?,
        joinRoomResourceList: List<String>?,
        joinRoomResourceRtlList: List<String>?,
        goodsType: GoodsType? = GoodsType.CHARGE
    ) {
        // The RTL list is used only for VIP goods in Arabic. Every other combination uses the
        // normal list.
        val images = if (goodsType == GoodsType.VIP && AppCommonSp.isArabicLanguage()) {
            splitImages(joinRoomResourceRtlList)
        } else {
            splitImages(joinRoomResourceList)
        }

        // WebP images load with default scaling; any other format is stretched to fill the view
        // with FIT_XY.
        images.first?.let {
            if (it.endsWith(".webp")) {
                PictureLoader.loadImage(it, binding.headView)
            } else {
                PictureLoader.loadImageScaled(it, binding.headView, ScalingUtils.ScaleType.FIT_XY)
            }
        }
        images.second?.let {
            if (it.endsWith(".webp")) {
                PictureLoader.loadImage(it, binding.centerBgImageView)
            } else {
                PictureLoader.loadImageScaled(it, binding.centerBgImageView, ScalingUtils.ScaleType.FIT_XY)
            }
        }
        images.third?.let {
            if (it.endsWith(".webp")) {
                PictureLoader.loadImage(it, binding.endView)
            } else {
                PictureLoader.loadImageScaled(it, binding.endView, ScalingUtils.ScaleType.FIT_XY)
            }
        }
        binding.centerNameView.text = user?.userProfile?.name
        if (AppCommonSp.isArabicLanguage()) {
            // VIP banners stay unflipped in Arabic, matching their RTL image list. Other goods
            // types are mirrored with scaleX -1 instead.
            if (goodsType == GoodsType.VIP) {
                binding.headView.scaleX = 1f
                binding.centerBgImageView.scaleX = 1f
                binding.endView.scaleX = 1f
            } else {
                binding.headView.scaleX = -1f
                binding.centerBgImageView.scaleX = -1f
                binding.endView.scaleX = -1f
            }
            // Arabic shows reverse badge icons. The rich badge prefers its dynamic icon over the
            // static one and is hidden when both are empty, though setBadge is still called.
            binding.charmIconView.visibility = if (TextUtils.isEmpty(user?.charmBadge?.reverseIcon)) View.GONE else View.VISIBLE
            binding.charmIconView.setBadge(user?.charmBadge?.reverseIcon, user?.charmLevel)
            val richIcon = if (TextUtils.isEmpty(user?.richBadge?.reverseDynamic)) user?.richBadge?.reverseIcon else user?.richBadge?.reverseDynamic
            binding.richIconView.visibility = if (TextUtils.isEmpty(richIcon)) View.GONE else View.VISIBLE
            binding.richIconView.setBadge(richIcon, user?.richLevel)
        } else {
            binding.headView.scaleX = 1f
            binding.centerBgImageView.scaleX = 1f
            binding.endView.scaleX = 1f
            // The left-to-right path mirrors the Arabic branch but uses the forward icons, and it
            // always resets scaleX to 1.
            binding.charmIconView.visibility = if (TextUtils.isEmpty(user?.charmBadge?.forwardIcon)) View.GONE else View.VISIBLE
            binding.charmIconView.setBadge(user?.charmBadge?.forwardIcon, user?.charmLevel)
            val richIcon = if (TextUtils.isEmpty(user?.richBadge?.forwardDynamic)) user?.richBadge?.forwardIcon else user?.richBadge?.forwardDynamic
            binding.richIconView.visibility = if (TextUtils.isEmpty(richIcon)) View.GONE else View.VISIBLE
            binding.richIconView.setBadge(richIcon, user?.richLevel)
        }

        // Shows and loads the mysterious icon only when its URL is non-empty; otherwise it is
        // hidden.
        if (!TextUtils.isEmpty(user?.mysteriousIcon)) {
            binding.ivMysterious?.visibility = VISIBLE
            PictureLoader.loadImage(user?.mysteriousIcon,binding.ivMysterious)
        } else {
            binding.ivMysterious?.visibility = GONE
        }
    }

    /**
     * The short overload skips the WebP check and always loads with default scaling. It mirrors
     * for Arabic regardless of goods type and leaves badges and the mysterious icon as they were.
     */
    fun setData(userName: String, joinRoomResourceList: List<String>) {
        val images = splitImages(joinRoomResourceList)
        images.first?.let {
            PictureLoader.loadImage(it, binding.headView)
        }
        images.second?.let {
            PictureLoader.loadImage(it, binding.centerBgImageView)
        }
        images.third?.let {
            PictureLoader.loadImage(it, binding.endView)
        }
        binding.centerNameView.text = userName
        if (AppCommonSp.isArabicLanguage()) {
            binding.headView.scaleX = -1f
            binding.centerBgImageView.scaleX = -1f
            binding.endView.scaleX = -1f
        } else {
            binding.headView.scaleX = 1f
            binding.centerBgImageView.scaleX = 1f
            binding.endView.scaleX = 1f

        }
    }
}

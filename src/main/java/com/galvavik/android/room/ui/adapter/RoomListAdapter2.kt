/*
 * Binds a room entry to a room card: the title with an optional role icon, the cover, the
 * background, the intro, the PK, label and lock markers, the online indicator, and a corner tag.
 * The corner tag's background is fetched asynchronously, then blurred and applied by
 * CornerImageCallback. bindCorner stores each new callback in ivTagBg.tag, and the callback
 * ignores its result once that tag has changed, so a recycled card never shows an older room's
 * bitmap. Each bind also writes a map of stats parameters into statsCache. Callers read the cache
 * through getStatsCache and empty it with clearStats.
 */
package com.galvavik.android.room.ui.adapter

import android.content.Context
import android.graphics.Bitmap
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.view.View
import androidx.core.view.isVisible
import com.base.image.loader.PictureLoader
import com.base.image.loader.options.ImageSourceType
import com.base.sys.utils.ResourceUtils
import com.base.widget.adapter.BindingAdapter
import com.base.widget.view.loadAsset
import com.galvavik.android.ResourceIds3
import com.galvavik.android.databinding.GalvavikLayoutItemMainRoomListBinding
import com.galvavik.android.room.bean.MemberRoomListResponse
import com.galvavik.android.room.bean.RoomItemCorner
import com.galvavik.android.room.utils.RoleIconMapper
import libx.android.image.fresco.controller.FetchFrescoImageCallback
import app.settings.AppCommonSp
import span.CenteredImageSpan
import drawable.BlurDrawableBuilder

class RoomListAdapter2(
    context: Context,
    list: List<MemberRoomListResponse>? = null,
    private val tabIndex: Int = 0
) :
    BindingAdapter<GalvavikLayoutItemMainRoomListBinding, MemberRoomListResponse>(
        context,
        list
    ) {
    /**
     * Keyed by identity?.room_id.toString(). Binding the same room again replaces its earlier map
     * instead of adding a second one.
     */
    private val statsCache = hashMapOf<String, HashMap<String, String>>()
    /**
     * When the corner is null, the tag is hidden and ivTagBg.tag is cleared. Any fetch still in
     * flight then fails its identity check and is dropped.
     */
    private fun bindCorner(
        vBinding: GalvavikLayoutItemMainRoomListBinding,
        cornerData: RoomItemCorner?
    ) {
        if (cornerData == null) {
            vBinding.clTag.isVisible = false
            vBinding.ivTagBg.tag = null
            return
        }
        vBinding.clTag.isVisible = true
        // A new callback is made for each bind, so only the most recent fetch for this view can
        // pass the tag comparison.
        val bgCallback = CornerImageCallback(vBinding)
        vBinding.ivTagBg.tag = bgCallback
        PictureLoader.fetchImage(
            cornerData.bg,
            ImageSourceType.MID_IMAGE,
            bgCallback
        )
        PictureLoader.loadPicture(cornerData.icon, vBinding.ivTagIcon)
        vBinding.tvTagContent.text = cornerData.desc

        // In Arabic the background is mirrored around its vertical axis. Otherwise rotationY is
        // reset to 0, which undoes a mirror left by an earlier bind.
        if (AppCommonSp.isArabicLanguage()) {
            vBinding.ivTagBg.rotationY = 180f
        } else {
            vBinding.ivTagBg.rotationY = 0f
        }
    }

    fun clearStats() {
        statsCache.clear()
    }

    override fun bindItem(
        vBinding: GalvavikLayoutItemMainRoomListBinding,
        item: MemberRoomListResponse,
        position: Int,
    ) {
        // An item without roomInfo returns before any view is touched, so the card keeps whatever
        // the previous bind set.
        val entity = item.roomInfo ?: return
        // The banner view is hidden and the list view shown on every bind, because a recycled card
        // may have been showing the banner.
        vBinding.bannerView.visibility = View.GONE
        vBinding.roomListView.visibility = View.VISIBLE
        entity.run {
            val roleIconId = RoleIconMapper.getMemberTypeIconRes(item.memberType)
            // -1 is the mapper's value for a member type that has no icon.
            if (roleIconId != -1) {
                // 有图标时使用SpannableString
                val drawable = ResourceUtils.getDrawable(roleIconId).apply {
                    // The drawable needs bounds before an ImageSpan can draw it. Here it is 14 by
                    // 14.
                    setBounds(0, 0, ResourceUtils.dp(14f), ResourceUtils.dp(14f))
                }
                // 创建占位字符串(两个空格为图标留位置)
                val spannable = SpannableString("  $title").apply {
                    // The span covers only index 0, the first space. The second space stays as a
                    // gap between the icon and the title.
                    setSpan(
                        CenteredImageSpan(drawable),
                        0,
                        1,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
                vBinding.tvName.text = spannable
            } else {
                // 无图标时直接设置标题
                vBinding.tvName.text = title
            }
            PictureLoader.loadPicture(new_cover, vBinding.ivCover)
            // The background view is hidden when showBg is null or empty, but loadPicture is still
            // called with that value.
            vBinding.ivBackground.isVisible = !TextUtils.isEmpty(item.showBg)
            PictureLoader.loadPicture(
                item.showBg,
                vBinding.ivBackground,
                ImageSourceType.LARGE_IMAGE
            )
            // An empty or null billboard falls back to the default intro string resource.
            if (TextUtils.isEmpty(billboard)) {
                vBinding.tvIntro.text = ResourceUtils.getString(ResourceIds3.defaultRoomIntro)
            } else {
                vBinding.tvIntro.text = billboard
            }
            vBinding.ivPking.isVisible = is_pk_room
            val tag = spec_data?.tag
            if (tag != null && !TextUtils.isEmpty(tag.tag_name)) {
                vBinding.llLabel.visibility = View.VISIBLE
                vBinding.tvLabel.text = tag.tag_name
                PictureLoader.loadPicture(tag.tag_image, vBinding.ivIconLabel)
            } else {
                vBinding.llLabel.visibility = View.GONE
            }
            // The label icon is forced to 14 by 14 even when the label row is gone.
            val ivIconLabelParams = vBinding.ivIconLabel.layoutParams
            ivIconLabelParams.height = ResourceUtils.dp(14f)
            ivIconLabelParams.width = ResourceUtils.dp(14f)
            vBinding.ivIconLabel.layoutParams = ivIconLabelParams
            if (is_locked) {
                vBinding.rightLockTable.visibility = View.VISIBLE
            } else {
                vBinding.rightLockTable.visibility = View.GONE
            }

            // The live animation depends on the avatar list, not on viewer_num. With no avatars
            // the count shows "0" even if viewer_num is not zero.
            if (!spec_data?.room_online_user_avatars.isNullOrEmpty()) {
                vBinding.tvUserCount.text = "$viewer_num"
                vBinding.pagViewAnimationView.visibility = View.VISIBLE
                vBinding.pagViewAnimationView.loadAsset("galvavik_anim_voice_room_living_green.pag")
                vBinding.staticImageView.visibility = View.INVISIBLE
            } else {
                vBinding.tvUserCount.text = "0"
                vBinding.pagViewAnimationView.visibility = View.INVISIBLE
                vBinding.staticImageView.visibility = View.VISIBLE
                // The PAG animation is paused while hidden so it does not keep running behind the
                // static image.
                vBinding.pagViewAnimationView.pause()
            }

            bindCorner(vBinding, item.corner)

            // All values are strings. tab_name holds the tab index as a number, and is_play_rocket
            // is "1" or "0".
            val params = hashMapOf<String, String>()
            params["tab_name"] = tabIndex.toString()
            params["room_id"] = identity?.room_id.toString()
            params["owner_uid"] =
                identity?.vj_uid.toString()
            params["style_type"] = "2"
            params["is_play_rocket"] = if (item.isRocketRunning) "1" else "0"
            statsCache[identity?.room_id.toString()] = params

        }
    }

    /**
     * Returns the live map, not a copy, so a caller's changes, or a later clearStats, show up
     * through the same reference.
     */
    fun getStatsCache(): HashMap<String, HashMap<String, String>> {
        return statsCache
    }

    /**
     * Keeps the binding of the card it was created for, so the result can be checked against that
     * card's current tag.
     */
    class CornerImageCallback(private val binding: GalvavikLayoutItemMainRoomListBinding) :
        FetchFrescoImageCallback() {
        /**
         * The bitmap is blurred and set as the tag background of the captured binding, unless
         * the binding has since been rebound.
         */
        override fun onImageResult(uri: String?, bitmap: Bitmap?, width: Int, height: Int) {
            // This is an identity comparison. A callback from an earlier bind of the same recycled
            // view, or a tag cleared to null, stops here.
            if (binding.ivTagBg.tag !== this) return
            val drawable = BlurDrawableBuilder(
                ResourceUtils.getAppContext()
            )
                .setRangeX(0.49f, 0.51f)
                .setRangeY(0.49f, 0.51f)
                .setBitmap(bitmap)
                .build()
            // The blurred drawable becomes the view's background, not its image content.
            binding.ivTagBg.setBackground(drawable)
        }
    }

}

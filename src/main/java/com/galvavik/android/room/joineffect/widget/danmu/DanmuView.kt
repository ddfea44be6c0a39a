/*
 * Renders one bullet-chat message as a row of avatar, level badge, name and text, with an optional
 * decorative frame and gradient background. The layout inflates its own binding once, and
 * bindDanmu fills every view from the message and wires two click handlers. Those handlers pass to
 * companion functions that compare the message's fromRoomId with the current room's notice string.
 * Depending on the result, a click opens a profile screen, opens a profile dialog or enters the
 * sender's room. danmuViewWidth reads the texts and measured sizes that bindDanmu and layout left
 * behind, so it is only meaningful after a bind.
 */
package com.galvavik.android.room.joineffect.widget.danmu

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.settings.AppCommonSp
import com.base.image.loader.PictureLoader
import com.base.sys.utils.ResourceUtils
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.StringIds
import com.galvavik.android.databinding.GalvavikViewRoomDanmuBinding
import com.galvavik.android.main.feed.model.ProfileTab
import com.galvavik.android.main.feed.ui.UserProfileActivity
import com.galvavik.android.room.base.RoomManager
import com.galvavik.android.room.ui.LantaRenHostActivity
import com.galvavik.android.room.ui.dialog.LantaRenUserProfileDialog
import com.galvavik.android.room.voice.context.LantaRenContext
import com.galvavik.android.views.LevelAspectRatios
import libx.android.common.CommonLog
import unnamed.BulletChatMessage

// 弹幕显示
class DanmuView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, style: Int = 0
) :
    ConstraintLayout(context, attributeSet, style) {

    /**
     * Attaches the inflated children directly to this layout at construction; every other member
     * reaches the views through this binding.
     */
    private val binding = GalvavikViewRoomDanmuBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Does nothing when activity or message is null. Otherwise each call replaces both click
     * listeners and overwrites the text, name and badge views, so one instance can be rebound to a
     * new message.
     */
    fun bindDanmu(activity: Activity?, danMu: BulletChatMessage?, lantaRenContext: LantaRenContext){
        if (activity != null && danMu != null) {
            binding.ivAvatar.setOnClickFunction {
                onAvatarClick(danMu, lantaRenContext, activity, this, it)
            }
            binding.root.setOnClickFunction {
                onRootClick(danMu, lantaRenContext, activity, it)
            }

            // Sizes the level badge from the sender's rich level first, then loads the Arabic or
            // the default badge image into it.
            binding.ivLv.setAspectRatio(LevelAspectRatios.aspectRatioOf(danMu.sender.richLevel.toInt()))
            PictureLoader.loadImage(
                if (AppCommonSp.isArabicLanguage()) danMu.sender.arRichFid else danMu.sender.richFid,
                binding.ivLv
            )
            binding.ivAvatar.loadAvatar(danMu.sender.fid)
            binding.tvName.text = danMu.sender.name
            binding.tvContent.text = danMu.text.plainText

            // Color.parseColor throws on a malformed string; that error is only logged. An empty
            // textColor leaves the content's current color untouched.
            kotlin.runCatching {
                if (!TextUtils.isEmpty(danMu.text.textColor)) {
                    binding.tvContent.setTextColor(Color.parseColor(danMu.text.textColor))
                }
            }.onFailure { th: Throwable -> CommonLog.e("safeThrowable", th) }

            // Mystery senders get a fixed shimmer on the name; everyone else is styled by uid and
            // VIP level.
            if (danMu.sender.isMystery) {
                binding.tvName.setShimmerColors(
                    arrayListOf(ResourceUtils.getColor(StringIds.nameShimmerStart), ResourceUtils.getColor(StringIds.nameShimmerEnd)),
                    ResourceUtils.getColor(StringIds.danmuDefault)
                )
            } else {
                binding.tvName.applyNameStyle(
                    danMu.sender.uid,
                    danMu.sender.userVipInfo.vipLevel,
                    null,
                    StringIds.nameDefault
                )
            }

            // With no advanced options, the frame images and background keep whatever a previous
            // bind set.
            danMu.advancedOptions?.let {
                PictureLoader.loadImage(it.frameUp, binding.dressTop)
                PictureLoader.loadImage(it.frameDown, binding.dressBottom)
                PictureLoader.loadImage(it.frameLeft, binding.dressStart)
                PictureLoader.loadImage(it.frameRight, binding.dressEnd)
                // Mirrors the side frame pieces for Arabic and explicitly resets them otherwise,
                // so a rebound view does not stay flipped.
                if (AppCommonSp.isArabicLanguage()) {
                    binding.dressStart.rotationY = 180f
                    binding.dressEnd.rotationY = 180f
                } else{
                    binding.dressStart.rotationY = 0f
                    binding.dressEnd.rotationY = 0f
                }
                // Each color is parsed on its own, and a failure falls back to a resource color.
                // For example, a start of "#FF0000" with an unparsable end gives a gradient from
                // red to danmuDefault.
                val startColor = kotlin.runCatching {
                    Color.parseColor(it.bg.startColor)
                }.onFailure { th: Throwable ->
                    CommonLog.e("safeThrowable", th)
                }.getOrNull() ?: ResourceUtils.getColor(StringIds.danmuDefault)

                val endColor = kotlin.runCatching {
                    Color.parseColor(it.bg.endColor)
                }.onFailure { th: Throwable ->
                    CommonLog.e("safeThrowable", th)
                }.getOrNull() ?: ResourceUtils.getColor(StringIds.danmuDefault)

                // The stroke falls back to danmuStroke rather than danmuDefault. Colors and stroke
                // are applied only when the background is a GradientDrawable; otherwise nothing
                // changes.
                val strokeColor = kotlin.runCatching {
                    Color.parseColor(it.bg.strokeColor)
                }.onFailure { th: Throwable ->
                    CommonLog.e("safeThrowable", th)
                }.getOrNull() ?: ResourceUtils.getColor(StringIds.danmuStroke)

                (binding.danmuView.background as? GradientDrawable)?.setColors(intArrayOf(startColor, endColor))
                (binding.danmuView.background as? GradientDrawable)?.setStroke(ResourceUtils.dpToPx(1f), strokeColor)
            }

        }
    }

    /**
     * Takes the larger of the header row (avatar + name + level + 30dp) and the content row
     * (avatar + text + 28dp + 64dp). At density 3, with a 120px avatar, a 200px name, an
     * unmeasured level (132px) and 300px of text, the header is 542 and the content is 696, so it
     * returns 696.
     */
    val danmuViewWidth: Int
        get() {
            val width1 = binding.tvContent.paint.measureText(binding.tvContent.text.toString())
            val width2 = binding.ivAvatar.measuredWidth
            val width3 = binding.tvName.paint.measureText(binding.tvName.text.toString())
            val width4 = if (binding.ivLv.measuredWidth == 0) ResourceUtils.dpToPx(44f) else binding.ivLv.measuredWidth
            return (width2 + width3 + width4 + ResourceUtils.dpToPx(30f)).toInt().coerceAtLeast(
                (width2 + width1 + ResourceUtils.dpToPx(28f) + ResourceUtils.dpToPx(32f) * 2).toInt()
            )
        }

    companion object{
        /**
         * Clicks on a mystery sender's avatar are ignored. The dialog branch casts activity to
         * LantaRenHostActivity, so any other activity makes it throw.
         */
        private fun onAvatarClick(danMu: BulletChatMessage, lantaRenContext: LantaRenContext, activity: Activity, view: DanmuView, it: View) {
            if (danMu.sender.isMystery) {
                return
            }
            // A nonzero fromRoomId that differs from the current room opens the full profile
            // screen. Otherwise the in-room dialog opens, flagged as same room when the ids match.
            if (danMu.fromRoomId != 0L && lantaRenContext.getRoomNotice() != danMu.fromRoomId.toString()) {
                UserProfileActivity.start(view.context, danMu.sender.uid, ProfileTab.Glory.tab, 1092)
            } else {
                LantaRenUserProfileDialog()
                    .setRoomArgs(danMu.sender.uid, lantaRenContext, 1092)
                    .setSameRoom(lantaRenContext.getRoomNotice() == danMu.fromRoomId.toString())
                    .showInActivity(activity as LantaRenHostActivity, "LantaRenUserProfileDialog")
            }
        }

        /**
         * Enters the sender's room only when the message came from a different, nonzero room;
         * otherwise the click does nothing.
         */
        private fun onRootClick(danMu: BulletChatMessage, lantaRenContext: LantaRenContext, activity: Activity, it: View) {
            if (danMu.fromRoomId != 0L && lantaRenContext.getRoomNotice() != danMu.fromRoomId.toString()) {
                RoomManager.enterRoom(danMu.fromRoomId.toString(), activity, source = 1177)
            }
        }
    }
}

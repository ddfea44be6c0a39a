/*
 * Shows the end-of-match screen: the other user's avatar, name and call duration, a price row, and
 * buttons to close, report, chat or match again. Launcher.start packs the duration, user and
 * optional payment info into intent extras, and bindData reads them back from the activity's
 * intent, both on creation and again in onNewIntent. With payment info, the price row uses the pay
 * or income amount depending on whether the current user is the payer. Without it, the row falls
 * back to a zero price styled by the stored gender flag.
 */
package com.galvavik.android.video.match

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.base.sys.utils.ActivityUtils
import com.base.sys.utils.DurationFormatter
import com.base.sys.utils.ResourceUtils
import com.base.widget.activity.BaseMixToolbarVBActivity
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.R
import com.galvavik.android.databinding.GalvavikActivityMatchingVideoEndBinding
import com.galvavik.android.login.model.BaseUserInfo
import com.galvavik.android.main.chat.ui.SingleChatActivity
import com.galvavik.android.main.feed.model.ReportContent
import com.galvavik.android.main.feed.ui.UserProfileActivity
import com.galvavik.android.main.social.model.DirectVideoCallPaymentInfo
import com.galvavik.android.payvideo.RallaLiaLoadingActivity
import com.galvavik.android.setting.ui.ReportActivity
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import com.galvavik.android.video.context.MatchingStatus
import com.galvavik.android.views.ViewStyler

class RallaLiaEndActivity : BaseMixToolbarVBActivity<GalvavikActivityMatchingVideoEndBinding>() {

    companion object Launcher {
        /**
         * A null context returns without starting anything. Leaving payInfo null sends bindData
         * down the zero-price fallback. Duration is in milliseconds, since bindData divides it by
         * 1000.
         */
        fun start(context: Context?, duration: Int, user: BaseUserInfo, payInfo: DirectVideoCallPaymentInfo? = null) {
            if (context == null) return
            val intent =
                Intent(context, RallaLiaEndActivity::class.java).also {
                    // These extra keys must match the keys bindData reads, or the screen falls
                    // back to empty or zero values.
                    it.putExtra("TAG_DURATION", duration)
                    it.putExtra("TAG_USER", user)
                    it.putExtra("pay_info", payInfo)
                }
            context.startActivity(intent)
        }
    }

    override fun onViewBindingCreated(
        viewBinding: GalvavikActivityMatchingVideoEndBinding,
        savedInstanceState: Bundle?,
    ) {
        bindData()
    }

    override fun finish() {
        super.finish()
        // The enter animation is disabled (0), and activity_exit runs for the closing screen.
        overridePendingTransition(0, R.anim.activity_exit)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        bindData()
    }

    private fun bindData() {
        // The safe casts give null when an extra is missing or of another type, so every later use
        // of targetUser is null-guarded.
        val targetUser = intent.getSerializableExtra("TAG_USER") as? BaseUserInfo
        val payInfo = intent.getSerializableExtra("pay_info") as? DirectVideoCallPaymentInfo
        // A missing duration reads as 0, which formats as zero seconds.
        val duration = intent.getIntExtra("TAG_DURATION", 0)
        // The whole user section is skipped when the avatar is null or empty, including
        // bindActions. In that case close, report, chat and continue get no click handlers.
        if (!targetUser?.avatar.isNullOrEmpty()) {
            requireBinding().idAvatar.loadAvatar(targetUser?.avatar)
            requireBinding().tvMatchingName.text = targetUser?.name
            // Integer division truncates, so 65999 ms becomes 65 seconds before it is passed to
            // DurationFormatter.
            requireBinding().tvMatchingDuration.text = ResourceUtils.formatString(R.string.galvavik_chat_video_match_duration_format, DurationFormatter.format(duration / 1000))

            requireBinding().idAvatar.setOnClickFunction {
                val intent = Intent(this, UserProfileActivity::class.java)
                // A null user or uid falls back to 0L.
                intent.putExtra("uid", targetUser?.uid ?: 0L)
                intent.putExtra("TAG_PROFILE_SOURCE", 1112)
                startActivity(intent)
            }
            bindActions(targetUser)
        }
        if (payInfo != null) {
            // When both uids are 0, no price is shown at all. The zero-price fallback below is not
            // reached either, because payInfo is non-null.
            if (payInfo.payUID != 0L || payInfo.incomeUID != 0L) {
                // The payer sees the pay amount with the pay icon and gradient. Any other
                // participant sees the income amount with the income styling.
                if (GalvavikConfigSp.isCurrentUser(payInfo.payUID)) {
                    val price = payInfo.pay.amount
                    requireBinding().tvPriceStar.text = ResourceUtils.getString(R.string.galvavik_member_plan_pay_star)
                    requireBinding().tvPrice.text = price.toString()
                    requireBinding().ivImageType.setImageResource(R.drawable.ic_call_price_pay)
                    requireBinding().clCallPrice.visibility = View.VISIBLE
                    requireBinding().tvPrice.setGradientColors(
                        ResourceUtils.getColor(R.color.call_price_pay_start),
                        ResourceUtils.getColor(R.color.call_price_pay_end),
                        true,
                    )
                } else {
                    val price = payInfo.income.amount
                    requireBinding().tvPrice.text = price.toString()
                    requireBinding().ivImageType.setImageResource(R.drawable.ic_call_price_income)
                    requireBinding().tvPriceStar.text = ResourceUtils.getString(R.string.galvavik_member_plan_free_star)
                    requireBinding().clCallPrice.visibility = View.VISIBLE
                    requireBinding().tvPrice.setGradientColors(
                        ResourceUtils.getColor(R.color.call_price_income_start),
                        ResourceUtils.getColor(R.color.call_price_income_end),
                        true,
                    )
                }
            }
        } else if (TextUtils.isEmpty(requireBinding().tvPrice.text.toString()) || requireBinding().tvPrice.text.toString().toInt() == 0) {
            // Reached only when payInfo is null and tvPrice is empty or already shows 0. The empty
            // check runs first, so toInt is never applied to empty text.
            if (GalvavikConfigSp.isMale()) {
                requireBinding().tvPriceStar.text = ResourceUtils.getString(R.string.galvavik_member_plan_pay_star)
                requireBinding().tvPrice.text = 0.toString()
                requireBinding().ivImageType.setImageResource(R.drawable.ic_call_price_pay)
                requireBinding().clCallPrice.visibility = View.VISIBLE
                requireBinding().tvPrice.setGradientColors(
                    ResourceUtils.getColor(R.color.call_price_pay_start),
                    ResourceUtils.getColor(R.color.call_price_pay_end),
                    true,
                )
            } else {
                requireBinding().tvPrice.text = 0.toString()
                requireBinding().ivImageType.setImageResource(R.drawable.ic_call_price_income)
                requireBinding().tvPriceStar.text = ResourceUtils.getString(R.string.galvavik_member_plan_free_star)
                requireBinding().clCallPrice.visibility = View.VISIBLE
                requireBinding().tvPrice.setGradientColors(
                    ResourceUtils.getColor(R.color.call_price_income_start),
                    ResourceUtils.getColor(R.color.call_price_income_end),
                    true,
                )
            }
        }
    }

    /**
     * Male users go through the loading screen, and others open RallaLiaActivity directly in
     * PREPARE status. Both paths pass source 1125.
     */
    private fun startRallaLia() {
        if (GalvavikConfigSp.isMale()) {
            ActivityUtils.startActivityWithIntent(this, RallaLiaLoadingActivity::class.java) {
                it.putExtra("source", 1125)
            }
        } else {
            RallaLiaActivity.start(this, MatchingStatus.PREPARE, source = 1125)
        }
        // Finishing removes this end screen, so back does not return to it after a new match
        // starts.
        finish()
    }

    private fun bindActions(targetUser: BaseUserInfo?) {
        // Every handler captures the targetUser read in this bindData pass.
        requireBinding().ivClose.setOnClickFunction {
            finish()
        }
        requireBinding().ivReport.setOnClickFunction {
            ActivityUtils.startActivityWithIntent(this, ReportActivity::class.java) {
                it.putExtra("TAG_REPORT_ID", targetUser?.uid)
                it.putExtra("TAG_REPORT_CONTENT", ReportContent.VIDEO_MATCH)
            }
        }
        requireBinding().tvGoChat.setOnClickFunction {
            // The chat receives a BaseUserInfo built only from the uid, with 0L when it is
            // missing. This screen then closes.
            SingleChatActivity.start(this, 1112, BaseUserInfo(targetUser?.uid ?: 0L))
            finish()
        }
        requireBinding().tvContinueMatch.setOnClickFunction {
            startRallaLia()
        }
        // The gradient is applied to whatever text tvMatchingEnd holds at the moment bindActions
        // runs.
        ViewStyler.applyStyle(
            requireBinding().tvMatchingEnd,
            requireBinding().tvMatchingEnd.text.toString(),
            intArrayOf(
                ResourceUtils.getColor(R.color.matching_end_gradient_start),
                ResourceUtils.getColor(R.color.matching_end_gradient_end),
            ),
        )
    }
}

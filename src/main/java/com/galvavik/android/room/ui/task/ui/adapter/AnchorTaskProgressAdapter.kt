/*
 * Binds rows that each pair two reward targets (income and reward) and draws a progress bar
 * between them, using the current income from the DiamondTaskModel shared by every row. bindItem
 * clears the bar, fills the target and reward texts and builds the tips line, then posts
 * updateProgress to the row's root view. updateProgress therefore runs after layout, when the
 * target frames have measured widths, and it sizes the bar and colours both targets as reached or
 * unreached. Rows whose position is greater than currentIndex get an empty bar and unreached
 * targets. Both helpers log any Throwable and return instead of rethrowing it.
 */
package com.galvavik.android.room.ui.task.ui.adapter

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.DynamicDrawableSpan
import com.base.sys.utils.ResourceUtils
import com.base.widget.adapter.BindingAdapter
import com.galvavik.android.AppResourceIds
import com.galvavik.android.StringIds
import com.galvavik.android.databinding.GalvavikItemAnchorTaskProgressBinding
import com.galvavik.android.room.bean.DiamondTaskModel
import com.galvavik.android.room.bean.RewardConfList
import libx.android.common.CommonLog
import span.CenteredImageSpan
import java.io.Serializable

/**
 * currentIndex is compared with each row's position: only rows at or before it can show progress
 * or reached targets.
 */
class AnchorTaskProgressAdapter(
    context: Context?,
    list: ArrayList<AnchorTaskProgressAdapter.AnchorTaskProgressModel>?,
    private val diamondTaskModel: DiamondTaskModel,
    private val currentIndex: Int
) : BindingAdapter<GalvavikItemAnchorTaskProgressBinding, AnchorTaskProgressAdapter.AnchorTaskProgressModel>(context, list) {

    override fun bindItem(itemVBinding: GalvavikItemAnchorTaskProgressBinding, data: AnchorTaskProgressModel, position: Int) {
        val viewProgressParams = itemVBinding.viewProgress.layoutParams
        // Zeroing the width first means a view bound before does not keep an earlier row's bar
        // until the posted updateProgress runs.
        viewProgressParams.width = 0
        itemVBinding.viewProgress.layoutParams = viewProgressParams
        itemVBinding.tvTarget1.text = data.first.income.toString()
        itemVBinding.tvTarget2.text = data.second.income.toString()
        itemVBinding.tvTarget1Reward.text = "+" + data.first.reward
        itemVBinding.tvTarget2Reward.text = "+" + data.second.reward
        updateTips(itemVBinding)
        // The progress width depends on the measured target views, so it is applied after layout.
        itemVBinding.root.post { updateProgress(itemVBinding, data, position) }
    }

    private fun updateTips(itemVBinding: GalvavikItemAnchorTaskProgressBinding) {
        try {
            // In rewardTips, %AA% becomes nextIncome and %CC% becomes nextReward as plain text,
            // while %BB% and %DD% stay in the string so icon spans can cover them below.
            val nextIncome = diamondTaskModel.nextIncome
            val nextReward = diamondTaskModel.nextReward
            val d2 = ResourceUtils.getDrawable(AppResourceIds.icTaskTips)
            val tips = diamondTaskModel.rewardTips
                .replace("%AA%", nextIncome.toString(), false)
                .replace("%CC%", nextReward.toString(), false)
            val spannableString = SpannableStringBuilder(tips)
            // If a placeholder is absent, indexOf gives -1, setSpan throws and the catch logs it,
            // so tvTips keeps whatever text it had.
            val startIndex = tips.indexOf("%BB%", 0, false)
            // Example: with %BB% at index 10, the span covers characters 10 to 14 and those four
            // characters are drawn as the icon.
            val endIndex = startIndex + "%BB%".length
            val startIndex2 = tips.indexOf("%DD%", 0, false)
            val endIndex2 = startIndex2 + "%DD%".length
            val size = ResourceUtils.dpToPx(12.0f)
            // The drawable needs bounds before the spans draw it; both spans share this one
            // 12dp-square drawable.
            d2.setBounds(0, 0, size, size)
            val diamondSpan = CenteredImageSpan(d2, DynamicDrawableSpan.ALIGN_BASELINE)
            val coinSpan = CenteredImageSpan(d2, DynamicDrawableSpan.ALIGN_BASELINE)
            spannableString.setSpan(diamondSpan, startIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            spannableString.setSpan(coinSpan, startIndex2, endIndex2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            itemVBinding.tvTips.text = spannableString
        } catch (t2: Throwable) {
            CommonLog.e("safeThrowable", t2)
        }
    }

    private fun updateProgress(itemVBinding: GalvavikItemAnchorTaskProgressBinding, data: AnchorTaskProgressModel, position: Int) {
        try {
            // These widths are only valid once the row has been laid out, which is why this method
            // runs through post.
            val flTarget1Width = itemVBinding.flTarget1.measuredWidth
            val flTarget2Width = itemVBinding.flTarget2.measuredWidth
            // maxWidth is the full bar length, screen width minus 128dp, used once the second
            // target is reached.
            val maxWidth = ResourceUtils.getScreenWidth() - ResourceUtils.dpToPx(128.0f)
            val totalProgress = diamondTaskModel.income
            val target1Progress = data.first.income
            val target2Progress = data.second.income
            val viewProgressParams = itemVBinding.viewProgress.layoutParams
            // A total of zero, or a row after currentIndex, leaves the bar empty.
            if (totalProgress != 0L && position <= currentIndex) {
                if (totalProgress <= target1Progress) {
                    // Up to the first target, the bar fills an 81dp segment in proportion, plus a
                    // 5dp lead. Example: income 50 against target 200 gives 81dp × 0.25 + 5dp ≈
                    // 25dp.
                    viewProgressParams.width = (ResourceUtils.dpToPx(81.0f) * (totalProgress.toFloat() / target1Progress) + ResourceUtils.dpToPx(5.0f)).toInt()
                } else if (totalProgress >= target2Progress) {
                    viewProgressParams.width = maxWidth
                } else {
                    // Between the targets, the bar starts past the first segment and the first
                    // frame and fills the remaining span in proportion. Example: income 300
                    // between targets 200 and 400 fills half of that span.
                    viewProgressParams.width = ((maxWidth - flTarget1Width - flTarget2Width - ResourceUtils.dpToPx(81.0f)) * ((totalProgress - target1Progress).toFloat() / (target2Progress - target1Progress)) + ResourceUtils.dpToPx(81.0f) + flTarget1Width + ResourceUtils.dpToPx(5.0f)).toInt()
                }
            } else {
                viewProgressParams.width = 0
            }
            itemVBinding.viewProgress.layoutParams = viewProgressParams
            // The first target counts as reached when the income is at least its value, and the
            // second only when the income is at least its value.
            if (totalProgress >= target1Progress && position <= currentIndex) {
                if (totalProgress == target1Progress) {
                    itemVBinding.flTarget1.setBackgroundResource(AppResourceIds.bgTargetReached)
                    itemVBinding.tvTarget1.setTextColor(ResourceUtils.getColor(StringIds.colorTargetReached))
                    itemVBinding.flTarget2.setBackgroundResource(AppResourceIds.bgTargetUnreached)
                    itemVBinding.tvTarget2.setTextColor(ResourceUtils.getColor(StringIds.colorTargetUnreached))
                } else if (totalProgress < target2Progress) {
                    itemVBinding.flTarget1.setBackgroundResource(AppResourceIds.bgTargetReached)
                    itemVBinding.tvTarget1.setTextColor(ResourceUtils.getColor(StringIds.colorTargetReached))
                    itemVBinding.flTarget2.setBackgroundResource(AppResourceIds.bgTargetUnreached)
                    itemVBinding.tvTarget2.setTextColor(ResourceUtils.getColor(StringIds.colorTargetUnreached))
                } else {
                    itemVBinding.flTarget1.setBackgroundResource(AppResourceIds.bgTargetReached)
                    itemVBinding.tvTarget1.setTextColor(ResourceUtils.getColor(StringIds.colorTargetReached))
                    itemVBinding.flTarget2.setBackgroundResource(AppResourceIds.bgTargetReached)
                    itemVBinding.tvTarget2.setTextColor(ResourceUtils.getColor(StringIds.colorTargetReached))
                }
            } else {
                itemVBinding.flTarget1.setBackgroundResource(AppResourceIds.bgTargetUnreached)
                itemVBinding.tvTarget1.setTextColor(ResourceUtils.getColor(StringIds.colorTargetUnreached))
                itemVBinding.flTarget2.setBackgroundResource(AppResourceIds.bgTargetUnreached)
                itemVBinding.tvTarget2.setTextColor(ResourceUtils.getColor(StringIds.colorTargetUnreached))
            }
        } catch (t2: Throwable) {
            CommonLog.e("safeThrowable", t2)
        }
    }

    /**
     * Holds the two reward configurations drawn at the left and right ends of one row.
     */
    data class AnchorTaskProgressModel(
        val first: RewardConfList,
        val second: RewardConfList
    ) : Serializable
}

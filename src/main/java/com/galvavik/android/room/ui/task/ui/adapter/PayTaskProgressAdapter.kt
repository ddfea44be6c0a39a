/*
 * Binds rows of two recharge targets with a progress bar that reflects the current recharge
 * amount, using the same post-after-layout sizing and colouring as the anchor task rows. Either
 * target may be null: a null target's value counts as 0, and a null first target is hidden.
 * Tapping either reward area opens PayTaskRewardDialog with the adapter's title, type and full
 * reward list, whichever row was tapped.
 */
package com.galvavik.android.room.ui.task.ui.adapter

import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.base.sys.utils.DensityUtils
import com.base.sys.utils.ResourceUtils
import com.base.widget.adapter.BindingAdapter
import com.base.widget.dialog.BaseFeaturedDialogFragment
import com.galvavik.android.AppResourceIds
import com.galvavik.android.StringIds
import com.galvavik.android.databinding.GalvavikItemPayTaskProgressBinding
import com.galvavik.android.room.bean.RechargeTaskRewardModel
import com.galvavik.android.room.ui.task.ui.dialog.PayTaskRewardDialog
import libx.android.common.CommonLog
import java.io.Serializable

/**
 * current is the shared progress value; null counts as 0. currentIndex limits which rows may show
 * progress.
 */
class PayTaskProgressAdapter(
    context: Context?,
    private val title: String,
    private val type: Int,
    private val totalData: ArrayList<RechargeTaskRewardModel>?,
    private val list: ArrayList<PayTaskProgressAdapter.PayTaskProgressModel>?,
    private val current: Int?,
    private val currentIndex: Int
) : BindingAdapter<GalvavikItemPayTaskProgressBinding, PayTaskProgressAdapter.PayTaskProgressModel>(context, list) {

    override fun bindItem(itemVBinding: GalvavikItemPayTaskProgressBinding, data: PayTaskProgressModel, position: Int) {
        val viewProgressParams = itemVBinding.viewProgress.layoutParams
        viewProgressParams.width = 0
        itemVBinding.viewProgress.layoutParams = viewProgressParams
        // For a null target the safe call yields null, and toString on it gives the text "null".
        itemVBinding.tvTarget1.text = data.first?.recharge.toString()
        itemVBinding.tvTarget2.text = data.second?.recharge.toString()
        // The progress width depends on the measured target views, so it is applied after layout.
        itemVBinding.root.post { updateProgress(itemVBinding, data, position) }
        // Both reward areas open the same dialog. If the context is not a FragmentActivity, the
        // safe cast passes null to showInActivity.
        DensityUtils.setOnClickListeners(arrayOf<View>(itemVBinding.llTarget1Reward, itemVBinding.llTarget2Reward)) {
            val dialog: BaseFeaturedDialogFragment = PayTaskRewardDialog(title, type, totalData)
            val context = itemVBinding.llTarget1Reward.context
            dialog.showInActivity(context as? FragmentActivity, "")
        }
    }

    private fun updateProgress(itemVBinding: GalvavikItemPayTaskProgressBinding, data: PayTaskProgressModel, position: Int) {
        try {
            val flTarget1Width = itemVBinding.flTarget1.measuredWidth
            val flTarget2Width = itemVBinding.flTarget2.measuredWidth
            val maxViewWidth = ResourceUtils.getScreenWidth() - ResourceUtils.dpToPx(128.0f)
            // Null inputs collapse to 0, so a null current gives an empty bar on every row.
            val totalProgress = current ?: 0
            val target1Progress = data.first?.recharge ?: 0
            val target2Progress = data.second?.recharge ?: 0
            val viewProgressParams = itemVBinding.viewProgress.layoutParams
            // A zero total, or a row after currentIndex, gets an empty bar.
            if (totalProgress != 0 && position <= currentIndex) {
                if (totalProgress <= target1Progress) {
                    // The first segment is 81dp scaled by progress toward the first target, plus
                    // 5dp. Example: 30 of 60 gives 40.5dp + 5dp.
                    viewProgressParams.width = (ResourceUtils.dpToPx(81.0f) * (totalProgress.toFloat() / target1Progress) + ResourceUtils.dpToPx(5.0f)).toInt()
                } else if (totalProgress >= target2Progress) {
                    viewProgressParams.width = maxViewWidth
                } else {
                    // Between targets, the bar adds a proportional share of the remaining width
                    // after the first frame and the 81dp segment. Example: 150 between 100 and 200
                    // fills half of it.
                    viewProgressParams.width = ((maxViewWidth - flTarget1Width - flTarget2Width - ResourceUtils.dpToPx(81.0f)) * ((totalProgress - target1Progress).toFloat() / (target2Progress - target1Progress)) + ResourceUtils.dpToPx(81.0f) + flTarget1Width + ResourceUtils.dpToPx(5.0f)).toInt()
                }
            } else {
                viewProgressParams.width = 0
            }
            itemVBinding.viewProgress.layoutParams = viewProgressParams
            // The first target and its reward area are shown only when the model has a first
            // target; this is applied after layout, inside the posted call.
            itemVBinding.flTarget1.visibility = if (data.first == null) View.GONE else View.VISIBLE
            itemVBinding.llTarget1Reward.visibility = if (data.first == null) View.GONE else View.VISIBLE
            // With a null first target, the threshold is 0, so any non-negative total on a row up
            // to currentIndex reaches this branch.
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
     * Both ends default to null, so a row can carry only one target or none.
     */
    data class PayTaskProgressModel(
        val first: RechargeTaskRewardModel? = null,
        val second: RechargeTaskRewardModel? = null
    ) : Serializable
}

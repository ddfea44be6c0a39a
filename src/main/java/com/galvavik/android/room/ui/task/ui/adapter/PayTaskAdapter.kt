/*
 * Binds one recharge-task card. A task with no rewards collapses its row. Otherwise the card gets
 * its banner, title gradient, current totals and reward icons, then the full reward list is cut
 * into pages of two for a nested horizontal pager. The starting page is worked out from the
 * current reward, and the previous/next arrows move through the pages. Both arrow handlers share
 * the starting page index that the bind captures. Clicking the record icon passes the row position
 * back through the constructor callback, and clicking the reward area opens a dialog with every
 * reward.
 */
package com.galvavik.android.room.ui.task.ui.adapter

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.settings.AppCommonSp
import com.base.image.loader.PictureLoader
import com.base.image.loader.options.ImageSourceType
import com.base.sys.utils.DensityUtils
import com.base.sys.utils.ResourceUtils
import com.base.widget.adapter.BindingAdapter
import com.base.widget.view.setOnClickFunction
import com.facebook.drawee.drawable.ScalingUtils
import com.galvavik.android.ResourceIds3
import com.galvavik.android.databinding.GalvavikItemPayTaskBinding
import com.galvavik.android.room.bean.RechargeTaskListModel
import com.galvavik.android.room.ui.task.ui.adapter.PayTaskProgressAdapter.PayTaskProgressModel
import com.galvavik.android.room.ui.task.ui.dialog.PayTaskRewardDialog
import com.galvavik.android.views.layoutmanager.ViewPagerLayoutManager
import libx.android.common.CommonLog
import libx.android.image.fresco.widget.LibxFrescoImageView

class PayTaskAdapter(private val context: Context?, list: ArrayList<RechargeTaskListModel>?, private val callback: (Int) -> Unit) :
    BindingAdapter<GalvavikItemPayTaskBinding, RechargeTaskListModel>(context, list) {

    override fun bindItem(itemVBinding: GalvavikItemPayTaskBinding, data: RechargeTaskListModel, position: Int) {
        // An item with no rewards hides the row and returns here without binding any of its views.
        if (data.rewardList.isNullOrEmpty()) {
            itemVBinding.root.visibility = View.GONE
            return
        }
        itemVBinding.root.visibility = View.VISIBLE

        PictureLoader.displayFrescoImage(data.backgroundFid, itemVBinding.ivBackground, ScalingUtils.ScaleType.FIT_XY, ImageSourceType.LARGE_IMAGE)

        // In Arabic, the background image is mirrored horizontally by scaling X to -1.
        itemVBinding.ivBackground.scaleX = if (AppCommonSp.isArabicLanguage()) -1f else 1f

        itemVBinding.tvTitle.text = data.name
        itemVBinding.tvSubTitle.text = data.desc
        // A color string that fails to parse becomes null instead of stopping the bind.
        val startColor = try {
            Color.parseColor(data.titleStartColor)
        } catch (e: Throwable) {
            CommonLog.e("safeThrowable", e)
            null
        }
        val endColor = try {
            Color.parseColor(data.titleEndColor)
        } catch (e: Throwable) {
            CommonLog.e("safeThrowable", e)
            null
        }
        // The gradient is applied only when both ends parsed; if not, the title keeps whatever
        // color it already had.
        if (startColor != null && endColor != null) {
            itemVBinding.tvTitle.setGradientColors(startColor, endColor, true)
        }
        itemVBinding.tvRechargeCoins.text = ResourceUtils.getString(ResourceIds3.rechargeCoins) + " : " + data.currentRecharge
        // With no current reward the bonus shows as 0.
        itemVBinding.tvRewardCoins.text = ResourceUtils.getString(ResourceIds3.rewardCoins) + " : " + (data.currentReward?.bonus ?: 0)

        // Each bind clears the icons, so recycled cards don't collect extra icons; every resource
        // of the current reward then adds a 12dp icon with a 6dp start margin.
        itemVBinding.llReward.removeAllViews()
        data.currentReward?.resourceList?.forEach { resource ->
            val view = LibxFrescoImageView(context)
            val params = LinearLayout.LayoutParams(ResourceUtils.dpToPx(12f), ResourceUtils.dpToPx(12f))
            PictureLoader.displayFrescoImage(resource.icon, view, ScalingUtils.ScaleType.CENTER_INSIDE, ImageSourceType.MID_IMAGE)
            params.marginStart = ResourceUtils.dpToPx(6f)
            view.layoutParams = params

            itemVBinding.llReward.addView(view)
        }

        if (AppCommonSp.isArabicLanguage()) {
            itemVBinding.ivArrowNext.rotationY = 180f
            itemVBinding.ivArrowPre.rotationY = 180f
        } else {
            itemVBinding.ivArrowNext.rotationY = 0f
            itemVBinding.ivArrowPre.rotationY = 0f
        }

        setOnClickFunction(itemVBinding.ivBillRecord) {
            // Passes the position as it was when this bind ran.
            callback.invoke(position)
        }

        DensityUtils.setViewsOnClick(arrayOf<View>(itemVBinding.llReward, itemVBinding.tvRewardCoins)) {
            PayTaskRewardDialog(data.name, data.type, data.rewardList).showInActivity(itemVBinding.llReward.context as? FragmentActivity, "")
        }

        // Any exception while the pager is being built is logged, and the rest of the pager and
        // arrow setup is skipped.
        try {
            // Rewards are shown two per page
            val list = ArrayList<PayTaskProgressModel>()
            // Full pairs fill both slots. Example: 5 rewards give (0,1) and (2,3), and the odd one
            // out becomes a page with only a second slot, (null,4).
            for (i in 0 until data.rewardList.size / 2) {
                list.add(PayTaskProgressModel(data.rewardList[i * 2], data.rewardList[i * 2 + 1]))
            }

            if (data.rewardList.size % 2 != 0) {
                list.add(PayTaskProgressModel(second = data.rewardList.last()))
            }

            var currentPosition = 0
            // The loop runs through every page, so the last page that matches wins. When the
            // current reward is the second of its pair, the pager starts on the next page, capped
            // at the last one. Example: with 4 rewards, a match on reward 1 gives page 1, and a
            // match on reward 3 gives min(2, 1) = 1.
            list.forEachIndexed { index, payRewardProgressModel ->
                if (payRewardProgressModel.first?.recharge == data.currentReward?.recharge || payRewardProgressModel.second?.recharge == data.currentReward?.recharge) {
                    currentPosition = if (payRewardProgressModel.second?.recharge == data.currentReward?.recharge) {
                        (index + 1).coerceAtMost(list.size - 1)
                    } else {
                        index
                    }
                }
            }
            // With no current reward, or one whose recharge is 0, the pager always starts on the
            // first page.
            if (data.currentReward == null || data.currentReward?.recharge == 0) {
                currentPosition = 0
            }

            // Clears any fling listener left over from an earlier bind before the new adapter and
            // layout manager are set.
            itemVBinding.viewPager.onFlingListener = null
            val adapter = PayTaskProgressAdapter(context, data.name, data.type, data.rewardList, list, data.currentRecharge, currentPosition)
            itemVBinding.viewPager.adapter = adapter

            val layoutManager = ViewPagerLayoutManager(context, RecyclerView.HORIZONTAL)
            // Scrolling is switched off here, and the arrow handlers below change the page through
            // scrollToPosition.
            layoutManager.setScrollEnabled(false)
            itemVBinding.viewPager.layoutManager = layoutManager
            layoutManager.scrollToPosition(currentPosition)

            // A single page has nowhere to go, so both arrows are hidden but still keep their
            // space.
            if (list.size == 1) {
                itemVBinding.ivArrowNext.visibility = View.INVISIBLE
                itemVBinding.ivArrowPre.visibility = View.INVISIBLE
            } else {
                itemVBinding.ivArrowNext.visibility = View.VISIBLE
                itemVBinding.ivArrowPre.visibility = View.VISIBLE
            }

            // Both handlers change the same captured currentPosition and stay within 0 to the last
            // page; at each end the matching arrow is dimmed to half alpha.
            setOnClickFunction(itemVBinding.ivArrowPre) {
                if (currentPosition - 1 >= 0) {
                    currentPosition --
                    layoutManager.scrollToPosition(currentPosition)
                    itemVBinding.ivArrowPre.alpha = if (currentPosition == 0) 0.5f else 1f
                    itemVBinding.ivArrowNext.alpha = if (list.size - 1 == currentPosition) 0.5f else 1f
                }
            }

            setOnClickFunction(itemVBinding.ivArrowNext) {
                if (currentPosition + 1 < adapter.itemCount) {
                    currentPosition ++
                    layoutManager.scrollToPosition(currentPosition)
                    itemVBinding.ivArrowPre.alpha = if (currentPosition == 0) 0.5f else 1f
                    itemVBinding.ivArrowNext.alpha = if (list.size - 1 == currentPosition) 0.5f else 1f
                }
            }

            // Sets the starting dimming: with one page both arrows would be at half alpha, but
            // they are already invisible.
            itemVBinding.ivArrowPre.alpha = if (currentPosition == 0) 0.5f else 1f
            itemVBinding.ivArrowNext.alpha = if (list.size - 1 == currentPosition) 0.5f else 1f
        } catch (e: Throwable) {
            CommonLog.e("safeThrowable", e)
        }
    }

}

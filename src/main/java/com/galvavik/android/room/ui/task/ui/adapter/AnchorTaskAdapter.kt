/*
 * Binds each diamond task row and runs its countdown. Each row gets mirrored arrows and background
 * for Arabic, a gradient title and a horizontally paged strip of reward configs grouped in pairs.
 * The action button is either disabled as done or enabled as an active task. Countdown coroutines
 * run in the activity's lifecycleScope and are stored both by position and by binding, so a rebind
 * cancels the stale one and cancelTimeJobs can stop the position-keyed jobs. When a countdown
 * reaches zero, the parent fragment's onTaskTimeUp is called.
 */
package com.galvavik.android.room.ui.task.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.base.image.loader.PictureLoader
import com.base.sys.link.LinkDispatcher
import com.base.sys.utils.ResourceUtils
import com.base.widget.adapter.BindingAdapter
import com.base.widget.view.setOnClickFunction
import com.facebook.drawee.drawable.ScalingUtils
import com.galvavik.android.AppResourceIds
import com.galvavik.android.R
import com.galvavik.android.StringIds
import com.galvavik.android.databinding.GalvavikItemAnchorTaskBinding
import com.galvavik.android.room.bean.DiamondTaskModel
import com.galvavik.android.room.ui.task.ui.TaskFragmentDiamond
import com.galvavik.android.room.ui.task.ui.adapter.AnchorTaskProgressAdapter.AnchorTaskProgressModel
import com.galvavik.android.views.ViewStyler
import com.galvavik.android.views.layoutmanager.ViewPagerLayoutManager
import app.settings.AppCommonSp
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import libx.android.common.CommonLog

/**
 * The parent fragment is optional; when it is null, an expiring countdown notifies no one.
 */
class AnchorTaskAdapter(
    private val context: Context, list: ArrayList<DiamondTaskModel>? = null,
    private var parentFragmentDiamond: TaskFragmentDiamond? = null
) : BindingAdapter<GalvavikItemAnchorTaskBinding, DiamondTaskModel>(context, list) {

    /**
     * Countdown job per adapter position, replaced when the same position is bound again and
     * iterated by cancelTimeJobs.
     */
    private val timeJobs = hashMapOf<Int, Job?>()

    /** Countdown job currently writing into each item binding. */
    private val bindingJobs = hashMapOf<GalvavikItemAnchorTaskBinding, Job?>()

    /**
     * Resets every view state the row uses, because holders are reused and would otherwise keep
     * values from a previous item.
     */
    override fun bindItem(itemVBinding: GalvavikItemAnchorTaskBinding, data: DiamondTaskModel, position: Int) {
        // An IntRef lets the arrow click lambdas and the initial scroll share one mutable page
        // index; it stays 0 when no pair matches currentReward.
        val currentPos = Ref.IntRef()
        // Arrows and background are mirrored for Arabic
        if (AppCommonSp.isArabicLanguage()) {
            itemVBinding.ivArrowPre.setImageResource(AppResourceIds.icArrowRight)
            itemVBinding.ivArrowNext.setImageResource(AppResourceIds.icArrowLeft)
        } else {
            itemVBinding.ivArrowPre.setImageResource(AppResourceIds.icArrowLeft)
            itemVBinding.ivArrowNext.setImageResource(AppResourceIds.icArrowRight)
        }
        // A scaleX of -1 flips the background image horizontally, so it mirrors together with the
        // swapped arrows.
        itemVBinding.ivBackground.scaleX = if (AppCommonSp.isArabicLanguage()) -1f else 1f
        PictureLoader.loadImage(
            data.backgroundFid, itemVBinding.ivBackground,
            ScalingUtils.ScaleType.FIT_XY
        )
        itemVBinding.tvTitle.text = data.name
        if (TextUtils.isEmpty(data.tips)) {
            itemVBinding.tvCurrentProgress.visibility = View.GONE
        } else {
            itemVBinding.tvCurrentProgress.visibility = View.VISIBLE
            itemVBinding.tvCurrentProgress.text = data.tips
        }
        // Color.parseColor throws on a malformed color string; the catch logs it, and the title
        // keeps the plain text set just above.
        try {
            ViewStyler.setGradientText(
                itemVBinding.tvTitle,
                itemVBinding.tvTitle.text.toString(),
                intArrayOf(
                    Color.parseColor(data.titleStartColor), Color.parseColor(
                        data.titleEndColor
                    )
                )
            )
        } catch (e: Throwable) {
            CommonLog.e("safeThrowable", e)
        }

        itemVBinding.tvTitleTarget.text = "${data.incomeDiamondText}${data.income}"
        itemVBinding.tvTitleReward.text = "${data.awardDiamondText}${data.reward}"
        try {
            // Reward configs are shown two per page
            val list = ArrayList<AnchorTaskProgressModel>()
            // Integer division drops an odd trailing config: 5 configs give pages (0,1) and (2,3),
            // and config 4 is not shown.
            for (i in 0 until  data.rewardConfList.size / 2) {
                list.add(
                    AnchorTaskProgressModel(
                        data.rewardConfList[i * 2],
                        data.rewardConfList[i * 2 + 1]
                    )
                )
            }
            // Each match overwrites currentPos, so the last matching pair wins. A match on the
            // second reward moves to the next page, clamped to the last one: with 3 pages, a match
            // in page 2's second slot gives 3, coerced to 2.
            list.forEachIndexed { index, anchorTaskProgressModel ->
                if (anchorTaskProgressModel.first.reward == data.currentReward || anchorTaskProgressModel.second.reward == data.currentReward) {
                    currentPos.element = if (anchorTaskProgressModel.second.reward == data.currentReward) {
                        (index + 1).coerceAtMost(list.size - 1)
                    } else {
                        index
                    }
                }
            }
            // Clears any fling listener left on the reused RecyclerView before a new adapter and
            // layout manager are attached.
            itemVBinding.viewPager.onFlingListener = null
            val progressAdapter = AnchorTaskProgressAdapter(context, list, data, currentPos.element)
            itemVBinding.viewPager.adapter = progressAdapter

            val layoutManager = ViewPagerLayoutManager(context, RecyclerView.HORIZONTAL)
            itemVBinding.viewPager.layoutManager = layoutManager
            // Jumps straight to the page holding the current reward, without animation.
            layoutManager.scrollToPosition(currentPos.element)
            setOnClickFunction(itemVBinding.ivArrowPre) {
                // The guard keeps the index at 0 or above; the arrows are dimmed to half alpha at
                // either end of the strip.
                if (currentPos.element - 1 >= 0) {
                    currentPos.element--
                    layoutManager.scrollToPosition(currentPos.element)
                    itemVBinding.ivArrowPre.alpha =
                        if (currentPos.element == 0) 0.5f else 1.0f
                    itemVBinding.ivArrowNext.alpha =
                        if (list.size - 1 == currentPos.element) 0.5f else 1.0f
                }
            }
            setOnClickFunction(itemVBinding.ivArrowNext) {
                // The upper bound is checked against the adapter's item count, while dimming
                // compares against list.size.
                if (currentPos.element + 1 < progressAdapter.itemCount) {
                    currentPos.element++
                    layoutManager.scrollToPosition(currentPos.element)
                    itemVBinding.ivArrowPre.alpha =
                        if (currentPos.element == 0) 0.5f else 1.0f
                    itemVBinding.ivArrowNext.alpha =
                        if (list.size - 1 == currentPos.element) 0.5f else 1.0f
                }
            }
            // Sets the initial arrow alpha to match the starting page; with a single page, both
            // arrows are dimmed.
            itemVBinding.ivArrowPre.alpha = if (currentPos.element == 0) 0.5f else 1.0f
            itemVBinding.ivArrowNext.alpha =
                if (list.size - 1 == currentPos.element) 0.5f else 1.0f
        } catch (e: Throwable) {
            CommonLog.e("safeThrowable", e)
        }
        // A recycled holder stops the countdown it was showing before this bind.
        bindingJobs.remove(itemVBinding)?.cancel()
        // No time left means the task is shown as completed: the timer row is hidden, the button
        // is disabled, and no countdown job is started.
        if (data.leftSeconds <= 0) {
            itemVBinding.llTvLeft.visibility = View.GONE

            itemVBinding.button.isEnabled = false
            itemVBinding.button.setBackgroundResource(AppResourceIds.bgButtonDisabled)
            itemVBinding.button.setTextColor(ResourceUtils.getColor(StringIds.buttonTextDisabled))
            itemVBinding.button.text = ResourceUtils.getString(R.string.completed_today)
        } else {
            itemVBinding.llTvLeft.visibility = View.VISIBLE

            itemVBinding.button.text = ResourceUtils.getString(R.string.go_to_finish)
            itemVBinding.button.setBackgroundResource(AppResourceIds.bgButtonNormal)
            itemVBinding.button.setTextColor(ResourceUtils.getColor(StringIds.buttonTextNormal))
            itemVBinding.button.isEnabled = true

            // Each bind starts a fresh countdown for its binding and replaces any job of the
            // same position.
            timeJobs.remove(position)?.cancel()
            // leftTime is decremented inside the coroutine, but repeat takes its start value. With
            // 3 seconds the row shows 00:00:03, 00:00:02, 00:00:01, and after the third delay
            // leftTime hits 0 and onTaskTimeUp fires.
            var leftTime = data.leftSeconds.toInt()
            val layoutParams = itemVBinding.llTvLeft.layoutParams
            // Count down once per second and notify the fragment when time is up
            val job = (context as? FragmentActivity)?.lifecycleScope?.launch {
                repeat((leftTime)) {
                    itemVBinding.tvTimeLeft.text = formatLeftTime(leftTime.toLong())
                    // Widens the timer row to 130dp while at least a day remains, to fit the day
                    // unit; otherwise it is 90dp.
                    layoutParams.width = ResourceUtils.dp(if (leftTime.toLong() / 3600 / 24 > 0) 130f else 90f)
                    delay(1000L)
                    leftTime--
                    if (leftTime <= 0) {
                        parentFragmentDiamond?.onTaskTimeUp()
                    }
                }
            }
            // The job is stored twice: by position for cancelTimeJobs, and by binding so the next
            // bind of this holder cancels it.
            timeJobs[position] = job
            bindingJobs[itemVBinding] = job
        }
        setOnClickFunction(itemVBinding.button) {
            LinkDispatcher.dispatch(context as? FragmentActivity, data.deeplink)
        }
    }

    /**
     * Cancels each position-keyed job; the cancelled entries stay in timeJobs, and bindingJobs is
     * not touched.
     */
    fun cancelTimeJobs() {
        timeJobs.entries.forEach {
            it.value?.cancel()
        }
    }

    @SuppressLint("DefaultLocale")
    private fun formatLeftTime(leftSeconds: Long): String {
        // 90061 s gives seconds 1, totalMin 1501, minutes 1, totalHour 25, hours 1 and days 1, so
        // the result is "1" plus the day unit and " 01:01:01". Under a day, totalHour is printed
        // directly, so 3661 becomes "01:01:01".
        if (leftSeconds <= 0) return ""
        val seconds = leftSeconds % 60
        val totalMin = leftSeconds / 60
        var minutes = totalMin % 60
        val totalHour = totalMin / 60
        val hours = totalHour % 24
        val days = totalHour / 24
        return if (days > 0) {
            "%d${ResourceUtils.getString(R.string.day_unit)} %02d:%02d:%02d".format(days, hours, minutes, seconds)
        } else {
            "%02d:%02d:%02d".format(totalHour, minutes, seconds)
        }
    }

}

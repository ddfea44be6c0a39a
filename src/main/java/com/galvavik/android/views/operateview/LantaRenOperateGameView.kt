/*
 * A FrameLayout that shows a looping pager of GameConfig banners above a row of progress-style
 * indicators, one per banner. setData builds a GameBannerAdapter, sizes the indicators to share a
 * 44 dp row, replaces the pager's scroller, starts the pager and animates the first indicator.
 * After that, one shared page-change listener animates the indicator for the selected page and
 * hides the background of the others. The binding is cleared on detach and rebuilt from the first
 * child on attach, so every binding access is null-safe.
 */
package com.galvavik.android.views.operateview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.view.get
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator
import androidx.viewpager.widget.ViewPager
import app.ui.banner.GameBannerAdapter
import com.base.sys.utils.ResourceUtils
import com.galvavik.android.ResourceIds
import com.galvavik.android.ResourceIds2
import com.galvavik.android.databinding.GalvavikViewLantaRenOperateGameBinding
import com.galvavik.android.model.GameConfig
import dimens.dpToPxInt
import libx.android.common.CommonLog
import pager.FixedSpeedScroller

class LantaRenOperateGameView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(
    context, attrs
) {
    private var binding: GalvavikViewLantaRenOperateGameBinding? = null
    /**
     * Pixel width given to each indicator, recomputed on every setData call with more than one
     * banner.
     */
    private var itemWidth = 0
    private var adapter: GameBannerAdapter? = null
    /**
     * Built once per view, so the same instance can be removed before it is added again and never
     * ends up registered twice.
     */
    private val pageChangeListener = PageChangeListener()

    init {
        binding = GalvavikViewLantaRenOperateGameBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private fun animateFirstIndicator() {
        // When the binding is null the comparison is false, but every lookup below is then null
        // too and animateIndicator does nothing.
        if (binding?.llIndicator?.childCount == 0) return
        // A failed child lookup is logged rather than thrown out of setData.
        kotlin.runCatching {
            val childAt = binding?.llIndicator?.get(0)
            val iv = childAt?.findViewById<View>(ResourceIds.iv)
            val js = childAt?.findViewById<View>(ResourceIds.JS)
            animateIndicator(iv, js)
        }.onFailure { CommonLog.e("safeThrowable",it) }
    }


    // Replaces the ViewPager's private scroller to slow down page transitions
    private fun setScrollerDuration() {
        try {
            // If the field cannot be found or set, the catch prints the trace and the pager keeps
            // its default scroller.
            val mScroller = ViewPager::class.java.getDeclaredField("mScroller")
            val scroller = FixedSpeedScroller(context, LinearOutSlowInInterpolator())
            scroller.setDuration(500)
            mScroller.isAccessible = true
            mScroller.set(binding?.loopViewPager, scroller)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * A function named like a class; it is called once, when the field is initialised.
     */
    private fun PageChangeListener() = object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(oldPosition: Int, positionOffset: Float, positionOffsetPixels: Int) {}

        override fun onPageSelected(position: Int) {
            val childCount = binding?.llIndicator?.childCount ?: 0
            for (i in 0 until childCount) {
                val childAt = binding?.llIndicator?.get(i)
                val iv = childAt?.findViewById<View>(ResourceIds.iv)
                val js = childAt?.findViewById<View>(ResourceIds.JS)
                // This assumes the reported position equals the indicator index, so page i drives
                // child i of the row.
                if (position == i) {
                    animateIndicator(iv, js)
                } else {
                    // Only the background is hidden; the block of an unselected indicator keeps
                    // whatever scale it had reached.
                    iv?.visibility = View.GONE
                }
            }
        }

        override fun onPageScrollStateChanged(state: Int) {}
    }

    /**
     * The block is collapsed to zero width at its left edge and grows to full width over 3000 ms;
     * the background stays visible only until that growth ends.
     */
    private fun animateIndicator(whiteBg: View?, whiteBlock: View?) {
        whiteBg?.visibility = View.VISIBLE
        whiteBlock?.apply {
            scaleX = 0f
            pivotX = 0f
            visibility = View.VISIBLE
            animate().scaleX(1f).setDuration(3000).withEndAction { whiteBg?.visibility = View.GONE }.start()
        }
    }

    fun setData(data: List<GameConfig>?, roomID: String?, vjId: Long?) {
        // Copying the list means later changes to the caller's list do not reach the adapter.
        val banners = data?.toList() ?: emptyList()
        // With null or empty data nothing changes: the previous adapter, indicators and listener
        // stay as they were.
        if (banners.isNotEmpty()) {
            adapter = GameBannerAdapter(context, null, banners, roomID, vjId)
            binding?.loopViewPager?.adapter = adapter
            if (banners.size > 1) {
                binding?.llIndicator?.visibility = View.VISIBLE
                // 间距
                val itemSpace = ResourceUtils.dp2px(2f)
                // The 44 dp row minus the gaps is split evenly and truncated; for example, if 44
                // dp is 88 px and 2 dp is 4 px, three banners give (88 - 2*4) / 3 = 26.67, so each
                // indicator is 26 px.
                itemWidth = ((dpToPxInt(44) - (banners.size - 1) * itemSpace).toFloat() / banners.size).toInt()
                // Earlier indicators are cleared so the child count matches the new banner count.
                binding?.llIndicator?.removeAllViews()
                for (index in banners.indices) {
                    // The view is inflated without a parent, so its layout params are set
                    // explicitly before it is added.
                    val indicatorView = View.inflate(context, ResourceIds2.jb, null)
                    val layoutParams = LinearLayout.LayoutParams(itemWidth, LinearLayout.LayoutParams.WRAP_CONTENT)
                    // 给view设置左边距
                    if (index > 0) {
                        layoutParams.marginStart = itemSpace
                    }
                    indicatorView.layoutParams = layoutParams
                    binding?.llIndicator?.addView(indicatorView)
                }
            } else {
                binding?.llIndicator?.visibility = View.GONE
            }
            // 滚动指示控制
            setScrollerDuration()
            binding?.loopViewPager?.start()
            animateFirstIndicator()
            // Removing first keeps repeated setData calls from stacking duplicate registrations.
            binding?.loopViewPager?.removeOnPageChangeListener(pageChangeListener)
            binding?.loopViewPager?.addOnPageChangeListener(pageChangeListener)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Detach let go of the binding and the page listener; the inflated views are still the
        // child, so a reattached view binds them again.
        if (binding == null) binding = GalvavikViewLantaRenOperateGameBinding.bind(getChildAt(0))
        // The listener is only restored if setData has already installed an adapter.
        if (adapter != null) {
            binding?.loopViewPager?.removeOnPageChangeListener(pageChangeListener)
            binding?.loopViewPager?.addOnPageChangeListener(pageChangeListener)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding?.loopViewPager?.removeOnPageChangeListener(pageChangeListener)
        // Until the view is attached again every binding call is skipped, so setData on a detached
        // view only builds the adapter.
        binding = null
    }

}

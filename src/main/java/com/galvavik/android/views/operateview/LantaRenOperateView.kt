/*
 * A FrameLayout that shows a looping pager of RoomOperateBean banners with a row of animated
 * indicators below it, one indicator per item. setData installs a RoomOperateAdapter, splits a 60
 * dp row among the indicators and swaps in a slower scroller through reflection. It then starts
 * the pager, animates the first indicator and registers the shared page listener, which redraws
 * the indicators on each page change. Detaching clears the binding, and attaching rebinds to the
 * inflated child, so binding calls made in between reach no view.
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
import app.ui.banner.RoomOperateAdapter
import com.base.sys.utils.ResourceUtils
import com.galvavik.android.ResourceIds
import com.galvavik.android.ResourceIds2
import com.galvavik.android.databinding.GalvavikViewLantaRenOperateBinding
import com.galvavik.android.room.bean.RoomOperateBean
import dimens.dpToPxInt
import libx.android.common.CommonLog
import pager.FixedSpeedScroller

class LantaRenOperateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(
    context, attrs
) {
    private var binding: GalvavikViewLantaRenOperateBinding? = null
    /**
     * Width in pixels of one indicator, set by setData when there are at least two items.
     */
    private var itemWidth = 0
    private var adapter: RoomOperateAdapter? = null
    /**
     * A single instance, so it can be removed and re-added without duplicates.
     */
    private val pageChangeListener = PageChangeListener()

    init {
        binding = GalvavikViewLantaRenOperateBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private fun animateFirstIndicator() {
        // A null binding makes this check false, but the following lookups are then all null and
        // nothing is animated.
        if (binding?.llIndicator?.childCount == 0) return
        // Any exception while reaching the first indicator is logged instead of propagating.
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
            // A missing or inaccessible field lands in the catch, leaving the pager's default
            // scroller in place.
            val mScroller = ViewPager::class.java.getDeclaredField("mScroller")
            val scroller = FixedSpeedScroller(context, LinearOutSlowInInterpolator())
            // Each page transition driven by this scroller lasts 500 ms.
            scroller.setDuration(500)
            mScroller.isAccessible = true
            mScroller.set(binding?.loopViewPager, scroller)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    private fun PageChangeListener() = object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(oldPosition: Int, positionOffset: Float, positionOffsetPixels: Int) {}

        override fun onPageSelected(position: Int) {
            val childCount = binding?.llIndicator?.childCount ?: 0
            for (i in 0 until childCount) {
                val childAt = binding?.llIndicator?.get(i)
                val iv = childAt?.findViewById<View>(ResourceIds.iv)
                val js = childAt?.findViewById<View>(ResourceIds.JS)
                // Child i is treated as the indicator for page i, so the pager's position must
                // match the row index.
                if (position == i) {
                    animateIndicator(iv, js)
                } else {
                    // Unselected indicators only lose their background; their block keeps its
                    // current scale.
                    iv?.visibility = View.GONE
                }
            }
        }

        override fun onPageScrollStateChanged(state: Int) {}
    }

    /**
     * whiteBlock scales from 0 to 1 about its left edge over 3000 ms, and whiteBg is hidden when
     * that animation ends.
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

    fun setData(data: List<RoomOperateBean>?) {
        val banners = data?.toList() ?: emptyList()
        // Null or empty input leaves the current adapter and indicators untouched.
        if (banners.isNotEmpty()) {
            adapter = RoomOperateAdapter(context, null, banners)
            binding?.loopViewPager?.adapter = adapter
            if (banners.size > 1) {
                binding?.llIndicator?.visibility = View.VISIBLE
                // 间距
                val itemSpace = ResourceUtils.dp2px(2f)
                // For example, if 60 dp is 120 px and 2 dp is 4 px, four items give (120 - 3*4) /
                // 4 = 27 px per indicator; any fraction is truncated.
                itemWidth = ((dpToPxInt(60) - (banners.size - 1) * itemSpace).toFloat() / banners.size).toInt()
                binding?.llIndicator?.removeAllViews()
                for (index in banners.indices) {
                    // It is inflated with no parent, so the margins and width come from the params
                    // built here.
                    val indicatorView = View.inflate(context, ResourceIds2.jb, null)
                    val layoutParams = LinearLayout.LayoutParams(itemWidth, LinearLayout.LayoutParams.WRAP_CONTENT)
                    // 给view设置左边距
                    if (index > 0) {
                        // Only indicators after the first get a start margin, so the gaps total (n
                        // - 1) * itemSpace.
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
            // Remove-then-add leaves exactly one registration across repeated setData calls.
            binding?.loopViewPager?.removeOnPageChangeListener(pageChangeListener)
            binding?.loopViewPager?.addOnPageChangeListener(pageChangeListener)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Detach let go of the binding and the page listener; the inflated views are still the
        // child, so a reattached view binds them again.
        if (binding == null) binding = GalvavikViewLantaRenOperateBinding.bind(getChildAt(0))
        // Without an adapter there are no pages yet, so the listener is not re-registered.
        if (adapter != null) {
            binding?.loopViewPager?.removeOnPageChangeListener(pageChangeListener)
            binding?.loopViewPager?.addOnPageChangeListener(pageChangeListener)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding?.loopViewPager?.removeOnPageChangeListener(pageChangeListener)
        // Until the view is attached again, setData calls only create the adapter; no view is
        // updated.
        binding = null
    }

}

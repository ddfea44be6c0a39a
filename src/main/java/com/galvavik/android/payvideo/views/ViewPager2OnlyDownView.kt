package com.galvavik.android.payvideo.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import com.galvavik.android.databinding.GalvavikViewPageOnlyDownBinding

/**
 * A vertical pager of match videos that only goes on: a swipe back to the previous page is held
 * and reported to the ban listener (with the current page), and reaching the last pages asks the
 * load-more listener for more.
 */
class ViewPager2OnlyDownView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val binding = GalvavikViewPageOnlyDownBinding.inflate(LayoutInflater.from(context), this, true)
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downY = 0f
    private var blocking = false
    private var loadMoreListener: ((Int) -> Unit)? = null
    private var banListener: ((Int) -> Unit)? = null

    @get:JvmName("viewPager2Value")
    val viewPager2: ViewPager2
        get() = binding.mRecyclerView

    init {
        viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                val count = viewPager2.adapter?.itemCount ?: 0
                if (count > 0 && position >= count - LOAD_MORE_AHEAD) loadMoreListener?.invoke(position)
            }
        })
        binding.banView.onBanTouch = { banListener?.invoke(viewPager2.currentItem) }
    }

    fun getViewPager2(): ViewPager2 = viewPager2

    fun setLoadMoreListener(listener: ((Int) -> Unit)?) {
        loadMoreListener = listener
    }

    fun setBanListener(listener: ((Int) -> Unit)?) {
        banListener = listener
    }

    /** While true, the pager takes no touches at all (see VideoPayMatchTouchBanView). */
    fun setTouchBanned(banned: Boolean) {
        binding.banView.banned = banned
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downY = event.y
                blocking = false
            }
            // A finger moving down pulls the previous page in: that is held here.
            MotionEvent.ACTION_MOVE -> if (event.y - downY > touchSlop) blocking = true
        }
        return blocking
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (blocking && (event.actionMasked == MotionEvent.ACTION_UP || event.actionMasked == MotionEvent.ACTION_CANCEL)) {
            blocking = false
            banListener?.invoke(viewPager2.currentItem)
        }
        return true
    }

    private companion object {
        /** More pages are asked for when this many or fewer are left. */
        const val LOAD_MORE_AHEAD = 2
    }
}

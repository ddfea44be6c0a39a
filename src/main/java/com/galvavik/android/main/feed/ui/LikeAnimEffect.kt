/*
 * Plays a one-shot PAG like animation over MomentDetailActivity at the position carried by the
 * event. It places a PAGView in the effect layer, loads the file off the main thread, plays it and
 * removes the view after two seconds.
 */
package com.galvavik.android.main.feed.ui

import android.widget.FrameLayout
import com.base.sys.utils.ScreenUtils
import com.galvavik.android.sys.AppLog
import event.LikeAnimEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import org.libpag.PAGView

class LikeAnimEffect(private val event: LikeAnimEvent, private val activity: MomentDetailActivity) {
    suspend fun run() {
        val position = event.position
        // The view is centred on the event's point. With x=300, topOffset=200 and offset=40, the
        // result is 300-(200-40)/2=220.
        val start = position[0] - (activity.topOffset - event.offset) / 2f
        // The status bar height is subtracted so the margin is measured inside the effect layer.
        val top = position[1] - (activity.bottomOffset - event.offset) / 2f - ScreenUtils.statusBarHeight(activity)
        AppLog.infoWithTag("onLikeAnimEvent", "position:{${position[0]},${position[1]}},start:$start,top:$top")
        // topOffset sets the view's width and bottomOffset its height.
        val layoutParams =
            FrameLayout.LayoutParams(activity.topOffset.toInt(), activity.bottomOffset.toInt())
                .apply { setMargins(start.toInt(), top.toInt(), 0, 0) }
        val pagView = PAGView(activity)
        activity.binding?.flEffect?.addView(pagView, layoutParams)
        // File loading runs on the IO dispatcher, and the result is applied after returning to the
        // caller's context.
        val pagFile = withContext(Dispatchers.IO) { loadPagFile(activity) }
        pagView.composition = pagFile
        pagView.repeatCount = 1
        pagView.play()
        // After the 2000 ms wait the view is removed, so it is gone once the animation should have
        // finished.
        delay(2000)
        activity.binding?.flEffect?.removeView(pagView)
    }
}

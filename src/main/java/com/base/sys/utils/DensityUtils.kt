package com.base.sys.utils

import android.content.Context
import android.graphics.Paint
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.galvavik.android.sys.EventBusProxy
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Shared helpers of the screens: dp conversion, day and time texts, click wiring for groups of
 * views, guarded runs tied to an owner (an activity, fragment, view or other object) and text and
 * font setting.
 */
object DensityUtils {

    @JvmStatic
    fun dpToPx(dp: Float): Int = ResourceUtils.dpToPx(dp)

    @JvmStatic
    fun dpToPx(dp: Int): Int = ResourceUtils.dpToPx(dp)

    @JvmStatic
    fun dp2px(dp: Float): Int = ResourceUtils.dpToPx(dp)

    @JvmStatic
    fun dp2px(dp: Int): Int = ResourceUtils.dpToPx(dp)

    // dates

    /** The local day of a time, as yyyy-MM-dd: two times give the same text on the same day. */
    @JvmStatic
    fun formatDate(timeMillis: Long): String =
        SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date(timeMillis))

    @JvmStatic
    fun formatYmd(timeMillis: Long): String = formatDate(timeMillis)

    @JvmStatic
    fun formatTime(timeMillis: Long): String? =
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date(timeMillis))

    // clicks

    @JvmStatic
    @JvmName("setOnClickViewsArray")
    fun setOnClickViews(views: Array<out View?>, action: (View) -> Unit) =
        ViewClickUtils.setOnClickForViews(*views, action = action)

    @JvmStatic
    fun setOnClickViews(vararg views: View?, action: (View) -> Unit) =
        ViewClickUtils.setOnClickForViews(*views, action = action)

    @JvmStatic
    fun setOnClickFunctions(vararg views: View?, action: (View) -> Unit) =
        ViewClickUtils.setOnClickForViews(*views, action = action)

    @JvmStatic
    fun setClickListener(vararg views: View?, action: (View) -> Unit) =
        ViewClickUtils.setOnClickForViews(*views, action = action)

    @JvmStatic
    fun setOnClickForViews(views: Array<out View?>, action: (View) -> Unit) =
        ViewClickUtils.setOnClickForViews(*views, action = action)

    @JvmStatic
    fun setOnClickListeners(views: Array<out View?>, action: (View) -> Unit) =
        ViewClickUtils.setOnClickForViews(*views, action = action)

    @JvmStatic
    fun setViewsOnClick(views: Array<out View?>, action: (View) -> Unit) =
        ViewClickUtils.setOnClickForViews(*views, action = action)

    /** Pressed feedback: the view dims while a finger is down and comes back when it lifts. */
    @JvmStatic
    fun handleTouchAction(view: View?, action: Int) {
        view ?: return
        when (action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> view.alpha = 0.6f
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> view.alpha = 1f
        }
    }

    // guarded runs

    /** Runs the block now while the owner is alive; what it throws goes no further. */
    @JvmStatic
    fun safeRun(owner: Any?, block: () -> Unit) {
        if (isOwnerAlive(owner)) safeRun(block)
    }

    @JvmStatic
    fun runSafely(owner: Any?, block: () -> Unit) = safeRun(owner, block)

    @JvmStatic
    fun runTask(owner: Any?, block: () -> Unit) = safeRun(owner, block)

    @JvmStatic
    fun execute(owner: Any?, block: () -> Unit) = safeRun(owner, block)

    @JvmStatic
    fun runWhenReady(owner: Any?, block: () -> Unit) = safeRun(owner, block)

    @JvmStatic
    fun runAccessibilityCall(owner: Any?, block: () -> Unit) = safeRun(owner, block)

    @JvmStatic
    fun runInScope(owner: Any?, block: Runnable) = safeRun(owner) { block.run() }

    /** Posts the block to the main thread's queue; it runs only if the owner is alive then. */
    @JvmStatic
    fun post(owner: Any?, block: () -> Unit) = postSafely(owner, block)

    // events

    /** Posts an event on the app's event bus (EventBusProxy); a null event is ignored. */
    @JvmStatic
    fun post(event: Any?) = EventBusProxy.post(event)

    @JvmStatic
    fun postEvent(event: Any?) = EventBusProxy.post(event)

    /** Runs the block on the main thread while the owner is alive. */
    @JvmStatic
    fun runOnMain(owner: Any?, block: () -> Unit) = runOnUiSafely(owner, block)

    @JvmStatic
    fun runOnUiThread(owner: Any?, block: () -> Unit) = runOnUiSafely(owner, block)

    @JvmStatic
    fun runOnActivity(owner: Any?, block: () -> Unit) = runOnUiSafely(owner, block)

    /** Takes a value and does nothing with it. */
    @JvmStatic
    fun consume(value: Any?) = Unit

    // texts and fonts

    @JvmStatic
    fun setCountText(textView: TextView?, count: Number?) {
        textView?.text = (count ?: 0).toString()
    }

    @JvmStatic
    fun setLikeCountText(textView: TextView?, count: Number?) = setCountText(textView, count)

    @JvmStatic
    fun setFont(textView: TextView?, fontRes: Int) = FontUtils.setFont(textView, fontRes)

    /** Sets a font resource on a paint that draws text. */
    @JvmStatic
    fun applyTypeface(paint: Paint?, context: Context?, fontRes: Int) {
        if (paint == null || context == null) return
        try {
            ResourcesCompat.getFont(context, fontRes)?.let { paint.typeface = it }
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }
}

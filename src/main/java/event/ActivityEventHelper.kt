package event

import android.app.Activity
import android.graphics.Rect
import android.view.ViewTreeObserver
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import java.util.WeakHashMap

/**
 * One per activity: tells its listener when the soft keyboard opens or closes (the visible part of
 * the window shrinks by more than a quarter of its height) and when the activity becomes active
 * (resumed) or inactive (paused). A null activity gives a helper that never calls back.
 */
class ActivityEventHelper private constructor(activity: Activity?) {

    /**
     * Pages override the callbacks they need; the keyboard ones come in both spellings.
     */
    interface EventListener {
        fun onKeyboardShown() {}
        fun onKeyboardHidden() {}
        fun onKeyboardShow() {}
        fun onKeyboardHide() {}
        fun onActive() {}
        fun onInactive() {}
    }

    interface KeyboardListener : EventListener

    interface OnKeyboardListener : EventListener

    private var listener: EventListener? = null
    private var keyboardShown = false

    init {
        val root = activity?.window?.decorView
        root?.viewTreeObserver?.addOnGlobalLayoutListener(ViewTreeObserver.OnGlobalLayoutListener {
            val visible = Rect()
            root.getWindowVisibleDisplayFrame(visible)
            val height = root.rootView.height
            val shown = height > 0 && height - visible.bottom > height / 4
            if (shown != keyboardShown) {
                keyboardShown = shown
                listener?.let { if (shown) { it.onKeyboardShown(); it.onKeyboardShow() } else { it.onKeyboardHidden(); it.onKeyboardHide() } }
            }
        })
        (activity as? LifecycleOwner)?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                listener?.onActive()
            }

            override fun onPause(owner: LifecycleOwner) {
                listener?.onInactive()
            }

            override fun onDestroy(owner: LifecycleOwner) {
                listener = null
                helpers.remove(activity)
            }
        })
    }

    fun setListener(listener: EventListener?) {
        this.listener = listener
    }

    fun setEventListener(listener: EventListener?) = setListener(listener)

    fun setKeyboardListener(listener: EventListener?) = setListener(listener)

    companion object {
        private val helpers = WeakHashMap<Activity, ActivityEventHelper>()

        @JvmStatic
        fun get(activity: Activity?): ActivityEventHelper =
            if (activity == null) ActivityEventHelper(null) else helpers.getOrPut(activity) { ActivityEventHelper(activity) }

        @JvmStatic
        fun of(activity: Activity?): ActivityEventHelper = get(activity)

        @JvmStatic
        fun from(activity: Activity?): ActivityEventHelper = get(activity)

        @JvmStatic
        fun with(activity: Activity?): ActivityEventHelper = get(activity)

        @JvmStatic
        fun getInstance(activity: Activity?): ActivityEventHelper = get(activity)
    }
}

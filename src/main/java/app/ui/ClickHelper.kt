package app.ui

import android.animation.Animator
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import anim.AnimatorUtils
import click.ViewActionListener
import com.base.sys.utils.ResourceUtils

/**
 * Small view helpers: one click listener for several views, sizes, states and texts.
 */
object ClickHelper {

    /** Sets [listener] on each view; null views are skipped. */
    @JvmStatic
    fun setClickListener(listener: View.OnClickListener?, vararg views: View?) {
        for (view in views) {
            view?.setOnClickListener(listener)
        }
    }

    /** The same for a listener that is told the clicked view and its id. */
    @JvmStatic
    fun setClickListener(listener: ViewActionListener?, vararg views: View?) =
        setClickListener(listener as View.OnClickListener?, *views)

    @JvmStatic
    fun setClickListeners(listener: ViewActionListener?, vararg views: View?) = setClickListener(listener, *views)

    @JvmStatic
    fun setClickListeners(listener: View.OnClickListener?, vararg views: View?) = setClickListener(listener, *views)

    @JvmStatic
    fun setOnClickListeners(listener: ViewActionListener?, vararg views: View?) = setClickListener(listener, *views)

    @JvmStatic
    fun setOnClickListeners(listener: View.OnClickListener?, vararg views: View?) = setClickListener(listener, *views)

    @JvmStatic
    fun setOnClickListener(listener: View.OnClickListener?, vararg views: View?) = setClickListener(listener, *views)

    @JvmStatic
    fun setViewClickListeners(listener: ViewActionListener?, vararg views: View?) = setClickListener(listener, *views)

    @JvmStatic
    fun bindClickListeners(listener: ViewActionListener?, vararg views: View?) = setClickListener(listener, *views)

    @JvmStatic
    fun bindClick(listener: ViewActionListener?, vararg views: View?) = setClickListener(listener, *views)

    @JvmStatic
    fun bind(listener: ViewActionListener?, vararg views: View?) = setClickListener(listener, *views)

    /** The copy action of the id views. */
    @JvmStatic
    fun bindCopy(listener: ViewActionListener?, vararg views: View?) = setClickListener(listener, *views)

    /** Makes the view take the clicks that land on it, so they do not reach the views beneath. */
    @JvmStatic
    fun setClickFilter(view: View?) {
        view?.isClickable = true
    }

    /** Keeps the uid of the user a view stands for in its tag. */
    @JvmStatic
    fun bindUid(view: View?, uid: Long?) {
        view?.tag = uid
    }

    /** The view's tag when it is a [type], else null. */
    @JvmStatic
    fun <T> getTagAs(view: View?, type: Class<T>): T? {
        val tag = view?.tag
        return if (type.isInstance(tag)) type.cast(tag) else null
    }

    @JvmStatic
    fun setSelectState(view: View?, selected: Boolean) {
        view?.isSelected = selected
    }

    @JvmStatic
    fun setEnabledState(view: View?, enabled: Boolean) {
        view?.isEnabled = enabled
    }

    @JvmStatic
    fun isNotGone(view: View?): Boolean = view != null && view.visibility != View.GONE

    /** Measures the view at its wanted size, so its measured width and height can be read. */
    @JvmStatic
    fun measureView(view: View?) {
        val spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        view?.measure(spec, spec)
    }

    /** Measures a view built in code before it is laid out (see [measureView]). */
    @JvmStatic
    fun applyTouch(view: View?) = measureView(view)

    @JvmStatic
    fun setHeight(view: View?, height: Int, requestLayout: Boolean) {
        val lp = view?.layoutParams ?: return
        lp.height = height
        applyLayoutParams(view, lp, requestLayout)
    }

    @JvmStatic
    fun setSize(view: View?, width: Int, height: Int, requestLayout: Boolean) {
        val lp = view?.layoutParams ?: return
        lp.width = width
        lp.height = height
        applyLayoutParams(view, lp, requestLayout)
    }

    private fun applyLayoutParams(view: View, lp: ViewGroup.LayoutParams, requestLayout: Boolean) {
        if (requestLayout) {
            view.layoutParams = lp
        }
    }

    /** Shows the string [resId]; the key stands when the string is missing. */
    @JvmStatic
    fun setText(tv: TextView?, key: String?, resId: Int) {
        val text = ResourceUtils.getString(resId)
        TextViewUtils.setText(tv, if (text.isNullOrEmpty()) key else text)
    }

    @JvmStatic
    fun setLimitedText(tv: TextView?, content: CharSequence?, maxLength: Int) =
        TextViewUtils.setLimitedText(tv, content, maxLength)

    @JvmStatic
    fun cancelAnimator(animator: Animator?, removeListeners: Boolean) =
        AnimatorUtils.cancelAnimator(animator, removeListeners)
}

package libx.android.design.statusbar.keyboard

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * A screen with an input bar (the action view) at the bottom and a panel (the widget view) that
 * can stand in for the soft keyboard. The soft keyboard's height comes from the window insets:
 * while it is shown the status is KEYBOARD and the action view sits on top of it; in WIDGET the
 * widget view takes its place; in NORMAL the action view sits at the bottom and the widget view
 * below the screen. The content view takes the height above the action view.
 */
abstract class FitsSystemWindowsKeyboardLayout
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbsFitsSystemWindowsKeyboardLayout(context, attrs, defStyleAttr) {

    enum class Status { NORMAL, KEYBOARD, WIDGET }

    /** The soft keyboard's height while it is shown, else 0. */
    var keyboardHeight: Int = 0
        private set

    init {
        ViewCompat.setOnApplyWindowInsetsListener(this) { _, insets ->
            val ime = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
            val navigationBar = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
            onImeHeightChanged(maxOf(0, ime - navigationBar))
            insets
        }
    }

    private fun onImeHeightChanged(height: Int) {
        if (height == keyboardHeight) return
        keyboardHeight = height
        onKeyboardHeightChanged(height)
        // A nonzero flag changes the status without showing or hiding the keyboard again.
        if (height > 0) {
            setStatus(Status.KEYBOARD, 1)
        } else if (status == Status.KEYBOARD) {
            setStatus(Status.NORMAL, 1)
        }
        requestLayout()
    }

    protected open fun onKeyboardHeightChanged(keyboardHeight: Int) {
    }

    protected open fun onKeyboardStatusChanged(newStatus: Status, oldStatus: Status) {
    }

    override fun onStatusChanged(newStatus: Status, oldStatus: Status) {
        super.onStatusChanged(newStatus, oldStatus)
        onKeyboardStatusChanged(newStatus, oldStatus)
        requestLayout()
    }

    /** A touch outside the action and widget views; true when it took the layout back to NORMAL. */
    protected open fun onTouch(event: MotionEvent): Boolean = super.handleOutsideTouch(event)

    override fun handleOutsideTouch(event: MotionEvent): Boolean = onTouch(event)

    private fun bottomInset(): Int = when (status) {
        Status.KEYBOARD -> keyboardHeight
        Status.WIDGET -> widgetView.takeIfVisible()?.measuredHeight ?: 0
        Status.NORMAL -> 0
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)
        setMeasuredDimension(width, height)

        actionView.takeIfVisible()?.let { measureChild(it, widthMeasureSpec, heightMeasureSpec) }
        widgetView.takeIfVisible()?.let { measureChild(it, widthMeasureSpec, heightMeasureSpec) }

        val innerWidth = maxOf(0, width - paddingLeft - paddingRight)
        val innerHeight = maxOf(0, height - paddingTop - paddingBottom)
        val actionHeight = actionView.takeIfVisible()?.measuredHeight ?: 0
        val contentHeight = maxOf(0, innerHeight - actionHeight - bottomInset())
        contentView?.takeIf { it.visibility != View.GONE }?.measure(
            MeasureSpec.makeMeasureSpec(innerWidth, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(contentHeight, MeasureSpec.EXACTLY)
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val left = paddingLeft
        val top = paddingTop
        val panelTop = (b - t) - paddingBottom - bottomInset()

        contentView?.takeIf { it.visibility != View.GONE }?.let {
            it.layout(left, top, left + it.measuredWidth, top + it.measuredHeight)
        }
        actionView.takeIfVisible()?.let {
            it.layout(left, panelTop - it.measuredHeight, left + it.measuredWidth, panelTop)
        }
        widgetView.takeIfVisible()?.let {
            it.layout(left, panelTop, left + it.measuredWidth, panelTop + it.measuredHeight)
        }
    }
}

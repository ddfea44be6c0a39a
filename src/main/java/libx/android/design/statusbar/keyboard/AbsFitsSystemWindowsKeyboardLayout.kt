/*
 * Hosts one content child plus optional action and widget views inflated from style attributes,
 * and tracks whether the layout is NORMAL, KEYBOARD or WIDGET. Only setStatus writes the status.
 * It may turn a KEYBOARD request into a soft-input request, records the new status, lets
 * onStatusChanged move focus, and hides the soft input when leaving KEYBOARD. A down touch between
 * the title bar and the visible action or widget view returns the layout to NORMAL. dispatchDraw
 * paints optional drawables into the top and bottom padding before the children draw.
 */
package libx.android.design.statusbar.keyboard

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import libx.android.design.statusbar.StyleAttrs
import libx.android.design.statusbar.keyboard.FitsSystemWindowsKeyboardLayout.Status

abstract class AbsFitsSystemWindowsKeyboardLayout
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    private val tempRect: Rect = Rect()

    private val titleBarResId: Int
    private val clearFocusEnabled: Boolean
    // Null when neither padding drawable is set, so dispatchDraw skips padding work entirely.
    private val paddingDrawables: PaddingDrawables?

    private var currentStatus: Status = Status.NORMAL

    val status: Status
        get() = currentStatus

    // Each is inflated once in init and stays null when its attribute id is 0.
    val actionView: View?
    val widgetView: View?

    private var titleBarView: View? = null
    var contentView: View? = null
        private set

    val titleBar: View?
        get() = titleBarView

    protected abstract fun getFocusableView(): View?

    init {
        var actionViewId = 0
        // NO_ID disables the title bar lookup, while action and widget ids use 0, which
        // inflateAndAddView treats as absent.
        var titleBarId = View.NO_ID
        var widgetViewId = 0
        var clearFocus = true

        var topDrawable: Drawable? = null
        var bottomDrawable: Drawable? = null

        if (attrs != null) {
            val array = context.obtainStyledAttributes(attrs, StyleAttrs.keyboardLayout)
            actionViewId = array.getResourceId(StyleAttrs.keyboardLayoutActionView, 0)
            widgetViewId = array.getResourceId(StyleAttrs.keyboardLayoutWidgetView, 0)
            titleBarId = array.getResourceId(StyleAttrs.keyboardLayoutTitleBar, titleBarId)
            clearFocus = array.getBoolean(StyleAttrs.keyboardLayoutClearFocus, clearFocus)
            topDrawable = array.getDrawable(StyleAttrs.keyboardLayoutTopPaddingDrawable)
            bottomDrawable = array.getDrawable(StyleAttrs.keyboardLayoutBottomPaddingDrawable)
            array.recycle()
        }

        titleBarResId = titleBarId
        clearFocusEnabled = clearFocus

        paddingDrawables = if (topDrawable == null && bottomDrawable == null) {
            null
        } else {
            PaddingDrawables(topDrawable, bottomDrawable)
        }

        actionView = inflateAndAddView(context, actionViewId)
        widgetView = inflateAndAddView(context, widgetViewId)
    }

    private fun inflateAndAddView(context: Context, resId: Int): View? {
        if (resId == 0) {
            return null
        }
        val view = LayoutInflater.from(context).inflate(resId, this, false)
        val params = view.layoutParams ?: generateDefaultLayoutParams()
        // addViewInLayout bypasses the overridden addView, so these views never become the content
        // view, and it skips requesting a layout.
        addViewInLayout(view, -1, params, true)
        return view
    }

    // Only the first child added through addView is kept, as the content view, and it is inserted
    // at index 0, ahead of the action and widget views. Later children return early and are never
    // added.
    override fun addView(child: View, index: Int, params: LayoutParams?) {
        if (contentView != null) {
            return
        }
        contentView = child
        if (titleBarResId != View.NO_ID) {
            // The title bar is searched inside the content child, so it must belong to the content
            // layout.
            titleBarView = child.findViewById(titleBarResId)
        }
        super.addView(child, 0, params)
    }

    // Entering KEYBOARD requests focus. With clear-focus enabled, focus is dropped on entering
    // WIDGET or on leaving KEYBOARD for any other status.
    protected open fun onStatusChanged(newStatus: Status, oldStatus: Status) {
        if (newStatus == Status.KEYBOARD) {
            getFocusableView()?.requestFocus()
        } else if (clearFocusEnabled) {
            if (newStatus == Status.WIDGET || oldStatus == Status.KEYBOARD) {
                getFocusableView()?.clearFocus()
            }
        }
    }

    // Returns false when already NORMAL. Leaving KEYBOARD this way also hides the soft input,
    // since the flag is 0.
    fun resetToNormal(): Boolean {
        return when (status) {
            Status.KEYBOARD, Status.WIDGET -> {
                setStatus(Status.NORMAL)
                true
            }
            else -> false
        }
    }

    override fun dispatchDraw(canvas: Canvas) {
        paddingDrawables?.drawPadding(canvas, width, height, paddingTop, paddingBottom)
        super.dispatchDraw(canvas)
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Returning false for a handled down event reports the gesture as not taken, so children
        // do not receive it.
        if (event.action == MotionEvent.ACTION_DOWN && handleOutsideTouch(event)) {
            return false
        }
        return super.dispatchTouchEvent(event)
    }

    // A touch between the title bar and the shown action or widget view returns to NORMAL.
    protected open fun handleOutsideTouch(event: MotionEvent): Boolean {
        return when (status) {
            Status.KEYBOARD, Status.WIDGET -> {
                val anchorView = actionView.takeIfVisible() ?: widgetView.takeIfVisible()
                if (anchorView == null) {
                    return false
                }

                val anchorTop = anchorView.top
                // The title bar bounds are mapped into this layout's coordinates, and with no
                // title bar the band starts at 0. For example, a bar bottom of 120 and an anchor
                // top of 800 make y from 121 through 799 reset the status.
                val barBottom = titleBarView?.let { bar ->
                    tempRect.set(0, 0, bar.width, bar.height)
                    offsetDescendantRectToMyCoords(bar, tempRect)
                    tempRect.bottom
                } ?: 0

                if (barBottom + 1 <= event.y.toInt() && event.y.toInt() < anchorTop) {
                    setStatus(Status.NORMAL)
                    return true
                }
                return false
            }
            else -> false
        }
    }

    override fun generateDefaultLayoutParams(): LayoutParams {
        // The default is full width and wrap-content height.
        return LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    override fun onViewRemoved(child: View) {
        super.onViewRemoved(child)
        // Clearing the content view frees the slot, so the next addView can install a new content
        // child.
        if (child == contentView) {
            contentView = null
            titleBarView = null
        }
    }

    internal val mActionView: View?
        get() = actionView

    internal val mWidgetView: View?
        get() = widgetView

    internal val mContentView: View?
        get() = contentView

    fun setStatus(status: Status) {
        setStatus(status, 0)
    }

    // With a flag of 0 the soft keyboard is also shown or hidden to match the new status.
    internal fun setStatus(status: Status, flag: Int) {
        val oldStatus = this.currentStatus
        if (status == oldStatus) {
            return
        }

        // WIDGET is refused while the widget view is absent or not visible, and the status stays
        // as it was.
        if (status == Status.WIDGET && widgetView.takeIfVisible() == null) {
            return
        }

        // With flag 0, a move to KEYBOARD from NORMAL or WIDGET only calls showSoftInput and
        // leaves the current status untouched.
        if ((oldStatus == Status.WIDGET || oldStatus == Status.NORMAL) &&
            0 == flag &&
            status == Status.KEYBOARD
        ) {
            val focusableView = getFocusableView()
            focusableView.showSoftInput()
            return
        }

        this.currentStatus = status
        onStatusChanged(status, oldStatus)

        // Hiding runs after onStatusChanged, so any focus clearing has already happened.
        if (0 == flag && oldStatus == Status.KEYBOARD) {
            val focusableView = getFocusableView()
            focusableView.hideSoftInput()
        }
    }

    // Bounds are recomputed only when the view size or the matching padding changes, while both
    // drawables are drawn on every pass.
    private class PaddingDrawables(
        private val topDrawable: Drawable?,
        private val bottomDrawable: Drawable?
    ) {
        private var lastTopPadding: Int = 0
        private var lastBottomPadding: Int = 0
        private var lastWidth: Int = 0
        private var lastHeight: Int = 0

        fun drawPadding(canvas: Canvas, viewWidth: Int, viewHeight: Int, topPadding: Int, bottomPadding: Int) {
            val sizeChanged = lastWidth != viewWidth || lastHeight != viewHeight
            lastWidth = viewWidth
            lastHeight = viewHeight

            if (sizeChanged || lastTopPadding != topPadding) {
                lastTopPadding = topPadding
                topDrawable?.setBounds(0, 0, viewWidth, topPadding)
            }

            if (sizeChanged || lastBottomPadding != bottomPadding) {
                lastBottomPadding = bottomPadding
                // For example, a height of 1000 and a bottom padding of 48 give bottom bounds from
                // y 952 to 1000.
                bottomDrawable?.setBounds(0, viewHeight - bottomPadding, viewWidth, viewHeight)
            }

            topDrawable?.draw(canvas)
            bottomDrawable?.draw(canvas)
        }
    }
}

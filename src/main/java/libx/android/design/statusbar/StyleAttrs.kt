package libx.android.design.statusbar

import com.galvavik.android.R

/**
 * The layout attributes of the keyboard layouts (FitsSystemWindowsKeyboardLayout) and their
 * indexes: the action view and widget view layouts it inflates, the title bar id, whether focus
 * is cleared, and the drawables painted in its top and bottom padding.
 */
object StyleAttrs {
    @JvmField
    val keyboardLayout: IntArray = R.styleable.FitsSystemWindowsKeyboardLayout
    @JvmField
    val keyboardLayoutActionView = R.styleable.FitsSystemWindowsKeyboardLayout_keyboardActionView
    @JvmField
    val keyboardLayoutWidgetView = R.styleable.FitsSystemWindowsKeyboardLayout_keyboardWidgetView
    @JvmField
    val keyboardLayoutTitleBar = R.styleable.FitsSystemWindowsKeyboardLayout_keyboardTitleBar
    @JvmField
    val keyboardLayoutClearFocus = R.styleable.FitsSystemWindowsKeyboardLayout_keyboardClearFocus
    @JvmField
    val keyboardLayoutTopPaddingDrawable = R.styleable.FitsSystemWindowsKeyboardLayout_keyboardTopPaddingDrawable
    @JvmField
    val keyboardLayoutBottomPaddingDrawable = R.styleable.FitsSystemWindowsKeyboardLayout_keyboardBottomPaddingDrawable
}

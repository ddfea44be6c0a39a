@file:JvmName("TabbarUtils")

package libx.android.design.tabbar

import android.content.Context
import android.util.AttributeSet
import android.view.View
import res.TabbarAttrs

// Falls back to the view id when the layout params carry no tab id.
fun getTabId(view: View): Int {
    return view.layoutParams?.let { lp ->
        if (lp is TabbarHost.TabIdProvider) {
            // -1 means the attribute was unset, so the view id is used; that may itself be
            // View.NO_ID.
            lp.tabId.takeIf { it != -1 }
        } else null
    } ?: view.id
}

private val styleAttrs = intArrayOf(
    TabbarAttrs.tabId
)

// Returns -1 when the tab id attribute is not set.
fun readTabIdAttribute(context: Context, attrsSet: AttributeSet?): Int {
    val a = context.obtainStyledAttributes(attrsSet, styleAttrs, 0, 0)
    // Index 0 matches the only entry in styleAttrs. The value is read before recycle because the
    // TypedArray can't be used afterwards.
    val value = a.getResourceId(0, -1)
    a.recycle()
    return value
}

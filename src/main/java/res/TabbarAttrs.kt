package res

import com.galvavik.android.R

/**
 * The attribute a tab bar child's layout params carry: the id of the tab it stands for.
 */
object TabbarAttrs {
    @JvmField
    val tabId = R.attr.tabId
}

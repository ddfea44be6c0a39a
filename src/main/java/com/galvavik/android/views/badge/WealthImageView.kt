/*
 * Wealth-level badge whose four setters each forward to setBadge, so any of them stores the level
 * and loads the icon url.
 */
package com.galvavik.android.views.badge

import android.content.Context
import android.util.AttributeSet

/** The badge of a wealth level. */
class WealthImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LevelBadgeView(context, attrs, defStyleAttr) {

    /**
     * Passing an empty icon clears the shown image.
     */
    fun setWealthLevel(icon: String?, level: Int?) = setBadge(icon, level)

    fun showWealthLevel(icon: String?, level: Int?) = setBadge(icon, level)

    fun setWealthImage(icon: String?, level: Int?) = setBadge(icon, level)

    fun setWealth(icon: String?, level: Int?) = setBadge(icon, level)
}

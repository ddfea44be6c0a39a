/*
 * Charm-level badge whose three setters each pass the icon url and level straight to setBadge.
 */
package com.galvavik.android.views.badge

import android.content.Context
import android.util.AttributeSet

/** The badge of a charm level. */
class CharmImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LevelBadgeView(context, attrs, defStyleAttr) {

    /**
     * A null level is stored as 0.
     */
    fun setCharmLevel(icon: String?, level: Int?) = setBadge(icon, level)

    fun showLevel(icon: String?, level: Int?) = setBadge(icon, level)

    fun loadCharm(icon: String?, level: Int?) = setBadge(icon, level)
}

package com.galvavik.android.views.badge

import android.content.Context
import android.util.AttributeSet

/**
 * The rich (spending) level badge; the callers pass the animated icon where the level has one.
 */
class RichImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LevelBadgeImageView(context, attrs, defStyleAttr) {

    fun setRichIcon(url: String?, level: Int?) = setBadge(url, level)

    fun setRichLevel(url: String?, level: Int?) = setBadge(url, level)

    fun showRichLevel(url: String?, level: Int?) = setBadge(url, level)

    fun setRichImage(url: String?, level: Int?) = setBadge(url, level)

    fun setRich(url: String?, level: Int?) = setBadge(url, level)

    fun setLevelImage(url: String?, level: Int?) = setBadge(url, level)
}

package com.galvavik.android.views.badge

import android.content.Context
import android.util.AttributeSet

/**
 * The wealth level badge.
 */
class WealthImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LevelBadgeImageView(context, attrs, defStyleAttr) {

    fun setWealthLevel(url: String?, level: Int?) = setBadge(url, level)

    fun showWealthLevel(url: String?, level: Int?) = setBadge(url, level)

    fun setWealthImage(url: String?, level: Int?) = setBadge(url, level)

    fun setWealth(url: String?, level: Int?) = setBadge(url, level)
}

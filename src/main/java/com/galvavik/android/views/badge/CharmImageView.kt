package com.galvavik.android.views.badge

import android.content.Context
import android.util.AttributeSet

/**
 * The charm level badge.
 */
class CharmImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LevelBadgeImageView(context, attrs, defStyleAttr) {

    fun setCharmLevel(url: String?, level: Int?) = setBadge(url, level)

    fun showLevel(url: String?, level: Int?) = setBadge(url, level)

    fun loadCharm(url: String?, level: Int?) = setBadge(url, level)
}

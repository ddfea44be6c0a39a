package com.galvavik.android.views.badge

import android.content.Context
import android.util.AttributeSet
import com.galvavik.android.views.XFrescoImageView

/**
 * A level badge: the icon of a charm, rich or wealth level, loaded from its url. The screens
 * call it under several names; each one shows [icon] for [level].
 */
open class LevelBadgeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : XFrescoImageView(context, attrs, defStyleAttr) {

    /** The level of the badge shown, 0 before any. */
    var level: Int = 0
        private set

    /** Shows [icon] as the badge of [level]; an empty icon clears the image. */
    fun setBadge(icon: String?, level: Int?) {
        this.level = level ?: 0
        setImageURI(if (icon.isNullOrEmpty()) null else icon)
    }

    fun setLevelIcon(icon: String?, level: Int?) = setBadge(icon, level)

    fun setImageAndLevel(icon: String?, level: Int?) = setBadge(icon, level)

    fun setLevelImage(icon: String?, level: Int?) = setBadge(icon, level)

    fun bindLevel(icon: String?, level: Int?) = setBadge(icon, level)

    fun bind(icon: String?, level: Int?) = setBadge(icon, level)
}

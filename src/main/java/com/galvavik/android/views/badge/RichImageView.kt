/*
 * Rich-level badge whose five setters all forward the icon and level to setBadge unchanged, so
 * they differ only by name.
 */
package com.galvavik.android.views.badge

import android.content.Context
import android.util.AttributeSet

/** The badge of a rich level. */
class RichImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LevelBadgeView(context, attrs, defStyleAttr) {

    /**
     * A null or empty icon clears the image, and a null level becomes 0.
     */
    fun setRichIcon(icon: String?, level: Int?) = setBadge(icon, level)

    fun setRichLevel(icon: String?, level: Int?) = setBadge(icon, level)

    fun showRichLevel(icon: String?, level: Int?) = setBadge(icon, level)

    fun setRichImage(icon: String?, level: Int?) = setBadge(icon, level)

    fun setRich(icon: String?, level: Int?) = setBadge(icon, level)
}

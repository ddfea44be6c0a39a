package com.galvavik.android.views.badge

import android.content.Context
import android.util.AttributeSet
import com.base.image.loader.PictureLoader
import com.base.image.loader.options.ImageSourceType
import com.galvavik.android.views.LevelAspectRatios
import libx.android.image.fresco.widget.LibxFrescoImageView

/**
 * A level badge (charm, rich or wealth): the server's badge image for a level, shown at the shape
 * of that level (see [LevelAspectRatios]). The callers show or hide the view themselves.
 */
open class LevelBadgeImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LibxFrescoImageView(context, attrs, defStyleAttr) {

    /** Shows [url] (a fid or a full url) as the badge of [level]. */
    fun setBadge(url: String?, level: Int?) {
        aspectRatio = LevelAspectRatios.aspectRatio(level)
        PictureLoader.loadPicture(url, this, ImageSourceType.SMALL_IMAGE)
    }

    // The same as setBadge, under the names the callers use.
    fun setImageAndLevel(url: String?, level: Int?) = setBadge(url, level)

    fun bind(url: String?, level: Int?) = setBadge(url, level)

    fun bindLevel(url: String?, level: Int?) = setBadge(url, level)

    fun setLevelIcon(url: String?, level: Int?) = setBadge(url, level)
}

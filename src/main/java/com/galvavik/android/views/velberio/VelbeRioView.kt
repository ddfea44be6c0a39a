package com.galvavik.android.views.velberio

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import config.ServerConfig
import libx.android.image.fresco.widget.LibxFrescoImageView

/**
 * A user's special id (velbe rio): the id text over its background image.
 */
class VelbeRioView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val background = LibxFrescoImageView(context)
    private val idText = TextView(context).apply {
        gravity = Gravity.CENTER
        setTextColor(Color.WHITE)
        maxLines = 1
    }

    init {
        addView(background, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(idText, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    /**
     * Shows [velbeRio] at [textSize] sp over [prettyBg] (a fid or a full url; none leaves the
     * background empty). Every [level] draws its id the same way; the background image carries
     * the level's look.
     */
    @Suppress("UNUSED_PARAMETER")
    fun setVelbeRio(velbeRio: String?, prettyBg: String?, textSize: Int, level: Int) {
        idText.text = velbeRio.orEmpty()
        idText.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize.toFloat())
        if (prettyBg.isNullOrEmpty()) {
            background.setImageURI(null as String?)
        } else {
            background.setImageURI(if (prettyBg.contains("://")) prettyBg else ServerConfig.buildUrl(prettyBg))
        }
    }
}

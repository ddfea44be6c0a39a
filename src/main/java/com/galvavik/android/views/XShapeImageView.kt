package com.galvavik.android.views

import android.content.Context
import android.util.AttributeSet
import libx.android.image.fresco.widget.LibxFrescoImageView

/**
 * Image view for avatars and covers that the image loaders fill (Fresco); its rounding comes from the drawee hierarchy.
 */
open class XShapeImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LibxFrescoImageView(context, attrs, defStyleAttr)

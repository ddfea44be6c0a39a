package com.galvavik.android.views

import android.content.Context
import android.util.AttributeSet
import libx.android.image.fresco.widget.ImageFetcher

/**
 * A plain Fresco drawee that the image loaders fill or that takes an image request.
 */
open class XSimpleDrawView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageFetcher(context, attrs, defStyleAttr)

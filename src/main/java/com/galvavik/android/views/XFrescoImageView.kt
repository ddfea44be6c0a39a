package com.galvavik.android.views

import android.content.Context
import android.util.AttributeSet
import libx.android.image.fresco.widget.LibxFrescoImageView

/**
 * Image view that the image loaders fill from a fid or url (Fresco).
 */
open class XFrescoImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LibxFrescoImageView(context, attrs, defStyleAttr)

package com.galvavik.android.main.chat.utils

import android.content.Context
import android.util.AttributeSet
import libx.android.image.fresco.widget.LibxFrescoImageView

/**
 * The image of a picture message (still or animated), loaded through Fresco.
 */
class MDPicImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LibxFrescoImageView(context, attrs)

/*
 * Pairs a share destination's label and icon with the package and class names identifying it.
 */
package com.galvavik.android.main.me.invite.model

import android.graphics.drawable.Drawable
import java.io.Serializable

data class ShareTarget(
        val label : CharSequence,
        val icon : Drawable,
        val packageName : String,
        val className : String
) : Serializable

/*
 * A plain ConstraintLayout whose overloaded constructors let it be created from code or inflated
 * from XML.
 */
package com.galvavik.android.room.pk.ui

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

class RoomPKSeatView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, style: Int = 0
) : ConstraintLayout(context, attributeSet, style)

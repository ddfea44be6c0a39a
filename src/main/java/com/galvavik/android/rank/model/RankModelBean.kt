package com.galvavik.android.rank.model

import android.graphics.drawable.Animatable
import java.io.Serializable

/**
 * Base of the rank rows. itemType tells the row kinds apart; anim holds the loaded frame
 * animation of the row, kept only in memory.
 */
open class RankModelBean(val itemType: Int = 0) : Serializable {
    @Transient
    var anim: Animatable? = null
}

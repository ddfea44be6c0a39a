package com.galvavik.android.room.msg.ui.adpater.viewholder

import android.text.style.ImageSpan
import span.ClickableSpanHolder

/** The holder's view as an image span; the message holders call it so. */
internal fun ClickableSpanHolder.asSpan(measure: Boolean): ImageSpan = getImageSpan(measure)

/** The holder's view as an image span; the message holders call it so. */
internal fun ClickableSpanHolder.toImageSpan(measure: Boolean): ImageSpan = getImageSpan(measure)

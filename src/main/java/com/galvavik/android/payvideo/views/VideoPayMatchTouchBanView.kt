package com.galvavik.android.payvideo.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * A see-through layer over the match pager. While [banned] it takes every touch, so the pages
 * below cannot be moved, and reports each tap through [onBanTouch].
 */
class VideoPayMatchTouchBanView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    var banned = false

    var onBanTouch: (() -> Unit)? = null

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!banned) return false
        if (event.actionMasked == MotionEvent.ACTION_UP) onBanTouch?.invoke()
        return true
    }
}

package com.galvavik.android.main.me.ui.me

import android.content.Context
import android.util.AttributeSet
import com.base.widget.swiperefresh.LibxSwipeRefreshLayout

/**
 * The refresh list of the me, social, family and followed-room pages, as their layouts place it:
 * a LibxSwipeRefreshLayout.
 */
open class MeLibxSwipeRefreshLayout : LibxSwipeRefreshLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
}

package com.galvavik.android.main.chat.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewStub
import android.widget.LinearLayout
import com.galvavik.android.ResourceIds

/**
 * Root of a chat row: the time line on top, then the row's content. The adapters fill the content
 * with [inflateLayout], either a send/receive bubble base or a standalone card.
 */
class MDChatItemLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    init {
        orientation = VERTICAL
    }

    /**
     * Inflates [layoutId] as the row's content and returns it. The first call replaces the
     * content stub; a later call adds the layout below what is there.
     */
    fun inflateLayout(layoutId: Int): View? {
        val stub = findViewById<View>(ResourceIds.id_chatting_content_viewholder)
        if (stub is ViewStub) {
            stub.layoutResource = layoutId
            return stub.inflate()
        }
        val view = LayoutInflater.from(context).inflate(layoutId, this, false)
        addView(view)
        return view
    }
}

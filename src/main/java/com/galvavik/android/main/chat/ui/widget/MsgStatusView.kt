package com.galvavik.android.main.chat.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import com.galvavik.android.R
import com.galvavik.android.main.chat.utils.MDConvMsgStateType

/**
 * The send state beside a message bubble: a progress bar while sending, a tappable failure mark
 * when sending failed (a tap resends), nothing otherwise.
 */
class MsgStatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatImageView(context, attrs) {

    init {
        setImageResource(R.drawable.ic_publish_failed)
    }

    fun setState(state: MDConvMsgStateType, progressBar: ProgressBar?) {
        progressBar?.visibility = if (state == MDConvMsgStateType.SENDING) View.VISIBLE else View.GONE
        visibility = if (state == MDConvMsgStateType.SEND_FAIL) View.VISIBLE else View.GONE
    }

    fun setStatus(state: MDConvMsgStateType, progressBar: ProgressBar?) = setState(state, progressBar)
}

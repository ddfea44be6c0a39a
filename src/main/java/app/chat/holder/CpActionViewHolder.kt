/*
 * Renders a CP action notice as text whose trailing highlight is drawn with a gradient and runs an
 * action when tapped. bindBody reads a ChatCPMsgElement and builds a Runnable whose branch depends
 * on the actionCode given at construction. It passes the content and highlight to
 * setHighlightText, which builds both spans over the highlight. It also installs a debounced link
 * movement method so taps reach ClickableActionSpan. If setting the gradient span throws,
 * ViewStyler's fallback renders the text and action instead.
 */
package app.chat.holder

import android.graphics.Rect
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import app.chat.action.ChatMessageListener
import com.base.sys.utils.ResourceUtils
import com.galvavik.android.R
import com.galvavik.android.main.chat.context.ChatCode
import com.galvavik.android.main.chat.model.ChatCPMsgElement
import com.galvavik.android.main.chat.model.UIMessageBean
import com.galvavik.android.main.chat.ui.adapter.SingleChatAdapter
import com.galvavik.android.room.utils.DebouncedLinkMovementMethod
import com.galvavik.android.sys.AppLog
import com.galvavik.android.views.GradientSpan
import com.galvavik.android.views.ViewStyler
import libx.android.image.fresco.widget.LibxFrescoImageView

/**
 * CP action message with a clickable highlighted text
 */
class CpActionViewHolder(itemView: View, adapter: SingleChatAdapter, private val actionCode: Int) :
    CoupleMsgViewHolder(itemView, adapter, false) {
    private val highlightText: TextView = itemView.findViewById(R.id.cp_action_text)
    private val iconView: LibxFrescoImageView = itemView.findViewById(R.id.cp_action_icon)
    private val clickView: View = itemView.findViewById(R.id.cp_action_click)
    /**
     * This is left empty, so no extra binding happens here and the parent's onBindExtra is not
     * called.
     */
    override fun onBindExtra(msg: UIMessageBean) {}
    override fun bindBody(msgEntity: UIMessageBean?, itemAction: ChatMessageListener?) {
        msgEntity?.gimMessage?.customElement?.let {
            if (it is ChatCPMsgElement) {
                it.chatCPBean?.let { bean ->
                    val action = Runnable {
                        if (actionCode == ChatCode.CP_CHANGE_RING.code) {
                            getAdapter().openCoupleNest(bean.cpID)
                        } else {
                            sendCpRequest(bean, true)
                        }
                    }
                    // The trailing space separates the content from the highlight, so the span
                    // starts after it. For example, content "Hi" becomes preText "Hi " and the
                    // span starts at index 3.
                    setHighlightText(bean.content + " ", bean.highlight, action)
                }
            }
        }

    }

    /**
     * Shows preText followed by a gradient-colored actionText that runs action when clicked
     */
    private fun setHighlightText(
        preText: String?,
        actionText: String?,
        action: Runnable
    ) {
        // An empty preText returns early and leaves the view showing whatever text it had before.
        if (TextUtils.isEmpty(preText)) return
        // Without a highlight, the plain preText is shown with no spans and no click handling.
        if (TextUtils.isEmpty(actionText)) {
            highlightText.text = preText
            return
        }
        val builder =
            SpannableStringBuilder()
        builder.append(preText).append(actionText)
        // The highlight's bounds, measured with the view's current paint, are handed to
        // GradientSpan.
        val rect = Rect()
        highlightText.paint.getTextBounds(actionText, 0, actionText!!.length, rect)
        // The span range covers exactly actionText. For preText "Hi " and actionText "Join", that
        // is index 3 up to 7.
        val startPos = preText!!.length

        try {
            builder.setSpan(
                GradientSpan(
                    ResourceUtils.getColor(R.color.cp_action_gradient_start),
                    ResourceUtils.getColor(R.color.cp_action_gradient_end),
                    rect
                ),
                startPos,
                startPos + actionText.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } catch (e: Throwable) {
            ViewStyler.setFallbackText(highlightText, preText, actionText, action)
            e.printStackTrace()
            AppLog.info("handleActionText, error:$e")
            return
        }
        // This is placed over the same range as the gradient span. SPAN_EXCLUSIVE_EXCLUSIVE keeps
        // either span from growing when text is inserted at its edges.
        builder.setSpan(
            ClickableActionSpan(action),
            startPos,
            startPos + actionText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // A ClickableSpan gets no taps without a link movement method, so it is set before the
        // spanned text is assigned.
        highlightText.movementMethod = DebouncedLinkMovementMethod.getCurrent()
        highlightText.text = builder
    }

    /**
     * Span without underline that runs the action when clicked
     *
     * @property action Operation performed when clicked
     */
    class ClickableActionSpan(private val action: Runnable) : ClickableSpan() {
        override fun onClick(widget: View) {
            action.run()
        }

        /**
         * This keeps the default link drawing and then turns off the underline under the gradient
         * highlight.
         */
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
        }
    }
}

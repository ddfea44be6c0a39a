/*
 * Shows a system chat message in which one key phrase, when tapped, opens a deep link. bindItem
 * lets the base holder bind first. For deeplink items it then replaces the text in the content
 * view. The first occurrence of keyText inside plainText gets a DeeplinkClickableSpan, and
 * LinkMovementMethod is installed so taps reach that span. When the phrase is not found, only the
 * plain text is shown.
 */
package com.galvavik.android.room.msg.ui.adpater.viewholder

import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.ArrayMap
import android.view.View

import androidx.fragment.app.FragmentActivity

import com.base.sys.link.LinkDispatcher
import com.base.sys.utils.ResourceUtils
import com.galvavik.android.AppResourceIds
import com.galvavik.android.databinding.GalvavikLayoutLantaRenMsgSystemDeeplinkViewholderBinding
import com.galvavik.android.room.core.viewmodel.RoomInputViewModel
import com.galvavik.android.room.msg.repository.model.LantaRenActivityTextWithDeeplink
import com.galvavik.android.room.msg.repository.model.LantaRenMsgEntity
import com.galvavik.android.room.voice.context.LantaRenContext

import libx.android.common.CommonLog
import libx.android.design.core.featuring.LibxTextView

import lantaren.LantaRenMsgListener

class DeeplinkTextViewHolder(
    private val viewBinding: GalvavikLayoutLantaRenMsgSystemDeeplinkViewholderBinding,
    drawablePool: ArrayMap<String, Drawable>?,
    private val showUserProfileCard: (Long) -> Unit,
    private val showLantaRenMsgPopWindow: LantaRenMsgListener,
    lantaRenCommonVM: RoomInputViewModel,
    private val lantaRenContext: LantaRenContext?
) : AtUserMessageViewHolder(viewBinding, drawablePool, lantaRenCommonVM) {

    /**
     * This text view is where applyDeeplinkText writes, and it is also the view the click span
     * uses to find its context.
     */
    override fun getContentView(): LibxTextView = viewBinding.partyRoomMsgContentTv

    /**
     * A tap dispatches the stored deep link only when the text view's context is a
     * FragmentActivity. With any other context, the tap does nothing.
     */
    class DeeplinkClickableSpan(
        private val view: LibxTextView,
        private val deepLink: String
    ) : ClickableSpan() {
        override fun onClick(widget: View) {
            val activity = view.context as? FragmentActivity
            if (activity != null) {
                LinkDispatcher.dispatch(activity, deepLink, true)
            }
        }

        /**
         * super is not called, so the default link colour and underline are replaced by
         * linkTextColor with no underline.
         */
        override fun updateDrawState(ds: TextPaint) {
            ds.color = ResourceUtils.getColor(AppResourceIds.linkTextColor)
            ds.setUnderlineText(false)
        }
    }

    /**
     * Any failure while building the text is caught and logged, so binding never throws from here.
     */
    private fun applyDeeplinkText(item: LantaRenActivityTextWithDeeplink) {
        val view = getContentView()
        val plainText = item.plainText
        val deepLink = item.deepLink
        // Failures while building the link text are logged and ignored
        try {
            val keyText = item.keyText
            val spanStringBuilder = SpannableString(plainText)
            // Only the first match counts. For plainText "Join the event now" and keyText "event",
            // the start is 9 and the end is 14.
            val startIndex = plainText.indexOf(keyText)
            val endIndex = startIndex + keyText.length
            // With no match, the plain text is shown and the method returns early, leaving the
            // movement method and highlight colour unchanged.
            if (startIndex >= 0) {
                val clickableSpan = DeeplinkClickableSpan(view, deepLink)
                // If setSpan throws, the text is still shown below, just without a link.
                try {
                    spanStringBuilder.setSpan(
                        clickableSpan,
                        startIndex,
                        endIndex,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                } catch (e: Throwable) {
                    CommonLog.e("safeThrowable", e)
                }
            } else {
                view.text = plainText
                return
            }
            view.text = spanStringBuilder
            // Without LinkMovementMethod, a ClickableSpan in a TextView never receives the tap.
            view.movementMethod = LinkMovementMethod.getInstance()
            view.highlightColor =
                ResourceUtils.getColor(AppResourceIds.linkHighlightColor)
        } catch (e: Throwable) {
            CommonLog.e("safeThrowable", e)
        }
    }

    override fun bindItem(item: LantaRenMsgEntity) {
        // The base bind runs first, so for deeplink items its text is overwritten by
        // applyDeeplinkText.
        super.bindItem(item)
        if (item is LantaRenActivityTextWithDeeplink) {
            applyDeeplinkText(item)
        }
    }
}

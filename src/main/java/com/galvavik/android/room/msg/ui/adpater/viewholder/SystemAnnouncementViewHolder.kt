/*
 * Shows an official announcement in a room chat list. The base at-user holder binds the row first.
 * The announcement's plain text is then shown with the first occurrence of its key text turned
 * into a tappable, recoloured link. Tapping that link passes the message's deep link to
 * LinkDispatcher. Any error while building the text is logged rather than thrown.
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
import com.galvavik.android.StringIds
import com.galvavik.android.databinding.GalvavikLayoutLantaRenMsgSystemAnnouncementViewholderBinding
import com.galvavik.android.room.core.viewmodel.RoomInputViewModel
import com.galvavik.android.room.msg.repository.model.LantaRenMsgEntity
import com.galvavik.android.room.msg.repository.model.LantaRenOfficialSysMsg
import com.galvavik.android.room.voice.context.LantaRenContext
import com.galvavik.android.sys.AppLog
import libx.android.common.CommonLog
import libx.android.design.core.featuring.LibxTextView
import lantaren.LantaRenMsgListener

class SystemAnnouncementViewHolder(
    private val binding: GalvavikLayoutLantaRenMsgSystemAnnouncementViewholderBinding,
    drawablePool: ArrayMap<String, Drawable>?,
    private val showUserProfileCard: ((uid: Long) -> Unit),
    private val showLantaRenMsgPopWindow: LantaRenMsgListener,
    lantaRenCommonVM: RoomInputViewModel,
    private val lantaRenContext: LantaRenContext?,

    ) : AtUserMessageViewHolder(
    binding, drawablePool,
    lantaRenCommonVM
) { // 公告消息

    /**
     * Taken once from the binding, so getContentView gives the base holder and this class the same
     * text view.
     */
    private val contentTv: LibxTextView = binding.partyRoomMsgContentTv
    override fun getContentView(): LibxTextView {
        return contentTv
    }

    private fun applyHighlightedText(content: LantaRenOfficialSysMsg?) {
        getContentView()?.apply {
            // Kotlin's toString on a null value gives the text "null", so a missing message or
            // field still yields a non-null string here.
            val plainText: String = content?.plain_text.toString()
            val deepLink: String = content?.deep_link.toString()
            try {
                val keyText: String = content?.key_text.toString()
                val spannableStr = SpannableString(plainText)
                // Only the first occurrence is marked. Example: plain text "Join the event now"
                // with key text "event" gives start 9 and end 14.
                val start = plainText.indexOf(keyText)
                val end = start + keyText.length
                // A key text that is not found gives -1. Because apply is inline, this return
                // leaves applyHighlightedText entirely, so no span or movement method is set.
                if (start < 0) {
                    this.text = plainText
                    return
                }
                val clickableSpan = KeyTextClickableSpan(this, deepLink)
                try {
                    spannableStr.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                } catch (e: Throwable) {
                    CommonLog.e("safeThrowable", e)
                }
                this.text = spannableStr
                // LinkMovementMethod is what routes taps on the text view to the ClickableSpan.
                this.movementMethod = LinkMovementMethod.getInstance()
                this.highlightColor = ResourceUtils.getColor(StringIds.stringIdUpperO1) // 关键词被点击时的背景色

            } catch (e: Throwable) {
                AppLog.error(e)
            }

        }
    }

    override fun bindItem(item: LantaRenMsgEntity) {
        // The base binding runs first, so the announcement text set below replaces whatever text
        // it wrote.
        super.bindItem(item)
        if (item is LantaRenOfficialSysMsg) {
            applyHighlightedText(item)
        }
    }

    private class KeyTextClickableSpan(
        private val view: LibxTextView,
        private val link: String,
    ) : ClickableSpan() {
        override fun onClick(widget: View) {
            // The activity passed is null when the text view's context is not a FragmentActivity.
            LinkDispatcher.dispatch(view.context as? FragmentActivity, link)
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.color = ResourceUtils.getColor(StringIds.stringIdLowerZ) // 关键词显示颜色
            ds.isUnderlineText = false // 去掉下划线
        }
    }

}

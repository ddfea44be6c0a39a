/*
 * Renders a chat item for a PK-end message: a title made of a highlighted, tappable @mention
 * followed by the message text, plus a check button. bindItem stores the item. Only when the item
 * is a LantaRenMsgPkEnd does it build the title and wire the button. Tapping the mention passes
 * the mentioned uid to showUserProfileCard. Tapping the check button posts a PkEndCheckEvent
 * carrying the item on BusUtils.
 */
package com.galvavik.android.room.msg.ui.adpater.viewholder

import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.util.ArrayMap
import android.view.View
import com.base.sys.utils.resourceColor
import com.base.sys.utils.resourceString
import com.base.widget.view.setClickAction
import com.galvavik.android.databinding.GalvavikLayoutLantaRenMsgPkEndViewholderBinding
import com.galvavik.android.room.msg.repository.model.LantaRenMsgEntity
import com.galvavik.android.room.msg.repository.model.LantaRenMsgPkEnd
import com.galvavik.android.room.msg.ui.widget.RoundBackgroundSpan
import com.galvavik.android.room.voice.context.LantaRenContext
import com.galvavik.android.sys.BusUtils
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import libx.android.common.CommonLog
import libx.android.design.core.featuring.LibxTextView
import pk.PkEndCheckEvent
import lantaren.LantaRenMsgListener
import span.SpanMovementHelper
import com.galvavik.android.room.core.viewmodel.RoomInputViewModel

class VoiceMsgPkEndViewHolder constructor(
    viewBinding: GalvavikLayoutLantaRenMsgPkEndViewholderBinding,
    drawablePool: ArrayMap<String, Drawable>?,
    private val showUserProfileCard: (Long) -> Unit,
    private val showLantaRenMsgPopWindow: LantaRenMsgListener,
    lantaRenCommonVM: RoomInputViewModel,
    private val lantaRenContext: LantaRenContext?,
) : AtUserMessageViewHolder(
    viewBinding,
    drawablePool,
    lantaRenCommonVM
) {

    private val binding = viewBinding

    private val contentTextView: LibxTextView = viewBinding.partyRoomMsgContentTv

    override fun getContentView(): LibxTextView {
        return contentTextView
    }

    private var currentItem: LantaRenMsgEntity? = null

    override fun bindItem(item: LantaRenMsgEntity) {
        // Errors while binding are logged rather than thrown. Items that are not LantaRenMsgPkEnd
        // are ignored.
        try {
            currentItem = item
            (item as? LantaRenMsgPkEnd)?.apply {
                renderTitle(this)
                initClick(this)
            }
        } catch (e: Throwable) {
            CommonLog.e("safeThrowable", e)
        }
    }

    private fun renderTitle(item: LantaRenMsgPkEnd) {
        val span = SpannableStringBuilder()
        // A missing user gives an empty nickname and uid 0, so the title still starts with a bare
        // "@".
        var trimNick = item.atUserInfo?.nickname ?: ""
        val uid = item.atUserInfo?.uid ?: 0L
        // When the mentioned uid equals the stored uid of the current user, a string resource
        // replaces the nickname.
        if (uid == GalvavikConfigSp.getUid()) {
            trimNick = resourceString(2131887678)
        }
        span.append("@$trimNick")
        // The builder was empty before the append, so the index is 0. Both spans end at
        // trimNick.length + 1 so they cover the "@" too; for example, "Ann" gives the range 0
        // until 4.
        val indexFistAt = span.indexOf("@$trimNick")
        // The title's line height goes to RoundBackgroundSpan together with two colour resources.
        val lineHeight = binding.titleView.lineHeight
        if (indexFistAt >= 0) {
            span.setSpan(
                RoundBackgroundSpan(
                    resourceColor(2131101057),
                    resourceColor(2131101056),
                    lineHeight
                ),
                indexFistAt, indexFistAt + trimNick.length + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            span.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    showUserProfileCard.invoke(uid)
                }

                // Keeps the colour set by the parent but turns off the underline that
                // ClickableSpan draws by default.
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                }
            }, indexFistAt, indexFistAt + trimNick.length + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // The space and plain text fall after the spans' end, and SPAN_EXCLUSIVE_EXCLUSIVE keeps
        // the spans from growing over them.
        span.append(" ")
        span.append(item.plainText)
        binding.titleView.text = span
        // Clickable spans only receive taps when the text view has a movement method, so this is
        // needed for the mention to open the profile card.
        binding.titleView.movementMethod = SpanMovementHelper.getInstance()
    }

    private fun initClick(item: LantaRenMsgPkEnd) {

        // The listener is replaced on every bind and captures this item, so a recycled holder
        // posts the item it currently shows.
        binding.checkView.setClickAction {
            BusUtils.post(PkEndCheckEvent(item))
        }
    }

}

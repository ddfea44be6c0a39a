/*
 * Renders the chat row for a PK-begin message: an "@nickname" mention, painted with a gradient and
 * tappable to open that user's profile card, followed by a space and the message's plain text.
 * bindItem runs the parent binding first, then, only for LantaRenMsgPkBegin entities, builds the
 * spannable in setPkBeginText and passes it to the inherited showText. The constructor caches the
 * content text view, which getContentView returns and setPkBeginText reads its line height from.
 */
package com.galvavik.android.room.msg.ui.adpater.viewholder

import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.util.ArrayMap
import android.view.View

import com.base.sys.utils.ResourceUtils
import com.galvavik.android.ResourceIds3
import com.galvavik.android.StringIds
import com.galvavik.android.databinding.GalvavikLayoutLantaRenMsgPkBeginViewholderBinding
import com.galvavik.android.room.core.viewmodel.RoomInputViewModel
import com.galvavik.android.room.msg.repository.model.LantaRenMsgEntity
import com.galvavik.android.room.msg.repository.model.LantaRenMsgPkBegin
import com.galvavik.android.room.msg.ui.widget.GradientTextSpan
import com.galvavik.android.room.utils.DebouncedLinkMovementMethod
import com.galvavik.android.room.voice.context.LantaRenContext
import com.galvavik.android.sys.mkv.GalvavikConfigSp

import libx.android.common.CommonLog
import libx.android.design.core.featuring.LibxTextView

import lantaren.LantaRenMsgListener

class PkBeginViewHolder(
    private val viewBinding: GalvavikLayoutLantaRenMsgPkBeginViewholderBinding,
    drawablePool: ArrayMap<String, Drawable>?,
    private val showUserProfileCard: (uid: Long) -> Unit,
    private val showLantaRenMsgPopWindow: LantaRenMsgListener,
    lantaRenCommonVM: RoomInputViewModel,
    private val lantaRenContext: LantaRenContext?
) :
    AtUserMessageViewHolder(viewBinding, drawablePool, lantaRenCommonVM) {

    private val contentTv: LibxTextView
    /**
     * Last entity passed to bindItem; it is stored before the type check, so it also holds items
     * that are not PkBegin.
     */
    private var currentItem: LantaRenMsgEntity? = null

    init {
        contentTv = viewBinding.partyRoomMsgContentTv
    }

    private fun setPkBeginText(lantaRenMsgPkBegin: LantaRenMsgPkBegin) {
        val builder = SpannableStringBuilder()
        // With no atUserInfo, uid becomes 0 and nickname empty, so unless the stored own uid is
        // also 0 the row shows a lone "@" whose tap calls showUserProfileCard(0).
        val uid = lantaRenMsgPkBegin.atUserInfo?.uid ?: 0L
        var nickname = lantaRenMsgPkBegin.atUserInfo?.nickname ?: ""
        // The current user's own mention is shown with a fixed label instead of the nickname
        if (uid == GalvavikConfigSp.instance.uid) {
            nickname = ResourceUtils.getString(ResourceIds3.mentionSelfName)
        }
        builder.append("@${nickname}")
        // The builder holds only "@nickname" here, so rangEnd is the start index 0 and the guard
        // passes; the span covers the "@" plus the nickname, e.g. "Ann" gives 0 to 4.
        val rangEnd = builder.indexOf("@${nickname}")
        val lineHeight = getContentView().lineHeight
        rangEnd.takeIf { it >= 0 }?.also { pos ->
            builder.setSpan(
                GradientTextSpan(
                    ResourceUtils.getColor(StringIds.atUserGradientStart),
                    ResourceUtils.getColor(StringIds.atUserGradientEnd),
                    lineHeight
                ),
                pos, pos + nickname.length + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // EXCLUSIVE_EXCLUSIVE keeps the space and text appended later outside both spans;
            // updateDrawState keeps the inherited link paint but drops its underline.
            builder.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        showUserProfileCard(uid)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.isUnderlineText = false
                    }
                },
                pos,
                pos + nickname.length + 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        builder.append(" ")
        builder.append(lantaRenMsgPkBegin.plainText)

        showText(builder)
        // Without a link movement method on the view, the ClickableSpan never receives taps.
        getContentView().movementMethod = DebouncedLinkMovementMethod.getCurrent()
    }


    /**
     * Exceptions thrown while binding are logged and swallowed, so the row keeps whatever was set
     * before the failure.
     */
    override fun bindItem(item: LantaRenMsgEntity) {
        super.bindItem(item)
        try {
            this.currentItem = item
            (item as? LantaRenMsgPkBegin)?.let { mediaEntity ->
                setPkBeginText(mediaEntity)
            }
        } catch (e: Throwable) {
            CommonLog.e("safeThrowable", e)
        }
    }

    override fun getContentView(): LibxTextView {
        return contentTv
    }


}

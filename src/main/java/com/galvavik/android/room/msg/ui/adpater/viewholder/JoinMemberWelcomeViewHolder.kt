/*
 * Shows the welcome message posted when a member joins, with a tappable mention of the greeted
 * user. onBindViewHolder runs the base binding and keeps the entity. Only for
 * LantaRenMsgJoinMemberWelcome items does it build the text in applyWelcomeContent, and any
 * Throwable there is logged with CommonLog.e instead of being rethrown. The text goes into
 * partyRoomMsgContentTv through the base showContentText, and a link movement method is set so the
 * click span receives taps.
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
import com.galvavik.android.databinding.GalvavikLayoutLantaRenMsgJoinMemberWelcomeViewholderBinding
import com.galvavik.android.room.core.viewmodel.RoomInputViewModel
import com.galvavik.android.room.msg.repository.model.LantaRenMsgEntity
import com.galvavik.android.room.msg.repository.model.LantaRenMsgJoinMemberWelcome
import com.galvavik.android.room.msg.ui.widget.GradientTextSpan
import com.galvavik.android.room.utils.DebouncedLinkMovementMethod
import com.galvavik.android.room.voice.context.LantaRenContext
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import libx.android.common.CommonLog
import libx.android.design.core.featuring.LibxTextView
import lantaren.LantaRenMsgListener

class JoinMemberWelcomeViewHolder(
    private val viewBinding: GalvavikLayoutLantaRenMsgJoinMemberWelcomeViewholderBinding,
    drawablePool: ArrayMap<String, Drawable>?,
    private val showUserProfileCard: (Long) -> Unit,
    private val showLantaRenMsgPopWindow: LantaRenMsgListener,
    lantaRenCommonVM: RoomInputViewModel,
    private val lantaRenContext: LantaRenContext?
) : AtUserMessageViewHolder(viewBinding, drawablePool, lantaRenCommonVM) {

    /**
     * Set to the entity on every bind, before the type check.
     */
    private var _item: LantaRenMsgEntity? = null

    /**
     * Narrows the base hook to a non-null LibxTextView, so lineHeight and movementMethod are used
     * without null checks.
     */
    override fun getContentTextView(): LibxTextView = viewBinding.partyRoomMsgContentTv


    private fun applyWelcomeContent(item: LantaRenMsgJoinMemberWelcome) {
        val textContent = SpannableStringBuilder(item.plainText)
        val atUserID = item.atUserInfo?.uid ?: 0L
        val sid = GalvavikConfigSp.uid
        var atUserName = item.atUserInfo?.nickname ?: ""
        if (atUserID == sid) {
            atUserName = ResourceUtils.getString(ResourceIds3.selfNameRes)
        }
        // If the greeted user is the current user, the first '@nickname' is replaced with '@' plus
        // the self-name string; for 'Hi @Ana' this replaces indices 3 to 7. For anyone else the
        // name is unchanged, so the replace writes back the same text.
        val start = textContent.indexOf("@${item.atUserInfo?.nickname ?: ""}")
        if (start >= 0) {
            val originalName = item.atUserInfo?.nickname ?: ""
            textContent.replace(start, start + originalName.length + 1, "@$atUserName")
        }

        val mentionStartIndex = textContent.indexOf("@$atUserName")
        // The text view's line height is passed to GradientTextSpan as its size.
        val desireSize = getContentTextView().lineHeight

        // Spans are added only when atUserInfo exists and the mention is found. They end length +
        // 1 past the start so the '@' is included, and a tap passes atUserID.
        if (item.atUserInfo != null && mentionStartIndex >= 0) {
            textContent.setSpan(
                GradientTextSpan(
                    ResourceUtils.getColor(StringIds.mentionColorStart),
                    ResourceUtils.getColor(StringIds.mentionColorEnd),
                    desireSize,
                ),
                mentionStartIndex,
                mentionStartIndex + atUserName.length + 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            textContent.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        showUserProfileCard(atUserID)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.isUnderlineText = false
                    }
                },
                mentionStartIndex,
                mentionStartIndex + atUserName.length + 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        showContentText(textContent)
        // A ClickableSpan only receives taps when the TextView has a link-style movement method,
        // so the mention click depends on this line.
        getContentTextView().movementMethod = DebouncedLinkMovementMethod.current
    }

    /**
     * super runs first, so the tag and gravity are set even when the cast fails; entities of other
     * types leave the text untouched.
     */
    override fun onBindViewHolder(item: LantaRenMsgEntity) {
        super.onBindViewHolder(item)
        try {
            _item = item
            val msg = item as? LantaRenMsgJoinMemberWelcome
            if (msg != null) {
                applyWelcomeContent(msg)
            }
        } catch (e: Throwable) {
            CommonLog.e("safeThrowable", e)
        }
    }
}

/*
 * Renders the chat row for a PK-end message: a title with a gradient, tappable "@nickname" mention
 * that opens the profile card, then the plain text, plus a check view whose click posts a
 * PkEndHolder wrapping the entity through EventBusProxy. bindItem handles only LantaRenMsgPkEnd
 * entities, writing the spannable to titleView and then wiring the check view; it does not call
 * super.bindItem. getContentView returns the cached content text view, which is not the view this
 * title text is written to.
 */
package com.galvavik.android.room.msg.ui.adpater.viewholder

import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.util.ArrayMap
import android.view.View

import app.lantaren.PkEndHolder

import com.base.sys.utils.ResourceUtils
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.ResourceIds3
import com.galvavik.android.StringIds
import com.galvavik.android.databinding.GalvavikLayoutLantaRenMsgPkEndViewholderBinding
import com.galvavik.android.room.core.viewmodel.RoomInputViewModel
import com.galvavik.android.room.msg.repository.model.LantaRenMsgEntity
import com.galvavik.android.room.msg.repository.model.LantaRenMsgPkEnd
import com.galvavik.android.room.msg.ui.widget.GradientTextSpan
import com.galvavik.android.room.utils.DebouncedLinkMovementMethod
import com.galvavik.android.room.voice.context.LantaRenContext
import com.galvavik.android.sys.EventBusProxy
import com.galvavik.android.sys.mkv.GalvavikConfigSp

import libx.android.common.CommonLog
import libx.android.design.core.featuring.LibxTextView

import lantaren.LantaRenMsgListener

class PkEndViewHolder(
    private val viewBinding: GalvavikLayoutLantaRenMsgPkEndViewholderBinding,
    drawablePool: ArrayMap<String, Drawable>?,
    private val showUserProfileCard: (uid: Long) -> Unit,
    private val showLantaRenMsgPopWindow: LantaRenMsgListener,
    lantaRenCommonVM: RoomInputViewModel,
    private val lantaRenContext: LantaRenContext?
) :
    AtUserMessageViewHolder(viewBinding, drawablePool, lantaRenCommonVM) {

    private val contentTv: LibxTextView
    /**
     * Last entity passed to bindItem, set before the type check.
     */
    private var currentItem: LantaRenMsgEntity? = null

    init {
        contentTv = viewBinding.partyRoomMsgContentTv
    }

    /**
     * The click handler is registered on every PkEnd bind and captures the entity from that bind.
     */
    private fun bindCheckView(lantaRenMsgPkEnd: LantaRenMsgPkEnd) {
        viewBinding.checkView.setOnClickFunction {
            EventBusProxy.post(PkEndHolder(lantaRenMsgPkEnd))
        }
    }

    private fun setPkEndText(lantaRenMsgPkEnd: LantaRenMsgPkEnd) {
        val builder = SpannableStringBuilder()
        // Without atUserInfo the mention falls back to uid 0 and an empty nickname, leaving a lone
        // "@" span.
        val uid = lantaRenMsgPkEnd.atUserInfo?.uid ?: 0L
        var nickname = lantaRenMsgPkEnd.atUserInfo?.nickname ?: ""
        // The current user's own mention is shown with a fixed label instead of the nickname
        if (uid == GalvavikConfigSp.instance.uid) {
            nickname = ResourceUtils.getString(ResourceIds3.mentionSelfName)
        }
        builder.append("@${nickname}")
        // The builder holds only "@nickname" here, so rangEnd is 0; for nickname "Bo" both spans
        // cover indices 0 to 3.
        val rangEnd = builder.indexOf("@${nickname}")
        // Line height is taken from titleView, the view that receives this text, rather than from
        // getContentView.
        val lineHeight = viewBinding.titleView.lineHeight
        rangEnd.takeIf { it >= 0 }?.also { pos ->
            builder.setSpan(
                GradientTextSpan(
                    ResourceUtils.getColor(StringIds.atUserGradientStart),
                    ResourceUtils.getColor(StringIds.atUserGradientEnd),
                    lineHeight
                ),
                pos, pos + nickname.length + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // The click span opens the profile card; updateDrawState keeps the inherited link
            // paint but removes the underline.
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
        builder.append(lantaRenMsgPkEnd.plainText)
        viewBinding.titleView.text = builder
        // The link movement method is set on titleView so that taps reach the ClickableSpan.
        viewBinding.titleView.movementMethod = DebouncedLinkMovementMethod.getCurrent()
    }


    override fun bindItem(item: LantaRenMsgEntity) {
        try {
            this.currentItem = item
            (item as? LantaRenMsgPkEnd)?.let { mediaEntity ->
                setPkEndText(mediaEntity)
                // Items that are not PkEnd skip both helpers, so the title and check handler keep
                // what the previous bind set.
                bindCheckView(mediaEntity)
            }
        } catch (e: Throwable) {
            // If setPkEndText throws, bindCheckView is skipped and the error is only logged.
            CommonLog.e("safeThrowable", e)
        }
    }

    override fun getContentView(): LibxTextView {
        return contentTv
    }
}

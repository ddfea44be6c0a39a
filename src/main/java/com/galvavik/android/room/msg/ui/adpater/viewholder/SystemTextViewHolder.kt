/*
 * Binds system text rows in a room chat list, choosing how to render after the base at-user holder
 * has bound the row. Plain system text is shown as it is. At-mention variants get clickable spans
 * from the base holder's span helpers, wired to the profile-card callback, plus a
 * LinkMovementMethod so those spans receive taps. Official messages with a button link also show a
 * check button that sends the link to LinkDispatcher. Any error during binding is logged rather
 * than thrown.
 */
package com.galvavik.android.room.msg.ui.adpater.viewholder

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.util.ArrayMap
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.base.sys.link.LinkDispatcher
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.databinding.GalvavikLayoutLantaRenMsgSystemTextViewholderBinding
import com.galvavik.android.room.core.viewmodel.RoomInputViewModel
import com.galvavik.android.room.msg.repository.model.LantaRenMsgEntity
import com.galvavik.android.room.msg.repository.model.LantaRenMsgOfficialWithAT
import com.galvavik.android.room.msg.repository.model.LantaRenMsgSystemText
import com.galvavik.android.room.msg.repository.model.LantaRenMsgSystemTextWithAT
import com.galvavik.android.room.voice.context.LantaRenContext
import libx.android.common.CommonLog
import libx.android.common.safeString
import libx.android.design.core.featuring.LibxTextView
import lantaren.LantaRenMsgListener

class SystemTextViewHolder(
    private val binding: GalvavikLayoutLantaRenMsgSystemTextViewholderBinding,
    drawablePool: ArrayMap<String, Drawable>?,
    private val showUserProfileCard: ((uid: Long) -> Unit),
    private val showLantaRenMsgPopWindow: LantaRenMsgListener,
    lantaRenCommonVM: RoomInputViewModel,
    private val lantaRenContext: LantaRenContext?,

) : AtUserMessageViewHolder(
    binding, drawablePool,
    lantaRenCommonVM
) {
    private val contentTv: LibxTextView = binding.partyRoomMsgContentTv
    override fun getContentView(): LibxTextView {
        return contentTv
    }

    override fun bindItem(item: LantaRenMsgEntity) {
        super.bindItem(item)
        val tvCheck = binding.tvCheck
        // Hidden up front so a recycled row never keeps the button from an earlier official
        // message; only the official branch can show it again.
        tvCheck.visibility = View.GONE
        try {
            if (item is LantaRenMsgSystemText) {
                showText(item.plainText.safeString())
            } else if (item is LantaRenMsgSystemTextWithAT) {
                // With no mentioned users there is nothing to make clickable, so plain text is
                // enough.
                if (item.atUserList.isNullOrEmpty()) {
                    showText(item.plainText.safeString())
                } else {
                    // An empty target list selects the sender-only span; otherwise both lists go
                    // to the at-user span helper.
                    if (item.atTargetUserList.isNullOrEmpty()) {
                        applySenderClickSpan(item.atUserList, item.plainText, getContentView().lineHeight, showUserProfileCard)
                    } else {
                        applyAtUserClickSpan(item.atUserList, item.plainText, item.atTargetUserList, getContentView().lineHeight, showUserProfileCard)

                    }
                }
                getContentView().movementMethod = LinkMovementMethod.getInstance()
            } else if (item is LantaRenMsgOfficialWithAT) {
                applyOfficialAtClickSpan(item, getContentView(), showUserProfileCard)
                getContentView().movementMethod = LinkMovementMethod.getInstance()
                binding.run {
                    // The button shows only when buttonLink is non-empty; an empty or null link
                    // keeps it hidden.
                    this.tvCheck.visibility = if (TextUtils.isEmpty(item.buttonLink)) View.GONE else View.VISIBLE
                    this.tvCheck.text = item.buttonText
                    tvCheck.setOnClickFunction {
                        (binding.tvCheck.context as? FragmentActivity)?.let { act ->
                            LinkDispatcher.dispatch(act, item.buttonLink)
                        }
                    }
                }
            } else {
                // Other message types clear the text, so a recycled row does not show an older
                // message.
                showText("")
            }
        } catch (e: Throwable) {
            // Catching Throwable stops one malformed message from crashing list binding, though
            // the row may be left partly bound.
            CommonLog.e("safeThrowable", e)
        }
    }
}

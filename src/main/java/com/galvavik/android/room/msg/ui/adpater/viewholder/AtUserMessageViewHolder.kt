/*
 * Turns message text that mentions users into styled, tappable text for chat room view holders.
 * Each apply method builds a SpannableStringBuilder from the message text. When a mentioned uid
 * equals GalvavikConfigSp.uid, that user's nickname is replaced by the self-name string. Most of
 * the methods colour the whole text and each found mention with GradientTextSpan. Each mention
 * gets a ClickableSpan that passes its uid to the showUserProfileCard callback, and the result
 * goes out through showContentText. Subclasses supply the TextView by overriding getContentView or
 * getContentTextView, and onBindViewHolder tags the item view and sets the text gravity.
 */
package com.galvavik.android.room.msg.ui.adpater.viewholder

import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.util.ArrayMap
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.settings.AppCommonSp
import com.base.sys.utils.ResourceUtils
import com.galvavik.android.ResourceIds3
import com.galvavik.android.StringIds
import com.galvavik.android.main.chat.utils.SpannableHelper
import com.galvavik.android.room.core.viewmodel.RoomInputViewModel
import com.galvavik.android.room.msg.repository.model.LantaRenMsgEntity
import com.galvavik.android.room.msg.repository.model.LantaRenMsgOfficialWithAT
import com.galvavik.android.room.msg.ui.widget.GradientTextSpan
import com.galvavik.android.room.msg.ui.widget.MentionSpanBuilder
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import com.galvavik.android.utils.replaceFirst
import unnamed.UserBrief

/**
 * At user 消息 ViewHolder 基类。
 */
abstract class AtUserMessageViewHolder(
    viewBinding: ViewBinding,
    drawablePool: ArrayMap<String, Drawable>?,
    val lantaRenCommonVM: RoomInputViewModel
) : RecyclerView.ViewHolder(viewBinding.root) {

    /**
     * Created once per holder from the item view's context and the drawable pool passed to the
     * constructor, which may be null.
     */
    protected val mentionSpanBuilder = MentionSpanBuilder(itemView.context, drawablePool)

    /**
     * The text view that shows the message. Holders name it either way; getContentTextView falls
     * back to getContentView.
     */
    protected open fun getContentView(): TextView? = null

    /**
     * showContentText and onBindViewHolder reach the view only through this method, so when it
     * returns null they leave the text and gravity alone.
     */
    protected open fun getContentTextView(): TextView? = getContentView()

    open fun showContentText(content: CharSequence?) {
        // Null content is shown as an empty string, so a recycled holder does not keep its
        // previous text when given null.
        getContentTextView()?.apply { text = content ?: "" }
    }

    /**
     * Both aliases route to showContentText, so a subclass that overrides showContentText also
     * handles text set through these.
     */
    protected fun showText(content: CharSequence?) = showContentText(content)

    protected fun setContentText(content: CharSequence?) = showContentText(content)

    /**
     * The adapter binds through this; holders that override it call super first.
     */
    open fun bindItem(item: LantaRenMsgEntity) = onBindViewHolder(item)

    /**
     * Tags the item view with the bound entity. The text gravity is Gravity.RIGHT when
     * AppCommonSp.isArabicLanguage is true, otherwise Gravity.START; RIGHT is an absolute side,
     * while START follows the view's layout direction.
     */
    open fun onBindViewHolder(item: LantaRenMsgEntity) {
        itemView.tag = item
        if (AppCommonSp.isArabicLanguage) {
            getContentTextView()?.gravity = Gravity.RIGHT
        } else {
            getContentTextView()?.gravity = Gravity.START
        }
    }

    /**
     * Builds text with two mentions: the first user of atUserList and the first of
     * atTargetUserList. Each is shown as '@' plus its nickname, or the self-name string when its
     * uid matches. Both lists must be non-empty, because index 0 is read without a check.
     * ResourceUtils.format combines plainText with the two mention strings, the whole result gets
     * the normal text colour, and each mention found gets the mention gradient plus a click span
     * for its uid.
     */
    protected fun applyAtUserClickSpan(
        atUserList: List<UserBrief>,
        plainText: String,
        atTargetUserList: List<UserBrief>,
        lineHeight: Int,
        showUserProfileCard: (Long) -> Unit
    ) {
        var targetAtUsername = atUserList[0].nickname
        val targetAtUserID = atUserList[0].uid
        if (targetAtUserID == GalvavikConfigSp.uid) {
            targetAtUsername = ResourceUtils.getString(ResourceIds3.selfNameRes)
        }
        var targetClickUsername = atTargetUserList[0].nickname
        val targetClickUserID = atTargetUserList[0].uid
        if (targetClickUserID == GalvavikConfigSp.uid) {
            targetClickUsername = ResourceUtils.getString(ResourceIds3.selfNameRes)
        }
        val realContent = ResourceUtils.format(plainText, "@$targetAtUsername", "@$targetClickUsername")
        val textContent = SpannableStringBuilder(realContent)
        textContent.setSpan(
            GradientTextSpan(
                ResourceUtils.getColor(StringIds.textColorNormal),
                ResourceUtils.getColor(StringIds.textColorNormal),
                lineHeight,
            ),
            0,
            realContent.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Only the first occurrence is styled. The end adds 1 for the '@': '@Ana' found at index 6
        // with length 3 covers 6 to 10, end exclusive. A mention not found (index -1) stays
        // unstyled and cannot be tapped.
        var mentionStartIndex = textContent.indexOf("@$targetAtUsername")
        if (mentionStartIndex >= 0) {
            textContent.setSpan(
                GradientTextSpan(
                    ResourceUtils.getColor(StringIds.mentionColorStart),
                    ResourceUtils.getColor(StringIds.mentionColorEnd),
                    lineHeight,
                ),
                mentionStartIndex,
                mentionStartIndex + targetAtUsername.length + 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // The colour span and the click span share one range; this one opens the first
            // mentioned user's profile, and TargetUserClickSpan below opens the second user's.
            textContent.setSpan(
                AtUserIdClickSpan(showUserProfileCard, targetAtUserID),
                mentionStartIndex,
                mentionStartIndex + targetAtUsername.length + 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        mentionStartIndex = textContent.indexOf("@$targetClickUsername")
        if (mentionStartIndex >= 0) {
            textContent.setSpan(
                GradientTextSpan(
                    ResourceUtils.getColor(StringIds.mentionColorStart),
                    ResourceUtils.getColor(StringIds.mentionColorEnd),
                    lineHeight,
                ),
                mentionStartIndex,
                mentionStartIndex + targetClickUsername.length + 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            textContent.setSpan(
                TargetUserClickSpan(showUserProfileCard, targetClickUserID),
                mentionStartIndex,
                mentionStartIndex + targetClickUsername.length + 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        showContentText(textContent)
    }

    protected fun applyMultiAtUserSpans(
        atUserList: List<UserBrief>,
        plainText: String,
        lineHeight: Int,
        showUserProfileCard: (Long) -> Unit
    ) {
        val textContent = SpannableStringBuilder(plainText)
        textContent.setSpan(
            GradientTextSpan(
                ResourceUtils.getColor(StringIds.textColorNormal),
                ResourceUtils.getColor(StringIds.textColorNormal),
                lineHeight,
            ),
            0,
            plainText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        atUserList.forEach {
            var targetAtUsername = it.nickname
            val targetAtUserID = it.uid
            val sid = GalvavikConfigSp.uid
            // For the current user, the first '@nickname' is rewritten to '@' plus the self-name
            // string before the search, so the span covers the rewritten text. For example, '@Ana'
            // at index 4 is replaced, and the search below then finds the new mention at 4.
            if (targetAtUserID == sid) {
                targetAtUsername = ResourceUtils.getString(ResourceIds3.selfNameRes)
                // replace content
                val start = textContent.indexOf("@${it.nickname}")
                if (start >= 0)
                    textContent.replace(
                        start,
                        start + it.nickname.length + 1,
                        "@$targetAtUsername"
                    )
            }
            val mentionStartIndex = textContent.indexOf("@$targetAtUsername")
            if (mentionStartIndex >= 0) {
                textContent.setSpan(
                    GradientTextSpan(
                        ResourceUtils.getColor(StringIds.mentionColorStart),
                        ResourceUtils.getColor(StringIds.mentionColorEnd),
                        lineHeight,
                    ),
                    mentionStartIndex,
                    mentionStartIndex + targetAtUsername.length + 1,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // AtUserClickSpan keeps the whole UserBrief and passes its uid on tap.
                textContent.setSpan(
                    AtUserClickSpan(showUserProfileCard, it),
                    mentionStartIndex,
                    mentionStartIndex + targetAtUsername.length + 1,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

        }
        showContentText(textContent)
    }

    /**
     * Takes its text and mention list from msg, and unlike the other builders adds no
     * GradientTextSpan. For the current user, replaceFirst is called with the nickname mention and
     * the self-name form. SpannableHelper.setClickableSpan then receives the displayed name, the
     * given textView and a lambda that opens that user's profile.
     */
    protected fun applyOfficialAtClickSpan(
        msg: LantaRenMsgOfficialWithAT,
        textView: TextView,
        showUserProfileCard: (Long) -> Unit
    ) {
        val atClickContent = SpannableStringBuilder(msg.plainText)
        msg.atUserList.forEach { atUserInfo ->
            val isSelf = (GalvavikConfigSp.uid == atUserInfo.uid)
            val name =
                "@" + if (isSelf) ResourceUtils.getString(ResourceIds3.selfNameRes) else atUserInfo.nickname
            if (isSelf)
                atClickContent.replaceFirst(
                    "@${atUserInfo.nickname}",
                    name
                )
            SpannableHelper.setClickableSpan(
                atClickContent,
                name,
                textView,
                false
            ) {
                // open user card
                showUserProfileCard(atUserInfo.uid)
            }
        }
        showContentText(atClickContent)
    }

    protected fun applySenderClickSpan(
        atUserList: List<UserBrief>,
        plainText: String,
        lineHeight: Int,
        showUserProfileCard: (Long) -> Unit
    ) {
        var targetAtUsername = atUserList[0].nickname
        val targetAtUserID = atUserList[0].uid
        val sid = GalvavikConfigSp.uid
        if (targetAtUserID == sid) {
            targetAtUsername = ResourceUtils.getString(ResourceIds3.selfNameRes)
        }
        val realContent = ResourceUtils.format(plainText, "@$targetAtUsername")
        val textContent = SpannableStringBuilder(realContent)
        textContent.setSpan(
            GradientTextSpan(
                ResourceUtils.getColor(StringIds.textColorNormal),
                ResourceUtils.getColor(StringIds.textColorNormal),
                lineHeight,
            ),
            0,
            realContent.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        val mentionStartIndex = textContent.indexOf("@$targetAtUsername")
        if (mentionStartIndex >= 0) {
            textContent.setSpan(
                GradientTextSpan(
                    ResourceUtils.getColor(StringIds.mentionColorStart),
                    ResourceUtils.getColor(StringIds.mentionColorEnd),
                    lineHeight,
                ),
                mentionStartIndex,
                mentionStartIndex + targetAtUsername.length + 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            textContent.setSpan(
                SenderClickSpan(showUserProfileCard, targetAtUserID),
                mentionStartIndex,
                mentionStartIndex + targetAtUsername.length + 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        showContentText(textContent)
    }

    /**
     * Each of the four span classes forwards a stored uid to the profile callback on tap.
     * updateDrawState calls super first, which applies the link styling, then turns the underline
     * off, so the mention keeps its colour but shows no underline.
     */
    protected class AtUserClickSpan(
        private val showUserProfileCard: (Long) -> Unit,
        val userBrief: UserBrief
    ) : ClickableSpan() {
        override fun onClick(widget: View) {
            showUserProfileCard(userBrief.uid)
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
        }
    }

    /**
     * Behaves like AtUserClickSpan but holds the uid directly instead of a UserBrief.
     */
    protected class AtUserIdClickSpan(
        private val showUserProfileCard: (Long) -> Unit,
        val targetAtUserID: Long
    ) : ClickableSpan() {
        override fun onClick(widget: View) {
            showUserProfileCard(targetAtUserID)
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
        }
    }

    /**
     * Used by applySenderClickSpan; its behaviour matches AtUserIdClickSpan.
     */
    protected class SenderClickSpan(
        private val showUserProfileCard: (Long) -> Unit,
        val targetAtUserID: Long
    ) : ClickableSpan() {
        override fun onClick(widget: View) {
            showUserProfileCard(targetAtUserID)
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
        }
    }

    /**
     * Attached to the second mention in applyAtUserClickSpan.
     */
    protected class TargetUserClickSpan(
        private val showUserProfileCard: (Long) -> Unit,
        val targetUserID: Long
    ) : ClickableSpan() {
        override fun onClick(widget: View) {
            showUserProfileCard(targetUserID)
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
        }
    }
}

/*
 * Renders system and privilege notices in a chat list. bindBody picks a branch by the system
 * bean's type and builds the text, often a prefix plus a tappable gradient action made by
 * setActionText, sometimes with inline reward or coin images. It then sets picture visibility,
 * background, padding and a whole-text link listener. Privilege elements only resolve a string
 * resource name. Tap actions lead back to the adapter, the item listener, a follow request or a
 * link opener.
 */
package app.chat.holder

import android.graphics.Rect
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.DynamicDrawableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import app.chat.action.ChatMessageListener
import event.FollowEvent
import unnamed.ChatRewardMessage
import app.res.GradientColors
import span.CenteredImageSpan
import span.ClickableSpanHolder
import com.base.image.loader.PictureLoader
import com.base.image.loader.options.ImageSourceType
import com.galvavik.android.sys.EventBusProxy
import com.base.sys.utils.ResourceUtils
import com.base.widget.toast.ToastUtil
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.AppResourceIds
import com.galvavik.android.ColorIds
import com.galvavik.android.R
import com.galvavik.android.GalvavikApplication
import com.galvavik.android.StringIds
import com.galvavik.android.databinding.GalvavikLayoutRewardReplyTipsBinding
import com.galvavik.android.login.api.UserApiService
import com.galvavik.android.main.chat.context.ChatCode
import com.galvavik.android.main.chat.model.ChatPrivilegeElement
import com.galvavik.android.main.chat.model.ChatSystemBean
import com.galvavik.android.main.chat.model.ChatSystemElement
import com.galvavik.android.main.chat.model.UIMessageBean
import com.galvavik.android.main.chat.ui.adapter.SingleChatAdapter
import com.galvavik.android.room.utils.DebouncedLinkMovementMethod
import com.galvavik.android.sys.AppEventReporter
import com.galvavik.android.sys.AppLog
import com.galvavik.android.utils.findAllIndices
import com.galvavik.android.views.GradientSpan
import com.galvavik.android.views.ViewStyler
import libx.android.common.CommonLog
import libx.android.image.fresco.widget.LibxFrescoImageView

class SystemMessageHolder(
    itemView: View,
    adapter: SingleChatAdapter,
) : BaseChatViewHolder(itemView, adapter) {
    /**
     * Kept as a field so the click helpers can call adapter methods on the holder passed to them.
     */
    private val adapter: SingleChatAdapter = adapter
    private val textView: TextView = itemView.findViewById(R.id.tv_system_message)
    private val pictureView: LibxFrescoImageView = itemView.findViewById(R.id.biv_system)
    private val backgroundView: View = itemView.findViewById(R.id.ll_system_item_layout)

    /**
     * Sends a follow request for targetUid. On failure the result's error message is toasted. On
     * success a toast is shown, the follow is reported with the fixed value 1001 and the returned
     * relation type, and a FollowEvent is posted on the event bus.
     */
    private fun sendRelationRequest(targetUid: Long) {
        UserApiService.updateRelation(
            targetUid, true,
        ) {

            if (it.isFailure) {
                ToastUtil.showToast(it.errorMsg)
            } else {
                ToastUtil.showToast(ResourceUtils.getString(StringIds.stringReFollowSuccess))
                AppEventReporter.reportRelationFollow(
                    targetUid,
                    1001,
                    it.data?.relationType
                )
                EventBusProxy.post(
                    FollowEvent(
                        targetUid,
                        true
                    )
                )
            }
        }
    }

    /**
     * Inflates a standalone reward tips layout with the application context, wraps its root in a
     * ClickableSpanHolder and starts fetching the image for fid. The holder is returned at once,
     * and RewardImageCallback fills in the bitmap when the fetch completes, so each call yields
     * its own view and its own fetch.
     */
    private fun loadRewardImage(fid: String?): ClickableSpanHolder {
        val binding = GalvavikLayoutRewardReplyTipsBinding.inflate(
            LayoutInflater.from(GalvavikApplication.instance.applicationContext)
        )

        val holder = ClickableSpanHolder(binding.root)

        PictureLoader.fetchImage(fid, ImageSourceType.SMALL_IMAGE, RewardImageCallback(binding))

        return holder
    }

    /**
     * Shows preText followed by actionText, and only the action part gets the gradient and the tap
     * handler. Both spans run from preText.length to preText.length plus actionText.length: a
     * 4-character preText and a 5-character action give the range 4 to 9. Spans already in preText
     * are kept by append.
     */
    private fun setActionText(preText: CharSequence, actionText: String, action: Runnable) {
        val ssb = SpannableStringBuilder().apply {
            append(preText).append(actionText)
        }
        val rect = Rect()
        // The measured bounds of the action text size the gradient, so it spans the action words
        // at the current paint settings.
        textView.paint.getTextBounds(actionText, 0, actionText.length, rect)
        val startIndex = preText.length
        // A failure building the gradient is logged, and the clickable fallback text is kept.
        try {
            val gradientSpan = GradientSpan(
                ResourceUtils.getColor(ColorIds.colorActionGradientStart),
                ResourceUtils.getColor(ColorIds.colorActionGradientEnd),
                rect
            )
            ssb.setSpan(gradientSpan, startIndex, startIndex + actionText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        } catch (e: Throwable) {
            ViewStyler.applyActionText(textView, preText.toString(), actionText, action)
            e.printStackTrace()
            AppLog.info("handleActionText, error:$e")
            return
        }
        // The click span is added only after the gradient succeeded; the fallback path above
        // builds its own text and returns.
        ssb.setSpan(ActionClickableSpan(action), startIndex, startIndex + actionText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // A TextView does not pass taps to a ClickableSpan without a movement method, so without
        // this line the action would not respond.
        textView.movementMethod = DebouncedLinkMovementMethod.getCurrent()
        textView.text = ssb
    }

    override fun bindBody(msgEntity: UIMessageBean?, itemAction: ChatMessageListener?) {
        // Returns without touching the views when there is no message or no custom element.
        // Elements of any type other than the two handled below are ignored as well.
        val message = msgEntity?.gimMessage ?: return
        val element = message.customElement ?: return
        if (element is ChatSystemElement) {
            val systemBean = element.systemBean
            if (systemBean != null) {
                // A branch below may clear this local. The picture section after the when reads
                // this local, not the bean's fid.
                var pictureFid = systemBean.fid
                // Branches are tested top to bottom and only the first match runs; types that
                // match none fall to the resource-name lookup in else.
                when {
                    systemBean.type == 8 -> {
                        val buildText = ResourceUtils.getString(StringIds.stringVipYouHaveRespon)
                        val actionText = ResourceUtils.getString(StringIds.stringOpenChatAction)
                        // Inside the lambda, this is the holder, passed on so sendSystemMessage
                        // can reach its adapter.
                        setActionText(buildText, actionText) {
                            sendSystemMessage(systemBean, this)
                        }
                    }

                    systemBean.type == 14 || systemBean.type == 15 -> {
                        val buildText = ResourceUtils.getString(StringIds.stringReplyNow)
                        // A null msg becomes an empty builder, so the marker search finds nothing.
                        val builder = SpannableStringBuilder(systemBean.msg ?: "")
                        val marker = ResourceUtils.getString(StringIds.stringRewardImageMarker)
                        val id = builder.findAllIndices(marker)
                        if (id.isNotEmpty()) {
                            // each occurrence of the marker is covered by the reward image
                            val fid = systemBean.fid
                            // Each index gets its own image span over marker.length characters,
                            // all with the same fid. A 5-character marker found at 3 and 20 gives
                            // spans from 3 to 8 and from 20 to 25.
                            for (position in id) {
                                val intPosition = position
                                val imageSpan = loadRewardImage(fid).getImageSpan(true)
                                builder.setSpan(imageSpan, intPosition, intPosition + marker.length,
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                            }
                        }
                        // Type 14 appends a reply action that calls the item listener's
                        // onDeleteClick with this message. Type 15 shows only the text and its
                        // images.
                        if (systemBean.type == 14) {
                            setActionText(builder, buildText) {
                                itemAction?.onDeleteClick(msgEntity)
                            }
                        } else {
                            textView.text = builder
                        }
                        // With the picture fid cleared, the picture check below takes the text-only
                        // branch, so the reward image shows only inline.
                        pictureFid = ""
                    }

                    // Types 9, 10 and 12 differ only in their strings and in which adapter
                    // callback the action calls. Types 10 and 12 add a space between the prefix
                    // and the action.
                    systemBean.type == 9 -> {
                        val text = ResourceUtils.getString(StringIds.stringVideoCallGuide)
                        val actionText = ResourceUtils.getString(StringIds.stringVideoCallAction)
                        setActionText(text, actionText) {
                            adapter.onVideoCallGuideClick()
                        }
                    }

                    systemBean.type == 10 -> {
                        val text = "${ResourceUtils.getString(StringIds.stringVoiceCallGuide)} "
                        val actionText = ResourceUtils.getString(StringIds.stringStartCall)
                        setActionText(text, actionText) {
                            adapter.onVoiceCallGuideClick()
                        }
                    }

                    systemBean.type == 12 -> {
                            val text = "${ResourceUtils.getString(StringIds.stringCallRemind)} "
                            val actionText = ResourceUtils.getString(StringIds.stringCallRemindAction)
                            setActionText(text, actionText) {
                                adapter.onCallRemindClick()
                            }
                    }

                    systemBean.type == ChatCode.REWARD_REPLAY_EXPIRED_SYSTEM.code -> {
                        val text = "${ResourceUtils.getString(StringIds.stringRewardExpiredTip)} "
                        val actionText = ResourceUtils.getString(StringIds.stringReplyNow)
                        setActionText(text, actionText) {
                            // The link is read from the bean when the action is tapped.
                            openLink(textView.context, systemBean.link)
                        }
                    }
                    systemBean.type == 16 -> {
                        try {
                            // transExt is parsed as a ChatRewardMessage. A parse failure or any
                            // later error goes to the catch below, and then this branch sets no
                            // text.
                            val rewardNum = ChatRewardMessage.parseFrom(msgEntity?.gimMessage?.transExt).rewardNum
                            val content = "${ResourceUtils.getString(StringIds.stringReplyRewardTip)} "
                            val drawables = ResourceUtils.getDrawable(AppResourceIds.resCoin)
                            val starStr = rewardNum.toString()
                            // The reward number replaces %AA%. With rewardNum 50 and the text
                            // "Reply to earn %AA% [coin]" plus the added space, finalText is
                            // "Reply to earn 50 [coin] ", the first "50" is highlighted from 14 to
                            // 16, and the coin image covers 17 to 23.
                            val finalText  = content.replace("%AA%", starStr)
                            val starStartIndex = finalText.indexOf(starStr)
                            val starEndIndex = starStartIndex + starStr.length
                            val builder = SpannableStringBuilder(finalText)
                            val rect = Rect()
                            textView.paint.getTextBounds(starStr, 0, starStr.length, rect)
                            builder.setSpan(
                                ForegroundColorSpan(ResourceUtils.getColor(GradientColors.highlight)),
                                starStartIndex,
                                starEndIndex,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            // The coin drawable gets 12dp square bounds before the image span
                            // draws it.
                            val padding = ResourceUtils.dpToPx(12F)
                            drawables.setBounds(0, 0, padding, padding)
                            // The literal [coin] in the string is covered by the coin image, so it
                            // must appear in finalText for the span to be placed.
                            val coinsStr = "[coin]"
                            builder.setSpan(
                                CenteredImageSpan(drawables, DynamicDrawableSpan.ALIGN_BASELINE),
                                finalText.indexOf(coinsStr),
                                finalText.indexOf(coinsStr) + coinsStr.length,
                                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                            textView.text = builder
                        } catch (e: Throwable) {
                            CommonLog.e("safeThrowable", e)
                        }
                    }
                    else -> {

                        try {
                            val resources = ResourceUtils.getResources()
                            // msg is treated as a string resource name in the top activity's
                            // package. getIdentifier returns 0 when no such resource exists, and
                            // then msg is shown as raw text.
                            val id = resources.getIdentifier(systemBean.msg, "string", GalvavikApplication.instance.getTopActivity()?.packageName)
                            if (id != 0) {
                                val originText = ResourceUtils.getResString(id)
                                // Only type 5 with a resolved resource gets the follow action,
                                // which calls requestRelationAction with this holder.
                                if (systemBean.type == 5) {
                                    val buildText = ResourceUtils.getString(StringIds.stringFollowAction)
                                    setActionText( originText, buildText) {
                                        requestRelationAction(systemBean, this)
                                    }
                                } else {
                                    textView.text = originText
                                }
                            } else {
                                textView.text = systemBean.msg
                            }
                        } catch (ignore: Throwable) {
                            // Any exception during the lookup shows the stringNoName text instead.
                            textView.text = ResourceUtils.getString(StringIds.stringNoName)
                        }

                    }

                }
                // Both branches set visibility, background and padding, so nothing from an earlier
                // bind of this holder carries over. A picture gets 12dp padding on all sides; text
                // alone gets 12dp on the sides and 8dp at top and bottom.
                if (!TextUtils.isEmpty(pictureFid)) {
                    pictureView.visibility = View.VISIBLE
                    PictureLoader.loadPicture(pictureFid, pictureView)
                    backgroundView.setBackgroundResource(AppResourceIds.resSystemImageBg)
                    backgroundView.setPadding(
                        ResourceUtils.dpToPx(12f),
                        ResourceUtils.dpToPx(12f),
                        ResourceUtils.dpToPx(12f),
                        ResourceUtils.dpToPx(12f)
                    )
                } else {
                    pictureView.visibility = View.GONE
                    backgroundView.setBackgroundResource(AppResourceIds.resSystemTextBg)
                    backgroundView.setPadding(
                        ResourceUtils.dpToPx(12f),
                        ResourceUtils.dpToPx(8f),
                        ResourceUtils.dpToPx(12f),
                        ResourceUtils.dpToPx(8f)
                    )
                }

                // A non-empty link makes the whole text view open it on tap. Otherwise the
                // listener is cleared, so a link from an earlier bind does not stay active.
                element.systemBean?.let { bean ->
                    val link = bean.link
                    if (link != null && !TextUtils.isEmpty(link)) {
                        textView.setOnClickFunction {
                            openLink(textView.context, link)
                        }
                    } else {
                        textView.setOnClickListener(null)
                    }
                }
            }
        } else if (element is ChatPrivilegeElement) {
            // The privilege description is also a string resource name. This branch sets neither
            // the picture, the background nor the click listener.
            val text = element.content?.desc
            try {
                val resources = ResourceUtils.getResources()
                val id =
                    resources.getIdentifier(
                        text,
                        "string",
                        GalvavikApplication.instance.getTopActivity()?.packageName
                    )
                // Unlike the system branch, there is no check for a zero id here. If the lookup
                // throws, stringNoName is shown.
                textView.text = ResourceUtils.getResString(id)
            } catch (ignore: Throwable) {
                textView.text = ResourceUtils.getString(StringIds.stringNoName)
            }
        }
    }

    /**
     * Opens a chat with the bean's toUID converted to Long and passes msg along; a null toUID does
     * nothing.
     */
    private fun sendSystemMessage(bean: ChatSystemBean, holder: SystemMessageHolder) {
        bean.toUID?.let { uid ->
            holder.adapter.openChat(uid.toLong(), bean.msg)
        }
    }

    /**
     * Sends a follow request for the bean's toUID converted to Long; a null toUID does nothing.
     */
    private fun requestRelationAction(bean: ChatSystemBean, holder: SystemMessageHolder) {
        bean.toUID?.let { uid ->
            holder.sendRelationRequest(uid.toLong())
        }
    }

}

/*
 * Renders a chat system message into one text view, an optional image and a container background.
 * setThisViews branches on the element kind. For a ChatSystemElement, systemBean.type picks either
 * fixed strings with a tappable action part, or msg looked up as a string resource name. For a
 * ChatPrivilegeElement, content.desc is looked up the same way. showClickableText joins a prefix
 * and an action part, and the action's Runnable goes to an adapter call (send message, auth video,
 * update) or to followUser, which calls the relation API and posts a follow event.
 */
package com.galvavik.android.main.chat.ui.adapter.viewholder

import chataction.ChatItemAction
import android.graphics.Rect
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.galvavik.android.sys.EventBusProxy
import com.base.sys.utils.ResourceUtils
import com.base.widget.toast.ToastUtil
import com.base.widget.view.setClickAction
import com.galvavik.android.R
import com.galvavik.android.GalvavikApplication
import com.galvavik.android.login.api.UserApiService
import com.galvavik.android.main.chat.model.ChatPrivilegeElement
import com.galvavik.android.main.chat.model.ChatSystemBean
import com.galvavik.android.main.chat.model.ChatSystemElement
import com.galvavik.android.main.chat.model.UIMessageBean
import com.galvavik.android.main.chat.ui.adapter.SingleChatAdapter
import com.galvavik.android.sys.AppEventReporter
import com.galvavik.android.sys.Logger
import com.galvavik.android.views.ViewStyler
import com.galvavik.android.views.GradientSpan
import event.FollowRelationEvent
import com.base.image.loader.ImageLoader
import libx.android.image.fresco.widget.LibxFrescoImageView
import span.SpanMovementHelper

/**
 * chatAdapter is kept as a property so the click handlers can call back into the adapter that was
 * passed in.
 */
class ChatSystemViewHolder(itemView: View, private val chatAdapter: SingleChatAdapter) : BaseChatViewHolder(itemView, chatAdapter) {

    private val tvSystem: TextView = itemView.findViewById(R.id.tv_system)
    private val ivSystem: LibxFrescoImageView = itemView.findViewById(R.id.iv_system)
    /**
     * This container's background is switched by whether systemBean.fid is set.
     */
    private val llContainer: View = itemView.findViewById(R.id.ll_container)

    override fun setThisViews(bean: UIMessageBean?, action: ChatItemAction?) {
        // Nothing is bound when the bean, message or custom element is null, or when the element
        // is neither kind handled below.
        bean?.gimMessage?.customElement?.let {
            when (it) {
                is ChatSystemElement -> {
                    it.systemBean?.let { systemBean ->
                        when (systemBean.type) {
                            // Types 8, 9, 10 and 12 use fixed resource strings with a prefix and a
                            // tappable action part; msg is only used as the text that type 8
                            // sends.
                            8 -> {
                                val textPre = ResourceUtils.getString(R.string.chat_system_recommend_contact_pre)
                                val textAction = ResourceUtils.getString(R.string.ui_message_uid)
                                // Inside these lambdas, this is the holder itself, since a Kotlin
                                // lambda converted to Runnable has no receiver of its own.
                                showClickableText(textPre, textAction) {
                                    onSendMessageClick(systemBean, this)
                                }
                            }

                            9 -> {
                                val textPre = ResourceUtils.getString(R.string.panel_title_auth_video_pre)
                                val textAction = ResourceUtils.getString(R.string.panel_title_auth_video_action)
                                showClickableText(textPre, textAction) {
                                    onFirstActionClick(this)
                                }
                            }

                            10 -> {
                                // A space is appended so the action text does not run into the
                                // prefix; for example, a 10-character string plus the space puts
                                // the action span at index 11.
                                val textPre = ResourceUtils.getString(R.string.to_chat_after_update_first) + " "
                                val textAction = ResourceUtils.getString(R.string.to_chat_after_update_second)
                                showClickableText(textPre, textAction) {
                                    onSecondActionClick(this)
                                }

                            }

                            12 -> {
                                val textPre = ResourceUtils.getString(R.string.to_chat_after_update_one_first) + " "
                                val textAction = ResourceUtils.getString(R.string.to_chat_after_update_one_second)
                                showClickableText(textPre, textAction) {
                                    onThirdActionClick(this)
                                }
                            }

                            else -> {
                                // Any other type treats msg as the name of a string resource in
                                // the current context's package; any Throwable from the lookup or
                                // resolution shows the generic unknown text instead.
                                try {
                                    val resources = ResourceUtils.getResources()
                                    val id = resources.getIdentifier(
                                        systemBean.msg, "string",
                                        GalvavikApplication.getInstance().getCurrentContext()?.packageName
                                    )
                                    // getIdentifier returns 0 when no such resource exists, and
                                    // msg is then shown as literal text.
                                    if (id != 0) {
                                        // Type 5 turns the resolved string into a prefix followed
                                        // by the followed_text action, whose tap follows toUID.
                                        if(systemBean.type != 5) {
                                            tvSystem.text = ResourceUtils.resolveString(id)
                                        } else {
                                            val textPre =  ResourceUtils.resolveString(id)
                                            val textAction = ResourceUtils.getString(R.string.followed_text)
                                            showClickableText(textPre, textAction) {
                                                onFollowClick(systemBean, this)
                                            }
                                        }
                                    } else {
                                        tvSystem.text = systemBean.msg
                                    }
                                } catch (e: Throwable) {
                                    tvSystem.text = ResourceUtils.getString(R.string.chat_system_unknow_text)
                                }
                            }
                        }

                        // 更新背景图
                        if (!TextUtils.isEmpty(systemBean.fid)) {
                            // Each branch sets both the image visibility and the background, so
                            // rebinding this view does not keep the previous message's image or
                            // style.
                            ivSystem.visibility = View.VISIBLE
                            ImageLoader.load(systemBean.fid, ivSystem)
                            llContainer.setBackgroundResource(R.drawable.shape_chat_red_bg_radius12)
                        } else {
                            ivSystem.visibility = View.GONE
                            llContainer.setBackgroundResource(R.drawable.robot_guide_message_bg)
                        }

                        //判断是否有链接字段
                        val link: String? = it.systemBean?.link
                        // With a non-empty link, a tap on the whole text view opens it.
                        if (link != null && !TextUtils.isEmpty(link)) {
                            tvSystem.setClickAction {
                                openLink(tvSystem.context, link)
                            }
                        } else {
                            // Clearing the listener stops a link from an earlier bind of this view
                            // from firing for a message that has none.
                            tvSystem.setOnClickListener(null)
                        }
                    }
                }

                is ChatPrivilegeElement -> {
                    // desc is looked up as a string resource name like the system fallback, but
                    // here a 0 id goes straight to resolveString, and any Throwable shows the
                    // unknown text.
                    val s = it.content?.desc
                    try {
                        val resources = ResourceUtils.getResources()
                        val id = resources.getIdentifier(
                            s, "string",
                            GalvavikApplication.getInstance().getCurrentContext()?.packageName
                        )
                        tvSystem.text = ResourceUtils.resolveString(id)
                    } catch (e: Throwable) {
                        tvSystem.text = ResourceUtils.getString(R.string.chat_system_unknow_text)
                    }
                }
            }
        }
    }


    private fun onSendMessageClick(systemBean: ChatSystemBean, holder: ChatSystemViewHolder) {
        // With no toUID nothing is sent; otherwise msg goes to that user through the adapter.
        systemBean.toUID?.let {
            holder.chatAdapter.sendMessage(it.toLong(), systemBean.msg)
        }
    }

    /**
     * This handler and the next two only forward the tap to the matching adapter action; every
     * call site passes this holder.
     */
    private fun onFirstActionClick(holder: ChatSystemViewHolder) {
        holder.chatAdapter.onAuthVideoClick()
    }

    private fun onSecondActionClick(holder: ChatSystemViewHolder) {
        holder.chatAdapter.onUpdateClick()
    }

    private fun onThirdActionClick(holder: ChatSystemViewHolder) {
        holder.chatAdapter.onUpdateOneClick()
    }

    private fun onFollowClick(systemBean: ChatSystemBean, holder: ChatSystemViewHolder) {
        // A null toUID means no follow request is made.
        systemBean.toUID?.let {
            holder.followUser(it.toLong())
        }
    }

    private fun followUser(uid: Long) {
        // On failure the result's errorMsg is toasted. On success a toast shows, the follow is
        // reported with the returned relationType (null without data), and
        // FollowRelationEvent(uid, true) is posted for other subscribers.
        UserApiService.updateRelation(uid, true) {
            if (it.isFailure) {
                ToastUtil.show(it.errorMsg)
            } else {
                ToastUtil.show(ResourceUtils.getString(R.string.your_interest_is_very_general))
                AppEventReporter.reportRelationFollow(uid, 1001, it.data?.relationType)
                EventBusProxy.post(FollowRelationEvent(uid, true))
            }
        }
    }

    /**
     * The action range runs from textPre.length to textPre.length + textAction.length, end
     * exclusive; for example, a 6-character prefix and a 4-character action give the range 6 to
     * 10.
     */
    private fun showClickableText(textPre: String, textAction: String, runnable: Runnable) {
        val builder = SpannableStringBuilder()
        builder.append(textPre).append(textAction)
        val rect = Rect()
        // The measured bounds of the action text are handed to GradientSpan for drawing its
        // highlight.
        tvSystem.paint.getTextBounds(textAction, 0, textAction.length, rect)
        val startIndex = textPre.length
        try {
            builder.setSpan(
                GradientSpan(
                    ResourceUtils.getColor(R.color.CB3), ResourceUtils.getColor(R.color.CK26), rect,
                ),
                startIndex,
                startIndex + textAction.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } catch (e: Throwable) {
            // If the highlight span cannot be set, ViewStyler renders the action text on
            // tvSystem instead.
            ViewStyler.setFallbackText(tvSystem, textPre, textAction, runnable)
            e.printStackTrace()
            //兜底
            Logger.log("handleActionText, error:$e")
            return
        }

        // Reached only when the highlight succeeded; the fallback above sets its own click span.
        builder.setSpan(
            RunnableSpan(runnable),
            startIndex,
            startIndex + textAction.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // ClickableSpan taps are dispatched by the TextView's movement method, so one is set
        // before the text.
        tvSystem.movementMethod = SpanMovementHelper.getInstance()
        tvSystem.text = builder
    }
}

/*
 * Turns incoming system notifications, push payloads and chat messages into local records, system
 * notifications and analytics reports, and routes notification taps to deep-link handling.
 * handleNotifyBean stores a system notice and its conversation row on the database scope, then
 * broadcasts the new unread count. handlePushShow builds a notification whose extras carry the
 * push type, ids and link, and handlePushClick reads those same extras back when the user taps it.
 * handleReceiveMessage builds chat notifications: it loads the sender and group names on an IO
 * coroutine, then builds the title and text and posts the notification on the main thread.
 */
package com.galvavik.android.sys.push

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.ContextThemeWrapper
import app.event.callback.ValueCallback
import com.base.sys.utils.DensityUtils
import com.base.sys.utils.ResourceUtils
import com.lanvalix.gim.sdk.im.conversation.GimConversationManager
import com.lanvalix.gim.sdk.model.message.ElementType
import com.lanvalix.gim.sdk.model.message.GimMessage
import com.lanvalix.gim.sdk.model.message.TalkType
import com.lanvalix.gim.sdk.model.notify.SingleSysNotify
import com.galvavik.android.ResourceIds3
import com.galvavik.android.GalvavikApplication
import com.galvavik.android.family.model.FamilyInfoModel
import com.galvavik.android.main.MainActivityIds
import com.galvavik.android.main.chat.context.ChatCode
import com.galvavik.android.main.chat.db.DBScope
import com.galvavik.android.main.chat.db.DaoManager
import com.galvavik.android.main.chat.db.ReadAllEvent
import com.galvavik.android.main.chat.db.bean.IMMentionRecordBean
import com.galvavik.android.main.chat.family.IMFamilyRepository
import com.galvavik.android.main.chat.manager.IMMentionManager
import com.galvavik.android.main.chat.model.ChatPushType
import com.galvavik.android.main.chat.model.ChatSystemElement
import com.galvavik.android.main.chat.model.GroupChatGiftElement
import com.galvavik.android.main.chat.user.IMUserRepository
import com.galvavik.android.main.chat.utils.ChatUtils
import com.galvavik.android.room.BaseLantaRenActivity
import com.galvavik.android.sys.AppEventReporter
import com.galvavik.android.sys.AppLog
import com.galvavik.android.sys.MyNotificationService
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import com.galvavik.android.sys.notification.NotificationFactory
import com.galvavik.android.sys.notification.NotificationHelper
import com.galvavik.android.utils.MusicMapper
import app.deeplink.DeepLinkCache
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import libx.android.common.CommonLog
import app.settings.AppCommonSp
import unnamed.MentionUser
import unnamed.NoticeMessage
import unnamed.TextMessageExtra

/**
 * A singleton, so the classify-to-handler table and every handler are shared by all callers for
 * the life of the process.
 */
object PushManager {
    // Click handlers keyed by push classify
    private val classifyHandlers: MutableMap<String, ValueCallback<String>> =
        mutableMapOf<String, ValueCallback<String>>(
            "new_follow_notify" to ValueCallback<String> { link ->
                this.handleNewFollow(
                    link
                )
            },
            "followed_send_feed_notify" to ValueCallback<String> { link ->
                this.handleFollowedFeed(
                    link
                )
            },
            "follow_callback_notify" to ValueCallback<String> { link ->
                this.handleFollowCallback(
                    link
                )
            },
            "new_greet_notify" to ValueCallback<String> { link ->
                this.handleNewGreet(
                    link
                )
            },
            "common_deeplink_push" to ValueCallback<String> { link ->
                this.handleCommonDeeplink(
                    link
                )
            },
            "new_visitor_notify" to ValueCallback<String> { link ->
                this.handleNewVisitor(
                    link
                )
            }
        )

    /**
     * Each handler gets the tapped link, or an empty string when the extras had none, and records
     * where navigation should go through DeepLinkCache.
     */
    private fun handleNewFollow(link: String) {
        DeepLinkCache.setPendingLink(link)
    }

    private fun handleFollowedFeed(link: String) {
        DeepLinkCache.setPendingLink(link)
    }

    private fun handleFollowCallback(link: String) {
        DeepLinkCache.setPendingLink(link)
    }

    private fun handleNewGreet(link: String) {
        // Unlike the other handlers, this records a pending tab index from MainActivityIds rather
        // than a link. The link from the tap was already stored by handlePushClick, so both a link
        // and a tab index are pending afterwards.
        DeepLinkCache.setPendingTabIndex(MainActivityIds.CONSTANTS.greetTabIndex())
    }

    private fun handleCommonDeeplink(link: String) {
        DeepLinkCache.setPendingLink(link)
    }

    private fun handleNewVisitor(link: String) {
        DeepLinkCache.setPendingLink(link)
    }

    /**
     * Writes happen asynchronously inside DBScope.launchDB, so the caller returns before the
     * notice is stored or any event is posted.
     */
    fun handleNotifyBean(notify: SingleSysNotify) {
        AppLog.infoWithTag("DBManager", "handleNotifyBean:" + notify)

        DBScope.launchDB {
            try {
                // The incoming notify object is mutated so that the mapped notify bean, the unread
                // lookup and the conversation row all use the same biz key, 30000, whatever value
                // the caller supplied.
                notify.biz = 30000
                val bean = MusicMapper.toNotifyBean(notify)

                // The notice is inserted before the unread count is read, and the conversation row
                // is built after both, so it carries the count and the latest UI bean.
                DaoManager.insert(bean)
                // The stored unread count for this biz is read and one is added. For example, if
                // DaoManager.unRead returns 2, the UI bean, the conversation row and ReadAllEvent
                // all get 3.
                val unreadNum: Int = DaoManager.unRead(notify.biz) + 1
                val uiNotifyBean = MusicMapper.toUiNotifyBean(bean, unreadNum)
                val conversationBean = MusicMapper.toConversationBean(notify.biz, uiNotifyBean, unreadNum)
                DaoManager.insert(conversationBean)
                // The UI bean is posted first, then a ReadAllEvent with the same count, so
                // listeners get the item before the total.
                DensityUtils.postEvent(uiNotifyBean)
                DensityUtils.postEvent(ReadAllEvent(unreadNum))
            } catch (e: Exception) {
                e.printStackTrace()
                AppLog.infoWithTag("DBManager", "insert to local error: " + e)
            }
        }
    }

    /**
     * These extras are the ones handlePushShow and handleReceiveMessage put into the notification
     * bundle, read back under the same keys.
     */
    fun handlePushClick(activity: Activity, bundle: Bundle) {
        val statID = bundle.getString("TAG_STAT_ID")
        val pushId = bundle.getString("TAG_PUSH_ID")

        val classify = bundle.getString("TAG_PUSH_TYPE")
        val link = bundle.getString("link")
        logMessage("handlePushClick: {classify:" + classify + ", link:" + link + "}")

        // The link is stored as pending for every tap, even for a classify with no handler, and
        // before the report and handler run. A handler that writes DeepLinkCache afterwards
        // therefore takes effect last.
        DeepLinkCache.setPendingLink(link)
        // Every tap is reported as an FCM push click, using the stat id as notifyId and the
        // classify as pushType, even when no handler matches.
        AppEventReporter.reportPushClick(
            "FCM",
            "push",
            pushId, notifyId = statID, pushType = classify
        )
        // A classify that is absent or not in the table finds no handler, so only the generic
        // pending-link step applies. A null link is passed on as an empty string.
        classifyHandlers.get(classify)?.call(link ?: "")
    }

    /**
     * abs forces display for a classify that has no click handler. Otherwise unknown classify
     * values are silently ignored.
     */
    fun handlePushShow(context: Context, notify: SingleSysNotify, abs: Boolean) {
        if (classifyHandlers.containsKey(notify.classify) || abs) {
            // The notify content is parsed as a NoticeMessage. If parsing yields null, nothing is
            // shown and nothing is reported.
            val notifyBean = NoticeMessage.parseFrom(notify.content)
            logMessage("handlePushShow: {notifyBean:$notifyBean")
            if (notifyBean != null) {
                // These keys must match the ones handlePushClick reads, or taps lose their type,
                // ids or link.
                val bundle =
                    Bundle().apply {
                        putString("TAG_PUSH_TYPE", notify.classify)
                        putString("TAG_PUSH_ID", notify.pushId)
                        putString("TAG_STAT_ID", notify.notifyId)
                        putString("link", notifyBean.link)
                    }
                NotificationHelper.createNotification(
                    context,
                    notifyBean.title,
                    notifyBean.message,
                    bundle,
                    NotificationFactory.NotifyChannelType.MSG,
                    notifyBean.icon
                )

                // The show event is reported only after the notification was requested, with the
                // same ids that go into the bundle.
                AppEventReporter.reportPushShow(
                    "FCM",
                    "push",
                    notify.pushId, notifyId = notify.notifyId, pushType = notify.classify
                )
            }
        }
    }

    /**
     * Shows a notification for the first received message while the main screen is hidden or the app is in background.
     */
    fun handleReceiveMessage(
        application: GalvavikApplication,
        context: ContextThemeWrapper?,
        messages: List<GimMessage>
    ) {
        // Chat notifications are built only while the main screen is hidden or the app is in
        // background, and only when the new-message setting is on.
        if ((!application.isMainActivityShown || application.isBackgrounded) && AppCommonSp.isReceiveNewMsg) {
            // Only the first message of the batch is used, and an empty list does nothing.
            if (!messages.isEmpty()) {
                val message = messages.get(0)
                // System messages are skipped while the main activity is shown, even with the app
                // backgrounded. Other types still notify in that case.
                if (!application.isMainActivityShown || message.elemType != ChatCode.RECV_SYSTEM.code) {
                    // The push type marks the notification as a chat push. The single-chat and
                    // talk-type extras added below let a tap reopen this conversation.
                    val pushBundle = Bundle()
                    pushBundle.putString(
                        "TAG_PUSH_TYPE",
                        MyNotificationService.chatPush
                    )

                    val convID = message.convId
                    // Group messages whose element type is inside ChatUtils.getElementTypeRange()
                    // fall through with no notification at all. One-to-one messages, and group
                    // messages outside that range, go on.
                    if (message.talkType != TalkType.Talk_C2G ||
                        !ChatUtils.getElementTypeRange().contains(message.elemType)
                    ) {
                        // A blank conversation id ends the method with only an error log, before
                        // any coroutine starts.
                        if (convID.isBlank()) {
                            AppLog.error("onReceiveMessage but convID is null:" + message.pushId)
                            return
                        }

                        // A conversation id that is not numeric is stored as 0.
                        pushBundle.putLong(
                            "TAG_SINGLE_CHAT",
                            convID.toLongOrNull() ?: 0L
                        )
                        pushBundle.putInt("TAG_TALK_TYPE", message.talkType.code)

                        pushBundle.putString("TAG_STAT_ID", message.uniqueMessageId)
                        pushBundle.putString("TAG_PUSH_ID", message.pushId)

                        // The lookups below run off the main thread because the user and family
                        // repositories are called with forceRemote = true.
                        GlobalScope.launch(Dispatchers.IO) {
                            // A notification is built only when the conversation is not marked
                            // no-disturb. A conversation that cannot be found counts as not muted.
                            if (GimConversationManager.getInstance().getConversation(message.convId, message.talkType)?.isNoDisturb != true) {
                                // A sender id that is not numeric is looked up as 0. Since nonNull
                                // is false, the result, and so chatUserInfo, may be null. Later
                                // steps fall back to empty names.
                                val userInfo =
                                    IMUserRepository.getUser(
                                        message.fromUid.toLongOrNull() ?: 0,
                                        forceRemote = true,
                                        nonNull = false,
                                        updateIfExpired = false
                                    )
                                val chatUserInfo = userInfo?.user
                                // One-to-one chats get an empty club name. Group chats get the
                                // family name, which is null when the family lookup returns
                                // nothing.
                                var clubName: String?
                                clubName =
                                    if (message.talkType != TalkType.Talk_C2G) {
                                        ""
                                    } else {
                                        val group: FamilyInfoModel? =
                                            IMFamilyRepository.getFamily(
                                                message.convId.toLongOrNull()
                                                    ?: 0,
                                                forceRemote = true,
                                                nonNull = false,
                                                updateIfExpired = false
                                            )
                                        group?.familyName
                                    }
                                // Title and body are built on the main thread, and the
                                // notification calls are made from there too.
                                withContext(Dispatchers.Main) {
                                    var content: String? = ""
                                    val space: String =
                                        if (chatUserInfo != null) ":" else ""
                                    // This default title is kept for one-to-one chats and replaced
                                    // by the club name for group chats.
                                    var notifyTitle: String? =
                                        ResourceUtils.getString(ResourceIds3.defaultNotifyTitle)

                                    if (message.talkType == TalkType.Talk_C2C) {
                                        if (message.elemType == ChatPushType.TEXT.code) {
                                            content = chatUserInfo?.name ?: ""
                                            content += space + message.textElement?.text
                                        } else if (message.elemType == ChatPushType.IMG.code) {
                                            content = chatUserInfo?.name ?: ""
                                            content += space + ResourceUtils.getString(ResourceIds3.imageMessage)
                                        } else if (message.elemType == ChatPushType.CALL.code) {
                                            content = chatUserInfo?.name ?: ""
                                            content += space + ResourceUtils.getString(ResourceIds3.callMessage)
                                        } else if (message.elemType == ChatCode.RECV_SYSTEM.code) {
                                            // One-to-one system messages carry a
                                            // ChatSystemElement. Its msg text becomes the body
                                            // after the resource lookup below.
                                            val sysElementBean =
                                                (message.customElement as ChatSystemElement).systemBean
                                            content = sysElementBean?.msg

                                            // An empty or missing system text is shown as the
                                            // unsupported-message string.
                                            if (content == null || content.length == 0) {
                                                content = ResourceUtils.getString(ResourceIds3.unsupportedMessage)
                                            } else {
                                                // The system message text is a string resource name
                                                try {
                                                    // The text is looked up as the name of a string
                                                    // resource in this app's package. If resolving
                                                    // throws, the exception is swallowed and content
                                                    // keeps the raw text.
                                                    val sysMsgId =
                                                        ResourceUtils.getResources().getIdentifier(
                                                            content, "string", application.packageName
                                                        )
                                                    content = ResourceUtils.getStringByResId(sysMsgId)
                                                } catch (e: Exception) {
                                                }
                                            }
                                        } else {
                                            // Any other one-to-one element type is shown as the
                                            // unsupported-message string.
                                            content = ResourceUtils.getString(ResourceIds3.unsupportedMessage)
                                        }
                                    } else if (message.talkType == TalkType.Talk_C2G) {
                                        // In group chats the club name becomes the title, and an
                                        // empty or missing name falls back to the default title.
                                        notifyTitle =
                                            if (clubName.isNullOrEmpty()) ResourceUtils.getString(
                                                ResourceIds3.defaultNotifyTitle
                                            ) else clubName
                                        val builder: SpannableStringBuilder = SpannableStringBuilder()
                                        // These text, media, face, animation, audio and share
                                        // types get the sender prefix plus the digest from
                                        // ChatUtils.getMessageDigest.
                                        if (message.elemType == ElementType.Text.code
                                            || message.elemType == ElementType.Pic.code || message.elemType == ElementType.Voice.code || message.elemType == ElementType.Face.code || message.elemType == ChatCode.SEND_ANIM.code || message.elemType == ChatCode.SEND_AUDIO.code || message.elemType == ChatCode.RECV_AUDIO.code || message.elemType == ChatCode.RECV_SHARE.code || message.elemType == ChatCode.SEND_SHARE.code
                                        ) {
                                            // The sender's name and a full-width colon are
                                            // prefixed only when the sender is known, is not the
                                            // current account and has a non-empty name.
                                            if (chatUserInfo != null && chatUserInfo.uid != GalvavikConfigSp.getUid() &&
                                                chatUserInfo.name.length > 0
                                            ) {
                                                builder.append(chatUserInfo.name)
                                                    .append("：")
                                            }
                                            builder.append(
                                                ChatUtils.getMessageDigest(
                                                    message.elemType,
                                                    message
                                                )
                                            )
                                        } else if (message.elemType == ElementType.Withdraw.code) {
                                            // The withdraw text depends on who sent the message.
                                            // The current uid is compared as a string with
                                            // fromUid. A match gives the self-withdrawn text, and
                                            // anything else gives the other-user format with the
                                            // sender name, or an empty name.
                                            if (GalvavikConfigSp.getUid()
                                                    .toString() == message.fromUid
                                            ) {
                                                builder.append(ResourceUtils.getString(ResourceIds3.selfWithdrawn))
                                            } else {
                                                builder.append(
                                                    ResourceUtils.getFormatString(
                                                        ResourceIds3.otherWithdrawnFormat,
                                                        chatUserInfo?.name ?: ""
                                                    )
                                                )
                                            }
                                        } else if (message.elemType == 11001) {
                                            // Group gift message
                                            val groupChatGiftElement: GroupChatGiftElement? =
                                                message.customElement as? GroupChatGiftElement
                                            // If the custom element is not a GroupChatGiftElement
                                            // or has no gift bean, the builder stays empty here.
                                            // Later steps can still add the mention prefix.
                                            val msgBean = groupChatGiftElement?.chatGiftBean
                                            if (msgBean != null) {
                                                // Recipients become the "everyone" string when the
                                                // gift is to all. Otherwise names are joined with
                                                // Kotlin's default ", " separator, and the current
                                                // account appears as "@" plus the mention-self
                                                // string.
                                                var toUserName = if (msgBean.isToAll)
                                                    ResourceUtils.getString(ResourceIds3.everyone)
                                                else
                                                    msgBean.toUser.joinToString { item ->
                                                        if (item.uid == GalvavikConfigSp.getUid()) {
                                                            "@" + ResourceUtils.getString(ResourceIds3.mentionSelf)
                                                        } else {
                                                            item.name
                                                        }
                                                    }
                                                // The group gift format gets four arguments in
                                                // order: sender name, recipient text, the gift's
                                                // transName and its displayTotalCount.
                                                builder.append(
                                                    ResourceUtils.getFormatString(
                                                        ResourceIds3.groupGiftFormat,
                                                        msgBean.fromUserName,
                                                        toUserName,
                                                        msgBean.transName,
                                                        msgBean.displayTotalCount
                                                    )
                                                );
                                            }
                                        } else {
                                            // Any other group element type is shown as the
                                            // unsupported-message string.
                                            builder.append(ResourceUtils.getString(ResourceIds3.unsupportedMessage))
                                        }
                                        // Prefix the digest when this account or everyone is mentioned
                                        var hasUserMentioned = false
                                        // Stored mention records for the conversation take
                                        // priority. Only when there are none is the message's own
                                        // transExt parsed.
                                        var isAtAll = false
                                        val list: List<IMMentionRecordBean> =
                                            IMMentionManager.getMentions(message.convId)
                                        if (list.isNotEmpty()) {
                                            // Records marked mention-all are skipped, and the
                                            // first other record counts as a personal mention. For
                                            // records [all, personal], the loop skips the first
                                            // and stops at the second with hasUserMentioned true.
                                            for (mentionBean in list) {
                                                if (mentionBean.isMentionAll == 1) {
                                                    continue
                                                } else {
                                                    hasUserMentioned = true
                                                    break
                                                }
                                            }
                                            // When every stored record is mention-all, the digest
                                            // is treated as an @all.
                                            if (!hasUserMentioned) {
                                                isAtAll = true
                                            }
                                        } else {
                                            // Withdrawn messages are not parsed for mentions, so
                                            // they get no prefix unless stored records exist.
                                            if (!message.isWithdraw) {
                                                // If parsing fails, the exception is logged and
                                                // treated as no mention data, so the notification is
                                                // still shown.
                                                val bean = try {
                                                    TextMessageExtra.parseFrom(message.transExt)
                                                } catch (e: Throwable) {
                                                    CommonLog.e("safeThrowable", e)
                                                    null
                                                }
                                                if (bean != null) {
                                                    isAtAll = bean.mentionAll
                                                    val mentionUserList: List<MentionUser> =
                                                        bean.mentionUsersList
                                                    // A personal mention needs a mention entry whose uid
                                                    // string equals the current uid.
                                                    if (mentionUserList.any { item -> item.uid == GalvavikConfigSp.getUid().toString() }) {
                                                        hasUserMentioned = true
                                                    }
                                                }
                                            }
                                        }
                                        // An @all wins over a personal mention for the label. If
                                        // both are set, the prefix reads "[@" plus the everyone
                                        // string plus "]".
                                        if (hasUserMentioned || isAtAll) {
                                            builder.insert(
                                                0,
                                                "[@" + ResourceUtils.getString(if (isAtAll) ResourceIds3.everyone else ResourceIds3.mentionSelf) + "]"
                                            )
                                        }
                                        content = builder.toString()
                                    }
                                    // The sender's avatar is used as the notification icon, or
                                    // null when the sender is unknown.
                                    val avatar = if (chatUserInfo != null) chatUserInfo.avatar else null

                                    // A system notification is used when the main activity is
                                    // hidden or no themed context was given. Otherwise an in-app
                                    // notification is shown on that context.
                                    if (!application.isMainActivityShown || context == null) {
                                        // channelID is the conversation id truncated to Int, so
                                        // conversation id 4294967297 becomes 1, and a non-numeric
                                        // id becomes 0.
                                        NotificationHelper.createNotification(
                                            application,
                                            notifyTitle,
                                            content,
                                            pushBundle,
                                            NotificationFactory.NotifyChannelType.MSG,
                                            avatar,
                                            channelID = (convID.toLongOrNull() ?: 0L).toInt()
                                        )
                                    } else {
                                        // VOICE_MINI is set when the current context is a
                                        // BaseLantaRenActivity. The flag goes into the tap bundle
                                        // for whatever handles the tap.
                                        if (context is BaseLantaRenActivity) {
                                            pushBundle.putBoolean("VOICE_MINI", true)
                                        }
                                        NotificationHelper.createOnlineNotification(
                                            context,
                                            notifyTitle,
                                            content,
                                            pushBundle,
                                            NotificationFactory.NotifyChannelType.MSG,
                                            avatar,
                                            channelID = (convID.toLongOrNull() ?: 0L).toInt()
                                        )
                                    }
                                    // The show event is reported as FCM or TCP depending on
                                    // whether the message arrived through push. It is reported
                                    // with chat push type "chat_msg_or_card" whichever
                                    // notification path was taken.
                                    AppEventReporter.reportPushShow(
                                        if (message.isFromPush) "FCM" else "TCP",
                                        "msg",
                                        message.pushId,
                                        msgId = message.uniqueMessageId,
                                        pushType = "chat_msg_or_card"
                                    )                                }
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * Writes an info line under the PushManager tag through AppLog. It is public, so callers
     * outside this object can log under the same tag.
     */
    fun logMessage(msg: String) {
        AppLog.infoWithTag("PushManager", msg)
    }
}

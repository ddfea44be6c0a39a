/*
 * Serves as the app's process-wide entry point: onCreate starts storage, logging, image loading,
 * analytics, the IM SDK and the other services in a fixed order, then registers the chat and feed
 * module contexts. Activity lifecycle callbacks keep weak references to live activities and set
 * the screen and background flags. The IM message listener and the system-notify listener read
 * those flags to choose between in-app events and dialogs and system notifications. Most
 * notification branches that post a system notification while no main screen has been shown also
 * call scheduleKillApp, and a later process start cancels it. Module contexts live in one map
 * keyed by ContextType, and other screens add, read and remove them.
 */
package com.galvavik.android

import app.config.AppConfig as BuglyAppConfig
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.config.AppContext
import apm.ApmReporter
import app.network.HttpClientProvider
import com.base.sys.link.LinkDispatcher
import com.base.sys.link.GalvavikLinkProcessor
import com.base.sys.log.upload.LogUploadHelper
import com.base.sys.utils.ResourceUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.protobuf.ByteString
import com.lanvalix.gim.sdk.im.ConnectionListener
import com.lanvalix.gim.sdk.im.GimManager
import com.lanvalix.gim.sdk.im.GimMessageManager
import com.lanvalix.gim.sdk.im.MessageListener
import com.lanvalix.gim.sdk.im.notify.NotifyListener
import com.lanvalix.gim.sdk.im.notify.NotifyRegistry
import com.lanvalix.gim.sdk.model.im.GimAppInfo
import com.lanvalix.gim.sdk.model.im.GimConnConfig
import com.lanvalix.gim.sdk.model.im.GimDbConfig
import com.lanvalix.gim.sdk.model.im.GimMessageConfig
import com.lanvalix.gim.sdk.model.im.GimSdkConfig
import com.lanvalix.gim.sdk.model.message.GimMessage
import com.lanvalix.gim.sdk.model.message.TalkType
import com.lanvalix.gim.sdk.model.notify.SingleSysNotify
import com.lanvalix.gim.sdk.tracker.EventReporter
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.galvavik.android.context.ContextType
import com.galvavik.android.main.MainActivity
import com.galvavik.android.main.chat.context.ChatCode
import com.galvavik.android.main.chat.context.ChatContext
import com.galvavik.android.main.chat.context.ChatContextImpl
import com.galvavik.android.main.chat.db.DBManager
import com.galvavik.android.main.chat.manager.IMMentionManager
import com.galvavik.android.main.chat.model.ChatAnimElement
import com.galvavik.android.main.chat.model.ChatAudioElement
import com.galvavik.android.main.chat.model.ChatCPMsgElement
import com.galvavik.android.main.chat.model.ChatGiftElement
import com.galvavik.android.main.chat.model.ChatOfficeLinksElement
import com.galvavik.android.main.chat.model.ChatPrivilegeElement
import com.galvavik.android.main.chat.model.ChatPushElement
import com.galvavik.android.main.chat.model.ChatQuestionElement
import com.galvavik.android.main.chat.model.ChatShareFeedElement
import com.galvavik.android.main.chat.model.ChatSysStrangerWireMsgElement
import com.galvavik.android.main.chat.model.ChatSystemElement
import com.galvavik.android.main.chat.model.ChatTextElement
import com.galvavik.android.main.chat.model.ChatVideoGuideElement
import com.galvavik.android.main.chat.model.ChatRallaLiaElement
import com.galvavik.android.main.chat.model.ChatLantaRenShareElement
import com.galvavik.android.main.chat.model.GroupChatGiftEffectElement
import com.galvavik.android.main.chat.model.GroupChatGiftElement
import com.galvavik.android.main.chat.model.GroupChatSystemElement
import com.galvavik.android.main.chat.ui.SingleChatActivity
import com.galvavik.android.main.chat.utils.ChatUtils
import com.galvavik.android.main.feed.context.FeedContextImpl
import com.galvavik.android.main.feed.context.FeedController
import com.galvavik.android.main.me.model.HideNewFollowerRedEvent
import com.galvavik.android.main.me.oasis.model.OasisRedPointEvent
import com.galvavik.android.main.social.SmallWindowManager
import com.galvavik.android.main.social.api.SocialApiService
import com.galvavik.android.main.social.dialog.RechargePackHelper
import com.base.widget.activity.BaseActivity
import com.galvavik.android.main.social.event.AppPausedEvent
import com.galvavik.android.model.NewPropNotifyBean
import com.galvavik.android.model.NewPropsEvent
import com.galvavik.android.room.BaseLantaRenActivity
import com.galvavik.android.room.base.BaseRoomContext
import com.galvavik.android.room.ui.dialog.LantaRenNewbieRewardDialog
import com.galvavik.android.room.utils.zego.GalvavikLiveService
import com.galvavik.android.room.voice.LantaRenService
import com.galvavik.android.room.voice.context.LantaRenContext
import com.galvavik.android.setting.model.Language
import com.galvavik.android.splash.SplashActivity
import com.galvavik.android.sys.AppEventReporter
import com.galvavik.android.sys.AppLog
import com.galvavik.android.sys.BluedPrintHelper
import com.galvavik.android.sys.EventBusProxy
import com.galvavik.android.sys.ApmEventTracker
import com.galvavik.android.sys.LocaleManager
import com.galvavik.android.sys.MyNotificationService
import com.galvavik.android.sys.location.AppLocateService
import com.galvavik.android.sys.mkv.GalvavikBizMkv
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import app.evrovia.PrireRexManager
import com.galvavik.android.sys.net.ResponseDTO
import com.galvavik.android.sys.notification.NotificationFactory
import com.galvavik.android.sys.notification.NotificationHelper
import com.galvavik.android.sys.push.PushManager
import com.galvavik.android.utils.SystemBarLogger
import com.galvavik.android.utils.FeedNotifyConverter
import com.galvavik.android.utils.WebViewDataDirUtils
import com.galvavik.android.utils.apm.ApmInitializer
import com.galvavik.android.utils.apm.ApmTracker
import com.galvavik.android.video.context.MatchingStatus
import com.galvavik.android.video.context.RallaLiaContext
import com.tencent.mmkv.MMKV
import design.DesignLogService
import design.DesignService
import domain.DomainManager
import grpc.feed.Relation.RelationType
import lifecycle.SimpleActivityLifecycleCallbacks
import locator.ServiceLocator
import app.live.service.LiveServiceProvider
import base.BaseContext
import parser.NotifyParser
import app.settings.AppCommonSp
import app.relation.RelationEvent
import app.init.FirebaseBootstrap
import app.init.RemoteConfigManager
import app.config2.ConfigRepository
import app.analytics.AnalyticsUserIdSetter
import app.analytics.AppsFlyerManager
import app.analytics.StatReporter
import startup.StartupTask
import app.event.MainMeRedTipsEvent
import app.apm.stat.AppLaunchTracker
import unnamed.FeedNotifyOuterClass.FeedNotifyType
import unnamed.GiftCardNotify
import unnamed.RingStockNotify
import unnamed.RoomPushNotify
import unnamed.VisitorNotify
import app.webview2.WebResourceInterceptor
import java.lang.ref.WeakReference
import java.lang.reflect.Type
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import libx.android.common.CommonLog
import libx.android.common.log.LibxLogConfig
import libx.android.common.log.setLibxLogConfig
import libx.android.design.statusbar.SystemBarCompat
import libx.android.image.fresco.LibxFrescoService
import libx.stat.firebase.FirebaseService
import libx.stat.firebase.fetchGaid

class GalvavikApplication : Hilt_GalvavikApplication() {
    /**
     * Holds the single instance. The lateinit application is set only in onCreate, so reading any
     * accessor before then throws UninitializedPropertyAccessException.
     */
    companion object {
        private const val TAG = "GalvavikApplication"

        // Callers read it as application, getApplication(), instance, instance(), getInstance() and app.
        lateinit var application: GalvavikApplication
            /**
             * Renaming the JVM getter to application() stops it clashing with getApplication()
             * below, which would otherwise share the default getter name. The private setter keeps
             * assignment inside this class.
             */
            @JvmName("application") get
            private set

        fun getApplication() = application

        val instance: GalvavikApplication
            /**
             * The default JVM getter name for this property would be getInstance(), the same as
             * the function below. The rename to instanceValue avoids that platform declaration
             * clash.
             */
            @JvmName("instanceValue") get() = application

        fun instance() = application

        fun getInstance() = application

        val app: GalvavikApplication
            get() = application

        /**
         * Keeps at most one context per ContextType, and a second add for the same type replaces
         * the first. Because it sits in the companion, it is shared by the whole process, not tied
         * to this instance.
         */
        private val moduleContexts = mutableMapOf<ContextType, BaseContext>()

    }

    /**
     * 是否已经登录IM
     */
    private var gimLoggedIn = false

    //本地数据库是否已初始化完成
    private var dbInitialized = false

    //语音房通知是否已启动
    private var lantaRenNotifyStarted = false

    /**
     * Set to true when a SplashActivity or MainActivity is created. Destroying them never clears
     * it; only resetState does. So it means "a main screen has been created since start", not "is
     * visible now".
     */
    private var mainActivityShown = false

    /**
     * True from the creation of a SingleChatActivity until its destruction, and cleared again by
     * resetState.
     */
    private var singleChatShown = false

    /**
     * Set when a BaseLantaRenActivity is created. It is cleared on that activity's destruction, by
     * clearLantaRenContext and by resetState. isInLantaRen reads it alongside the room context.
     */
    private var lantaRenShown = false

    // 用户签名过期后重新登录IM的次数，连接成功或被踢下线时清零
    private var reconnectCount = 0

    /**
     * Flipped to true when the started-activity count falls to zero and back to false on any
     * activity start. The biz 20000 notify branch reads it.
     */
    private var inBackground = false

    /**
     * Unlike inBackground, onAppToBackground sets this and returning to the foreground does not
     * clear it. Only setAppMovedToBackground(false) or resetState clear it.
     */
    private var appMovedToBackground = false

    //主线程Handler
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Handed out by getAtomicFlag for callers to share. Nothing in this class reads or sets it.
     */
    private val atomicFlag = AtomicBoolean(false)

    //当前存在的Activity列表
    val activityRefs = mutableListOf<WeakReference<Activity>>()

    //App级别协程
    private val appScope = CoroutineScope(Job() + Dispatchers.Default)

    //IM消息监听器
    private val notificationListener = object : MessageListener() {
        // Each batch goes to three consumers in order: the chat context (first C2C message only),
        // the mention manager, and PushManager with the current top activity, which may be null.
        override fun onMessagesReceived(messages: List<GimMessage>) {
            AppLog.infoWithTag(TAG, "onReceiveMessage: $mainActivityShown, ${messages.size}")

            handleReceiveC2CMessage(messages)
            IMMentionManager.handleReceiveAtMeMsg(messages)
            //数据交给推送管理器处理
            PushManager.handleReceiveMessage(
                this@GalvavikApplication,
                getTopActivity(),
                messages
            )
        }

        // Read-sequence and read-receipt callbacks are accepted but not acted on here.
        override fun onReadSeqChanged(
            convId: String,
            readSeq: Long,
            receivedUnreadSeq: Long
        ) {
        }

        override fun onUserRead(
            convId: String,
            userId: String,
            chatSeq: Long,
            talkType: TalkType
        ) {

        }

        // Only the first message whose talkType is Talk_C2C reaches the chat context. For example,
        // a batch of [group, C2C a, C2C b] forwards only a, and a batch with no C2C message
        // forwards nothing.
        private fun handleReceiveC2CMessage(messages: List<GimMessage>) {
            messages.filter { msg ->
                msg.talkType == TalkType.Talk_C2C
            }.firstOrNull()?.let { msg ->
                appScope.launch {
                    // The call runs in appScope on Dispatchers.Default, so onReceiveC2CMessage
                    // runs off the main thread. It is skipped when no chat context is registered.
                    getModuleContext<ChatContext>(ContextType.CHAT_CONTEXT)?.onReceiveC2CMessage(msg)
                }
            }
        }


    }

    //推送消息监听器
    private val pushEventListener = object : NotifyListener() {
        // Routing runs in three stages: biz 20000 first, then the five classify values that go
        // straight to PushManager, then the when on classify. The listener thread is logged
        // because it is not assumed to be the main thread, so branches that touch UI post to
        // mainHandler.
        override fun onCustomNotify(notify: SingleSysNotify) {
            AppLog.infoWithTag(TAG, "onReceiveCustomNotify ,thread:${Thread.currentThread().name}, bizCode: ${notify.biz},bean: $notify")
            val application = this@GalvavikApplication
            // A biz 20000 notify is dispatched with show=true only when no main screen has been
            // created or every activity is stopped. Otherwise it is dropped. Both cases return
            // before any classify check.
            if (notify.biz == 20000) {
                if (!application.isMainActivityShown || application.inBackground) {
                    application.dispatchNotify(notify, true)
                }
                return
            }

            // These five classify values are handed to PushManager.handleNotifyBean and never
            // reach the when below.
            if (notify.classify in listOf(
                    "party_member_apply_notify",
                    "family_member_apply_notify",
                    "team_build_apply_nty",
                    "feed_event_notify",
                    "simple_nty"
                )
            ) {
                // A team-build application also persists the oasis red point and posts the event
                // before the hand-off.
                if (notify.classify == "team_build_apply_nty") {
                    GalvavikBizMkv.setRedPointOasis(true)
                    OasisRedPointEvent(true).post()
                }

                PushManager.handleNotifyBean(notify)
                return
            }
            // Any classify not matched below falls to dispatchNotify with show=false.
            when (notify.classify) {
                // The UI branches below are posted so they run on the main thread in arrival
                // order.
                MyNotificationService.feedNotify -> {
                    application.mainHandler.post {
                        handleFeedNotify(notify, application)
                    }
                }

                MyNotificationService.newbiePopWindow -> {
                    application.mainHandler.post {
                        showNewbieReward(notify)
                    }
                }

                MyNotificationService.payPackPopWindow -> {
                    application.mainHandler.post {
                        showRechargePack(notify)
                    }
                }

                MyNotificationService.dailyPackPopWindow -> {
                    application.mainHandler.post {
                        showRechargeDialog(notify)
                    }
                }

                MyNotificationService.voiceRemainPush -> {
                    application.mainHandler.post {
                        handleFcmPush(application, notify)
                    }
                }

                "relation-change" -> {
                    // Parsed and handled on the listener thread, not posted. The relation event
                    // goes on the bus whoever made the change.
                    val bean = RelationEvent.parseFrom(notify.content)
                    AppLog.infoWithTag(TAG, "relationChangeEvent:$bean")
                    EventBusProxy.post(bean)
                    // Changes the current user made do not touch the new-follower set or raise a
                    // notification.
                    if (bean.fromUid != GalvavikConfigSp.uid) {
                        // && binds tighter than ||, so two transitions add the sender,
                        // Followed→Friend and None→Follow. Every other transition removes them.
                        // For example, Friend→Followed, an unfollow, removes the sender from the
                        // new-follower set.
                        if (bean.newRelationType == RelationType.Friend && bean.oldRelationType == RelationType.Followed || bean.newRelationType == RelationType.Follow && bean.oldRelationType == RelationType.None) {
                            GalvavikConfigSp.addNewFollower(bean.fromUid)
                        } else {
                            GalvavikConfigSp.removeNewFollower(bean.fromUid)
                        }

                        // While a main screen exists, only the red-dot refresh event is posted.
                        // Otherwise a system notification is built, and its click report is sent
                        // right away.
                        if (application.mainActivityShown) {
                            HideNewFollowerRedEvent().post()
                        } else {
                            val extras = Bundle()
                            extras.putString("TAG_PUSH_TYPE", "relation-change")
                            extras.putString("TAG_PUSH_ID", notify.pushId)
                            extras.putString("TAG_STAT_ID", notify.notifyId)
                            val subject = ResourceUtils.getString(ResourceIds3.newFollowerTitle)
                            // The content is formatted with a fixed count of 1, since each notify
                            // stands for one follower.
                            val string = ResourceUtils.formatString(ResourceIds3.newFollowerContent, 1)
                            NotificationHelper.createNotification(application, subject, string, extras, NotificationFactory.NotifyChannelType.MSG, bean.pushIcon)
                            AppEventReporter.reportPushClick(
                                notify.sourceInfo.source.name,
                                "notify",
                                notify.pushId,
                                notifyId = notify.notifyId,
                                pushType = "relation-change"
                            )
                        }
                    }
                }
                //我的页面访客消息主动推送
                MyNotificationService.pushVisitorNew -> {
                    // With the user's visitor-notify setting off, the push is dropped without any
                    // event or notification.
                    if (AppCommonSp.isReceiveVisitorNotify()) {
                        val visitorBean = VisitorNotify.parseFrom(notify.content)
                        AppLog.info("visitorBean: ${visitorBean.visitCount} ，applicationShow = ${application.mainActivityShown}")
                        if (application.mainActivityShown) {
                            //通过EventBus通知我的页面访客红点
                            val redTipsEvent = MainMeRedTipsEvent(!TextUtils.isEmpty(visitorBean.tip), visitorBean.tip)
                            redTipsEvent.title = visitorBean.icon
                            EventBusProxy.post(redTipsEvent)
                        } else {
                            //未打开MainActivity,弹推送
                            val subject = ResourceUtils.getString(ResourceIds3.visitorTitle)
                            // A count above 1 uses the counted template, for example 3 formats
                            // visitorCountContent with 3. A count of 0 or 1 uses the
                            // single-visitor text.
                            val string = if (visitorBean.visitCount > 1L) {
                                ResourceUtils.formatString(
                                    ResourceIds3.visitorCountContent,
                                    visitorBean.visitCount
                                )
                            } else {
                                ResourceUtils.getString(ResourceIds3.visitorSingleContent)
                            }
                            val extras = Bundle()
                            extras.putString("TAG_PUSH_TYPE", MyNotificationService.pushVisitorNew)
                            extras.putString("TAG_PUSH_ID", notify.pushId)
                            extras.putString("TAG_STAT_ID", notify.notifyId)
                            //根据是否开通Vip决定通知参数
                            val vipInfo = GalvavikConfigSp.getVipInfo()
                            // A missing VIP record or a level of 0 or less counts as not VIP. The
                            // result is passed as the last argument of createNotification.
                            val isNoOpenVip = vipInfo == null || vipInfo.vipLevel <= 0
                            NotificationHelper.createNotification(
                                application,
                                subject,
                                string,
                                extras,
                                NotificationFactory.NotifyChannelType.MSG,
                                visitorBean.icon, isNoOpenVip
                            )
                            AppEventReporter.reportPushClick(
                                notify.sourceInfo.source.name,
                                "notify",
                                notify.pushId,
                                notifyId = notify.notifyId,
                                pushType = MyNotificationService.pushVisitorNew
                            )
                            // After a system notification is posted with no main screen, every
                            // tracked activity is finished a minute later unless the process comes
                            // to the foreground first.
                            application.scheduleKillApp()
                        }
                    }
                }

                // Both classify values share handleRoomPush on the main thread.
                MyNotificationService.partyActivePush,
                "room_status_change" -> application.mainHandler.post {
                    handleRoomPush(application, notify)
                }
                //道具更新
                "new_props_notice" -> {
                    // A null content skips the whole branch.
                    val content: ByteString? = notify.content
                    if (content != null) {
                        val json = content.toStringUtf8()
                        AppLog.infoWithTag(TAG, "NEW_Props_Notice: $json")
                        // The TypeToken subclass keeps the generic element type, which erasure
                        // would drop, so Gson builds NewPropNotifyBean items rather than maps.
                        val type: Type = object : TypeToken<ArrayList<NewPropNotifyBean>>() {}.type
                        val propNotify: ArrayList<NewPropNotifyBean> = Gson().fromJson(
                            json,
                            type
                        )

                        // Only the first bean is appended to the stored red-tip list, while the
                        // posted event carries the whole list. An empty array stores and posts
                        // nothing.
                        if (propNotify.isNotEmpty()) {
                            propNotify.first().let { bean ->
                                val tips = GalvavikBizMkv.getPropRedTips()
                                tips.add(bean)
                                GalvavikBizMkv.setPropRedTipsNew(tips)
                                val newPropsEvent = NewPropsEvent(propNotify)
                                EventBusProxy.post(newPropsEvent)
                            }
                        }
                    }
                }
                //新礼物卡推送
                "new_gift_card_notify" -> {
                    // Gift-card and ring-stock pushes both record their cardId through
                    // addNewGiftCard, then show the room banner and chat loading state.
                    val bean = GiftCardNotify.parseFrom(notify.content)
                    GalvavikBizMkv.addNewGiftCard(bean.cardId)
                    application.setContextsVisible(true)
                }

                "new_ring_stock_notify" -> {
                    val bean = RingStockNotify.parseFrom(notify.content)
                    GalvavikBizMkv.addNewGiftCard(bean.cardId)
                    application.setContextsVisible(true)
                }

                MyNotificationService.systemMsgPush -> {
                    // A system-message push only starts a silent log upload.
                    LogUploadHelper.uploadLogSilently()
                }

                MyNotificationService.monitorNetStatus -> {
                    // The diagnosis runs only when the top activity is a FragmentActivity. It runs
                    // on Dispatchers.Default inside that activity's lifecycleScope, so destroying
                    // the activity cancels it.
                    val topActivity = GalvavikApplication.getApplication().getTopActivity()
                    if (topActivity is FragmentActivity) {
                        val scope = topActivity.lifecycleScope
                        scope.launch(Dispatchers.Default) {
                            PrireRexManager.runDiagnosis()
                        }
                    }
                }

                else -> application.dispatchNotify(notify, false)
            }

        }

        // A notify that fails to parse is ignored. Otherwise the feed controller always gets the
        // converted notify, and a system notification follows only when no main screen exists and
        // feed notifications are enabled.
        private fun handleFeedNotify(notify: SingleSysNotify, application: GalvavikApplication) {
            val feedNotify = NotifyParser.parseFeedNotify(notify.content) ?: return
            application.getModuleContext<FeedController>(ContextType.FEED_CONTEXT)
                ?.handleNotify(FeedNotifyConverter.convert(feedNotify))
            if (!application.mainActivityShown && AppCommonSp.isReceiveFeedNotify()) {
                val title: String
                val content: String
                // Likes and unknown types use the fixed like title and text. Comments and replies
                // show the notify's own text under their own titles.
                when (feedNotify.notifyType) {
                    FeedNotifyType.FeedNotifyTypeLike -> {
                        title = ResourceUtils.getString(ResourceIds3.feedLikeTitle)
                        content = ResourceUtils.getString(ResourceIds3.feedLikeContent)
                    }

                    FeedNotifyType.FeedNotifyTypeComment -> {
                        title = ResourceUtils.getString(ResourceIds3.feedCommentTitle)
                        content = feedNotify.text
                    }

                    FeedNotifyType.FeedNotifyTypeReplyComment -> {
                        title = ResourceUtils.getString(ResourceIds3.feedReplyTitle)
                        content = feedNotify.text
                    }

                    else -> {
                        title = ResourceUtils.getString(ResourceIds3.feedLikeTitle)
                        content = ResourceUtils.getString(ResourceIds3.feedLikeContent)
                    }
                }
                val extras = Bundle()
                extras.putString("TAG_PUSH_TYPE", MyNotificationService.feedNotify)
                extras.putString("TAG_STAT_ID", feedNotify.statId.toString())
                extras.putString("TAG_PUSH_ID", notify.pushId)
                // An empty icon falls back to fallbackIcon.
                val icon = if (!TextUtils.isEmpty(feedNotify.icon)) feedNotify.icon else feedNotify.fallbackIcon
                NotificationHelper.createNotification(
                    application,
                    title,
                    content,
                    extras,
                    NotificationFactory.NotifyChannelType.MSG,
                    icon
                )
                // Every feed type is reported under the same pushType, "feed_like_comment".
                AppEventReporter.reportPushClick(
                    notify.sourceInfo.source.name,
                    "notify",
                    notify.pushId,
                    notifyId = notify.notifyId,
                    pushType = "feed_like_comment"
                )
                application.scheduleKillApp()
            }
        }

        // The reward is parsed and the dialog shown only when the top activity is a
        // FragmentActivity. With no activity or another kind, the notify is dropped.
        private fun showNewbieReward(notify: SingleSysNotify) {
            val app = GalvavikApplication.getApplication()
            if (app.getTopActivity() is FragmentActivity) {
                val activity = app.getTopActivity() as? FragmentActivity
                val reward = NotifyParser.parseNewbieReward(notify.content)
                if (activity != null) {
                    LantaRenNewbieRewardDialog(reward).showInActivity(activity, "")
                }
            }
        }

        // The push only announces the pack; the dialog loads it from the server, as the
        // /packPage and /dailyPackage links do.
        private fun showRechargePack(notify: SingleSysNotify) {
            // The cast can yield null when the top activity is a FragmentActivity but not a
            // BaseActivity. That null is passed on to RechargePackHelper as is.
            val app = GalvavikApplication.getApplication()
            if (app.getTopActivity() !is FragmentActivity) return
            val activity = app.getTopActivity() as? BaseActivity
            RechargePackHelper.showRechargePackDialog(activity, 0, 2)
        }

        // Follows the same guard as showRechargePack but opens the daily pack dialog.
        private fun showRechargeDialog(notify: SingleSysNotify) {
            val app = GalvavikApplication.getApplication()
            if (app.getTopActivity() !is FragmentActivity) return
            val activity = app.getTopActivity() as? BaseActivity
            RechargePackHelper.showDailyPackDialog(activity, 0, 1)
        }

        // It returns early while a main screen exists, so no kill is scheduled. Otherwise the kill
        // is scheduled even when the content cannot be parsed and no notification is shown.
        private fun handleFcmPush(application: GalvavikApplication, notify: SingleSysNotify) {
            if (application.mainActivityShown) return
            val pushContent = NotifyParser.parsePushContent(notify.content)
            if (pushContent != null) {
                val extras = Bundle()
                extras.putString("TAG_PUSH_TYPE", MyNotificationService.voiceRemainPush)
                extras.putString("TAG_PUSH_ID", notify.pushId)
                extras.putString("TAG_STAT_ID", notify.notifyId)
                NotificationHelper.createNotification(
                    application,
                    pushContent.title,
                    pushContent.content,
                    extras,
                    NotificationFactory.NotifyChannelType.MSG
                )
                AppEventReporter.reportPushClick(
                    "FCM",
                    "push",
                    notify.pushId,
                    notifyId = notify.notifyId,
                    pushType = MyNotificationService.voiceRemainPush
                )
            }
            application.scheduleKillApp()
        }

        // Follows the same pattern as handleFcmPush. The room link travels in the extras under
        // "link", and the classify itself is the push type.
        private fun handleRoomPush(application: GalvavikApplication, notify: SingleSysNotify) {
            if (application.mainActivityShown) return
            val roomPush = RoomPushNotify.parseFrom(notify.content)
            if (roomPush != null) {
                val extras = Bundle()
                extras.putString("TAG_PUSH_TYPE", notify.classify)
                extras.putString("TAG_PUSH_ID", notify.pushId)
                extras.putString("TAG_STAT_ID", notify.notifyId)
                extras.putString("link", roomPush.link)
                NotificationHelper.createNotification(
                    application,
                    roomPush.title,
                    roomPush.content,
                    extras,
                    NotificationFactory.NotifyChannelType.MSG,
                    roomPush.icon
                )
                AppEventReporter.reportPushClick(
                    "FCM",
                    "push",
                    notify.pushId,
                    notifyId = notify.notifyId,
                    pushType = notify.classify
                )
            }
            application.scheduleKillApp()
        }
    }

    /**
     * Finishes each activity still referenced. Entries whose activity has been collected are
     * skipped.
     */
    private val killAppTask = Runnable {
        AppLog.infoWithTag(TAG, "kill app")
        for (activityRef in activityRefs) {
            activityRef.get()?.finish()
        }
    }

    /**
     * All non-routed notifies reach the UI through here, so handleNotifyOnUi always runs on the
     * main thread.
     */
    private fun dispatchNotify(notify: SingleSysNotify, show: Boolean) {
        mainHandler.post {
            handleNotifyOnUi(this, notify, show)
        }
    }

    /**
     * PushManager sees the notify first. Then the top activity shows the in-app reminder, or, when
     * no activity is tracked, handleKickOut gets the notify.
     */
    private fun handleNotifyOnUi(app: GalvavikApplication, notify: SingleSysNotify, show: Boolean) {
        PushManager.handlePushShow(app, notify, show)
        val activity = app.getTopActivity()
        if (activity != null) {
            //显示某些推送的对应提醒
            activity.runOnUiThread {
                showNotifyInActivity(activity, notify)
            }
        } else {
            NotificationHelper.handleKickOut(notify)
        }
    }

    /**
     * An activity that is not a FragmentActivity shows nothing and sends no report.
     */
    private fun showNotifyInActivity(activity: Activity, notify: SingleSysNotify) {
        if (activity !is FragmentActivity) return
        NotificationHelper.parseCustomNotification(activity, notify)
        AppEventReporter.reportPushClick(
            notify.sourceInfo.source.name,
            "push",
            notify.pushId,
            notifyId = notify.notifyId
        )
    }

    /**
     * The domain config is applied even when signed out. The callback runs only when user info
     * exists and the common-config fetch answers, so a signed-out caller never gets it.
     */
    fun refreshUserInfo(callBack: (() -> Unit)? = null) {
        DomainManager.updateDomain(GalvavikBizMkv.getDomainConfig())
        if (GalvavikConfigSp.getUserInfo() == null) return
        ConfigRepository.fetchCommonConfig { dto -> invokeCallback(callBack, dto) }
    }

    private fun invokeCallback(
        callBack: (() -> Unit)?,
        dto: ResponseDTO<*>
    ) {
        // The response is not inspected, so the callback runs whatever the fetch returned.
        callBack?.invoke()
    }

    /**
     * Sets the room banner and the chat loading state together. A context that is not registered
     * is skipped.
     */
    fun setContextsVisible(show: Boolean) {
        getModuleContext<BaseRoomContext>(
            ContextType.ROOM_VOICE
        )?.setBannerVisible(show)
        getModuleContext<ChatContext>(
            ContextType.CHAT_CONTEXT
        )?.showLoading(show)
    }

    fun initFirebase() {
        FirebaseService.initFireBase(this)
        // The instance id arrives asynchronously, and a null id is neither stored nor reported.
        FirebaseService.firebaseAppInstanceId { instanceId -> onFirebaseToken(instanceId) }
    }

    private fun onFirebaseToken(instanceId: String?) {
        if (instanceId != null) {
            AppCommonSp.setFirebaseId(instanceId)
            AppEventReporter.reportFirebaseInstanceId(instanceId)
        }

    }

    /**
     * Runs only once per session. With uid ≤ 0 it returns before setting the flag, so a later
     * call, for example from onUserLogin, opens the database for the new uid. logout clears the
     * flag so the next user's database can be opened.
     */
    fun initDb() {
        AppLog.infoWithTag(TAG, "initDB: isInit-$dbInitialized")
        if (dbInitialized) return
        val uid = GalvavikConfigSp.uid
        if (uid <= 0) return
        DBManager.initDb(this, uid)
        dbInitialized = true
    }

    /**
     * onCreate calls it once. It initialises and connects the SDK, maps message codes to element
     * classes, attaches the connection listener and finally tries loginGim. That login does
     * nothing until a signed-in user with a token exists.
     */
    private fun initGim() {
        val api = AppCommonSp.getGimServer()
        AppLog.infoWithTag(TAG, "Gim-initGim: api: $api")
        EventReporter.setTracker(ApmEventTracker)
        val language: Language? = AppCommonSp.getLanguage()
        // The language is sent only when one is stored. Otherwise the SDK gets the app info
        // without it.
        val appInfo = if (language == null) {
            GimAppInfo("com.galvavik.android", "2.38.0", 23800)
        } else {
            GimAppInfo("com.galvavik.android", "2.38.0", 23800, language = language.language)
        }
        val messageConfig = GimMessageConfig(true, enableGroupChat = true, enableC2CRoam = true)
        // The connection config carries a single server address read from AppCommonSp.
        val sdkConfig = GimSdkConfig(
            appInfo,
            GimConnConfig(1, true, arrayListOf(api)),
            GimDbConfig(true),
            messageConfig
        )
        GimManager.getInstance().init(this, sdkConfig)
        GimManager.getInstance().connect()
        GimMessageManager.instance.registerElement(ChatCode.RECV_PUSH_CARD1.code, ChatPushElement::class.java)
        GimMessageManager.instance.registerElement(ChatCode.RECV_PUSH_CARD2.code, ChatPushElement::class.java)
        GimMessageManager.instance.registerElement(ChatCode.RECV_PUSH_CARD3.code, ChatPushElement::class.java)
        GimMessageManager.instance.registerElement(ChatCode.RECV_PUSH_CARD4.code, ChatPushElement::class.java)
        GimMessageManager.instance.registerElement(ChatCode.CHAT_PARTY_INVITE_GUIDE.code, ChatPushElement::class.java)
        GimMessageManager.instance.registerElement(ChatCode.RECV_OFFICIAL_LINKS.code, ChatOfficeLinksElement::class.java)
        GimMessageManager.instance.registerElement(ChatCode.SEND_AUDIO.code, ChatAudioElement::class.java)
        GimMessageManager.instance.registerElement(ChatCode.RECV_AUDIO.code, ChatAudioElement::class.java)
        GimMessageManager.instance.registerElement(ChatCode.SEND_QUESTION_CHAT.code, ChatQuestionElement::class.java)
        GimMessageManager.instance.registerElement(ChatCode.RECV_QUESTION_CHAT.code, ChatQuestionElement::class.java)
        GimMessageManager.instance.registerElement(ChatCode.ANSWER_QUESTION_CHAT.code, ChatQuestionElement::class.java)
        GimMessageManager.instance.registerElement(ChatCode.RECV_SHARE.code, ChatLantaRenShareElement::class.java)
        GimMessageManager.instance.registerElement(ChatCode.SEND_SHARE.code, ChatLantaRenShareElement::class.java)
        GimMessageManager.instance.registerElement(ChatCode.RECV_SYSTEM.code, ChatSystemElement::class.java)
        GimMessageManager.instance.registerElement(ChatCode.SEND_GIFT.code, ChatGiftElement::class.java)
        GimMessageManager.instance.registerElement(ChatCode.RECV_GIFT.code, ChatGiftElement::class.java)
        // These three codes are registered as raw numbers rather than through ChatCode.
        GimMessageManager.instance.registerElement(11001, GroupChatGiftElement::class.java)
        GimMessageManager.instance.registerElement(11002, GroupChatGiftEffectElement::class.java)
        GimMessageManager.instance.registerElement(9025, ChatShareFeedElement::class.java)
        GimMessageManager.instance.registerElement(ChatCode.CHAT_Feed_SEND.code, ChatShareFeedElement::class.java)
        GimMessageManager.instance.registerElement(ChatCode.CHAT_Feed_RECV.code, ChatShareFeedElement::class.java)
        GimMessageManager.instance.registerElement(ChatCode.SEND_ANIM.code, ChatAnimElement::class.java)
        GimMessageManager.instance.registerElement(ChatCode.RECV_ANIM.code, ChatAnimElement::class.java)
        GimMessageManager.instance.registerElement(ChatCode.RECV_SIDE_MSG.code, ChatTextElement::class.java)
        GimMessageManager.instance.registerElement(ChatCode.RECV_CHAT_PRIVATE.code, ChatPrivilegeElement::class.java)
        GimMessageManager.instance.registerElement(ChatCode.CP_CARD_INVITE.code, ChatCPMsgElement::class.java)
        GimMessageManager.instance.registerElement(ChatCode.CP_SYS_INVITE_ACCEPT.code, ChatCPMsgElement::class.java)
        GimMessageManager.instance.registerElement(ChatCode.CP_SYS_INVITE_REFUSE.code, ChatCPMsgElement::class.java)
        GimMessageManager.instance.registerElement(ChatCode.CP_CARD_REMOVE.code, ChatCPMsgElement::class.java)
        GimMessageManager.instance.registerElement(ChatCode.CP_SYS_REMOVE_ACCEPT.code, ChatCPMsgElement::class.java)
        GimMessageManager.instance.registerElement(ChatCode.CP_SYS_REMOVE_REFUSE.code, ChatCPMsgElement::class.java)
        GimMessageManager.instance.registerElement(ChatCode.CP_SYS_REMOVE_FORCE.code, ChatCPMsgElement::class.java)
        GimMessageManager.instance.registerElement(ChatCode.CP_SYS_SEND_RING.code, ChatCPMsgElement::class.java)
        GimMessageManager.instance.registerElement(ChatCode.CP_CHANGE_RING.code, ChatCPMsgElement::class.java)
        GimMessageManager.instance.registerElement(ChatCode.CHAT_VIDEO_MSG_CODE_1V1.code, ChatRallaLiaElement::class.java)
        GimMessageManager.instance.registerElement(ChatCode.CHAT_VOICE_MSG_CODE_1V1.code, ChatRallaLiaElement::class.java)
        GimMessageManager.instance.registerElement(ChatCode.CHAT_VIDEO_SYS_CODE.code, ChatRallaLiaElement::class.java)
        GimMessageManager.instance.registerElement(ChatCode.CHAT_VIDEO_CALL_GUIDE.code, ChatVideoGuideElement::class.java)
        GimMessageManager.instance.registerElement(ChatCode.SYS_STRANGER_WIRE_MSG_MALE.code, ChatSysStrangerWireMsgElement::class.java)
        GimMessageManager.instance.registerElement(ChatCode.SYS_STRANGER_WIRE_MSG_FEMALE.code, ChatSysStrangerWireMsgElement::class.java)
        // Every code in the range from ChatUtils maps to GroupChatSystemElement.
        for (code in ChatUtils.getElementTypeRange()) {
            GimMessageManager.instance.registerElement(code, GroupChatSystemElement::class.java)
        }
        GimManager.getInstance().addListener(object : ConnectionListener {
            override fun onConnectFail(reason: Int) {
                AppLog.infoWithTag(TAG, "Gim-onConnectFail $reason")
            }

            override fun onConnected() {
                AppLog.infoWithTag(TAG, "Gim-onConnected")
                // A successful connection resets the sign-expiry retry counter. A kick-off resets
                // it too, without retrying.
                reconnectCount = 0
            }

            override fun onConnecting() {
                AppLog.infoWithTag(TAG, "Gim-onConnecting")
            }

            override fun onKickOff() {
                AppLog.infoWithTag(TAG, "Gim-onKickOff")
                reconnectCount = 0
            }

            override fun onUserSignExpired() {
                AppLog.infoWithTag(TAG, "Gim-onUserSignExpired")
                // Retries go ahead while the counter is 0 to 3, so at most four forced logins
                // follow, each 2.3 s after an expiry. At 4 further expiries are ignored until a
                // connect, kick-off or reset.
                if (reconnectCount > 3) return
                reconnectCount++
                val application = this@GalvavikApplication
                mainHandler.postDelayed({ application.loginGim(true) }, 2300L)
            }
        })
        loginGim()
    }

    /**
     * Fills the refresh library's static footer texts from resources once at startup.
     */
    private fun initRefreshFooter() {
        ClassicsFooter.REFRESH_FOOTER_PULLING = ResourceUtils.getString(ResourceIds3.classicsFooterTextB)
        ClassicsFooter.REFRESH_FOOTER_RELEASE = ResourceUtils.getString(ResourceIds3.classicsFooterTextC)
        ClassicsFooter.REFRESH_FOOTER_LOADING = ResourceUtils.getString(ResourceIds3.classicsFooterTextD)
        ClassicsFooter.REFRESH_FOOTER_REFRESHING = ResourceUtils.getString(ResourceIds3.classicsFooterTextE)
        ClassicsFooter.REFRESH_FOOTER_FINISH = ResourceUtils.getString(ResourceIds3.classicsFooterTextF)
        ClassicsFooter.REFRESH_FOOTER_FAILED = ResourceUtils.getString(ResourceIds3.classicsFooterTextG)
        ClassicsFooter.REFRESH_FOOTER_NOTHING = ResourceUtils.getString(ResourceIds3.classicsFooterTextH)
    }

    fun scheduleKillApp() {
        // Posts killAppTask with a one-minute delay. Each call posts it again, and cancelKillApp
        // removes every pending post at once because they share one Runnable.
        mainHandler.postDelayed(killAppTask, 1 * 60 * 1000L)
    }

    /**
     * Before the first screen leaves the splash: a stored session opens its database and connects
     * the IM (both do nothing without a signed-in user).
     */
    fun prepareLaunch() {
        initDb()
        loginGim()
    }

    /**
     * A new sign-in: the user's database is opened and the IM logs in again with the new token.
     */
    fun onUserLogin() {
        initDb()
        loginGim(true)
    }

    /**
     * Called at the start of onCreate and on each process-level onStart, so returning to the
     * foreground cancels any pending finish.
     */
    fun cancelKillApp() {
        AppLog.infoWithTag(TAG, "cancel kill app")
        mainHandler.removeCallbacks(killAppTask)
    }

    private fun registerActivityCallbacks() {
        registerActivityLifecycleCallbacks(object : SimpleActivityLifecycleCallbacks() {
            // Counts started activities that have not yet stopped. Reaching zero marks the app as
            // backgrounded.
            private var count = 0
            override fun onActivityCreated(
                activity: Activity, savedInstanceState: Bundle?
            ) {
                // activityRefs is locked here, on destroy and in getTopActivity, so the newest
                // entry is always the last one added.
                synchronized(activityRefs) { activityRefs.add(WeakReference(activity)) }
                // A SplashActivity counts as a main screen too, so notifications arriving after
                // launch are treated as if the main screen were up.
                if (activity is SplashActivity || activity is MainActivity) {
                    mainActivityShown = true
                }else if (activity is SingleChatActivity) {
                    singleChatShown = true
                }else if (activity is BaseLantaRenActivity) {
                    lantaRenShown = true
                }
            }

            override fun onActivityDestroyed(activity: Activity) {
                AppLog.infoWithTag(TAG, "onActivityDestroyed $activity, count:$count")
                // Removes the destroyed activity and also prunes entries whose activity has
                // already been collected.
                synchronized(activityRefs) {
                    val iterator = activityRefs.iterator()
                    while (iterator.hasNext()) {
                        val activityRef = iterator.next()
                        val act: Activity? = activityRef.get()
                        if (act == null || act == activity) {
                            iterator.remove()
                        }
                    }
                }
                if (activity is SingleChatActivity) {
                    singleChatShown = false
                }else if (activity is BaseLantaRenActivity) {
                    lantaRenShown = false
                }
            }

            override fun onActivityStarted(activity: Activity) {
                count++
                AppLog.infoWithTag(TAG, "onActivityStarted: $activity, count:$count")
                inBackground = false
            }

            override fun onActivityStopped(activity: Activity) {
                count--
                AppLog.infoWithTag(TAG, "onActivityStopped: $activity, count:$count")
                // Only the transition to zero started activities posts AppPausedEvent and runs
                // onAppToBackground.
                if (count == 0) {
                    inBackground = true
                    AppPausedEvent().post()
                    onAppToBackground()
                }
            }

        })
    }

    private fun registerImListeners() {
        // Removing before adding keeps a forced re-login from registering the same listener twice.
        GimMessageManager.instance.removeMessageListener(notificationListener)
        GimMessageManager.instance.addMessageListener(notificationListener)
    }

    private fun registerPushListeners() {
        // Uses the same remove-then-add as the message listener, so a repeated login registers
        // only one notify listener.
        NotifyRegistry.instance.removeListener(pushEventListener)
        NotifyRegistry.instance.addListener(pushEventListener)
    }

    fun getActivityRefsList(): List<WeakReference<Activity>> {
        // Returns the live list itself, so callers see later changes.
        return activityRefs
    }

    fun getTopActivity() : Activity? {
        // Returns the most recently created activity still tracked. If that one has been collected
        // but not yet pruned, the result is null rather than an older activity.
        return synchronized(activityRefs) { activityRefs.lastOrNull()?.get() }
    }

    // Kotlin callers read it as a property and as topActivity() too.
    val topActivity: Activity?
        @JvmName("topActivityValue") get() = getTopActivity()

    fun topActivity(): Activity? = getTopActivity()

    fun finishActivitiesByName(name: String) {
        for (activityRef in activityRefs) {
            // Matches by suffix of the local class name, so "RallaLia" finishes every tracked
            // activity whose name ends with it.
            val localClassName = activityRef.get()?.run { this.getLocalClassName() }
            if (localClassName?.endsWith(name) == true) activityRef.get()?.finish()
        }
    }

    fun findActivityByClassName(tag: String): Activity? {
        // Compares the fully qualified class name exactly and returns the first match.
        val activity: WeakReference<Activity>? =
            activityRefs.find {it.get()?.componentName?.className ==  tag};
        return activity?.get()
    }

    fun <T : BaseContext?> getModuleContext(type: ContextType): T? {
        // T is erased, so the cast is unchecked here. A mismatched T is not turned into null at
        // this point, and any ClassCastException surfaces where the caller uses the result.
        return moduleContexts[type] as? T
    }

    fun isBizSwitchOn(): Boolean = GalvavikBizMkv.isBizSwitchOn()

    /**
     * Being in a match means a VIDEO_MATCH context is registered.
     */
    fun isInRallaLia(): Boolean = getModuleContext<RallaLiaContext>(ContextType.VIDEO_MATCH) != null

    /**
     * Either a registered voice-room context or a live room screen counts.
     */
    fun isInLantaRen(): Boolean =
        getModuleContext<BaseContext>(ContextType.ROOM_VOICE) != null || isLantaRenShown()

    // Callers ask the two above under these names too.
    val isLantaRenActive: Boolean
        /**
         * Renamed because the default getter name would clash with the isLantaRenActive function
         * below.
         */
        @JvmName("lantaRenActiveValue") get() = isInLantaRen()

    fun isLantaRenActive(): Boolean = isInLantaRen()

    fun hasRallaLiaContext(): Boolean = isInRallaLia()

    val isMainActivityShown: Boolean
        get() = mainActivityShown

    val isBackgrounded: Boolean
        get() = inBackground

    val isAppMovedToBackground: Boolean
        get() = appMovedToBackground


    fun getAtomicFlag(): AtomicBoolean {
        return atomicFlag
    }

    fun loginGim(force: Boolean = false) {
        // Repeat calls do nothing once logged in unless force is set. The sign-expiry retry and
        // onUserLogin use force.
        if (gimLoggedIn && !force) return

        if (GalvavikConfigSp.getUserInfo() != null) {
            val uid = GalvavikConfigSp.uid
            val accessToken = GalvavikConfigSp.getAccessToken()
            AppLog.infoWithTag(TAG, "Gim-login gim $uid")
            // Without a positive uid and a non-blank token it returns with gimLoggedIn still
            // false, so a later call tries again.
            if (uid <= 0 || accessToken.isBlank()) return

            AppLog.infoWithTag(TAG, "Gim-setUid(${GalvavikConfigSp.uid})")
            GimManager.getInstance().setUserId(GalvavikConfigSp.uid.toString())

            // The flag below is set once login is requested, not when the connection succeeds.
            // Connection state arrives through the ConnectionListener.
            GimManager.getInstance().login(uid.toString(),accessToken)

            // Message and notify listeners are attached only after a login attempt, so nothing is
            // routed for a signed-out user.
            registerImListeners()
            registerPushListeners()
            gimLoggedIn = true
        }
    }

    // A signed-out session: the IM counts as not logged in and the sign-expiry retries start over.
    fun setGimLoggedIn(loggedIn: Boolean = false) {
        gimLoggedIn = loggedIn
    }

    fun applicationSetReconnectCount(count: Int = 0) {
        // Defaults to 0, which gives the sign-expiry retry its full allowance again.
        reconnectCount = count
    }

    // Before a restart for a new language or environment: the flags that track the screens and
    // the room notification start over.
    fun resetState() {
        mainActivityShown = false
        singleChatShown = false
        lantaRenShown = false
        lantaRenNotifyStarted = false
        appMovedToBackground = false
        reconnectCount = 0
    }

    fun logout() {
        // Leaves the IM and clears the session, then closes the database and clears the flag so
        // initDb can open the next user's database.
        AppLog.infoWithTag(TAG, "logout")
        clearSession()
        DBManager.closeDb()
        dbInitialized = false
    }

    fun clearSession() {
        // The database stays open here. Only logout also closes it, and the chat context then
        // refreshes its conversation list.
        reconnectCount = 0
        GimManager.getInstance().logout()
        gimLoggedIn = false
        getModuleContext<ChatContext>(
            ContextType.CHAT_CONTEXT
        )?.refreshConversations()

    }

    fun onAppToBackground() {
        AppLog.infoWithTag(TAG, "app to background, start voice room service")
        // Stays true until setAppMovedToBackground(false) or resetState.
        appMovedToBackground = true
        getModuleContext<RallaLiaContext>(
            ContextType.VIDEO_MATCH
        )?.let { rallaLiaContext ->
            if (rallaLiaContext.matchingStatus < MatchingStatus.VIDEOING) {
                if (rallaLiaContext.isMatching()) {
                    cancelRallaLia(SocialApiService.MatchCancelType.Backstage.code)
                }
            }
        }
        // The chat context is disposed on every move to the background.
        getModuleContext<ChatContext>(
            ContextType.CHAT_CONTEXT
        )?.dispose()
    }

    fun removeModuleContext(type: ContextType) {
        // Removing a type that is absent changes nothing apart from the log line.
        moduleContexts.remove(type)
        val size = moduleContexts.size
        AppLog.infoWithTag(TAG, "rmModuleContext $type, after remove size is: $size ")
    }

    fun setAppMovedToBackground(movedToBackground: Boolean) {
        appMovedToBackground = movedToBackground
    }

    fun addModuleContext(
        type: ContextType,
        context: BaseContext
    ) {
        // A second add for the same type replaces the earlier context.
        moduleContexts[type] = context
        val size = moduleContexts.size
        AppLog.infoWithTag(TAG, "addModuleContext $context, after add size is: $size ")
    }

    fun startLantaRenNotify() {
        // Each start is sent once until stopLantaRenNotify clears the flag.
        if (lantaRenNotifyStarted ) return
        AppLog.infoWithTag(TAG, "startLantaRenNotify")
        // With no tracked activity nothing is sent and the flag stays false, so a later call tries
        // again.
        if (activityRefs.isNotEmpty()) {
            val context: Context? = applicationContext
            val intent: Intent = Intent(
                context,
                LantaRenService::class.java
            ).putExtra("action", 4097)

            val version = Build.VERSION.SDK_INT
            if (version >= Build.VERSION_CODES.O) {
                try {
                    context?.startService(intent)
                } catch (e: Throwable) {
                    CommonLog.e("safeThrowable", e)
                }
            } else {
                try {
                    context?.startService(intent)
                } catch (e: Throwable) {
                    CommonLog.e("safeThrowable", e)
                }
            }

            // The flag is set even if startService threw, since the exception is only logged.
            lantaRenNotifyStarted = true
        }
    }

    fun stopLantaRenNotify(exit: Boolean) {
        AppLog.infoWithTag(TAG, "stopLantaRenNotify1: $exit")
        // Does nothing unless a start was recorded.
        if (!lantaRenNotifyStarted) {
            return
        }
        AppLog.infoWithTag(TAG, "stopLantaRenNotify2: $exit")
        // With exit set, the voice room is left through stopLantaRenService before the stop action
        // is sent.
        if (exit) {
            stopLantaRenService()
        }
        val context: Context? = applicationContext
        val intent: Intent = Intent(
            context,
            LantaRenService::class.java
        ).putExtra("action", 4098)
        val version = Build.VERSION.SDK_INT
        if (version >= Build.VERSION_CODES.O) {
            try {
                context?.startService(intent)
            } catch (e: Throwable) {
                CommonLog.e("safeThrowable", e)
            }
        } else {
            try {
                context?.startService(intent)
            } catch (e: Throwable) {
                CommonLog.e("safeThrowable", e)
            }
        }
        // Cleared even when startService failed, so a later startLantaRenNotify sends the start
        // action again.
        lantaRenNotifyStarted = false
    }

    fun isLantaRenShown(): Boolean = lantaRenShown

    override fun onCreate() {
        // The launch timer starts before anything else, and a pending kill from an earlier run is
        // cancelled before super.onCreate.
        AppLaunchTracker.onAppCreate()
        cancelKillApp()
        super.onCreate()
        AppLog.infoWithTag(TAG, "onCreate: ")
        // StartupTask and MMKV run before the singleton is assigned, so code they run cannot use
        // the companion accessors.
        StartupTask(this).run()

        MMKV.initialize(this)

        WebViewDataDirUtils.setWebViewDataDirectorySuffix(this)
        fetchGaid()

        ApmReporter.init(this)
        ApmReporter.reportFileAnalysis(
            "MimiApplication_OnCreate", true
        )

        // From here on GalvavikApplication.application and its aliases can be read.
        application = this
        // The version code and name passed here match the ones given to the IM app info in
        // initGim.
        AppContext.init(this, 23800, "2.38.0", "com.galvavik.android", AppCommonSp.isLanguageFilterOff())
        setLibxLogConfig(LibxLogConfig.Builder().setIsConsole(true).builder())
        DesignService.init(this, object : DesignLogService {
            override fun log(message: String) {
                AppLog.info(message)
            }
        })

        LocaleManager.resetConfiguration()
        LibxFrescoService.initFresco(this, HttpClientProvider.createClient())
        // The event bus is created before any listener that posts to it is registered.
        EventBusProxy.createBus()

        //注册链接处理器
        LinkDispatcher.registerProcessor(GalvavikLinkProcessor())
        RemoteConfigManager.fetchConfig()
        val buglyKey = BuglyAppConfig.getBuglyKey()
        AnalyticsUserIdSetter.init(this, buglyKey, BuildConfig.SWITCH_SERVICE_API)

        WebResourceInterceptor.init(this)
        FirebaseBootstrap.init(this)
        // The database and IM start only after preferences, logging and networking are ready. For
        // a signed-out user both skip their login-dependent steps.
        initDb()
        initGim()
        StatReporter.init(this)
        initFirebase()
        initRefreshFooter()
        // Registered before any activity is created, so the splash screen is tracked and counted.
        registerActivityCallbacks()
        //这两个加入容器
        FeedContextImpl().let { impl -> moduleContexts[impl.contextType] = impl }
        ChatContextImpl().let { impl -> moduleContexts[impl.contextType] = impl }

        SystemBarCompat.setLogger(SystemBarLogger())

        AppsFlyerManager.init(this)
        this.registerActivityLifecycleCallbacks(SmallWindowManager)

        // The live service and its player come from the Zego component (LiveServiceManager asks
        // the locator for them).
        ServiceLocator.register(LiveServiceProvider::class.java) { ZegoComponentFactory.newBuilder().build() }
        GalvavikLiveService.initSDK(this)
        ApmInitializer.init(this)
        ApmTracker.start()

        // Clears the new-user mark on every launch.
        GalvavikConfigSp.setNewUser(false)
        AppLog.infoWithTag(TAG, "GalvavikApplication init finish")

        BluedPrintHelper.init(AppContext.isAppDebug())
        AppLaunchTracker.onAppCreated()

        AppLocateService.start()
        // A process-level onStart, when the app returns to the foreground, cancels any finish
        // scheduled by a notification.
        ProcessLifecycleOwner.get().lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onStart(owner: LifecycleOwner) {
                cancelKillApp()
            }
        })
    }

    /**
     * Only logs the event. No caches are released here.
     */
    override fun onLowMemory() {
        super.onLowMemory()
        AppLog.info("MimiApplication--onLowMemory")
    }

    /**
     * Logs the trim level and releases nothing itself.
     */
    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        AppLog.info("MimiApplication--onTrimMemory,level=$level")
    }

    fun clearLantaRenContext() {
        // The flag is cleared along with the context, so isInLantaRen turns false at once.
        lantaRenShown = false
        removeModuleContext(ContextType.ROOM_VOICE)
    }

    /**
     * @param action [SocialApiService.MatchCancelType]
     * */
    fun cancelRallaLia(action : Int = 1) {
        val rallaLiaContext = getModuleContext<RallaLiaContext>(
            ContextType.VIDEO_MATCH
        )
        rallaLiaContext?.let {
            it.dispose()
            SmallWindowManager.removeVideoMiniView()
            finishActivitiesByName("RallaLia")
            it.stopMatching(action)
            it.cancelCallByNoAnswer(it.callId)
        }
    }

    /**
     * Leaves the voice room through its context, and destroySW is passed on to exitRoom. Without a
     * registered room context nothing happens.
     */
    fun stopLantaRenService(destroySW : Boolean = true) {
        val lantaRenContext = getModuleContext<LantaRenContext>(
            ContextType.ROOM_VOICE
        )
        lantaRenContext?.exitRoom(destroySW)
    }

}

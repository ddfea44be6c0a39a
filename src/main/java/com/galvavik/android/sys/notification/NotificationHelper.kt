/*
 * Builds Android notifications and routes server-pushed SingleSysNotify messages by their classify
 * string. The two create methods follow the same path. They build a tap PendingIntent and register
 * a high-importance channel on Android O and later. They post a text notification at once, then,
 * if an image is given, load it with Glide (optionally blurred) and re-post under the same id with
 * the bitmap as large icon. parsePushMsg handles only log upload and kick-out.
 * parseCustomNotification decodes each payload and posts an event, updates the VIDEO_MATCH module
 * context, starts an activity, or shows or queues a dialog on the given activity. Incoming direct
 * calls show their dialog after a one-second delay; when the app is backgrounded they also post a
 * notification with id 16, which a Cancel status change removes.
 */
package com.galvavik.android.sys.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import androidx.core.app.NotificationCompat
import androidx.fragment.app.FragmentActivity
import com.base.image.loader.ImageUrlBuilder
import com.base.image.loader.options.ImageSourceType
import com.base.sys.log.upload.LogUploadHelper
import com.base.sys.utils.ActivityUtils
import com.base.sys.utils.DensityUtils
import com.base.sys.utils.ResourceUtils
import com.base.widget.activity.BaseActivity
import com.base.widget.toast.ToastUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.lanvalix.gim.sdk.model.message.TalkType
import com.lanvalix.gim.sdk.model.notify.SingleSysNotify
import com.galvavik.android.ResourceIds3
import com.galvavik.android.GalvavikApplication
import com.galvavik.android.context.ContextType
import com.galvavik.android.login.api.UserApiService
import com.galvavik.android.login.model.BaseUserInfo
import com.galvavik.android.main.MainActivity
import com.galvavik.android.main.chat.event.ChatPerfectInfoEvent
import com.galvavik.android.main.chat.ui.SingleChatActivity
import com.galvavik.android.main.chat.user.IMUserRepository
import com.galvavik.android.main.me.dialog.CharmLevelUpDialog
import com.galvavik.android.main.me.dialog.RichLevelUpDialog
import com.galvavik.android.main.me.dialog.WealthLevelUpDialog
import com.galvavik.android.main.social.MatchVoiceWaitingActivity
import com.galvavik.android.main.social.PhoneCallMakeActivity
import com.galvavik.android.main.social.dialog.InviteMatchingBDialog
import com.galvavik.android.main.social.dialog.InviteVideoMatchingBDialog
import com.galvavik.android.main.social.dialog.MatchPartyInviteDialog
import com.galvavik.android.main.social.dialog.PhoneCallDialog
import com.galvavik.android.main.social.dialog.VideoCallDialog
import com.galvavik.android.main.social.dialog.VideoRecommendEvent
import com.galvavik.android.main.social.event.CloseMatchingActivityEvent
import com.galvavik.android.main.social.event.RefreshTaskCenterStatusEvent
import com.galvavik.android.main.social.event.StopPlayAudioEvent
import com.galvavik.android.main.social.event.RallaLiaFinishEvent
import com.galvavik.android.main.social.event.VoiceCallPaymentNotify
import com.galvavik.android.main.social.model.VoiceCallForFriend
import com.galvavik.android.main.social.model.VoiceMatchPreviewEvent
import com.galvavik.android.main.social.model.VoiceMatchToUserInfoContentModel
import com.galvavik.android.room.ui.task.ui.dialog.TaskRewardDialog
import com.galvavik.android.splash.SplashActivity
import com.galvavik.android.sys.AppLog
import com.galvavik.android.sys.MyNotificationService
import com.galvavik.android.sys.mkv.GalvavikBizMkv
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import com.galvavik.android.sys.net.ResponseDTO
import com.galvavik.android.sys.notification.NotificationFactory.NotifyChannelType
import com.galvavik.android.utils.DialogQueue
import com.galvavik.android.video.call.VideoCallActivity
import com.galvavik.android.video.context.MatchingStatus
import com.galvavik.android.video.context.RallaLiaContext
import com.galvavik.android.video.context.RallaLiaContextImpl
import com.galvavik.android.video.VideoApi
import com.galvavik.android.video.match.RallaLiaActivity
import com.galvavik.android.video.match.RallaLiaEndActivity
import event.result.RecordVideoApproveResultEvent
import jp.wasabeef.glide.transformations.BlurTransformation
import room.model2.CommonConfigUpdatedEvent
import room.model2.Tips
import app.settings.AppCommonSp
import app.social.proto.ProtoModelParser
import libx.android.common.CommonLog
import unnamed.BalanceCountdown
import unnamed.BalanceCountdownAlt
import unnamed.BalanceInfo
import unnamed.ChatConfRequest
import unnamed.EffectMessage
import unnamed.GiftSendMessage
import unnamed.PayResult
import unnamed.PopInteraction
import unnamed.PopupMessage
import unnamed.PopupMessage2
import unnamed.RewardList
import unnamed.SystemNotification
import unnamed.TaskReward
import unnamed.TaskStatus
import unnamed.VideoCallNotify
import unnamed.RallaLiaToUserInfoContent
import unnamed.VideoRecordActionInfo
import unnamed.VoiceCallOuterClass.VoiceCallStatus
import unnamed.SystemMsg.SystemNotifyMsgType
import java.lang.ref.WeakReference

object NotificationHelper {

    /**
     * channelID is the notification id given to notify, not a channel id; 16 matches the
     * incoming-call notifications posted from parseCustomNotification.
     */
    fun cancelNotification2(context: Context, channelID: Int) {
        (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancel(
            channelID
        )
    }

    /**
     * Removes every notification this app has posted, whichever channel or id it used.
     */
    fun cancelNotification(context: Context) {
        (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancelAll()
    }

    /**
     * Posts a notification that opens SplashActivity when tapped, always on the
     * NotifyChannelType.OFFLINE channel. With the default id 17, each new call replaces the
     * previous notification instead of stacking another one.
     */
    fun createNotification(
        context: Context,
        title: String?,
        content: String?,
        bundle: Bundle?,
        channnel: NotifyChannelType,
        image: String? = "",
        blur: Boolean? = false,
        channelID: Int = 17
    ) {

        AppLog.infoWithTag(
            "NotificationHelper",
            "createNotification title: $title, content: $content, image:$image"
        )

        val sdkInt = Build.VERSION.SDK_INT

        // Every tap goes through SplashActivity; the optional bundle rides along under
        // TAG_BUNDLE_DATA for the launch flow to read.
        val intent = Intent(context, SplashActivity::class.java)
        if (bundle != null) {
            intent.putExtra("TAG_BUNDLE_DATA", bundle)
        }

        // Android 12 and later reject a PendingIntent without an explicit mutability flag;
        // FLAG_CANCEL_CURRENT discards an earlier matching PendingIntent so the new bundle extras
        // are the ones delivered.
        val immutable = PendingIntent.FLAG_IMMUTABLE
        val flags = PendingIntent.FLAG_CANCEL_CURRENT or immutable

        val pendingIntent = PendingIntent.getActivity(context, 0, intent, flags)!!
        val notifyManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notificationChannelId: String = NotifyChannelType.OFFLINE.id
        // Notification channels exist only from Android O; creating a channel whose id already
        // exists does not duplicate it, so doing this on every post is harmless.
        if (sdkInt >= Build.VERSION_CODES.O) {
            // The channel id also serves as the name shown to the user in system settings.
            val mChanel = NotificationChannel(
                notificationChannelId,
                notificationChannelId,
                NotificationManager.IMPORTANCE_HIGH
            )
            mChanel.setShowBadge(true)
            mChanel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            notifyManager.createNotificationChannel(mChanel)
        }

        // Below Android O the channel id is ignored and PRIORITY_HIGH drives heads-up display
        // instead; setAutoCancel dismisses the notification when tapped.
        val builder = NotificationCompat.Builder(context, notificationChannelId)
            .setAutoCancel(true)
            .setSmallIcon(com.galvavik.android.R.mipmap.app_icon_round)
            .setContentTitle(title)
            .setContentText(content)
            .setContentIntent(pendingIntent)
            .setWhen(System.currentTimeMillis())
            .setPriority(NotificationCompat.PRIORITY_HIGH)

        // A failure to post is only printed, and the image step below still runs.
        try {
            notifyManager.notify(channelID, builder.build())
        } catch (e: Throwable) {
            e.printStackTrace()
        }

        // TextUtils.isEmpty is true for both null and "", so the default image value skips the
        // download entirely.
        if (!TextUtils.isEmpty(image)) {

            image?.also {
                // ImageUrlBuilder turns the image value into a load URL at the MID_IMAGE size.
                val url = ImageUrlBuilder.build(it, ImageSourceType.MID_IMAGE)
                AppLog.infoWithTag("NotificationManager", "notify icon: $url")
                val requestBuilder =
                    Glide.with(context).asBitmap().load(url)

                val bitmapRequestBuilder =
                    if (blur == true) {
                        // Radius 16 blur, applied only when blur is exactly true; null counts as
                        // false.
                        requestBuilder.transform(BlurTransformation(16))
                    } else {
                        requestBuilder
                    }

                // Re-post the notification with the downloaded image as its large icon
                bitmapRequestBuilder.into(object : SimpleTarget<Bitmap>() {

                    // Reuses the same builder and id, so the text-only notification is replaced in
                    // place. If the load fails, nothing is overridden and the text-only one stays.
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        AppLog.infoWithTag("NotificationManager", "download notify icon: $resource")
                        builder.setLargeIcon(resource)
                        notifyManager.notify(channelID, builder.build())
                    }
                })
            }
        }
    }

    /**
     * Posts a notification whose tap returns to the current top activity, or MainActivity when
     * there is none, on the NotifyChannelType.ONLINE channel. The caller picks the id; the call
     * branches below pass 16.
     */
    fun createOnlineNotification(
        context: Context,
        title: String?,
        content: String?,
        bundle: Bundle?,
        channnel: NotifyChannelType,
        image: String? = "",
        blur: Boolean? = false,
        channelID: Int
    ) {
        AppLog.infoWithTag(
            "NotificationHelper",
            "createOnlineNotification title: $title, content: $content, image:$image"
        )
        // The tap target is fixed when the notification is posted, so it is whichever screen was
        // in front at that moment.
        val activity = GalvavikApplication.getApplication().topActivity

        val activityClass = activity?.javaClass ?: MainActivity::class.java

        val intent = Intent(context, activityClass)

        // SINGLE_TOP delivers the intent to an existing instance at the top of the task through
        // onNewIntent instead of stacking a new copy.
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        // TAG_IGNORE_NULL is added only when that screen is SingleChatActivity.
        if (activity != null && activity is SingleChatActivity) {
            intent.putExtra("TAG_IGNORE_NULL", true)
        }

        if (bundle != null) {
            intent.putExtra("TAG_BUNDLE_DATA", bundle)
        }
        if (bundle != null) {
            // A missing TAG_TALK_TYPE defaults to C2C and a missing TAG_SINGLE_CHAT becomes "0".
            // For example, the call branches put only TAG_SINGLE_CHAT, so they resolve as C2C and
            // no groupId is added.
            val talkType = bundle.getInt("TAG_TALK_TYPE", TalkType.Talk_C2C.code)
            val targetId = bundle.getLong("TAG_SINGLE_CHAT", 0).toString()

            when(talkType){
                TalkType.Talk_C2C.code ->{

                }
                TalkType.Talk_C2G.code ->{
                    // Group talks pass the target id again, as a string under groupId; C2C adds
                    // nothing beyond the bundle.
                    intent.putExtra("groupId", targetId)
                }
            }
        }

        val sdkInt = Build.VERSION.SDK_INT

        val immutable = PendingIntent.FLAG_IMMUTABLE
        val flags = PendingIntent.FLAG_CANCEL_CURRENT or immutable

        val pendingIntent = PendingIntent.getActivity(context, 0, intent, flags)!!
        val notificationChannelId: String = NotifyChannelType.ONLINE.id

        val notifyManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Same channel setup as the offline path, under the ONLINE id.
        if (sdkInt >= Build.VERSION_CODES.O) {
            val mChanel = NotificationChannel(
                notificationChannelId,
                notificationChannelId,
                NotificationManager.IMPORTANCE_HIGH
            )

            mChanel.setShowBadge(true)
            mChanel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            notifyManager.createNotificationChannel(mChanel)
        }

        val builder = NotificationCompat.Builder(context, notificationChannelId)
            .setAutoCancel(true)
            .setSmallIcon(com.galvavik.android.R.mipmap.app_icon_round)
            .setContentTitle(title)
            .setContentText(content)
            .setContentIntent(pendingIntent)
            .setWhen(System.currentTimeMillis())
            .setPriority(NotificationCompat.PRIORITY_HIGH)
        // Unlike createNotification this post is not inside try, so an exception here reaches the
        // caller and the image step does not run.
        notifyManager.notify(channelID, builder.build())


        if (!TextUtils.isEmpty(image)) {
            image?.also {
                val url = ImageUrlBuilder.build(it, ImageSourceType.MID_IMAGE)
                AppLog.infoWithTag("NotificationManager", "notify icon: $url")
                val requestBuilder =
                    Glide.with(context.applicationContext).asBitmap().load(url)

                val bitmapRequestBuilder =
                    if (blur == true) {
                        requestBuilder.transform(BlurTransformation(16))
                    } else {
                        requestBuilder
                    }

                // Re-post the notification with the downloaded image as its large icon
                bitmapRequestBuilder.into(object : SimpleTarget<Bitmap>() {

                    // Same builder and id as the text-only post, so the image version replaces it
                    // rather than adding a second entry.
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        AppLog.infoWithTag(
                            "NotificationManager",
                            "download notify icon: $resource"
                        )
                        builder.setLargeIcon(resource)
                        notifyManager.notify(channelID, builder.build())
                    }
                })
            }
        }
    }

    /**
     * Acts only while the LantaRen session is active. It stops the service, then shows the server
     * text as a Tips event when the LantaRen screen is shown, or as a toast otherwise. The content
     * is decoded as UTF-8, and null content gives empty text.
     */
    fun handleKickOut(message: SingleSysNotify) {
        val application = GalvavikApplication.getApplication()
        if (!application.isLantaRenActive) {
            return
        }

        application.stopLantaRenService(false)
        if (application.isLantaRenShown()) {
            DensityUtils.postEvent(Tips(message.content?.toStringUtf8().orEmpty()))
        } else {
            ToastUtil.showToast(message.content?.toStringUtf8().orEmpty())
        }
    }

    /**
     * Attaches the preview model under the "data" extra for MatchVoiceWaitingActivity.
     */
    private fun putModelExtra(
        userInfoContentModel: VoiceMatchToUserInfoContentModel,
        intent: Intent
    ) {
        intent.putExtra("data", userInfoContentModel)
    }

    /**
     * Chooses how to present an incoming direct video call; runs one second after the push
     * arrives. If the top activity is missing or not a FragmentActivity, nothing happens, not even
     * the audio stop. Type 1 with an existing RallaLia context is accepted automatically through
     * VideoApi. Type 1 without a context shows InviteVideoMatchingBDialog, and type 0 shows
     * VideoCallDialog. Other types show nothing but still post StopPlayAudioEvent.
     */
    private fun showVideoCallInvite(callInfo: PopInteraction) {

        val application = GalvavikApplication.getApplication()
        val topActivity = application.topActivity
        if (topActivity == null || topActivity !is FragmentActivity) {
            return
        }

        if (application.hasRallaLiaContext() && callInfo.type == 1) {
            VideoApi.acceptRallaLia(
                callInfo.fromUser?.uid,
                callInfo.roomId,
                callInfo.type,
                1,
                this::onVideoCallResponse
            )
        } else if (callInfo.type == 1) {
            InviteVideoMatchingBDialog().run {
                setData(callInfo)
                (application.topActivity as? FragmentActivity)?.run {
                    showInActivity(this, "InviteVideoMatchingBDialog")
                }
            }
        } else if (callInfo.type == 0) {
            VideoCallDialog().run {
                setCallInfo(callInfo)
                (application.topActivity as? FragmentActivity)?.run {
                    showInActivity(this, "VideoCallDialog")
                }
            }
        }
        // Posted for every type once the top-activity check has passed, so audio playing elsewhere
        // stops when the invitation appears.
        StopPlayAudioEvent().post()
    }

    private fun onVideoCallResponse(response: ResponseDTO<*>) {}

    /**
     * The dialog is built first but shown, and StopPlayAudioEvent posted, only when the top
     * activity is a FragmentActivity; otherwise the call is dropped silently.
     */
    private fun showPhoneCallDialog(callInfo: VoiceCallForFriend) {
        val phoneCallFragment = PhoneCallDialog()
        phoneCallFragment.setCallData(callInfo)
        val app = GalvavikApplication.getApplication()
        if (app.topActivity == null || app.topActivity !is FragmentActivity) {
            return
        }
        val activity = app.topActivity
        if (activity is FragmentActivity) {
            phoneCallFragment.showInActivity(activity, "PhoneCallDialog")
        }
        StopPlayAudioEvent().post()
    }

    private fun onRichLevelResponse(response: ResponseDTO<*>) {}

    /**
     * Handles video-call-payment-notify: makes video visible in the VIDEO_MATCH context and sets
     * its remaining duration from finishAfterSecond. If no context is registered, nothing happens.
     */
    private fun putVideoInfo(videoInfo: BalanceCountdown) {
        val manager =
            GalvavikApplication.getApplication()
                .getModuleContext(ContextType.VIDEO_MATCH) as RallaLiaContext?
        manager?.setVideoVisible(true)
        manager?.updateDuration(videoInfo.finishAfterSecond)
    }

    /**
     * Dispatcher for pushes handled outside an activity. For system_msg it acts only on the silent
     * log upload type and ignores every other type. It handles kick_out the same way as
     * parseCustomNotification and ignores every other classify value.
     */
    fun parsePushMsg(notify: SingleSysNotify) {
        AppLog.infoWithTag("parsePushMsg", "classify:${notify.classify}, content:${notify.content}")

        when (notify.classify) {
            "system_msg" -> {
                val systemMsg = SystemNotification.parseFrom(notify.content)
                if (systemMsg.type == SystemNotifyMsgType.MsgTypeSilentUploadLog) {
                    LogUploadHelper.uploadLogSilently()
                }
            }
            "kick_out" -> {
                handleKickOut(notify)
            }

        }
    }
    /**
     * Main in-app dispatcher; activity hosts every screen started and every dialog shown or
     * queued. Each branch decodes the payload for its own classify. Several call branches return
     * early while LantaRen is active or GalvavikBizMkv.isCalling is set.
     */
    fun parseCustomNotification(activity: FragmentActivity, notify: SingleSysNotify) {

        AppLog.infoWithTag(
            "parseCustomNotification",
            "classify:${notify.classify}, content:${notify.content?.toString()}"
        )
        when (notify.classify) {
            "video_call_begin_v2" -> {
                // A new call is ignored while LantaRen is active or another call is in progress.
                val application = GalvavikApplication.getApplication()
                if (application.isLantaRenActive || GalvavikBizMkv.isCalling) {
                    return
                }
                // When no VIDEO_MATCH context exists, a RallaLiaContextImpl is created, registered
                // and then read back, so the code below always uses the instance the application
                // holds.
                var videoContext = application.getModuleContext(ContextType.VIDEO_MATCH) as RallaLiaContext?
                val model = VideoCallNotify.parseFrom(notify.content)
                if (videoContext == null) {
                    val context: RallaLiaContext = RallaLiaContextImpl()
                    application.addModuleContext(ContextType.VIDEO_MATCH, context)
                    videoContext = application.getModuleContext(ContextType.VIDEO_MATCH) as RallaLiaContext?

                }
                // The second argument is true only for call type 1.
                videoContext?.handleNotify(notify, model.videoCall.type == 1)
                AppLog.infoWithTag("parseCustomNotification", "classify:${notify.classify}, content:${model.payInfo == null} ， type = ${model.videoCall.type}")
                AppLog.infoWithTag("parseCustomNotification", "oldVideoContext.callState?.videoCameraSettingStatus = ${videoContext?.callState?.videoCameraSettingStatus}")
                AppLog.infoWithTag("parseCustomNotification", "oldVideoContext.currentState?.videoCameraSettingStatus = ${videoContext?.currentState?.videoCameraSettingStatus}")
                // Video is enabled only when callState reports status 0, and the camera is on only
                // when currentState reports 0; a null state compares unequal, giving false.
                videoContext?.setVideoEnabled(videoContext.callState?.videoCameraSettingStatus == 0)
                videoContext?.setCameraOn(videoContext.currentState?.videoCameraSettingStatus == 0)
                // Type 1 opens RallaLiaActivity in VIDEOING state; any other type opens
                // VideoCallActivity with the payment details worked out below.
                if (model.videoCall.type == 1) {
                    RallaLiaActivity.start(activity, MatchingStatus.VIDEOING)
                } else {
                    val amount: Int
                    val coinType: Int
                    val isPay: Boolean
                    val paytimeUnit: String

                    // Amount and type come from the side of the payment the current user is on
                    if (model.payInfo != null) {
                        // If the user is the income side, amount and coin type come from income
                        // with isPay false; if the payer, from pay with isPay true. For example,
                        // payUid equal to the user's uid with pay.amount 20 gives amount 20, isPay
                        // true. If the user is on neither side, or payInfo is absent, -1 marks
                        // both values and the time unit is empty.
                        paytimeUnit = model.payInfo?.payTimeUnit ?: ""
                        // When both income and pay uids equal the user's uid, this income branch
                        // wins.
                        if (model.payInfo?.incomeUid == GalvavikConfigSp.uid) {
                            amount = model.payInfo?.income?.amount?.toInt() ?: -1
                            coinType = model.payInfo?.income?.coinType ?: -1
                            isPay = false
                        } else if (model.payInfo?.payUid == GalvavikConfigSp.uid) {
                            amount = model.payInfo?.pay?.amount?.toInt() ?: -1
                            coinType = model.payInfo?.pay?.coinType ?: -1
                            isPay = true
                        } else {
                            amount = -1
                            coinType = -1
                            isPay = false
                        }
                    } else {
                        paytimeUnit = ""
                        amount = -1
                        coinType = -1
                        isPay = false
                    }
                    // The last argument is true when the call's fromUser is the current user.
                    VideoCallActivity.start(activity,
                        MatchingStatus.VIDEOING,
                        model.fromUserInfo.user.toByteArray(),
                        model.videoCall.roomID,
                        amount,
                        coinType,
                        paytimeUnit,
                        isPay,
                        model.fromUserInfo.user.uid == GalvavikConfigSp.uid
                    )
                }
            }
            "video_record_notify" -> {
                // The recording review result is forwarded unchanged as a
                // RecordVideoApproveResultEvent.
                val textInfo = VideoRecordActionInfo.parseFrom(notify.content)
                AppLog.infoWithTag("parseCustomNotification","video_record_notify ${textInfo.action}")
                DensityUtils.postEvent(RecordVideoApproveResultEvent(textInfo))
            }
            "video-call-payment-notify" -> {
                val content = BalanceCountdown.parseFrom(notify.content)
                putVideoInfo(content)
            }
            "voice-call-payment-notify" -> {
                // The voice-call balance countdown goes out as a VoiceCallPaymentNotify instead of
                // touching the video context.
                val content = BalanceCountdownAlt.parseFrom(notify.content)
                VoiceCallPaymentNotify(content).post()
            }
            "video_call_notify" -> {
                // Same guard as video_call_begin_v2. Without a VIDEO_MATCH context only the
                // VideoRecommendEvent is posted.
                val application = GalvavikApplication.getApplication()
                if (application.isLantaRenActive || GalvavikBizMkv.isCalling) {
                    return
                }
                (application.getModuleContext(ContextType.VIDEO_MATCH) as RallaLiaContext?)?.run {
                    onNotifyReceived(notify)
                }
                DensityUtils.postEvent(VideoRecommendEvent())
            }
            "daily_task_to_get" -> {
                val data = TaskStatus.parseFrom(notify.content)
                AppLog.infoWithTag("parseCustomNotification", "DailTaskGetRedNotify --- ${data.status} , ${data.bizType} , ${data.taskID}")
                // Task id 1 sets the anchor task red point; any other id sets the daily task red
                // point. Either way the task center is then told to refresh.
                if (data.taskID == 1) {
                    AppCommonSp.setAnchorTaskRedPoint(true)
                } else {
                    AppCommonSp.setDailyTaskRedPoint(true)
                }
                RefreshTaskCenterStatusEvent().post()
            }
            "video_call_setting" -> {
                val application = GalvavikApplication.getApplication()
                if (application.isLantaRenActive || GalvavikBizMkv.isCalling) {
                    return
                }
                (application.getModuleContext(ContextType.VIDEO_MATCH) as RallaLiaContext?)?.run {
                    onPushNotify(notify)
                }
            }
            "voice_call_finish" -> {
                // voice_call_finish posts its finish event unconditionally, unlike the video
                // variant below.
                val model = PayResult.parseFrom(notify.content)
                AppLog.infoWithTag("parseCustomNotification", " VOICE_CALL_FINISH --- $model")
                RallaLiaFinishEvent(model).post()
            }
            "video_call_finish" -> {
                val model = PayResult.parseFrom(notify.content)
                AppLog.infoWithTag("parseCustomNotification", "VIDEO_CALL_FINISH --- $model")

                // An all-zero result, with no link seconds and neither uid, is dropped. Otherwise,
                // if RallaLiaEndActivity is already on top it is started again with an empty
                // BaseUserInfo and the new payment info; else RallaLiaFinishEvent is posted.
                if (model.linkSecond != 0L || model.payInfo.incomeUid != 0L || model.payInfo.payUid != 0L) {

                    if (GalvavikApplication.getApplication().topActivity is RallaLiaEndActivity) {
                        // The proto payInfo is converted to the app's payment model through its
                        // serialized bytes.
                        val paymentInfo = ProtoModelParser.parseDirectVideoCallPaymentInfo(model.payInfo.toByteString())

                        RallaLiaEndActivity.start(activity, 0, BaseUserInfo(), paymentInfo)
                    } else {
                        RallaLiaFinishEvent(model).post()
                    }
                }
            }
            "common_config_updated" -> {
                DensityUtils.postEvent(CommonConfigUpdatedEvent())
            }
            "voice_call_begin" -> {
                // The parsed model posts itself as an event.
                val model = ProtoModelParser.parseVoiceCallForClient(notify.content)
                AppLog.infoWithTag("parseCustomNotification", "ClassifyVoiceCallBegin --- $model")
                model.post()
            }
            "try_to_check_profile" -> {
                AppLog.infoWithTag("parseCustomNotification", "ClassifyVoiceCallBegin --- 去检查个人资料是否完善-长链消息")
                // Only ChatPerfectInfoEvent is posted; the payload is not read.
                ChatPerfectInfoEvent().post()
            }
            "match_failed_notify" -> {
                (GalvavikApplication
                    .getApplication()
                    .getModuleContext(ContextType.VIDEO_MATCH) as RallaLiaContext?)
                    ?.run {
                        // The VIDEO_MATCH context, if present, gets the raw notify first; the
                        // parsed error model is then posted as an event.
                        onSysNotify(notify)
                    }
                val model = ProtoModelParser.parseMatchErrorNotify(notify.content)
                AppLog.infoWithTag("parseCustomNotification", "MatchErrorNotifyForClientModel --- $model")
                model.post()
            }
            "voice_match_preview" -> {
                // Builds the preview model from the payload, posts VoiceMatchPreviewEvent, then
                // opens MatchVoiceWaitingActivity with the model attached.
                val userInfoContentModel = VoiceMatchToUserInfoContentModel()
                val to = RallaLiaToUserInfoContent.parseFrom(notify.content)
                userInfoContentModel.buildFromVoiceMatchToUserInfoContent(to)
                VoiceMatchPreviewEvent().post()
                ActivityUtils.startActivityWithIntent(activity,
                    MatchVoiceWaitingActivity::class.java
                ) { intent -> putModelExtra(userInfoContentModel, intent) }
            }
            "video-call-direct" -> {
                // Only the LantaRen state blocks a direct video call here; isCalling is not
                // checked.
                val application = GalvavikApplication.getApplication()
                if (application.isLantaRenActive) {
                    return
                }
                val model = PopInteraction.parseFrom(notify.content)
                AppLog.infoWithTag("parseCustomNotification", "VideoCall ---  $model")
                // The invitation shows on the main thread 1000 ms later, while the notification
                // below is posted at once.
                Handler(Looper.getMainLooper()).postDelayed({
                    showVideoCallInvite(model)
                }, 1000L)

                // Only when the main activity is shown and the app is backgrounded. The text
                // becomes "name:" plus the call content string, and the caller's uid and avatar
                // travel along. Id 16 means a newer call replaces an older one.
                if (application.isMainActivityShown && application.isBackgrounded) {
                    createOnlineNotification(
                        activity,
                        ResourceUtils.getString(ResourceIds3.incoming_video_call_title),
                        model.fromUser?.run {
                            "${this.name}:${ResourceUtils.getString(ResourceIds3.incoming_video_call_content)}"
                        } ?: ResourceUtils.getString(ResourceIds3.incoming_video_call_content),
                        Bundle().apply {
                            putLong("TAG_SINGLE_CHAT", model.fromUser?.uid ?: 0L)
                        },
                        NotifyChannelType.MSG,
                        image = model.fromUser?.avatar,
                        channelID = 16
                    )
                }
            }
            "media-voice-call-direct" -> {
                val application = GalvavikApplication.getApplication()
                if (application.isLantaRenActive) {
                    return
                }
                val model: VoiceCallForFriend =
                    ProtoModelParser.parseVoiceCallForFriend(notify.content)
                AppLog.infoWithTag("parseCustomNotification", "VoiceCall ---  $model")
                // If the caller is the current user, this is the user's own outgoing call: the
                // calling screen opens and nothing else runs.
                if (model.fromUserInfo?.uid == GalvavikConfigSp.uid) {
                    PhoneCallMakeActivity.start(
                        activity as BaseActivity, model.fromUserInfo, model.toUserInfo,
                        voiceCall = model.voiceCall,
                        payInfo = model.payInfo
                    )
                    return
                }
                // Matching screens are closed first; the call dialog follows 1000 ms later.
                CloseMatchingActivityEvent().post()
                Handler(Looper.getMainLooper()).postDelayed({
                    showPhoneCallDialog(model)
                }, 1000L)

                if (application.isMainActivityShown && application.isBackgrounded) {
                    createOnlineNotification(
                        activity,
                        ResourceUtils.getString(ResourceIds3.incoming_voice_call_title),
                        model.fromUserInfo?.run {
                            "${this.name}:${ResourceUtils.getString(ResourceIds3.incoming_voice_call_content)}"
                        } ?: ResourceUtils.getString(ResourceIds3.incoming_voice_call_content),
                        Bundle().apply {
                            putLong("TAG_SINGLE_CHAT", model.fromUserInfo?.uid ?: 0L)
                        },
                        NotifyChannelType.MSG,
                        image = model.fromUserInfo?.avatar,
                        channelID = 16
                    )
                }
            }
            "pay-succeed-notify" -> {
                // Video is hidden once the balance after payment reaches the context's matchCount
                // while connected. For example, afterGold 50 with matchCount 30 and connected
                // hides it. Without a context the connection check fails, so nothing changes.
                val model = BalanceInfo.parseFrom(notify.content)
                val manager = GalvavikApplication.getApplication().getModuleContext(ContextType.VIDEO_MATCH) as RallaLiaContext?
                if (model.afterGold >= (manager?.matchCount ?: 0) && manager?.isConnected() == true) {
                    manager.setVideoVisible(false)
                }
            }
            "media-voice-call-status-change" -> {
                val model = ProtoModelParser.parseVoiceCallStatusChange(notify.content)

                // The status change is posted before any notification cleanup, so listeners see it
                // either way.
                model.post()

                AppLog.infoWithTag("parseCustomNotification", "VoiceCallStatusChange ---  $model")
                // A cancelled call removes its incoming-call notification
                if (model.newStatus == VoiceCallStatus.Cancel) {
                    cancelNotification2(activity, 16)
                }
            }
            "invite_pop_window" -> {
                val application = GalvavikApplication.getApplication()
                // Suppressed if any of these holds: LantaRen active, a RallaLia context exists,
                // the biz switch is on, the user is in SingleChatActivity, or a call is in
                // progress.
                if (application.isLantaRenActive || application.hasRallaLiaContext() || application.isBizSwitchOn() || application.topActivity is SingleChatActivity || GalvavikBizMkv.isCalling) {
                    return
                }
                val model = ProtoModelParser.parseInvitePopNotify(notify.content)
                InviteMatchingBDialog().run {
                    setInviteModel(model)
                    // Failures from show, such as an IllegalStateException after the activity
                    // saved its state, are logged instead of thrown.
                    runCatching {
                        show(activity.supportFragmentManager, "InviteMatchingBDialog")
                    }.onFailure { e: Throwable ->
                        CommonLog.e("safeThrowable", e)
                    }
                }
                AppLog.infoWithTag("parseCustomNotification", "ClassifyInvitePopWindow ---  $model")
            }
            "room_invite_pop_window" -> {
                val application = GalvavikApplication.getApplication()
                // Same five-way guard as invite_pop_window.
                if (application.isLantaRenActive || application.hasRallaLiaContext() || application.isBizSwitchOn() || application.topActivity is SingleChatActivity || GalvavikBizMkv.isCalling) {
                    return
                }
                val model = ProtoModelParser.parseInviteRoomNotify(notify.content)
                MatchPartyInviteDialog().run {
                    setModel(model)
                    runCatching {
                        show(activity.supportFragmentManager, "MatchPartyInviteDialog")
                    }.onFailure { t: Throwable ->
                        CommonLog.e("safeThrowable", t)
                    }
                }
                AppLog.infoWithTag("parseCustomNotification", "ClassifyInviteLantaRenWindow ---  $model")
            }
            "begin_text_chat" -> {
                val model = ProtoModelParser.parseBeginTextChatContent(notify.content)
                // The parser can return null, in which case nothing is posted but the log still
                // runs.
                model?.post()
                AppLog.infoWithTag("parseCustomNotification", "ClassifyBeginTextChat ---  $model")
            }
            "system_msg" -> {
                val model = SystemNotification.parseFrom(notify.content)
                // Unlike parsePushMsg, every other system_msg type is posted as an event here.
                if (model.type == SystemNotifyMsgType.MsgTypeSilentUploadLog) {
                    LogUploadHelper.uploadLogSilently()
                } else {
                    DensityUtils.postEvent(model)
                }
                AppLog.infoWithTag("parseCustomNotification", "SystemNotifyMsgContent ---  $model")
            }
            // Matched by the MyNotificationService.chatPush value rather than a literal. The
            // content is parsed as an intimacy update and posted only when it parsed to non-null.
            MyNotificationService.chatPush -> {
                val model = ProtoModelParser.parseIntimacyUpdate(notify.content)
                model?.run {
                    DensityUtils.postEvent(this)
                }
                AppLog.infoWithTag("IntimacyUpdate", "content:$model")
            }
            "play_gift_effect" -> {
                val gift = EffectMessage.parseFrom(notify.content)
                // Gift effect and gift send payloads are both posted exactly as decoded.
                DensityUtils.postEvent(gift)
            }
            "send_gift_msg" -> {
                val gift = GiftSendMessage.parseFrom(notify.content)
                DensityUtils.postEvent(gift)
            }
            "charm_level_up" -> {
                val levelUp = PopupMessage.parseFrom(notify.content)
                val dialog = CharmLevelUpDialog(levelUp)
                // Level-up dialogs go through DialogQueue with only a weak reference to the
                // FragmentManager, so a queued dialog does not keep a finished activity alive. The
                // user's own profile is refreshed afterwards.
                DialogQueue.enqueue(dialog, WeakReference(activity.supportFragmentManager), "CharmLevelUpDialog")
                IMUserRepository.updateMeUserInfo()
            }
            "rich_level_up_pop_window" -> {
                val levelUp = PopupMessage2.parseFrom(notify.content)
                // This branch also requests user info through UserApiService before queuing its
                // dialog.
                UserApiService.getUserInfo(this::onRichLevelResponse)
                val dialog = RichLevelUpDialog(levelUp)
                DialogQueue.enqueue(dialog, WeakReference(activity.supportFragmentManager), "RichLevelUpDialog")
                IMUserRepository.updateMeUserInfo()
            }
            "wealth_level_up_pop_window"-> {
                val rewardList = RewardList.parseFrom(notify.content)
                // The wealth dialog receives the onlyIcon flag together with the reward list.
                val dialog = WealthLevelUpDialog(rewardList.onlyIcon, rewardList.rewardsList)
                DialogQueue.enqueue(dialog, WeakReference(activity.supportFragmentManager), "WealthLevelUpDialog")
                IMUserRepository.updateMeUserInfo()
            }
            "task_reward_window" -> {
                val reward = TaskReward.parseFrom(notify.content)
                val dialog = TaskRewardDialog(reward)
                // Task rewards are queued the same way, but without refreshing the user's own
                // info.
                DialogQueue.enqueue(dialog, WeakReference(activity.supportFragmentManager), "TaskRewardDialog")
            }
            "chat_mm_change" -> {

                val mmInfo = ChatConfRequest.parseFrom(notify.content)

                // The chat configuration change is posted exactly as decoded.
                DensityUtils.postEvent(mmInfo)
            }
            "kick_out" -> {
                // Same kick-out handling as parsePushMsg.
                handleKickOut(notify)
            }
        }
    }

}

/*
 * Keeps floating views above whichever of the app's activities is resumed: the matching view, the
 * voice-room mini window and the video mini window. One process-wide object holds the views, a
 * weak reference to the last host activity and a volatile flag for the voice window. On each
 * accepted resume, views are first removed from the old host found through activityRef and then
 * attached to the new activity. Only after that is activityRef updated, so this order must hold.
 * On destroy, views are removed from the dying activity's window. An event-bus handler resumes the
 * voice room when a chat-clear event matches the current room.
 */
package com.galvavik.android.main.social

import org.greenrobot.eventbus.Subscribe
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.ViewGroup
import app.config.AppContext
import com.base.sys.utils.ScreenUtils
import com.base.widget.activity.BaseActivity
import com.galvavik.android.AppConfig
import com.galvavik.android.GalvavikApplication
import com.galvavik.android.context.ContextType
import com.galvavik.android.login.LoginsActivity
import com.galvavik.android.main.MainActivity
import com.galvavik.android.main.social.widget.MatchingFloatingView
import com.galvavik.android.main.social.widget.VideoPlayFloatingView
import com.galvavik.android.main.social.widget.VideoPlaySmallWindowDragLayoutContainer
import com.galvavik.android.main.social.widget.LantaRenFloatingView
import com.galvavik.android.main.social.widget.LantaRenSmallWindowDragLayoutContainer
import com.galvavik.android.room.event.ClearRoomChatEvent
import com.galvavik.android.room.ui.LantaRenHostActivity
import com.galvavik.android.room.voice.context.LantaRenContext
import com.galvavik.android.sys.AppLog
import com.galvavik.android.sys.EventBusProxy
import java.lang.ref.WeakReference

/**
 * The voice-room view is built with an activity context; onActivityDestroyed drops it when that
 * activity goes.
 */
@SuppressLint("StaticFieldLeak")
object SmallWindowManager : Application.ActivityLifecycleCallbacks {

    private var lantaRenView: LantaRenFloatingView? = null
    private var videoMiniView: VideoPlayFloatingView? = null
    /**
     * The last resumed activity that passed the filters in onActivityResumed, read as the old host
     * whose window the views are removed from.
     */
    private var activityRef: WeakReference<Activity>? = null
    private var matchingView: MatchingFloatingView? = null

    /**
     * Written by showVoiceMiniView and removeVoiceMiniView, read on each resume to decide whether
     * to rebuild the voice window.
     */
    @Volatile
    private var voiceMiniShown = false

    /**
     * Runs on first access to the object. It registers for clearScreenChat events and builds the
     * matching view with the application context, so the view is not tied to any activity.
     */
    init {
        EventBusProxy.register(this)

        // 创建全局唯一的匹配悬浮窗
        matchingView = MatchingFloatingView(GalvavikApplication.application)
    }


    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        AppLog.infoWithTag(
            "SmallWindowManager",
            "onActivityCreated : $activity"
        )
    }

    override fun onActivityDestroyed(activity: Activity) {
        AppLog.infoWithTag(
            "SmallWindowManager",
            "onActivityDestroyed : $activity , ${activity.window?.decorView as? ViewGroup? == null}"
        )

        // Views are removed from the dying activity's window, but the voice view is dropped only
        // when that activity built it.
        if (matchingView != null) {
            (activity.window?.decorView as? ViewGroup)?.removeView(matchingView)
        }
        if (activity == lantaRenView?.context) {
            removeLantaRenView()
        }
        if (videoMiniView != null) {
            (activity.window?.decorView as? ViewGroup)?.removeView(
                videoMiniView
            )
        }
        // Destroying the main or login screen resets the matching view's state, while the view
        // object itself is kept.
        if (activity is MainActivity || activity is LoginsActivity) {
            AppLog.infoWithTag(
                "SmallWindowManager",
                "updateMatchingView onActivityDestroyed : $activity hashCode = ${matchingView?.hashCode()}"
            )
            matchingView?.resetState()
        }
    }

    override fun onActivityPaused(activity: Activity) {
        AppLog.infoWithTag(
            "SmallWindowManager",
            "onActivityPaused : $activity"
        )
    }

    override fun onActivityResumed(activity: Activity) {
        AppLog.infoWithTag(
            "SmallWindowManager",
            "onActivityResumed : $activity"
        )

        // An activity with back disabled, or one whose class lies outside the application id,
        // makes this return early. Nothing is moved and activityRef keeps the previous host.
        if (activity is BaseActivity) {
            if (!activity.isBackEnabled()) {
                return
            }
        }
        val componentName = activity.componentName
        val className = componentName.className
        if (!className.startsWith(AppContext.getApplicationId().toString())) {
            return
        }

        // Both calls read activityRef as the old host to remove views from, so the assignment
        // below must come after them.
        updateMatchingView(WeakReference(activity))

        refreshFloatingViews(activity)
        activityRef = WeakReference(activity)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        AppLog.infoWithTag(
            "SmallWindowManager",
            "onActivitySaveInstanceState : $activity"
        )
    }

    override fun onActivityStarted(activity: Activity) {
        AppLog.infoWithTag(
            "SmallWindowManager",
            "onActivityStarted : $activity"
        )
    }

    override fun onActivityStopped(activity: Activity) {
        AppLog.infoWithTag(
            "SmallWindowManager",
            "onActivityStopped : $activity"
        )
    }

    private fun removeLantaRenView() {

        // Removed from whatever parent it has, then nulled, so the next add builds a fresh view.
        val parent = lantaRenView?.parent as? ViewGroup?
        if (parent != null) {
            parent.removeView(lantaRenView)
        }
        lantaRenView = null
    }

    private fun addLantaRenView(context: Activity) {
        // If the room voice module context is absent, lantaRenView stays null and the attach call
        // in refreshFloatingViews does nothing.
        val roomModuleContext = GalvavikApplication.application.getModuleContext<LantaRenContext>(
            ContextType.ROOM_VOICE
        ) as LantaRenContext?
        roomModuleContext?.run {
            lantaRenView = LantaRenFloatingView(context).bindRoom(this)
        }
    }

    private fun refreshFloatingViews(activity: Activity) {
        // The voice window is rebuilt with the new activity as its context instead of being moved.
        if (voiceMiniShown) {
            //恢复 语音房 小窗
            removeLantaRenView()

            //重新添加小窗
            addLantaRenView(activity)
            lantaRenView?.attachToActivity(activity)
        }

        // The video window is moved instead, after being taken off the old host's window; the new
        // window is set up first unless AppConfig.skipWindowSetup is set.
        videoMiniView?.also {
            (activityRef?.get()?.window?.decorView as? ViewGroup?)?.removeView(
                videoMiniView
            )
            if (!AppConfig.skipWindowSetup) {
                ScreenUtils.setupWindow(activity.window)
            }
            it.attachToActivity(activity)
        }
    }


    /**
     * Only sets the flag, so the window appears at the next accepted resume.
     */
    fun showVoiceMiniView() {


        voiceMiniShown = true
    }

    fun removeVoiceMiniView() {
        AppLog.infoWithTag("SmallWindowManager", "removeVoiceMiniView")
        voiceMiniShown = false
        removeLantaRenView()

        // Resetting the saved drag position makes the next voice window start from its default
        // place.
        LantaRenSmallWindowDragLayoutContainer.resetSavedPosition()
    }

    /**
     * Stores the reference only, so attaching waits for the next accepted resume.
     */
    fun setVideoMiniView(view: VideoPlayFloatingView) {
        videoMiniView = view
    }

    fun removeVideoMiniView() {
        AppLog.infoWithTag("SmallWindowManager", "removeVideoMiniView")
        videoMiniView?.also {
            val parent = it.parent as? ViewGroup?
            if (parent != null) {
                parent.removeView(videoMiniView)
            }
            // Released only after it is detached, and the drag position is reset so a later video
            // window starts fresh.
            it.release()
        }

        videoMiniView = null
        VideoPlaySmallWindowDragLayoutContainer.resetPosition()
    }


    /**
     * 更新匹配悬浮窗
     * @param activity 要显示悬浮窗的Activity
     */
    private fun updateMatchingView(activity: WeakReference<Activity>) {
        // 获取或创建全局唯一的匹配悬浮窗
        if (matchingView != null) {
            // activityRef still points at the previous host here, so the view is removed from that
            // window. If the new activity or its decor view is gone, the method returns before
            // attaching.
            AppLog.infoWithTag("LantaRenService", "remove")
            val name =
                activityRef?.get()?.componentName?.shortClassName
            AppLog.infoWithTag(
                "SmallWindowManager",
                "remove = ${name}, hashCode = ${matchingView?.hashCode()}"
            )
            (activityRef?.get()?.window?.decorView as? ViewGroup?)?.removeView(
                matchingView
            )
        }
        if (matchingView == null) {
            AppLog.infoWithTag(
                "SmallWindowManager",
                "create = ${activity.get()?.componentName}"
            )
            matchingView = MatchingFloatingView(GalvavikApplication.application)
            AppLog.infoWithTag(
                "SmallWindowManager",
                "updateMatchingView : $activity hashCode = ${matchingView.hashCode()}"
            )
        }

        // 确保悬浮窗在当前显示的Activity上
        matchingView?.attachToActivity(
            activity.get()?.window?.decorView as? ViewGroup? ?: return
        )
    }

    /**
     * Returns when the host activity of the room is on top, or when the event's room id, as a
     * string, differs from the current room. With no room context the comparison is against null,
     * so it also returns. For example, roomId 123 against room "123" goes on to resume().
     */
    @Subscribe
    fun clearScreenChat(event: ClearRoomChatEvent) {
        AppLog.infoWithTag("clearScreenChat", "SmallWindowManager = hashCode = ${hashCode()}")
        val context = GalvavikApplication.application.getModuleContext<LantaRenContext>(
            ContextType.ROOM_VOICE
        ) as LantaRenContext?
        if (GalvavikApplication.application.topActivity is LantaRenHostActivity || event.roomId.toString() != context?.getRoomId()) return
        context?.run {
            resume()
        }

    }

}

/*
 * Registers itself for activity lifecycle callbacks when constructed and tracks, by hash code,
 * which activities are resumed and not yet stopped. The first resume while in background notifies
 * every observer with onForeground. Emptying that set on a stop notifies them with onBackground. A
 * configuration-change flag is captured on stop and passed to both notifications, then cleared
 * after the next resume. Every lifecycle callback except save-instance-state is also forwarded to
 * the optional static PageMonitorListener. A shared instance can be stored and read through the
 * companion.
 */
package app.foreground

import android.app.Activity
import android.app.Application
import android.os.Bundle
import libx.apm.insight.util.ApmInsightLog
import apm.monitor.AppContextHolder
import apm.monitor.InsightMonitor
import java.util.concurrent.CopyOnWriteArrayList

class AppForegroundTracker : Application.ActivityLifecycleCallbacks, ForegroundState {

    /**
     * Volatile so isForeground sees the latest write when called from another thread.
     */
    @Volatile
    private var foreground = false
    private var currentActivityName = "application"
    /**
     * Empty means no started activity is left, which is what marks the app as in background; being
     * a set, a repeated resume of one activity counts once.
     */
    private val activityHashes = HashSet<Int>()
    /**
     * Copy-on-write lets addObserver run while a notification loop is iterating.
     */
    private val observers = CopyOnWriteArrayList<ForegroundListener>()

    /**
     * Carries the flag from the stopping activity to the next resume, so an activity recreated for
     * rotation is reported as a configuration change on both sides.
     */
    private var changingConfiguration = false

    companion object {
        private var instance: AppForegroundTracker? = null
        private var callback: InsightMonitor.PageMonitorListener? = null
        fun getInstance(): AppForegroundTracker? {
            return instance
        }

        fun setCallback(l:InsightMonitor.PageMonitorListener?){
            callback = l
        }

        fun setInstance(tracker: AppForegroundTracker?) {
            instance = tracker
        }
    }

    init {
        val application = AppContextHolder.getApplication()
        application?.let {
            // 取消注册，避免重复
            it.unregisterActivityLifecycleCallbacks(this)
            it.registerActivityLifecycleCallbacks(this)
        }
    }

    override fun isForeground(): Boolean {
        return foreground
    }

    fun addObserver(iActivityLifecycleObserver: ForegroundListener) {
        observers.add(iActivityLifecycleObserver)
    }

    fun getCurrentActivityName(): String {
        return currentActivityName
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        ApmInsightLog.d("onActivityCreated() called with: activity = $activity, savedInstanceState = $savedInstanceState")
        // This still holds the previously resumed activity's name, not the one being created; the
        // pause, stop and start callbacks behave the same way. Destroy passes the activity's own name.
        callback?.onPageCreate(currentActivityName,activity.hashCode())
    }

    override fun onActivityResumed(activity: Activity) {
        ApmInsightLog.d("onActivityResumed() called with: activity = $activity")
        currentActivityName = activity.javaClass.canonicalName
        activityHashes.add(activity.hashCode())
        val preForeground = foreground
        foreground = true
        // Only the false-to-true transition notifies, so resuming a second activity while already
        // in foreground sends nothing.
        if (!preForeground) {
            ApmInsightLog.d("AppForegroundUtils to front:$activityHashes")
            for (o in observers) {
                o.onForeground(changingConfiguration)
            }
        }
        // Cleared after observers were notified, so they still receive true for the recreated
        // activity.
        if (changingConfiguration) {
            changingConfiguration = false
        }
        callback?.onPageResume(currentActivityName,activity.hashCode())
    }

    override fun onActivityPaused(activity: Activity) {
        ApmInsightLog.d("onActivityPaused() called with: activity = $activity")
        callback?.onPagePause(currentActivityName,activity.hashCode())
    }

    override fun onActivityStopped(activity: Activity) {
        ApmInsightLog.d("onActivityStopped() called with: activity = $activity")
        // Set before the emptiness check so the onBackground call below already carries it.
        if (activity.isChangingConfigurations) {
            changingConfiguration = true
        }
        activityHashes.remove(activity.hashCode())
        if (activityHashes.isEmpty()) {
            ApmInsightLog.d("AppForegroundUtils to background")
            foreground = false
            for (o in observers) {
                o.onBackground(changingConfiguration)
            }
        }
        callback?.onPageStop(currentActivityName,activity.hashCode())
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        ApmInsightLog.d("onActivityDestroyed() called with: activity = $activity")
        callback?.onPageDestroy(activity.javaClass.canonicalName,activity.hashCode())
    }

    override fun onActivityStarted(activity: Activity) {
        ApmInsightLog.d("onActivityStarted() called with: activity = $activity")
        callback?.onPageStart(currentActivityName,activity.hashCode())
    }

}

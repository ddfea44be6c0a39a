/*
 * Queues alert lambdas for one FragmentActivity and shows at most one at a time on the main
 * thread. On ON_RESUME the manager stores the activity and takes the head of pendingAlerts, marks
 * its tag pending and posts it to the handler. When the post runs, the tag becomes currentTag only
 * if the lambda returns true. ON_DESTROY cancels posts and clears both tags and the queue.
 */
package com.base.widget.alertmanger

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import java.util.LinkedList
import filter.TagFilter

/**
 * 弹窗管理
 * 1.处理弹窗优先级。
 * 2.处理弹窗切换动画与系统Dialog动画的冲突，防止同一个Activity，同一时间，出现2个弹窗。
 */
class ActivityAlertManager : LifecycleEventObserver {

    companion object {
        private fun runAlert(
            manager: ActivityAlertManager,
            runnable: (FragmentActivity, String) -> Boolean,
            tag: String
        ) {
            // Cleared before the lambda runs, so a lambda returning false leaves both tags null
            // and the manager idle.
            manager.pendingTag = null
            if (runnable(manager.activity, tag)) {
                manager.currentTag = tag
            }
        }
    }

    private lateinit var activity: FragmentActivity
    private val pendingAlerts = LinkedList<Pair<String, (FragmentActivity, String) -> Boolean>>()

    private var currentTag: String? = null
    private var pendingTag: String? = null


    private var handler: Handler? = null

    /**
     * Activity中，生命周期变化的回调
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                if (handler == null) {
                    // The handler is created on the first resume. Until then, and after destroy,
                    // postAlert does nothing.
                    handler = Handler(Looper.getMainLooper())
                }
                (source as? FragmentActivity)?.let { activity = it }
                showNextAlert(null)
            }
            Lifecycle.Event.ON_DESTROY -> {
                // Drops any posted runAlert, so no alert is started after the activity is
                // destroyed.
                handler?.removeCallbacksAndMessages(null)
                handler = null
                currentTag = null
                pendingTag = null
                pendingAlerts.clear()
            }
            else -> {}
        }
    }

    /**
     * 显示下一个弹窗
     */
    private fun showNextAlert(filter: TagFilter?) {
        //如果弹窗正在显示中（或者正在弹窗中），返回
        if (isBusy()) {
            return
        }
        //获取优先级最高的弹窗
        val (tag, _) = pendingAlerts.peekFirst() ?: return
        //过滤器
        if (filter == null || filter.accept(tag)) {
            // A rejected head stays queued, and later alerts are not tried past it.
            pendingAlerts.pollFirst()?.let { postAlert(it.first, it.second) }
        }
    }

    /**
     * 延时下一个弹窗显示
     * @param runnable lambda -> 弹窗
     */
    private fun postAlert(tag: String, runnable: (FragmentActivity, String) -> Boolean) {
        handler?.run {
            // Set before posting, so isBusy is already true in the gap before the post runs.
            pendingTag = tag
            post { runAlert(this@ActivityAlertManager, runnable, tag) }
        }
    }

    //弹窗正在显示中
    private fun isBusy(): Boolean {
        return currentTag != null || pendingTag != null
    }
}

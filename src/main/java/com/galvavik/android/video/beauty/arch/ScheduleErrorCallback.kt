/*
 * Error handler that ignores the throwable and runs the scheduler's completion callback, if one is
 * set.
 */
package com.galvavik.android.video.beauty.arch

class ScheduleErrorCallback(private val uiJobScheduler: UIJobScheduler) : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        uiJobScheduler.getCompletionCallback()?.invoke()
    }
}

package scheduler

import java.util.concurrent.Executor

/**
 * The UI thread's executor: the same main-looper executor as [MainSchedulers].
 */
object UiScheduler {
    @JvmStatic
    fun get(): Executor = MainSchedulers.mainThread()
}

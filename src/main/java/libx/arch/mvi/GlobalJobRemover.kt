/*
 * When invoked, drops the given job from the global job list stored under the repository's key;
 * the cause is ignored.
 */
package libx.arch.mvi

import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Job

/**
 * 移除任务引用
 */
internal class GlobalJobRemover(private val intent: BizRepo,private val job:Job): (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        // With no list under the key, the safe call skips removal.
        val jobList = MviRepoUtils.globalJobs()[intent.key] as CopyOnWriteArrayList<Job>?
        jobList?.remove(job)
    }
}

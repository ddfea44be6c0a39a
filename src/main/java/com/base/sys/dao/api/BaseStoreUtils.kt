package com.base.sys.dao.api

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future

/**
 * The background executor that store and file work (uploads, loading effect files) runs on.
 */
object BaseStoreUtils {

    @JvmStatic
    val executor: ExecutorService = Executors.newFixedThreadPool(4)

    /** The tasks handed to execute that have not ended yet. */
    private val tasks = mutableSetOf<Future<*>>()

    /** Runs the block on the executor; what it throws is printed and goes no further. */
    @JvmStatic
    fun execute(block: () -> Unit) {
        synchronized(tasks) {
            tasks.removeAll { it.isDone }
            tasks.add(executor.submit {
                try {
                    block()
                } catch (t: Throwable) {
                    t.printStackTrace()
                }
            })
        }
    }

    /** Cancels the tasks that have not ended yet; a running one is interrupted. */
    @JvmStatic
    fun cancelAll() {
        synchronized(tasks) {
            tasks.forEach { it.cancel(true) }
            tasks.clear()
        }
    }
}

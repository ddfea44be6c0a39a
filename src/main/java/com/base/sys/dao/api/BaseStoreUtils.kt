package com.base.sys.dao.api

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * The background executor that store and file work (uploads, loading effect files) runs on.
 */
object BaseStoreUtils {

    @JvmStatic
    val executor: ExecutorService = Executors.newFixedThreadPool(4)

    /** Runs the block on the executor; what it throws is printed and goes no further. */
    @JvmStatic
    fun execute(block: () -> Unit) {
        executor.execute {
            try {
                block()
            } catch (t: Throwable) {
                t.printStackTrace()
            }
        }
    }
}

package scheduler

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

/**
 * Runs work on the main thread by posting it to the main looper.
 */
object MainSchedulers {
    private val handler = Handler(Looper.getMainLooper())
    private val main = Executor { handler.post(it) }

    @JvmStatic
    fun mainThread(): Executor = main
}

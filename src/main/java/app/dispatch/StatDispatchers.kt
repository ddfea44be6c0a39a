/*
 * Hands out coroutine dispatchers: getDispatcher returns the shared IO pool, and each other getter
 * returns its own named single-thread dispatcher. Each thread is created on the first call to its
 * getter, and every later call gets the same instance back. Coroutines sent to one single-thread
 * dispatcher run one at a time on that thread, in the order they were dispatched. Work on
 * different named dispatchers can still run in parallel.
 */
package app.dispatch

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.newSingleThreadContext

object StatDispatchers {

    /**
     * Never reassigned in this object, so getDispatcher always yields Dispatchers.IO, a shared
     * pool rather than a dedicated thread.
     */
    private var dispatcher: CoroutineDispatcher = Dispatchers.IO

    fun getDispatcher() = dispatcher

    /**
     * The thread name is what appears in thread dumps and logs, which helps tell the seven
     * dispatchers apart.
     */
    private fun createSsoDispatcher() = newSingleThreadContext("sso-stat-dispatcher")

    fun getSsoDispatcher(): ExecutorCoroutineDispatcher {
        return ssoDispatcher.value
    }

    /**
     * lazy uses Kotlin's default synchronized mode, so concurrent first calls still create only
     * one thread.
     */
    private val ssoDispatcher: Lazy<ExecutorCoroutineDispatcher> = lazy {
        createSsoDispatcher()
    }

    private fun createImDispatcher() = newSingleThreadContext("im-stat-dispatcher")

    fun getImDispatcher(): ExecutorCoroutineDispatcher {
        return imDispatcher.value
    }

    private val imDispatcher: Lazy<ExecutorCoroutineDispatcher> = lazy {
        createImDispatcher()
    }

    /**
     * Unlike the others, this one is used for message work rather than statistics.
     */
    private fun createMsgDispatcher() = newSingleThreadContext("msg-dispatcher")

    /**消息线程*/
    fun getMsgDispatcher(): ExecutorCoroutineDispatcher {
        return msgDispatcher.value
    }

    private val msgDispatcher: Lazy<ExecutorCoroutineDispatcher> = lazy {
        createMsgDispatcher()
    }

    private fun createReceivedDispatcher() = newSingleThreadContext("received-data-dispatcher")

    fun getReceivedDispatcher(): ExecutorCoroutineDispatcher {
        return receivedDispatcher.value
    }

    private val receivedDispatcher: Lazy<ExecutorCoroutineDispatcher> = lazy {
        createReceivedDispatcher()
    }

    private fun createTransferDispatcher() = newSingleThreadContext("transfer-data-dispatcher")

    fun getTransferDispatcher(): ExecutorCoroutineDispatcher {
        return transferDispatcher.value
    }

    private val transferDispatcher: Lazy<ExecutorCoroutineDispatcher> = lazy {
        createTransferDispatcher()
    }

    private fun createLiveRoomDispatcher() = newSingleThreadContext("live-room-data-dispatcher")

    fun getLiveRoomDispatcher(): ExecutorCoroutineDispatcher {
        return liveRoomDispatcher.value
    }

    private val liveRoomDispatcher: Lazy<ExecutorCoroutineDispatcher> = lazy {
        createLiveRoomDispatcher()
    }

    private fun createNotifyDispatcher() = newSingleThreadContext("notify-dispatcher")

    fun getNotifyDispatcher(): ExecutorCoroutineDispatcher {
        return notifyDispatcher.value
    }

    private val notifyDispatcher: Lazy<ExecutorCoroutineDispatcher> = lazy {
        createNotifyDispatcher()
    }

}

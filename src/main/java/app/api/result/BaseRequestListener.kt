/*
 * Turns network completion callbacks into a single error-code hook for subclasses: onError
 * forwards the failure's reason, or 0 when the failure is null, and onTimeout forwards the timeout
 * code, each after logging under the subclass's class name.
 */
package app.api.result

import com.lanvalix.corelib.mnet.Failure
import com.lanvalix.corelib.mnet.MNetError
import com.lanvalix.corelib.mnet.listener.OnRequestCompleteListener
import com.lanvalix.gim.sdk.common.log.GimLog

abstract class BaseRequestListener : OnRequestCompleteListener() {
    protected abstract fun onErrorCode(errorCode: Int)
    protected fun log(desc: String) {
        GimLog.im.i(this.javaClass.simpleName + "-" + desc)
    }

    override fun onError(failure: Failure?) {
        log("onError:${failure}")
        onErrorCode(failure?.reason ?: 0)
    }

    override fun onTimeout() {
        log("onTimeOut")
        onErrorCode(MNetError.Timeout.code)
    }
}

/*
 * Adapts the SSO logout result so success and failure both reset GimManagerImpl's account, logging
 * the error on failure.
 */
package com.lanvalix.gim.sdk.im

import com.lanvalix.gim.sdk.common.log.GimLog

internal class LogoutCallbackAdapter(callback: LogoutCallback?) : ResultCallback {

    override fun onSuccess(data: Any?) {
        GimLog.im.i("im logout success")
        GimManagerImpl.resetAccount()
    }

    /**
     * A failed logout still clears local state.
     */
    override fun onFailure(errCode: Int, errDesc: String?) {
        GimLog.im.e("im logout fail, errCode: $errCode, description:$errDesc")

        GimManagerImpl.resetAccount()
    }
}

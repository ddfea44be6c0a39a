/*
 * Bridges a UserInfo response into a suspended coroutine by acting as a function value whose
 * invoke hands the stored continuation to resumeSafely.
 */
package com.galvavik.android.login.api

import com.galvavik.android.login.model.UserInfo
import com.galvavik.android.sys.net.ResponseDTO
import app.common.resumeSafely
import kotlinx.coroutines.CancellableContinuation

internal class UserInfoResumer(
    private val cont: CancellableContinuation<UserInfo?>,
) : (ResponseDTO<UserInfo>) -> Unit {
    override fun invoke(response: ResponseDTO<UserInfo>) {
        handleResult(response)
    }

    /**
     * Passes the data on success and null otherwise, so a null result covers both failure and a
     * success without data.
     */
    fun handleResult(it: ResponseDTO<UserInfo>) {
        if (it.isSuccess) {
            resumeSafely(cont, it.data)
        } else {
            resumeSafely(cont, null)
        }
    }
}

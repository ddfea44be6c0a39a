/*
 * Wraps a server reply as data, an error code and a message. Codes 200 and 0 both count as
 * success; isSuccess also needs non-null data, while isSuccessWithNoData and isFailure look only
 * at the code.
 */
package com.galvavik.android.sys.net

import java.io.Serializable

import libx.arch.mvi.MviResult

class ResponseDTO<out T>(
    val data: T? = null,
    var errorCode: Int = 200,
    val errorMsg: String? = ""
) : Serializable, MviResult {

    val isSuccess: Boolean
        get() = data != null && (errorCode == 200 || errorCode == 0)

    val isSuccessWithNoData: Boolean
        get() = errorCode == 200 || errorCode == 0


    val isFailure: Boolean
        get() = errorCode != 200 && errorCode != 0

    override fun toString(): String {
        return "ResponseDTO(data=$data, errorCode=$errorCode, errorMsg='$errorMsg')"
    }

}

/*
 * Passes the response head code to the callback, if one is given.
 */
package com.galvavik.android.room.base

import unnamed.ResponseEnvelope
import functions.ResultCallback

internal fun notifyAcceptOrRefuseResult(callBack: ResultCallback<Int>?, commonRsp: ResponseEnvelope) {
    callBack?.call(commonRsp.rspHead.code)
}

/*
 * Payment-check success path: reports true to the callback, nothing else.
 */
package com.galvavik.android.room.base

import app.event.callback.ValueCallback

/**
 * 检查能否支付 - 成功
 */
fun canPayOnSuccess(callback: ValueCallback<Boolean>) {
    callback.call(true)
}

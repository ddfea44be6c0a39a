/*
 * Payment-check failure path: reports false to the callback, nothing else.
 */
package com.galvavik.android.room.base

import app.event.callback.ValueCallback

/**
 * 检查能否支付 - 失败
 */
fun canPayOnFailure(callback: ValueCallback<Boolean>) {
    callback.call(false)
}

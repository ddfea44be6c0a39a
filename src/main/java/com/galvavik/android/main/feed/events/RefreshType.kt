/*
 * Kinds of refresh, each exposing its int status code.
 */
package com.galvavik.android.main.feed.events

// 刷新的种类
enum class RefreshType(val status: Int) {
    FEED(0),
    SOCIAL(1)
}

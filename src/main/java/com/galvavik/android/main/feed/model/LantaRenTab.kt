package com.galvavik.android.main.feed.model

/**
 * The tabs of the voice room list that a deep link can open.
 */
enum class LantaRenTab(val tab: String) {
    RECOMMEND_PAGE("recommend"),
    FOLLOW_PAGE("follow"),
}

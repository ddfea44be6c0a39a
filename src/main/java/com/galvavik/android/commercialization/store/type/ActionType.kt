/*
 * Three button actions of the confirm dialog: UNKNOWN, SURE and USE.
 */
package com.galvavik.android.commercialization.store.type

/**
 * 确认弹窗的按钮动作
 */
enum class ActionType {
    UNKNOWN,

    /**
     * 确认购买
     */
    SURE,

    /**
     * 使用
     */
    USE
}

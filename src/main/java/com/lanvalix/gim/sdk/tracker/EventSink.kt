package com.lanvalix.gim.sdk.tracker

/**
 * This is a single-method interface, so a host can pass a lambda to setTracker.
 */
fun interface EventSink {
    /**
     * @param key 事件名称（需要保证经过该函数后的内容需要被 tracker 所识别）
     * @param subKeys 相关事件参数（该部分的所有 Key 会在 [ReportKeys] 中列出,这里不再额外添加说明）
     *
     */
    fun onEvent(key: String, subKeys: Map<String, String>?)
}

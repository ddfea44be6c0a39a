package libx.apm.stat.sample.frequency.service

import libx.android.common.JsonBuilder

/**
 * 过滤后的事件回调
 */
interface OnSampleFilterCallback {
    /**
     * 监听采样通过后的事件
     */
    fun onFilteredEvent(key: String?, eventInfoJsonBuilder: JsonBuilder?)
}

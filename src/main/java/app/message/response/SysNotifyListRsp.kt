/*
 * Decodes a NotifyList payload into SingleSysNotify objects, wrapping each proto entry in order; a
 * payload that fails to parse yields an empty list.
 */
package app.message.response

import app.group.NotifyList
import com.lanvalix.gim.sdk.model.notify.SingleSysNotify

/**
 * 系统通知拉取响应
 */
class SysNotifyListRsp(data: ByteArray) {

    // 系统通知列表
    val notifications = mutableListOf<SingleSysNotify>()

    init {
        val rawData = data.runCatching { NotifyList.parseFrom(this) }.getOrNull()
        if (rawData != null) {
            // 解析通知列表
            rawData.notifyList.forEach {
                notifications.add(SingleSysNotify(it))
            }
        }
    }
}

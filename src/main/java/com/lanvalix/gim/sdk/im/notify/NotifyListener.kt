/*
 * Callback base for system notifications; both hooks default to no-ops, so subclasses override
 * only what they need.
 */
package com.lanvalix.gim.sdk.im.notify

import com.lanvalix.gim.sdk.model.notify.CommonPushContent
import com.lanvalix.gim.sdk.model.notify.SingleSysNotify

/**
 * @description 系统通知监听器
 */
abstract class NotifyListener {

    // 普通通用通知
    open fun onCommonPush(content: CommonPushContent, classify: String) {}
    open fun onCustomNotify(notify: SingleSysNotify) {}
}

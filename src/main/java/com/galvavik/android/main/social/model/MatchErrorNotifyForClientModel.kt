/*
 * A Serializable BaseEvent that reports a failed match call. reason and msg stay null until
 * assigned, so readers must handle null.
 */
package com.galvavik.android.main.social.model

import com.base.sys.utils.BaseEvent
import java.io.Serializable

/**
 * 匹配模块接口调用错误通知
 */
class MatchErrorNotifyForClientModel : BaseEvent(), Serializable {
    public var reason: Int? = null
    public var msg: String? = null

    override fun toString(): String {
        return "MatchErrorNotifyForClientModel(reason=$reason, msg=$msg)"
    }
}

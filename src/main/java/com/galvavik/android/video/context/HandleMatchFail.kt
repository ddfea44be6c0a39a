/*
 * Parses a match-failure notification inside launchIO and, for video matches only, passes it to
 * each handler on the main dispatcher.
 */
package com.galvavik.android.video.context

import androidx.lifecycle.viewModelScope
import com.lanvalix.gim.sdk.model.notify.SingleSysNotify
import kotlinx.coroutines.launch
import unnamed.MatchError

/**
 * 解析匹配失败通知，视频匹配时通知所有 handler
 */
internal fun RallaLiaContextImpl.handleMatchFail(notify: SingleSysNotify) {
    launchIO {
        val bean = MatchError.parseFrom(notify.content)
        if (bean.matchType == "video") {
            viewModelScope.launch(mainDispatcher) {
                // Loops over a copy of the handler list.
                handlers.toList().forEach {
                    it.onMatchFail(bean)
                }
            }
        }
    }
}

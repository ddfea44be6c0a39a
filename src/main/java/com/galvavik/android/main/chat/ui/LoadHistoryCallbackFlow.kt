/*
 * Finishes a history load, clears busy, then runs the optional callback.
 */
package com.galvavik.android.main.chat.ui

internal fun SingleChatActivity.loadHistoryCallbackFlow(callback: Runnable?) {
    binding.idPullRefreshLayout.O()
    busy = false
    callback?.run()
}

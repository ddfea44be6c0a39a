/*
 * Redraws the whole chat list after read-status changes, but only when the list is idle and not in
 * a layout pass.
 */
package com.galvavik.android.main.chat.ui

import androidx.recyclerview.widget.RecyclerView

 internal fun SingleChatActivity.activityMsgReadsObserverRefresh() {
     // RecyclerView rejects full data-set notifications while it is computing a layout, so in that
     // case, or while it scrolls, the refresh is skipped rather than deferred.
     if (binding.idPullRefreshLayout.recyclerView.scrollState == RecyclerView.SCROLL_STATE_IDLE &&
         !binding.idPullRefreshLayout.recyclerView.isComputingLayout
     ) {
         chatAdapter.notifyDataSetChanged()
     }

 }

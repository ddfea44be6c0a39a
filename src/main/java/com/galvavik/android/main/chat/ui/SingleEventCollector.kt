/*
 * Turns single-chat events into UI updates. Status changes go to the adapter, a quote jump loads
 * history and then scrolls and highlights, highlight events toggle one row, and recommend replies
 * refresh the quick replies while they are visible. Events reach this function from
 * observeChatEvent through the view model's state flow.
 */
package com.galvavik.android.main.chat.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.galvavik.android.main.chat.single.ChatEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

    internal suspend fun SingleChatActivity.collectSingleEvent(it : ChatEvent) {

                        when (it) {
                            is ChatEvent.UpdateMessageEvent -> {
                                // 状态更新消息
                                chatAdapter.updateMessage(
                                    it.gimMessage,
                                    it.lastToBottom,
                                    it.highlight
                                )
                            }
                            is ChatEvent.ScrollToQuoteMsgEvent -> {
                                // History is loaded back to the quoted message, which is then the
                                // first row: the callback scrolls to position 0 and highlights it
                                // by seq.
                                loadHistoryData(false, it.quoteMsg.timestamp, Runnable {
                                    // Launched on the main dispatcher in lifecycleScope, the
                                    // scroll and highlight touch views on the UI thread whichever
                                    // thread runs the callback, and are dropped once the
                                    // activity's lifecycle ends.
                                    lifecycleScope.launch(Dispatchers.Main) {
                                        binding.idPullRefreshLayout.recyclerView?.scrollToPosition(0)
                                        // The highlight is requested from the view model by the
                                        // quoted message's chatSeq, not by adapter position.
                                        viewModel.highlightMessageTransitorily(it.quoteMsg.chatSeq)
                                    }
                                })
                            }
                            is ChatEvent.ShowHighlightAnimationEvent -> {
                                // The let only checks that the list view exists and ignores its
                                // value, so the highlight update is skipped when there is no
                                // RecyclerView.
                                binding?.idPullRefreshLayout?.recyclerView?.let { _ ->
                                    val bundle = Bundle()
                                    // The show flag goes to updateHighlight twice: directly, and
                                    // inside this bundle under KEY_HIGHLIGHTS.
                                    bundle.putBoolean("KEY_HIGHLIGHTS", it.show)
                                    chatAdapter.updateHighlight(
                                        it.chatSeq,
                                        it.show,
                                        bundle
                                    )
                                }

                            }
                            is ChatEvent.UpdateRecommendReplyEvent -> {
                                // Replies that arrive while the recommend list is hidden are
                                // dropped, not stored; unlike the greeting path, an empty list is
                                // still applied.
                                if (binding?.recommendRecyclerview?.visibility == View.VISIBLE) {
                                    setQuickReplies(it.data)
                                    updateGreetings()
                                }
                            }
                        }
                    }

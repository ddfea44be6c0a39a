/*
 * Handles greeting actions from the greeting view model: a non-empty update success refreshes the
 * quick replies, and an empty one asks for recommendations again.
 */
package com.galvavik.android.main.chat.ui

import android.view.View
import com.galvavik.android.main.chat.viewmodel.MyGreetingAction

internal suspend fun SingleChatActivity.collectGreetingEvent(it : MyGreetingAction)  {
                        when (it) {
                            is MyGreetingAction.UpdateSuccess -> {
                                if(it.list.isNotEmpty()){
                                    // Quick replies update only while the recommend list is shown;
                                    // otherwise the new list is dropped.
                                    if(binding?.recommendRecyclerview?.visibility == View.VISIBLE){
                                        setQuickReplies(it.list)
                                        updateGreetings()
                                    }
                                }else{
                                    // An empty list does not clear the shown replies; it starts a
                                    // new recommend-reply request for userInfo.uid instead.
                                    viewModel.updateRecommendReplyList(userInfo.uid)
                                }
                            }
                        }
                    }

/*
 * Applies the chat function config response: on success it stores the config and shows the
 * greeting gift dialog, then picks the root layout setup from the voice and video flags and fills
 * quick replies, greetings or a passed feed, translation and the operate view.
 */
package com.galvavik.android.main.chat.ui

import android.view.View
import com.galvavik.android.main.feed.model.Feed
import com.galvavik.android.main.social.model.ChatConf
import com.galvavik.android.sys.net.ResponseDTO

internal fun SingleChatActivity.applyFunctionConfig(response: ResponseDTO<ChatConf>) {
    if (response.isSuccess) {
        chatConf = response.data
        showGreetingGiftDialog(response.data)
    }
    val data = SingleChatActivity.Companion.getChatConf(this)
    // isVideoHidden already requires isFunctionHidden, so the first branch runs only when neither
    // voice nor video is enabled or the config is null; voice off with video on takes the second
    // branch.
    val isFunctionHidden = data?.voiceDail?.enable != true
    val isVideoHidden =
        isFunctionHidden && SingleChatActivity.Companion.getChatConf(this)?.videoCall?.enable != true
    if (isFunctionHidden && isVideoHidden) {
        // 视频通话和电话都不可用
        getViewBinding()?.idRootLayout?.setupWith(
            this,
            4,
            this,
            SingleChatActivity.Companion.getPeerUidOf(this),
            false,
        )
    } else {
        getViewBinding()?.idRootLayout?.setupWith(
            this,
            5,
            this,
            SingleChatActivity.Companion.getPeerUidOf(this),
            true,
        )
    }
    val list = response.data?.quickReply ?: emptyList()
    setQuickReplies(list)

    val feed = intent.getSerializableExtra("feed") as? Feed
    if (feed == null) {
        updateGreetings()
    } else {
        showFeed(feed)
    }
    chatAdapter.setCanTranslate(response.data?.canTranslate ?: false)
    // Null data gives an empty list, which hides the operate view.
    val operateList = response.data?.showList ?: emptyList()
    if (operateList.isNotEmpty()) {
        getViewBinding().operateView.visibility = View.VISIBLE
        getViewBinding().operateView.setData(operateList)
    } else {
        getViewBinding().operateView.visibility = View.GONE
    }
}

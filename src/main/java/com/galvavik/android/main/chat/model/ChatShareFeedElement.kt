package com.galvavik.android.main.chat.model

import com.base.sys.utils.safeRun
import com.google.gson.Gson
import com.galvavik.android.main.feed.model.Feed
import com.lanvalix.gim.sdk.model.message.content.GimBaseElement
import com.galvavik.android.sys.AppLog
import java.nio.charset.Charset

/**
 * Body of a shared moment: the [Feed] as JSON.
 */
class ChatShareFeedElement : GimBaseElement() {

    var feed: Feed? = null

    override fun parseBodyAndBizExtData(bodyData: ByteArray?, bizExtData: ByteArray?) {
        // A null body keeps the current feed.
        if (null == bodyData) return
        safeRun {
            val data = String(bodyData, Charset.forName("utf-8"))
            AppLog.infoWithTag("ChatShareFeedElement", "data:$data")
            feed = Gson().fromJson(data, Feed::class.java)
        }
    }
}

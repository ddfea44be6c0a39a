/*
 * Handles a feed-deletion response. Only success with a true payload posts a DELETE event and
 * closes the activity; anything else shows the error message.
 */
package com.galvavik.android.main.feed.ui

import com.base.widget.toast.ToastUtil
import com.galvavik.android.ResourceIds3
import com.galvavik.android.main.feed.events.FeedEvent
import com.galvavik.android.main.feed.events.FeedOpType
import com.galvavik.android.sys.EventBusProxy
import com.galvavik.android.sys.net.ResponseDTO

class FeedDeleteHandler(private val data: ResponseDTO<Boolean>, private val activity: MomentDetailActivity) {
    suspend fun run() {
        // A null or false payload counts as failure.
        if (data.isSuccess && data.data == true) {
            EventBusProxy.post(FeedEvent(activity.feedType, FeedOpType.DELETE, activity.position, activity.feed))
            ToastUtil.showToastRes(ResourceIds3.deleteSuccess)
            activity.finish()
        } else {
            ToastUtil.showToast(data.errorMsg)
        }
    }
}

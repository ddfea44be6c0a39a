/*
 * Handles a feed-deletion response from the option dialog. Failure shows the error message.
 * Success closes the dialog, shows a success toast, posts a DELETE event and closes the activity.
 */
package com.galvavik.android.main.feed.ui

import com.base.widget.toast.ToastUtil
import com.galvavik.android.ResourceIds3
import com.galvavik.android.main.feed.events.FeedEvent
import com.galvavik.android.main.feed.events.FeedOpType
import com.galvavik.android.sys.EventBusProxy
import com.galvavik.android.sys.net.ResponseDTO
import com.galvavik.android.widget.BottomOptionDialog

class FeedDeleteDialogHandler(
    private val data: ResponseDTO<Boolean>,
    private val optionDialog: BottomOptionDialog?,
    private val activity: MomentDetailActivity
) {
    suspend fun run() {
        // Returning here leaves the dialog and the activity open.
        if (data.isFailure) {
            ToastUtil.showToast(data.errorMsg)
            return
        }
        optionDialog?.dismissDialog()
        ToastUtil.showToastRes(ResourceIds3.operationSuccess)
        // The event is posted before finish() so other screens can drop this feed.
        EventBusProxy.post(FeedEvent(activity.feedType, FeedOpType.DELETE, activity.position, activity.feed))
        activity.finish()
    }
}

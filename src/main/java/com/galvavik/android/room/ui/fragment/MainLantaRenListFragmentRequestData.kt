/*
 * Finishes a room-list request for MainLantaRenListFragment: it stops the refresh, resets load
 * status, then shows the error or hands the data on.
 */
package com.galvavik.android.room.ui.fragment

import com.base.widget.swiperefresh.LibxSwipeRefreshLayout
import com.base.widget.toast.ToastUtil
import com.galvavik.android.databinding.GalvavikFragmentMainLantaRenListBinding
import com.galvavik.android.room.bean.RoomListResponse
import com.galvavik.android.sys.net.ResponseDTO

internal fun MainLantaRenListFragment.onRoomListRequestResult(
    it: ResponseDTO<RoomListResponse>,
    refreshButton: Boolean
) {
    binding()?.swipeRefreshLayout?.stopRefresh()
    binding()?.swipeRefreshLayout?.resetLoadStatus()
    if (it.isFailure) {
        ToastUtil.showToast(it.errorMsg)
    } else {
        // With refreshButton true, a successful result is not passed to handleRoomListResponse.
        if (!refreshButton) {
            handleRoomListResponse(it.data)
        }
    }
}

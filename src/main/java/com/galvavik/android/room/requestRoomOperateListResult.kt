/*
 * Shows the room operate view with the response's shown list when the request succeeded and the
 * list is non-empty; otherwise it toasts the error message and hides the view.
 */
package com.galvavik.android.room

import android.view.View
import com.base.widget.toast.ToastUtil
import com.galvavik.android.databinding.GalvavikActivityLantaRenBinding
import com.galvavik.android.room.bean.RoomOperateListResponse
import com.galvavik.android.sys.net.ResponseDTO

/**
 * Shows the room operate entries, or reports the error and hides them.
 */
internal fun requestRoomOperateListResult(
    dto: ResponseDTO<RoomOperateListResponse>,
    binding: GalvavikActivityLantaRenBinding
) {
    if (!dto.isFailure && !(dto.data?.shownList.isNullOrEmpty())) {
        binding.lantaRenOperateView.setVisibility(View.VISIBLE)
        binding.lantaRenOperateView.setData(dto.data?.shownList)
    } else {
        // This also runs for a successful response whose shownList is null or empty.
        ToastUtil.showToast(dto.errorMsg)
        binding.lantaRenOperateView.setVisibility(View.GONE)
    }
}

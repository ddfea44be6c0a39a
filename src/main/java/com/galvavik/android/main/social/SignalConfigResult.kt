/*
 * On a failed signal config reply, it toasts the error and switches the screen to the error
 * layout, hiding the loading and empty views. Otherwise it refreshes the match count.
 */
package com.galvavik.android.main.social

import android.view.View

import com.base.widget.toast.ToastUtil
import com.galvavik.android.main.social.model.SignalConfigResponse
import com.galvavik.android.sys.net.ResponseDTO

internal suspend fun MainSocialListFragment.handleSignalConfigResult(dto: ResponseDTO<SignalConfigResponse>) {
    if (dto.isFailure) {
        ToastUtil.showMessage(dto.errorMsg)
        binding?.homeLoadingView?.visibility = View.GONE
        binding?.galvavikLayoutError?.root?.visibility = View.VISIBLE
        binding?.galvavikLayoutEmptySocialSignal?.root?.visibility = View.GONE
        return
    }
    updateMatchCount()
}

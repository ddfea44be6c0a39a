/*
 * Applies an aggregated profile response to the Me fragment. Any failure shows the server's
 * message as a toast, and one specific error code also finishes the host activity. On success it
 * saves the user, hands the data to the fragment, and stores the box red-point flag, visitor count
 * and aggregation cache in GalvavikBizMkv. It then shows or hides the setting item's red dot and
 * the item itself from the pretty flags.
 */
package com.galvavik.android.main.me

import android.text.TextUtils
import android.view.View
import com.base.widget.toast.ToastUtil
import com.galvavik.android.login.model.AggregationResponse
import com.galvavik.android.sys.mkv.GalvavikBizMkv
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import com.galvavik.android.sys.net.ResponseDTO
import libx.android.common.CommonLog

internal fun handleUserProfile(fragment: MainMeNewFragment, dto: ResponseDTO<AggregationResponse>) {
    val binding = fragment.binding
    binding?.idMainFragmentMe?.p()
    if (dto.isFailure && dto.errorCode != 1051301) {
        ToastUtil.showToast(dto.errorMsg)
    } else if (dto.errorCode == 1051301) {
        // This server error code closes the hosting activity
        ToastUtil.showToast(dto.errorMsg)
        fragment.activity?.finish()
    } else if (dto.isFailure) {
        ToastUtil.showToast(dto.errorMsg)
    } else {
        dto.data?.user?.let { GalvavikConfigSp.saveUserInfo(it) }
        fragment.setAggregation(dto.data)
        // A null teamRelation or a hasBox other than true stores false.
        GalvavikBizMkv.setRedPointBox(dto.data?.teamRelation?.hasBox == true)
        runCatching {
            // The new-visitor count is parsed after stripping the plus sign
            if (dto.data?.visitor != null && !TextUtils.isEmpty(dto.data?.visitor?.new)) {
                // For example "12+" becomes "12" and stores 12, while "0" or "-3" stores 0. Text
                // that is not a number throws inside runCatching, which only logs it, so the
                // stored count is left unchanged.
                val newNum = dto.data?.visitor?.new?.replace("+", "")?.toInt() ?: 0
                if (newNum > 0) {
                    GalvavikBizMkv.setVisitorCount(dto.data?.visitor?.new?.replace("+", "")?.toInt() ?: 0)
                } else {
                    GalvavikBizMkv.setVisitorCount(0)
                }
            } else {
                GalvavikBizMkv.setVisitorCount(0)
            }
        }.onFailure { CommonLog.e("safeThrowable", it) }
        fragment.applyAggregation(dto.data)
        fragment.refreshFunList()
        GalvavikBizMkv.setAggregationNewDataCache(dto.data)
        fragment.onCpInfoLoaded(dto.data)
        // A null pretty block hides both the red dot and the item.
        fragment.binding
            ?.settingItemVelbeRio
            ?.pointView
            ?.visibility = if (dto.data?.pretty?.prettyRedDot == true) View.VISIBLE else View.GONE
        fragment.binding
            ?.settingItemVelbeRio
            ?.root
            ?.visibility = if (dto.data?.pretty?.showVelbeRioPage == true) View.VISIBLE else View.GONE
    }
}

/*
 * Applies a successful intimacy-detail response to the chat activity by storing the detail, then
 * showing or hiding the intimacy icon.
 */
package com.galvavik.android.main.chat.ui

import android.text.TextUtils
import android.view.View
import com.base.image.loader.PictureLoader
import com.galvavik.android.main.social.model.IntimacyDetailInfoModel
import com.galvavik.android.sys.net.ResponseDTO

/** 根据亲密度详情接口的返回，更新页面上的亲密度详情与亲密度图标显示 */
internal fun updateIntimacy(activity: SingleChatActivity, dto: ResponseDTO<IntimacyDetailInfoModel?>) {
    if (!dto.isSuccess) return
    activity.intimacyDetail = dto.data
    // Detail is stored first, so a null data or fid still overwrites it while leaving the icon
    // untouched.
    val fid = dto.data?.fid ?: return
    val binding = activity.getBinding() ?: return
    if (!TextUtils.isEmpty(fid) && !activity.isIntimacyEnabled) {
        binding.ivIntimacy.visibility = View.VISIBLE
        PictureLoader.loadSmallImage(fid, binding.ivIntimacy)
    } else {
        binding.ivIntimacy.visibility = View.GONE
    }
}

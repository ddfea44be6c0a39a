/*
 * Caches VIP info from the response before handing it to an optional lambda; API errors skip
 * caching and reach the lambda with null data.
 */
package com.galvavik.android.login.api

import com.galvavik.android.setting.justpay.model.VipInfoResponse
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import com.galvavik.android.sys.net.ResponseDTO
import R.JsonApiCallback
import app.settings.AppCommonSp

class VipInfoCallback(val callback: ((ResponseDTO<VipInfoResponse>) -> Unit)?) :
        JsonApiCallback<VipInfoResponse>() {

    override fun onApiError(errorCode: Int, errorMsg: String?) {

        callback?.invoke(ResponseDTO(null, errorCode, errorMsg))
    }

    override fun handleData(data: ResponseDTO<VipInfoResponse>) {
        // Runs even when data is null, so saveVipInfo may receive null.
        GalvavikConfigSp.saveVipInfo(data.data?.userVipInfo);
        data.data?.let {
            AppCommonSp.setVipConfig(it)
        }
        callback?.invoke(data)
    }
}

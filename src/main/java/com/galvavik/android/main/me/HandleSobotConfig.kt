/*
 * Opens the Sobot service center with the returned config on success, and does nothing at all on
 * failure.
 */
package com.galvavik.android.main.me

import app.support.SobotSupport
import com.galvavik.android.model.SobotConfigBean
import com.galvavik.android.sys.net.ResponseDTO

internal fun handleSobotConfig(fragment: MainMeNewFragment, dto: ResponseDTO<SobotConfigBean>) {
    if (dto.isFailure) {
        return
    } else {
        SobotSupport.openServiceCenter(fragment.activity, dto.data)
    }
}

/*
 * Sends GIF requests through BizService, pairing a GifSearchCallback tagged with a request type
 * with the API call to make. Both calls pass the key from DeviceMkv and a count of 20.
 */
package com.galvavik.android.api

import app.config2.GifSearchCallback
import app.settings.AppCommonSp
import com.base.okhttp.api.biz.BizService
import libx.android.common.AppInfoUtils
import app.settings.DeviceMkv

fun noOp() {
}


/**
 * Also sends the system country code and the current language. The language is null when
 * getCurrentSupportLanguage returns null.
 */
fun tinyGifKeyword(
    tag: Any?,
    keyword: String?,
) {
    BizService.request(
        // request type 2: keyword search
        GifSearchCallback(
            tag,
            2,
            keyword,
        ),
        {

            it.tenorSearch(
                DeviceMkv.getGifTrendKey(),
                keyword,
                "",
                20,
                AppInfoUtils.getSysCountryCode(),
                AppCommonSp.getCurrentSupportLanguage()?.language
            )
        },
    )
}

fun tinyGifLoad(
    tag: Any?,
) {
    BizService.request(
        // request type 1: trending
        GifSearchCallback(
            tag,
            1,
            "",
        )
    ) {
        it.tenorTrending(
            DeviceMkv.getGifTrendKey(),
            "",
            20,
        )
    }
}

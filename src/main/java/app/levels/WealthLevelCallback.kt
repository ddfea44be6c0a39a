/*
 * Sends wealth level results to a ResponseCallback, so the caller handles data and API errors in
 * one onResponse method.
 */
package app.levels

import app.config2.ResponseCallback
import R.JsonApiCallback
import com.galvavik.android.charmandwealthlevel.model.WealthLevelModel
import com.galvavik.android.sys.net.ResponseDTO

class WealthLevelCallback(
    private val callback: ResponseCallback<WealthLevelModel>
) : JsonApiCallback<WealthLevelModel>() {

    /**
     * API failures reach onResponse as a ResponseDTO with null in place of data, plus the error
     * code and message.
     */
    override fun onApiError(errorCode: Int, errorMsg: String?) {
        callback.onResponse(
            ResponseDTO(null, errorCode, errorMsg)
        )
    }

    override fun handleData(data: ResponseDTO<WealthLevelModel>) {
        callback.onResponse(data)
    }
}

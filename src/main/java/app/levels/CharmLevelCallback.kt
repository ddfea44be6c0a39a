/*
 * Routes charm level results to a ResponseCallback, so success and API errors arrive through the
 * same onResponse method. The callback is non-null, so unlike the invite adapters every result is
 * delivered.
 */
package app.levels

import app.config2.ResponseCallback
import R.JsonApiCallback
import com.galvavik.android.charmandwealthlevel.model.CharmLevelModel
import com.galvavik.android.sys.net.ResponseDTO

class CharmLevelCallback(
    private val callback: ResponseCallback<CharmLevelModel>
) : JsonApiCallback<CharmLevelModel>() {

    /**
     * On error, onResponse gets a ResponseDTO with null first and the error code and message after
     * it.
     */
    override fun onApiError(errorCode: Int, errorMsg: String?) {
        callback.onResponse(
            ResponseDTO(null, errorCode, errorMsg)
        )
    }

    override fun handleData(data: ResponseDTO<CharmLevelModel>) {
        callback.onResponse(data)
    }
}

/*
 * Turns a GIF response into GifItem objects and posts them in a GiftApiResult with the sender,
 * type and keyword. An error of "invalid key" calls GifSearchHelper.clearApiKey and then onError.
 * A nonzero code also goes to onError, which posts a result with null items.
 */
package app.config2

import com.base.okhttp.api.biz.BizCallback
import com.galvavik.android.api.GiftApiResult
import libx.android.common.JsonWrapper

/**
 * Gif请求
 */
class GifSearchCallback(private val sender: Any?, private val gifType: Int, private val searchKeyword: String?) :
    BizCallback() {

    override fun onSuccess(jsonWrapper: JsonWrapper) {

        val code = jsonWrapper.getInt("code")

        if ("invalid key" == jsonWrapper.getString("error")) {
            GifSearchHelper.clearApiKey()
            onError()
            return
        }

        if (code == 0) {
            val items: MutableList<GifItem> = ArrayList()
            val resultCount: JsonWrapper = jsonWrapper
            val results = resultCount.getJsonNodeList("results")
            for (result in results) {
                val mediaArray: JsonWrapper = result
                val jnl = mediaArray.getJsonNodeList("media")
                for (mediaJson in jnl) {
                    // The URL comes from the entry's tinygif node. The size comes from the entry's
                    // own dims list.
                    val jn = mediaJson.getJsonNode("tinygif")

                    val dims = mediaJson.getLongList("dims")

                    val iDims = ArrayList<Int>()
                    for (dim in dims) {
                        iDims.add(dim.toInt())
                    }

                    val url = jn?.getString("url")
                    // Entries with no tinygif node or an empty URL are dropped, so the posted list
                    // may be empty.
                    if(!url.isNullOrEmpty()){
                        items.add(GifItem(url, iDims))
                    }
                }
            }
            GiftApiResult(sender, items, gifType, searchKeyword).post()
            return
        }
        onError()
    }

    override fun onError() {
        GiftApiResult(sender, null, gifType, searchKeyword)
            .setError(0, "")
            .post()
    }

    companion object
}

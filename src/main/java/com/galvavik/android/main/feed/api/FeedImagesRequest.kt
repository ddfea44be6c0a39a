package com.galvavik.android.main.feed.api

import com.base.okhttp.api.secure.normal.LiveSocialApiService
import body.JsonBodyFactory
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Call

/**
 * Builds the feed images request for the given user ids.
 */
internal class FeedImagesRequest(private val uids: List<Long>) :
    (LiveSocialApiService) -> Call<ResponseBody> {

    /**
     * Implements the request function type so an instance can be passed where a request lambda is
     * expected. Sends {"uids":[...]} in list order, and [] when the list is empty.
     */
    override fun invoke(api: LiveSocialApiService): Call<ResponseBody> {
        val params = JSONObject()
        val jsonArray = JSONArray()
        uids.forEach {
            jsonArray.put(it)
        }
        params.put("uids", jsonArray)
        return api.getFeedImages(JsonBodyFactory.builder.create(params.toString()))
    }
}

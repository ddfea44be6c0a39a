package com.galvavik.android.main.feed.api

import com.base.okhttp.api.secure.normal.LiveSocialApiService
import body.JsonBodyFactory
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call

/**
 * Builds the topic list request for the given user id.
 */
internal class TopicListRequest(private val uid: Long) :
    (LiveSocialApiService) -> Call<ResponseBody> {

    /**
     * uid is serialized as a string, so 42 is sent as {"uid":"42"}, not as a number.
     */
    override fun invoke(api: LiveSocialApiService): Call<ResponseBody> {
        val params = JSONObject()
        params.put("uid", uid.toString())
        return api.getTopicList(JsonBodyFactory.builder.create(params.toString()))
    }
}

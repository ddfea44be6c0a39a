package com.base.okhttp.api.biz

import com.base.okhttp.utils.HttpLog
import libx.android.common.JsonWrapper
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The outcome of a middle-host request: a 2xx reply whose body is valid JSON goes to
 * [onSuccess]; any other reply or a failed exchange to [onError].
 */
abstract class BizCallback : Callback<ResponseBody> {

    abstract fun onSuccess(jsonWrapper: JsonWrapper)

    abstract fun onError()

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        val body = if (response.isSuccessful) response.body()?.string() else null
        val json = body?.let { JsonWrapper(it) }
        if (json != null && json.isValid) {
            onSuccess(json)
        } else {
            HttpLog.d("biz request failed: ${response.code()} ${call.request().url}")
            onError()
        }
    }

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        HttpLog.e("biz request failed: ${call.request().url}", t)
        onError()
    }
}

/*
 * Wraps the feed, comment, theme and notification endpoints as asynchronous calls through
 * SecureApiClient.request, and holds no state between calls. Each method hands over two pieces: an
 * anonymous BaseResponseCallback, and a lambda that receives the api object, builds a JSONObject
 * body from the arguments and picks the endpoint. On success the decoded ResponseDTO goes to the
 * caller's ResponseCallback unchanged. On error a ResponseDTO with null data and the code and
 * message is built instead, so callers read both outcomes from onResult and must check errorCode
 * or data themselves. Where the callback parameter is nullable, a null callback means the request
 * is sent and its result ignored.
 */
package com.galvavik.android.main.feed.api

import com.base.okhttp.api.secure.normal.SecureApiClient
import com.galvavik.android.api.ResponseCallback
import com.galvavik.android.main.feed.model.AliOssModel
import com.galvavik.android.main.feed.model.CommentType
import com.galvavik.android.main.feed.model.FeedDetailBean
import com.galvavik.android.main.feed.model.FeedModel
import com.galvavik.android.main.feed.model.FeedType
import com.galvavik.android.main.feed.model.MomentsType
import com.galvavik.android.main.feed.model.NotifyReadBean
import com.galvavik.android.main.feed.model.NotifyServerBean
import com.galvavik.android.main.feed.model.ServerThemeBean
import com.galvavik.android.sys.net.ResponseDTO
import app.request.JsonRequestBody
import callback.BaseResponseCallback
import libx.android.common.JsonWrapper
import org.json.JSONArray
import org.json.JSONObject
import app.event.callback.ValueCallback

object FeedApiService {

    /**
     * 获取我的观点列表
     */
    fun getMineFeedList(uid: Long, count: Int, nextID: Long, callback: ResponseCallback<FeedModel>) {
        // The callback object is passed first and the body-building lambda second, so the JSON is
        // only built inside the lambda, once the api instance is supplied.
        SecureApiClient.request(object : BaseResponseCallback<FeedModel>() {
            override fun onResponse(data: ResponseDTO<FeedModel>) {
                callback.onResult(data)
            }

            // Both success and failure end in onResult, so the caller tells them apart only by a
            // null data field and the errorCode carried here.
            override fun onError(code: Int, message: String?) {
                callback.onResult(
                    ResponseDTO(
                        data = null,
                        errorCode = code,
                        errorMsg = message
                    )
                )
            }
        }, { api ->
            val params = JSONObject()
            params.put("uid", uid)
            params.put("count", count)
            // count and nextID go out exactly as given, with no range check here; the server
            // decides what a zero or negative value means.
            params.put("nextID", nextID)

            api.getMineFeedList(JsonRequestBody.createJsonBody(params.toString()))
        })
    }

    /**
     * 指定主题观点列表
     */
    fun getFeedList(
        type: FeedType,
        count: Int,
        nextID: Long,
        theme: Int?,
        set: Set<String>,
        callback: ResponseCallback<FeedModel>
    ) {
        SecureApiClient.request(object : BaseResponseCallback<FeedModel>() {
            override fun onResponse(data: ResponseDTO<FeedModel>) {
                callback.onResult(data)
            }

            override fun onError(code: Int, message: String?) {
                callback.onResult(
                    ResponseDTO(
                        data = null,
                        errorCode = code,
                        errorMsg = message
                    )
                )
            }
        }, { api ->
            val params = JSONObject()
            // The enum's numeric status is sent rather than its name, so changing a FeedType
            // status value changes what the server receives.
            params.put("type", type.status)
            params.put("count", count)
            params.put("nextID", nextID)

            // An empty set leaves the "ids" key out entirely rather than sending an empty array.
            if (set.isNotEmpty()) {
                val array = JSONArray()
                // The try wraps the whole loop, so the first string that toLong cannot parse stops
                // it. Ids already added stay and the rest are dropped. For iteration order "5",
                // "x", "7" the body gets "ids": [5], and "ids" is still put below.
                try {
                    for (id in set) {
                        array.put(id.toLong())
                    }
                } catch (e: Throwable) {
                    e.printStackTrace()
                }

                params.put("ids", array)
            }

            // A null theme leaves the "theme" key out of the body, so the server sees no theme
            // filter at all rather than a zero.
            if (theme != null) {
                params.put("theme", theme)
            }

            api.getFeedList(JsonRequestBody.createJsonBody(params.toString()))
        })
    }

    /**
     * 发布观点
     *
     * @param theme 主题
     *
     */
    fun sendFeed(
        theme: Int?,
        content: String,
        type: MomentsType,
        imgs: List<String>?,
        source: Int,
        onIntercept: ValueCallback<Long>?,
        callback: ResponseCallback<Long>?
    ) {
        SecureApiClient.request(object : BaseResponseCallback<Long>() {
            // onJson reads the raw "data" field as a long before it is mapped to a DTO, and
            // onIntercept fires only for a positive id; a zero or negative value skips it.
            override fun onJson(json: JsonWrapper) {
                val feedId = json.getLong("data")
                if (feedId > 0) {
                    onIntercept?.call(feedId)
                }
            }

            override fun onResponse(data: ResponseDTO<Long>) {
                callback?.onResult(data)
            }

            override fun onError(code: Int, message: String?) {
                callback?.onResult(
                    ResponseDTO(
                        data = null,
                        errorCode = code,
                        errorMsg = message
                    )
                )
            }
        }, { api ->
            val params = JSONObject()
            if (theme != null) {
                params.put("theme", theme)
            }

            params.put("content", content)
            params.put("type", type.status)
            params.put("source", source)

            // The array is always built, but it is attached only when imgs is non-null. A null
            // list omits "imgs", an empty list sends "imgs": [], and null entries (possible from
            // Java callers) are skipped.
            val array = JSONArray()
            imgs?.forEach {
                if (it != null) {
                    array.put(it)
                }
            }
            if (imgs != null) {
                params.put("imgs", array)
            }

            api.sendFeed(
                JsonRequestBody.createJsonBody(params.toString())
            )
        })
    }

    /**
     * 获取阿里云OSS数据
     */
    fun getAliOssData(type: String, callback: ResponseCallback<AliOssModel>) {
        SecureApiClient.request(object : BaseResponseCallback<AliOssModel>() {
            override fun onResponse(data: ResponseDTO<AliOssModel>) {
                callback.onResult(data)
            }

            override fun onError(code: Int, message: String?) {
                callback.onResult(
                    ResponseDTO(
                        data = null,
                        errorCode = code,
                        errorMsg = message
                    )
                )
            }
        }, { api ->
            val params = JSONObject().apply {
                // The type string is passed through unchanged as the only field of the body.
                put("type", type)
            }
            api.getAliOssData(JsonRequestBody.createJsonBody(params.toString()))
        })
    }

    /**
     * 获取观点详情
     */
    fun getFeedDetail(
        feedID: Long,
        count: Int,
        nextID: Long,
        pageIndex: Long,
        source: Int,
        callback: ResponseCallback<FeedDetailBean>?
    ) {
        // Only feedID, count, nextID and source are written into the body below.
        SecureApiClient.request(object : BaseResponseCallback<FeedDetailBean>() {
            override fun onResponse(data: ResponseDTO<FeedDetailBean>) {
                callback?.onResult(data)
            }

            override fun onError(code: Int, message: String?) {
                callback?.onResult(
                    ResponseDTO(
                        data = null,
                        errorCode = code,
                        errorMsg = message
                    )
                )
            }
        }, { api ->
            val params = JSONObject()
            params.put("feedID", feedID)
            params.put("count", count)
            params.put("nextID", nextID)
            params.put("source", source)

            api.getFeedDetail(JsonRequestBody.createJsonBody(params.toString()))
        })
    }

    /**
     *  点赞&取消点赞
     */
    fun likeFeed(
        id: Long,
        like: Boolean,
        source: Int,
        callback: ResponseCallback<Boolean>? = null
    ) {
        SecureApiClient.request(object : BaseResponseCallback<Boolean>() {
            override fun onResponse(data: ResponseDTO<Boolean>) {
                callback?.onResult(data)
            }

            override fun onError(code: Int, message: String?) {
                callback?.onResult(
                    ResponseDTO(
                        data = null,
                        errorCode = code,
                        errorMsg = message
                    )
                )
            }
        }, { api ->
            val params = JSONObject()
            params.put("feedID", id)
            // The flag maps to 1 when liking and 2 when cancelling, so one endpoint serves both
            // actions.
            params.put("type", if (like) 1 else 2)
            params.put("source", source)

            api.likeFeed(JsonRequestBody.createJsonBody(params.toString()))
        })
    }

    /**
     * 提交评论/回复
     */
    fun sendComment(
        type: CommentType,
        feedID: Long?,
        commentID: Long?,
        content: String,
        toUID: Long,
        source: Int,
        callback: ResponseCallback<Long>?,
    ) {
        SecureApiClient.request(object : BaseResponseCallback<Long>() {
            override fun onResponse(data: ResponseDTO<Long>) {
                callback?.onResult(data)
            }

            override fun onError(code: Int, message: String?) {
                callback?.onResult(
                    ResponseDTO(
                        data = null,
                        errorCode = code,
                        errorMsg = message
                    )
                )
            }
        }, { api ->
            val params = JSONObject().apply {
                put("type", type.status)
                // feedID and commentID are each optional and are put only when non-null. A call
                // with neither sends just type, toUid, content and source.
                if (feedID != null) {
                    put("feedID", feedID)
                }

                if (commentID != null) {
                    // The comment id is sent under the key "preCommentID", not "commentID" as
                    // deleteComment uses.
                    put("preCommentID", commentID)
                }

                // The key is spelled "toUid" with a lower-case d, unlike the parameter name; the
                // server matches keys exactly.
                put("toUid", toUID)
                put("content", content)

                put("source", source)
            }

            api.sendComment(JsonRequestBody.createJsonBody(params.toString()))
        })
    }

    /**
     * 观点置顶
     */
    fun pinFeed(feedID: Long, callback: ResponseCallback<Boolean>?) {
        // pinFeed and unPinFeed build the same {"feedID": id} body and differ only in calling
        // feedPin or feedUnpin.
        SecureApiClient.request(object : BaseResponseCallback<Boolean>() {
            override fun onResponse(data: ResponseDTO<Boolean>) {
                callback?.onResult(data)
            }

            override fun onError(code: Int, message: String?) {
                callback?.onResult(
                    ResponseDTO(
                        data = null,
                        errorCode = code,
                        errorMsg = message
                    )
                )
            }
        }, { api ->
            val params = JSONObject()
            params.put("feedID", feedID)
            api.feedPin(JsonRequestBody.createJsonBody(params.toString()))
        })
    }

    /**
     * 观点取消置顶
     */
    fun unPinFeed(feedID: Long, callback: ResponseCallback<Boolean>?) {
        SecureApiClient.request(object : BaseResponseCallback<Boolean>() {
            override fun onResponse(data: ResponseDTO<Boolean>) {
                callback?.onResult(data)
            }

            override fun onError(code: Int, message: String?) {
                callback?.onResult(
                    ResponseDTO(
                        data = null,
                        errorCode = code,
                        errorMsg = message
                    )
                )
            }
        }, { api ->
            val params = JSONObject()
            params.put("feedID", feedID)
            api.feedUnpin(JsonRequestBody.createJsonBody(params.toString()))
        })
    }

    /**
     * 屏蔽观点
     */
    fun shieldFeed(feedID: Long, callback: ResponseCallback<Boolean>) {
        // Here the callback is non-null, so every result, success or error, is delivered.
        SecureApiClient.request(object : BaseResponseCallback<Boolean>() {
            override fun onResponse(data: ResponseDTO<Boolean>) {
                callback.onResult(data)
            }

            override fun onError(code: Int, message: String?) {
                callback.onResult(
                    ResponseDTO(
                        data = null,
                        errorCode = code,
                        errorMsg = message
                    )
                )
            }
        }, { api ->
            val params = JSONObject()
            params.put("feedID", feedID)
            api.shieldFeed(JsonRequestBody.createJsonBody(params.toString()))
        })
    }

    /**
     * 删除观点
     */
    fun deleteFeed(id: Long, callback: ResponseCallback<Boolean>?) {
        SecureApiClient.request(object : BaseResponseCallback<Boolean>() {
            override fun onResponse(data: ResponseDTO<Boolean>) {
                callback?.onResult(data)
            }

            override fun onError(code: Int, message: String?) {
                callback?.onResult(
                    ResponseDTO(
                        data = null,
                        errorCode = code,
                        errorMsg = message
                    )
                )
            }
        }, { api ->
            val params = JSONObject()
            // The parameter named id is sent under the key "feedID".
            params.put("feedID", id)
            api.deleteFeed(JsonRequestBody.createJsonBody(params.toString()))
        })
    }

    /**
     * 删除评论
     */
    fun deleteComment(commentID: Long, callback: ResponseCallback<Boolean>?) {
        SecureApiClient.request(object : BaseResponseCallback<Boolean>() {
            override fun onResponse(data: ResponseDTO<Boolean>) {
                callback?.onResult(data)
            }

            override fun onError(code: Int, message: String?) {
                callback?.onResult(
                    ResponseDTO(
                        data = null,
                        errorCode = code,
                        errorMsg = message
                    )
                )
            }
        }, { api ->
            val params = JSONObject()
            params.put("commentID", commentID)
            api.deleteComment(JsonRequestBody.createJsonBody(params.toString()))
        })
    }

    /**
     * 主题列表
     */
    fun getThemeList(uid: Long,callback: ResponseCallback<ServerThemeBean>) {
        SecureApiClient.request(object : BaseResponseCallback<ServerThemeBean>() {
            override fun onResponse(data: ResponseDTO<ServerThemeBean>) {
                callback.onResult(data)
            }

            override fun onError(code: Int, message: String?) {
                callback.onResult(
                    ResponseDTO(
                        data = null,
                        errorCode = code,
                        errorMsg = message
                    )
                )
            }
        }, { api ->
            val params = JSONObject()
            // uid is sent as a JSON string here, e.g. 42 becomes "uid": "42", whereas
            // getMineFeedList sends it as a number.
            params.put("uid", uid.toString())
            api.getThemeList(JsonRequestBody.createJsonBody(params.toString()))
        })
    }

    /**
     * 获取通知列表
     */
    fun getFeedNotifyList(
        pageSize: Int,
        pageIndex: Int,
        nextID: Long,
        callback: ResponseCallback<NotifyServerBean>) {
        SecureApiClient.request(object : BaseResponseCallback<NotifyServerBean>() {
            override fun onResponse(data: ResponseDTO<NotifyServerBean>) {
                callback.onResult(data)
            }

            override fun onError(code: Int, message: String?) {
                callback.onResult(
                    ResponseDTO(
                        data = null,
                        errorCode = code,
                        errorMsg = message
                    )
                )
            }
        }, { api ->
            val params = JSONObject()
            // Parameters map to short keys: pageIndex to "pn", pageSize to "ps" and nextID to
            // "lastID". Note that pageSize comes first in the method signature, so positional
            // callers must not swap the two.
            params.put("pn", pageIndex)
            params.put("ps", pageSize)
            params.put("lastID", nextID)
            api.getFeedNotifyList(JsonRequestBody.createJsonBody(params.toString()))
        })
    }

    /**
     * 获取未读消息
     */
    fun getNoReadNotify(callback: ResponseCallback<NotifyReadBean>?) {
        SecureApiClient.request(object : BaseResponseCallback<NotifyReadBean>() {
            override fun onResponse(data: ResponseDTO<NotifyReadBean>) {
                callback?.onResult(data)
            }

            override fun onError(code: Int, message: String?) {
                callback?.onResult(
                    ResponseDTO(
                        data = null,
                        errorCode = code,
                        errorMsg = message
                    )
                )
            }
        }, { api ->
            val params = JSONObject()
            // No fields are needed, so the body is the empty object {}.
            api.getNoReadNotify(JsonRequestBody.createJsonBody(params.toString()))
        })
    }

    /**
     * 消息已读
     */
    fun reportNotifyRead(ids: List<Long>, callback: ResponseCallback<Boolean>?) {
        SecureApiClient.request(object : BaseResponseCallback<Boolean>() {
            override fun onResponse(data: ResponseDTO<Boolean>) {
                callback?.onResult(data)
            }

            override fun onError(code: Int, message: String?) {
                callback?.onResult(
                    ResponseDTO(
                        data = null,
                        errorCode = code,
                        errorMsg = message
                    )
                )
            }
        }, { api ->
            val params = JSONObject()
            // Ids keep their list order, and an empty list still sends "ids": [].
            val array = JSONArray()
            ids.forEach {
                array.put(it)
            }
            params.put("ids", array)
            api.reportNotifyRead(JsonRequestBody.createJsonBody(params.toString()))
        })
    }

    /**
     * 清空未读消息
     */
    fun clearNotifyReadCount(callback: ResponseCallback<NotifyReadBean>?) {
        SecureApiClient.request(object : BaseResponseCallback<NotifyReadBean>() {
            override fun onResponse(data: ResponseDTO<NotifyReadBean>) {
                callback?.onResult(data)
            }

            override fun onError(code: Int, message: String?) {
                callback?.onResult(
                    ResponseDTO(
                        data = null,
                        errorCode = code,
                        errorMsg = message
                    )
                )
            }
        }, { api ->
            val params = JSONObject()
            // The body is empty, and the result is typed as NotifyReadBean, the same type
            // getNoReadNotify returns.
            api.clearNotify(JsonRequestBody.createJsonBody(params.toString()))
        })
    }

}

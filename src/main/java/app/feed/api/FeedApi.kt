/*
 * Wraps the social feed endpoints of LiveSocialApiService: listing feeds and notifications,
 * posting, deleting, pinning, shielding and liking feeds and comments, and fetching OSS upload
 * data. Each public method passes SecureApiClient.request two things: a callback adapter and a
 * lambda that, given the service instance, builds the Retrofit Call. Most builders fill a
 * JSONObject, turn it into text and wrap it with JsonRequestBody.createJsonBody. The adapters
 * subclass JsonApiCallback and route API errors and parsed data to the same
 * ResponseCallback.onResponse. On an error the ResponseDTO carries a null payload plus the code
 * and message, so callers inspect the DTO rather than implementing two methods.
 */
package app.feed.api

import R.JsonApiCallback
import app.config2.ResponseCallback
import app.event.callback.ValueCallback
import app.request.JsonRequestBody
import com.base.okhttp.api.secure.normal.LiveSocialApiService
import com.base.okhttp.api.secure.normal.SecureApiClient
import com.galvavik.android.main.feed.model.AliOssModel
import com.galvavik.android.main.feed.model.CommentType
import com.galvavik.android.main.feed.model.FeedDetailBean
import com.galvavik.android.main.feed.model.FeedModel
import com.galvavik.android.main.feed.model.FeedType
import com.galvavik.android.main.feed.model.MomentsType
import com.galvavik.android.main.feed.model.NotifyReadBean
import com.galvavik.android.main.feed.model.NotifyServerBean
import com.galvavik.android.main.feed.model.ServerThemeBean
import com.galvavik.android.sys.AppLog
import com.galvavik.android.sys.net.ResponseDTO
import libx.android.common.JsonWrapper
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Call

/**
 * Singleton with no fields. Each request gets its own new callback instance, so overlapping
 * requests do not share result state here.
 */
object FeedApi {

    fun fetchNoReadNotify(callback: ResponseCallback<NotifyReadBean>?) {
        // The lambda does not build the call itself. SecureApiClient supplies the service as `it`,
        // and the builder runs only when the client invokes the lambda.
        SecureApiClient.request(NoReadNotifyCallback(callback)) {
            buildNoReadNotifyCall(it)
        }
    }

    fun clearNotify2(callback: ResponseCallback<NotifyReadBean>?) {
        SecureApiClient.request(ClearNotifyCallback(callback)) { buildClearNotifyCall(it) }
    }

    /**
     * The wrapped callback is nullable. With null the request is still sent, and both error and
     * data results are dropped through the safe calls.
     */
    private class NoReadNotifyCallback(
        private val callback: ResponseCallback<NotifyReadBean>?
    ) : JsonApiCallback<NotifyReadBean>() {
        override fun onApiError(errorCode: Int, errorMsg: String?) {
            callback?.onResponse(ResponseDTO(null, errorCode, errorMsg))
        }

        override fun handleData(data: ResponseDTO<NotifyReadBean>) {
            callback?.onResponse(data)
        }
    }

    /**
     * Nothing is put into params, so the body is always the JSON text {}.
     */
    private fun buildNoReadNotifyCall(
        m: LiveSocialApiService
    ): Call<ResponseBody> {
        val params = JSONObject()
        val data = params.toString()
        val call = m.getNoReadNotify(JsonRequestBody.createJsonBody(data))
        return call
    }

    private class ClearNotifyCallback(
        private val callback: ResponseCallback<NotifyReadBean>?
    ) : JsonApiCallback<NotifyReadBean>() {
        override fun onApiError(errorCode: Int, errorMsg: String?) {
            callback?.onResponse(ResponseDTO(null, errorCode, errorMsg))
        }

        override fun handleData(data: ResponseDTO<NotifyReadBean>) {
            callback?.onResponse(data)
        }
    }

    /**
     * Same empty {} body as the unread-count call; only the service method differs.
     */
    private fun buildClearNotifyCall(
        m: LiveSocialApiService
    ): Call<ResponseBody> {
        val params = JSONObject()
        val data = params.toString()
        val call = m.clearNotify(JsonRequestBody.createJsonBody(data))
        return call
    }



    // Family Posts
    fun fetchFamilyFeed(familyId: Long, page: Int, pageSize: Int = 20, callback: ResponseCallback<FeedModel>) {
        SecureApiClient.request(FamilyFeedCallback(callback)) { buildFamilyFeedCall(familyId, page, pageSize, it) }
    }

    /**
     * The callback is non-null here, so results are delivered with a direct call instead of ?..
     */
    private class FamilyFeedCallback(private val callback: ResponseCallback<FeedModel>) : JsonApiCallback<FeedModel>() {
        override fun onApiError(errorCode: Int, errorMsg: String?) {
            callback.onResponse(ResponseDTO(null, errorCode, errorMsg))
        }

        override fun handleData(data: ResponseDTO<FeedModel>) {
            callback.onResponse(data)
        }
    }

    /**
     * The three values are forwarded unchanged. The service interface's annotations decide whether
     * they travel in the path or the query.
     */
    private fun buildFamilyFeedCall(familyId: Long, page: Int, pageSize: Int, m: LiveSocialApiService): Call<ResponseBody> {
        return m.getFamilyFeedList(familyId, page, pageSize)
    }

    /**
     * Two listeners are involved. onIntercept receives the new feed id read from the raw JSON, and
     * callback receives the parsed ResponseDTO. Both may be null.
     */
    fun sendFeed2(theme: Int?, content: String, type: MomentsType, imgs: List<String>?, source: Int, onIntercept: ValueCallback<Long>? ,callback: ResponseCallback<Long>?) {
        SecureApiClient.request(SendFeedCallback(callback, onIntercept)) {
            buildSendFeedCall(theme, content, type, source, imgs, it)
        }
    }

    private class SendFeedCallback(
        private val callback: ResponseCallback<Long>?,
        private val onIntercept : ValueCallback<Long>?
    ) : JsonApiCallback<Long>() {
        /**
         * Reads the top-level "data" field as a long and notifies onIntercept only for ids above
         * zero. For example, data 0 or a negative value triggers no intercept call.
         */
        override fun onJson(json: JsonWrapper) {
            val feedId = json.getLong("data")
            if(feedId > 0L){
                onIntercept?.call(feedId)
            }
        }
        /**
         * Errors reach only callback; onIntercept is not told about failures.
         */
        override fun onApiError(errorCode: Int, errorMsg: String?) {
            callback?.onResponse(ResponseDTO(null, errorCode, errorMsg))
        }

        override fun handleData(data: ResponseDTO<Long>) {
            callback?.onResponse(data)
        }
    }

    /**
     * source comes before imgs here, while sendFeed2 takes imgs before source. The call at the
     * sendFeed2 lambda passes them in this builder's order, so keep the two in step when editing
     * either signature.
     */
    private fun buildSendFeedCall(
        theme: Int?,
        content: String,
        type: MomentsType,
        source: Int,
        imgs: List<String>?,
        m: LiveSocialApiService
    ): Call<ResponseBody> {
        val params = JSONObject()
        // A null theme omits the key entirely rather than sending a JSON null.
        theme?.let {
            params.put("theme", it)
        }
        params.put("content", content)
        params.put("type", type.status)
        params.put("source", source)
        val imgArr = JSONArray()
        // imgs null sends no "imgs" key. An empty list sends "imgs": []. For example,
        // ["a.jpg","b.jpg"] becomes "imgs":["a.jpg","b.jpg"] in list order.
        imgs?.let {
            for (item in it) {
                if (item == null) {
                    continue
                }
                imgArr.put(item)
            }
            params.put("imgs", imgArr)
        }
        val data = params.toString()
        val call = m.sendFeed(JsonRequestBody.createJsonBody(data))
        return call
    }

    fun deleteFeed2(id: Long, callback: ResponseCallback<Boolean>?) {
        SecureApiClient.request(DeleteFeedCallback(callback)) {
            buildDeleteFeedCall(id, it)
        }
    }

    private class DeleteFeedCallback(
        private val callback: ResponseCallback<Boolean>?
    ) : JsonApiCallback<Boolean>() {
        override fun onApiError(errorCode: Int, errorMsg: String?) {
            callback?.onResponse(ResponseDTO(null, errorCode, errorMsg))
        }

        override fun handleData(data: ResponseDTO<Boolean>) {
            callback?.onResponse(data)
        }
    }

    /**
     * The body is {"feedID": id}, with an upper-case "ID". The pin, unpin and shield bodies use
     * the same key spelling.
     */
    private fun buildDeleteFeedCall(
        feedID: Long,
        m: LiveSocialApiService
    ): Call<ResponseBody> {
        val params = JSONObject()
        params.put("feedID", feedID)
        val data = params.toString()
        val call = m.deleteFeed(JsonRequestBody.createJsonBody(data))
        return call
    }

    /**
     * Takes a non-null callback, unlike the nullable one in deleteFeed2, so the adapter calls it
     * directly.
     */
    fun shieldFeed2(feedID: Long, callback: ResponseCallback<Boolean>) {
        SecureApiClient.request(ShieldFeedCallback(callback)) { buildShieldFeedCall(feedID, it) }
    }

    private class ShieldFeedCallback(
        private val callback: ResponseCallback<Boolean>
    ) : JsonApiCallback<Boolean>() {
        override fun onApiError(errorCode: Int, errorMsg: String?) {
            callback.onResponse(ResponseDTO(null, errorCode, errorMsg))
        }

        override fun handleData(data: ResponseDTO<Boolean>) {
            callback.onResponse(data)
        }
    }

    private fun buildShieldFeedCall(
        feedID: Long,
        m: LiveSocialApiService
    ): Call<ResponseBody> {
        val params = JSONObject()
        params.put("feedID", feedID)
        val data = params.toString()
        val call = m.shieldFeed(JsonRequestBody.createJsonBody(data))
        return call
    }

    // 置顶
    fun pinFeed(feedID: Long, callback: ResponseCallback<Boolean>?) {
        // Pin and unpin send identical {"feedID": id} bodies. Only the service method (feedPin or
        // feedUnpin) tells the server which action to take.
        SecureApiClient.request(FeedPinCallback(callback)) { buildFeedPinCall(feedID, it) }
    }

    // 取消置顶
    fun unpinFeed(feedID: Long, callback: ResponseCallback<Boolean>?) {
        SecureApiClient.request(FeedUnpinCallback(callback)) { buildFeedUnpinCall(feedID, it) }
    }

    /**
     * Pin and unpin each have their own adapter class, but both behave the same: errors become a
     * DTO with null data, and data passes through.
     */
    private class FeedPinCallback(
        private val callback: ResponseCallback<Boolean>?
    ) : JsonApiCallback<Boolean>() {
        override fun onApiError(errorCode: Int, errorMsg: String?) {
            callback?.onResponse(ResponseDTO(null, errorCode, errorMsg))
        }

        override fun handleData(data: ResponseDTO<Boolean>) {
            callback?.onResponse(data)
        }
    }

    private class FeedUnpinCallback(
        private val callback: ResponseCallback<Boolean>?
    ) : JsonApiCallback<Boolean>() {
        override fun onApiError(errorCode: Int, errorMsg: String?) {
            callback?.onResponse(ResponseDTO(null, errorCode, errorMsg))
        }

        override fun handleData(data: ResponseDTO<Boolean>) {
            callback?.onResponse(data)
        }
    }

    private fun buildFeedPinCall(
        feedID: Long,
        m: LiveSocialApiService
    ): Call<ResponseBody> {
        val params = JSONObject()
        params.put("feedID", feedID)
        val data = params.toString()
        val call = m.feedPin(JsonRequestBody.createJsonBody(data))
        return call
    }

    /**
     * Mirrors buildFeedPinCall except for calling feedUnpin.
     */
    private fun buildFeedUnpinCall(
        feedID: Long,
        m: LiveSocialApiService
    ): Call<ResponseBody> {
        val params = JSONObject()
        params.put("feedID", feedID)
        val data = params.toString()
        val call = m.feedUnpin(JsonRequestBody.createJsonBody(data))
        return call
    }

    fun deleteComment2(commentID: Long, callback: ResponseCallback<Boolean>?) {
        SecureApiClient.request(DeleteCommentCallback(callback)) {
            buildDeleteCommentCall(commentID, it)
        }
    }

    private class DeleteCommentCallback(
        private val callback: ResponseCallback<Boolean>?
    ) : JsonApiCallback<Boolean>() {
        override fun onApiError(errorCode: Int, errorMsg: String?) {
            callback?.onResponse(ResponseDTO(null, errorCode, errorMsg))
        }

        override fun handleData(data: ResponseDTO<Boolean>) {
            callback?.onResponse(data)
        }
    }

    /**
     * The body key is "commentID". For example, commentID 12 sends {"commentID":12}.
     */
    private fun buildDeleteCommentCall(
        commentID: Long,
        m: LiveSocialApiService
    ): Call<ResponseBody> {
        val params = JSONObject()
        params.put("commentID", commentID)
        val data = params.toString()
        val call = m.deleteComment(JsonRequestBody.createJsonBody(data))
        return call
    }

    /**
     * Marks notifications read in one request for all ids in the list.
     */
    fun reportNotifyRead2(ids: List<Long>, callback: ResponseCallback<Boolean>?) {
        SecureApiClient.request(ReportNotifyReadCallback(callback)) {
            buildReportNotifyReadCall(
                ids,
                it
            )
        }
    }

    private class ReportNotifyReadCallback(
        private val callback: ResponseCallback<Boolean>?
    ) : JsonApiCallback<Boolean>() {
        override fun onApiError(errorCode: Int, errorMsg: String?) {
            callback?.onResponse(ResponseDTO(null, errorCode, errorMsg))
        }

        override fun handleData(data: ResponseDTO<Boolean>) {
            callback?.onResponse(data)
        }
    }

    private fun buildReportNotifyReadCall(
        ids: List<Long>,
        m: LiveSocialApiService
    ): Call<ResponseBody> {
        // The ids keep list order, and an empty list still sends "ids": []. For example, [5, 7]
        // becomes {"ids":[5,7]}.
        val params = JSONObject()
        val arr = JSONArray()
        for (id in ids) {
            arr.put(id)
        }
        params.put("ids", arr)
        val data = params.toString()
        val call = m.reportNotifyRead(JsonRequestBody.createJsonBody(data))
        return call
    }

    /**
     * feedID and commentID are nullable because each is sent only when present. type is sent as
     * its status value.
     */
    fun sendComment2(
        type: CommentType,
        feedID: Long?,
        commentID: Long?,
        content: String,
        toUID: Long,
        source: Int,
        callback: ResponseCallback<Long>?
    ) {

        SecureApiClient.request(SendCommentCallback(callback)) {
            // The builder's signature takes toUid before content, the reverse of sendComment2's.
            // The arguments here are already reordered to match, so swapping them would put the
            // user id into the content field.
            buildSendCommentCall(
                type, feedID, commentID, toUID, content, source,
                it
            )
        }
    }

    private class SendCommentCallback(
        private val callback: ResponseCallback<Long>?
    ) : JsonApiCallback<Long>() {
        override fun onApiError(errorCode: Int, errorMsg: String?) {
            callback?.onResponse(ResponseDTO(null, errorCode, errorMsg))
        }

        override fun handleData(data: ResponseDTO<Long>) {
            callback?.onResponse(data)
        }
    }

    private fun buildSendCommentCall(
        type: CommentType,
        feedId: Long?,
        commentId: Long?,
        toUid: Long,
        content: String,
        source: Int,
        m: LiveSocialApiService
    ): Call<ResponseBody> {
        val params = JSONObject()
        params.put("type", type.status)
        // When feedId is null the key is left out rather than set to null.
        if (null != feedId) {
            params.put("feedID", feedId)
        }
        // 回复的评论id
        if (null != commentId) {
            params.put("preCommentID", commentId)
        }
        // This key is spelled "toUid" with lower-case "id", unlike "feedID". The server keys are
        // used exactly as written.
        params.put("toUid", toUid)
        params.put("content", content)
        params.put("source", source)
        val data = params.toString()
        val call = m.sendComment(JsonRequestBody.createJsonBody(data))
        return call
    }

    /**
     * like is mapped to a numeric type in the builder, so one endpoint handles both directions.
     */
    fun likeFeed2(id: Long, like: Boolean, source: Int, callback: ResponseCallback<Boolean>?) {
        SecureApiClient.request(LikeFeedCallback(callback)) { buildLikeFeedCall(id, like, source, it) }
    }

    private class LikeFeedCallback(
        private val callback: ResponseCallback<Boolean>?
    ) : JsonApiCallback<Boolean>() {
        override fun onApiError(errorCode: Int, errorMsg: String?) {
            callback?.onResponse(ResponseDTO(null, errorCode, errorMsg))
        }

        override fun handleData(data: ResponseDTO<Boolean>) {
            callback?.onResponse(data)
        }
    }

    private fun buildLikeFeedCall(
        feedID: Long,
        like: Boolean,
        source: Int,
        m: LiveSocialApiService
    ): Call<ResponseBody> {
        val params = JSONObject()
        params.put("feedID", feedID)
        // like=true sends type 1 and like=false sends type 2. For example, likeFeed2(9, false, 3,
        // cb) sends {"feedID":9,"type":2,"source":3}.
        params.put("type", if (like) 1 else 2)
        params.put("source", source)
        val data = params.toString()
        val call = m.likeFeed(JsonRequestBody.createJsonBody(data))
        return call
    }

    fun fetchThemeList(uid: Long, callback: ResponseCallback<ServerThemeBean>) {
        SecureApiClient.request(ThemeListCallback(callback)) { buildThemeListCall(uid, it) }
    }

    private class ThemeListCallback(
        private val callback: ResponseCallback<ServerThemeBean>
    ) : JsonApiCallback<ServerThemeBean>() {
        override fun onApiError(errorCode: Int, errorMsg: String?) {
            callback.onResponse(ResponseDTO(null, errorCode, errorMsg))
        }

        override fun handleData(data: ResponseDTO<ServerThemeBean>) {
            callback.onResponse(data)
        }
    }

    /**
     * The uid parameter is a Long, but it is sent as text.
     */
    private fun buildThemeListCall(
        uid: Long,
        m: LiveSocialApiService
    ): Call<ResponseBody> {
        val params = JSONObject()
        // uid is serialized as a JSON string, so 42 becomes {"uid":"42"}. fetchMineFeedList, by
        // contrast, sends uid as a number.
        params.put("uid", uid.toString())
        val data = params.toString()
        val call = m.getThemeList(JsonRequestBody.createJsonBody(data))
        return call
    }

    /**
     * Cursor paging: count is the batch size and nextID is the cursor. Both are sent with uid as
     * numbers in the JSON body.
     */
    fun fetchMineFeedList(
        uid: Long, count: Int,
        nextID: Long,
        callback: ResponseCallback<FeedModel>
    ) {

        SecureApiClient.request(MineFeedListCallback(callback)) {
            buildMineFeedListCall(
                uid,
                count,
                nextID,
                it
            )
        }
    }

    private class MineFeedListCallback(
        private val callback: ResponseCallback<FeedModel>
    ) : JsonApiCallback<FeedModel>() {
        override fun onApiError(errorCode: Int, errorMsg: String?) {
            callback.onResponse(ResponseDTO(null, errorCode, errorMsg))
        }

        override fun handleData(data: ResponseDTO<FeedModel>) {
            callback.onResponse(data)
        }
    }

    private fun buildMineFeedListCall(
        uid: Long,
        count: Int,
        nextID: Long,
        m: LiveSocialApiService
    ): Call<ResponseBody> {
        val params = JSONObject()
        params.put("uid", uid)
        params.put("count", count)
        params.put("nextID", nextID)
        val data = params.toString()
        val call = m.getMineFeedList(JsonRequestBody.createJsonBody(data))
        return call
    }

    /**
     * The public order is pageSize then pageIndex, but the builder takes pageNo first. The lambda
     * below swaps them, so changing either order requires checking the other.
     */
    fun fetchNotifyList(
        pageSize: Int, pageIndex: Int, nextID: Long,
        callback: ResponseCallback<NotifyServerBean>
    ) {

        SecureApiClient.request(NotifyListCallback(callback)) {
            buildNotifyListCall(
                pageIndex,
                pageSize,
                nextID,
                it
            )
        }
    }

    private class NotifyListCallback(
        private val callback: ResponseCallback<NotifyServerBean>
    ) : JsonApiCallback<NotifyServerBean>() {
        override fun onApiError(errorCode: Int, errorMsg: String?) {
            callback.onResponse(ResponseDTO(null, errorCode, errorMsg))
        }

        override fun handleData(data: ResponseDTO<NotifyServerBean>) {
            callback.onResponse(data)
        }
    }

    private fun buildNotifyListCall(
        pageNo: Int,
        pageSize: Int,
        lastId: Long,
        m: LiveSocialApiService
    ): Call<ResponseBody> {
        val params = JSONObject()
        // Short keys are used for paging. For example, pageSize 20, pageIndex 1 and nextID 0 send
        // {"pn":1,"ps":20,"lastID":0}.
        params.put("pn", pageNo)
        params.put("ps", pageSize)
        params.put("lastID", lastId)
        val data = params.toString()
        val call = m.getFeedNotifyList(JsonRequestBody.createJsonBody(data))
        return call
    }

    /**
     * set holds feed ids as strings. The builder converts them to numbers and sends them only when
     * the set is non-empty.
     */
    fun fetchFeedList(
        type: FeedType,
        count: Int,
        nextID: Long,
        theme: Int?,
        set: Set<String>,
        callback: ResponseCallback<FeedModel>
    ) {
        SecureApiClient.request(FeedListCallback(callback)) {
            buildFeedListCall(
                type, count, nextID, set, theme, it
            )
        }
    }

    private class FeedListCallback(
        private val callback: ResponseCallback<FeedModel>
    ) : JsonApiCallback<FeedModel>() {
        override fun onApiError(errorCode: Int, errorMsg: String?) {
            callback.onResponse(ResponseDTO(null, errorCode, errorMsg))
        }

        override fun handleData(data: ResponseDTO<FeedModel>) {
            callback.onResponse(data)
        }
    }

    private fun buildFeedListCall(
        type: FeedType,
        count: Int,
        nextId: Long,
        ids: Set<String>?,
        theme: Int?,
        m: LiveSocialApiService
    ): Call<ResponseBody> {
        val params = JSONObject()
        params.put("type", type.status)
        params.put("count", count)
        params.put("nextID", nextId)
        // An empty set sends no "ids" key at all, and theme is likewise added only when non-null.
        if (!ids.isNullOrEmpty()) {
            val array = JSONArray()
            // toLong throws on a non-numeric entry. The catch then ends the loop early, so the
            // entries converted before it are kept, the rest are skipped, and the partial array is
            // still sent. For example, an iteration order of "3","x","5" sends "ids":[3].
            try {
                for (id in ids) {
                    array.put(id.toLong())
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            params.put("ids", array)
        }
        if(theme != null) {
            params.put("theme", theme)
        }
        val data = params.toString()
        val call = m.getFeedList(JsonRequestBody.createJsonBody(data))
        return call
    }

    /**
     * The callback may be null, in which case the result is dropped.
     */
    fun fetchFeedDetail(feedID: Long, count: Int, nextID: Long, preID: Long, source: Int, callback: ResponseCallback<FeedDetailBean>?) {
        SecureApiClient.request(FeedDetailCallback(callback)) {
            // The detail request is built from feedID, count, nextID and source.
            buildFeedDetailCall(
                feedID,
                count,
                nextID,
                source,
                it
            )
        }
    }

    private class FeedDetailCallback(
        private val callback: ResponseCallback<FeedDetailBean>?
    ) : JsonApiCallback<FeedDetailBean>() {
        override fun onApiError(errorCode: Int, errorMsg: String?) {
            callback?.onResponse(ResponseDTO(null, errorCode, errorMsg))
        }

        override fun handleData(data: ResponseDTO<FeedDetailBean>) {
            callback?.onResponse(data)
        }
    }

    private fun buildFeedDetailCall(
        feedID: Long,
        count: Int,
        nextID: Long,
        source: Int,
        m: LiveSocialApiService
    ): Call<ResponseBody> {
        // The body always carries all four fields. For example, feedID 10, count 20, nextID 0 and
        // source 1 send {"feedID":10,"count":20,"nextID":0,"source":1}.
        val params = JSONObject()
        params.put("feedID", feedID)
        params.put("count", count)
        params.put("nextID", nextID)
        params.put("source", source)

        val data = params.toString()
        val call = m.getFeedDetail(JsonRequestBody.createJsonBody(data))
        return call
    }

    // 获取阿里数据
    fun fetchAliOssData(type: String, callback: ResponseCallback<AliOssModel>) {
        SecureApiClient.request(AliOssCallback(callback)) {
            buildAliOssCall(type, it)
        }
    }

    /**
     * The only adapter declared public. It is also the only one that logs failures, tagged
     * "AliOssUploadApi", before forwarding the error DTO with null data.
     */
    class AliOssCallback(private val callback: ResponseCallback<AliOssModel>) : JsonApiCallback<AliOssModel>() {
        override fun onApiError(errorCode: Int, errorMsg: String?) {
            AppLog.infoWithTag(
                "AliOssUploadApi",
                "getAliOssData fail errorCode: $errorCode, errorMsg: $errorMsg"
            )

            callback.onResponse(
                ResponseDTO<AliOssModel>(
                    null,
                    errorCode,
                    errorMsg
                )
            )
        }

        override fun handleData(data: ResponseDTO<AliOssModel>) {
            callback.onResponse(data)
        }
    }

    /**
     * The type string is sent unchanged as {"type": type}.
     */
    private fun buildAliOssCall(type: String, m: LiveSocialApiService): Call<ResponseBody> {
        val params = JSONObject()
        params.put("type", type)

        val data = params.toString()
        val call = m.getAliOssData(JsonRequestBody.createJsonBody(data))
        return call
    }
}

/*
 * Wraps the user-related server endpoints behind one stateless object, so screens never build
 * requests themselves. Each method puts its arguments into an org.json JSONObject and turns it
 * into a JSON request body. It then hands SecureApiClient.request a response wrapper built around
 * the caller's lambda or ResponseCallback, plus a lambda that picks the endpoint on the API
 * interface it receives. Several methods share one endpoint and differ only in payload:
 * updateUserSettingInfo, for example, carries privacy, language and notify sections.
 * handleUnauthorized links refreshToken to the tokens stored in GalvavikConfigSp.
 */
package com.galvavik.android.login.api

import android.text.TextUtils
import app.config2.ResponseCallback
import app.request.JsonRequestBody
import com.base.okhttp.api.secure.normal.SecureApiClient
import com.base.widget.toast.ToastUtil
import com.galvavik.android.commercialization.bag.model.MedalListResponse
import com.galvavik.android.login.model.AggregationResponse
import com.galvavik.android.login.model.BatchUserInfoServer
import com.galvavik.android.login.model.OptionalUserInfo
import com.galvavik.android.login.model.PhoneArea
import com.galvavik.android.login.model.UpdateRelationModel
import com.galvavik.android.login.model.UserCountryModel
import com.galvavik.android.login.model.UserInfo
import com.galvavik.android.login.model.UserInfoProfileResponse
import com.galvavik.android.login.model.UserLabelCategoryModel
import com.galvavik.android.login.model.UserPhoneModel
import com.galvavik.android.login.model.UserResourceModel
import com.galvavik.android.login.model.Vehicles
import com.galvavik.android.login.response.RefreshTokeResponse
import com.galvavik.android.main.chat.group.model.GroupUserMiniCardResponse
import com.galvavik.android.main.chat.model.SearchBean
import com.galvavik.android.main.me.model.CharmInfo
import com.galvavik.android.main.me.model.VisitorServerBean
import com.galvavik.android.main.social.model.ChatConf
import com.galvavik.android.main.social.model.ExchangeCoinsResultResponse
import com.galvavik.android.main.social.model.ExchangeCoinsTipsResponse
import com.galvavik.android.main.social.model.IntimacyDetailInfoModel
import com.galvavik.android.main.social.model.UserPrinoLiaModel
import com.galvavik.android.room.bean.LantaRenFonsListResponse
import com.galvavik.android.setting.justpay.model.VipInfoResponse
import com.galvavik.android.setting.model.Language
import com.galvavik.android.setting.model.UpdatePicWallResponse
import com.galvavik.android.setting.model.UserSettingResponse
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import com.galvavik.android.sys.net.ResponseDTO
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Call

/**
 * Holds no fields of its own. The only shared state touched here is the token storage in
 * GalvavikConfigSp, which handleUnauthorized reads and writes.
 */
object UserApiService {
    /**
     * Sends channel as the constant 1 next to the caller's values. With Android's org.json, put
     * with a null value removes the key, so a null purchaseToken or purchaseExtra leaves that key
     * out of the body instead of sending null.
     */
    fun subscribeVip(purchaseToken: String?, purchaseExtra: String?, source: Int, callBack: ((ResponseDTO<Any?>) -> Unit)?) {
        // The wrapper object receives the parsed server reply and forwards it to callBack. The
        // trailing lambda only chooses which endpoint method builds the call.
        SecureApiClient.request(ObjectCallbackRaw(callBack)) {
            it.vipSubscribe(
                RequestBody.create(
                    "application/json;charset=UTF-8".toMediaTypeOrNull(),
                    JSONObject().apply {
                    put("token", purchaseToken)
                    put("channel", 1)
                    put("purchaseExtra", purchaseExtra)
                    put("source", source)
                }.toString()))
        }
    }

    /**
     * No request body; the endpoint is called as is and UserPhoneCallback adapts the reply.
     */
    fun fetchUserPhone(callBack: ((ResponseDTO<UserPhoneModel?>) -> Unit)?) {
        SecureApiClient.request(UserPhoneCallback(callBack)) {
            it.getUserPhone()
        }
    }

    /**
     * Only the amount is sent, e.g. walletBalanceTips(100, cb) posts {"amount":100};
     * exchangeCarryout below posts the same shape to the payout endpoint.
     */
    fun walletBalanceTips(amount: Int, callBack: ((ResponseDTO<ExchangeCoinsTipsResponse?>) -> Unit)?) {
        SecureApiClient.request(ExchangeCoinsTipsCallback(callBack)) {
            it.walletBalanceTips(
                RequestBody.create(
                    "application/json;charset=UTF-8".toMediaTypeOrNull(),
                    JSONObject().apply {
                        put("amount", amount)
                    }.toString()))
        }
    }

    /**
     * Unlike most methods here, the callback is required (non-null), so the wrapper always has
     * somewhere to deliver the result.
     */
    fun getUserSetting(callBack: (ResponseDTO<UserSettingResponse>) -> Unit) {
        SecureApiClient.request(UserSettingCallback(callBack)) {
            it.getUserSettingInfo()
        }
    }

    /**
     * The uid goes out under the key "toUid". Other methods spell this as "toUID", and the server
     * sees these as different keys, so copying the wrong spelling changes the request.
     */
    fun fetchVehicles(uid: Long, callBack: ((ResponseDTO<Vehicles?>) -> Unit)?) {
        SecureApiClient.request(VehiclesCallback(callBack)) {
            it.getUserVehiclesWallList(
                RequestBody.create(
                    "application/json;charset=UTF-8".toMediaTypeOrNull(),
                    JSONObject().apply {
                    // uid is a non-null Long, so this key is always present.
                    put("toUid", uid)
                }.toString()))
        }
    }

    fun fetchVipInfo(callBack: ((ResponseDTO<VipInfoResponse?>) -> Unit)?) {
        SecureApiClient.request(VipInfoCallback(callBack)) {
            it.getVipInfo()
        }
    }

    /**
     * Sends an empty JSON object "{}" as the body; there are no parameters. The call is returned
     * so that the screen can cancel it.
     */
    fun fetchVisitors(callback: ResponseCallback<VisitorServerBean>?): Call<ResponseBody> =
        SecureApiClient.request(VisitorResponseCallback(callback)) {
            // The endpoint is chosen here; the body is built by JsonRequestBody rather than the
            // inline RequestBody.create used by most other methods.
            it.getVisitorList(
                JsonRequestBody.createJsonBody(
                    JSONObject().apply {
                    }.toString())
            )
        }

    /**
     * Each fid is appended in list order. An empty list still sends "fids":[], because the array
     * is always created.
     */
    fun liveness(fids: List<String>, callBack: ((ResponseDTO<Any?>) -> Unit)?) {
        SecureApiClient.request(ObjectCallback(callBack)) {
            it.liveness(
                RequestBody.create(
                    "application/json;charset=UTF-8".toMediaTypeOrNull(),
                    JSONObject().apply {
                        put("fids", JSONArray().apply {
                            fids.forEach {
                                put(it)
                            }
                        })
                    }.toString()))
        }
    }

    /**
     * Sent through SecureApiClient, like refreshToken.
     */
    fun logout(callBack: ((ResponseDTO<Any?>) -> Unit)?) {
        // The body carries only the appId; the caller's callBack sees the outcome through
        // PlainObjectCallback.
        SecureApiClient.request(PlainObjectCallback(callBack)) {
            it.logout(
                RequestBody.create(
                    "application/json;charset=UTF-8".toMediaTypeOrNull(),
                    JSONObject().apply {
                    put("appId", "YOUR_APP_ID")
                }.toString()))
        }
    }

    /**
     * Same {"amount":n} shape as walletBalanceTips, but the reply is parsed as an
     * ExchangeCoinsResultResponse.
     */
    fun exchangeCarryout(amount: Int, callBack: ((ResponseDTO<ExchangeCoinsResultResponse?>) -> Unit)?) {
        SecureApiClient.request(ExchangeCoinsCallback(callBack)) {
            it.payoutExchangeCarryout(
                RequestBody.create(
                    "application/json;charset=UTF-8".toMediaTypeOrNull(),
                    JSONObject().apply {
                    put("amount", amount)
                }.toString()))
        }
    }

    /**
     * A null uid makes put drop the key, so the request body becomes "{}" rather than carrying a
     * null id.
     */
    fun addBlacklist(uid: Long?, callback: ResponseCallback<Boolean>?) {
        SecureApiClient.request(UserApiServiceHolder(callback)) {
            it.addBlack(
                RequestBody.create(
                    "application/json;charset=UTF-8".toMediaTypeOrNull(),
                    JSONObject().apply {
                        put("uid", uid)
                    }.toString()))
        }
    }

    /** Shields a user from the feed pages: the user goes on the blacklist. */
    fun shieldUser(uid: Long?, callback: ResponseCallback<Boolean>?) = addBlacklist(uid, callback)

    /**
     * Sent through SecureApiClient, the same client as logout.
     */
    fun refreshToken(oldToken: String, callback: ResponseCallback<RefreshTokeResponse>) {
        // The body pairs the stored refresh token with the appId. The reply is delivered as
        // RefreshTokeResponse, which handleUnauthorized reads for the new token pair.
        SecureApiClient.request(RefreshTokenCallback(callback)) {
            it.refreshToken(
                JsonRequestBody.createJsonBody(
                    JSONObject().apply {
                    put("refreshToken", oldToken)
                    put("appId", "YOUR_APP_ID")
                }.toString())
            )
        }
    }

    /**
     * Returns true only when errorCode is 401 and a refresh token is stored. In that case callBack
     * runs later, once the refresh request answers. In every other case callBack(false) runs at
     * once, before the method returns false. Example: errorCode 500 gives callBack(false) and
     * false; errorCode 401 with a stored token gives true now and callBack(true or false) later.
     */
    fun handleUnauthorized(errorCode: Int, callBack: (Boolean) -> Unit): Boolean {
        if (errorCode == 401) { // 未登陆，刷新Token
            // TextUtils.isEmpty counts both null and "" as empty, so a missing token falls through
            // to the false path below.
            if (!TextUtils.isEmpty(GalvavikConfigSp.getRefreshToken())) {
                // The trailing lambda becomes the ResponseCallback that refreshToken expects.
                refreshToken(GalvavikConfigSp.getRefreshToken()) { dto ->
                    if (dto.isFailure) {
                        // On failure the stored tokens are left as they were, and the user sees
                        // the server's error message.
                        ToastUtil.showToast(dto.errorMsg)
                        callBack(false)
                    } else {
                        // Both values are read through safe calls, so a reply without data passes
                        // nulls into saveTokens.
                        GalvavikConfigSp.saveTokens(
                            dto.data?.token?.accessToken,
                            dto.data?.token?.refreshToken
                        )
                        // The IM logs in again with the new token. This runs on the IO dispatcher in
                        // its own scope and is not awaited: callBack(true) below fires without
                        // waiting for it to finish.
                        MainScope().launch(Dispatchers.IO) {
                            loginAfterRefresh()
                        }
                        // Signals success as soon as the tokens are saved; a caller retrying its
                        // request will use the new access token.
                        callBack(true)
                    }
                }
                // True here means only that a refresh was started, not that it succeeded; the
                // outcome arrives through callBack.
                return true
            }
        }
        // Reached for any non-401 code and for a 401 without a stored refresh token.
        callBack(false)
        return false
    }

    /**
     * A null period is dropped from the body by put, while source is always sent.
     */
    fun buyVipByCoins(period: Int?, source: Int, callBack: ((ResponseDTO<Any?>) -> Unit)?) {
        SecureApiClient.request(ObjectForwardCallback(callBack)) {
            it.buyVipByCoins(
                RequestBody.create(
                    "application/json;charset=UTF-8".toMediaTypeOrNull(),
                    JSONObject().apply {
                    put("source", source)
                    put("period", period)
                }.toString()))
        }
    }

    /**
     * The callback defaults to null, so callers can fire the clear without waiting for a reply;
     * the body is an empty object.
     */
    fun clearVisitorRecord(callback: ResponseCallback<Any>? = null) {
        SecureApiClient.request(ObjectResultCallback(callback)) {
            it.clearVisitorRecord(
                JsonRequestBody.createJsonBody(
                    JSONObject().apply {
                }.toString())
            )
        }
    }

    /**
     * key and nextID are sent exactly as given; nothing here trims the key or checks nextID.
     */
    fun searchUser(key: String, nextID: Long, callback: ResponseCallback<SearchBean?>) {
        SecureApiClient.request(SearchBeanCallback(callback)) {
            it.searchUser(
                JsonRequestBody.createJsonBody(
                    JSONObject().apply {
                    put("key", key)
                    put("nextID", nextID)
                }.toString()))
        }
    }

    /**
     * The plain lambda is wrapped in a ResponseCallback first, because NullableBooleanCallback
     * takes that interface rather than a function type.
     */
    fun setGreetingDisturb(code: Int, callBack: (ResponseDTO<Boolean>) -> Unit) {
        SecureApiClient.request(NullableBooleanCallback(ResponseCallback { callBack(it) })) {
            it.setGreetingConfig(
                JsonRequestBody.createJsonBody(
                    JSONObject().apply {
                    put("action", code)
                }.toString()))
        }
    }

    /**
     * No body; the reply is adapted by AggregationCallback.
     */
    fun getAggregationInfo(callBack: ((ResponseDTO<AggregationResponse?>) -> Unit)?) {
        SecureApiClient.request(AggregationCallback(callBack)) {
            it.getAggregationInfo()
        }
    }

      /**
       * Suspends until getUserInfo's callback resumes it; cancelling the coroutine does not cancel
       * the underlying request started here.
       */
      suspend fun fetchUserInfo() =
        suspendCancellableCoroutine<UserInfo?> {
            // 注册获取回调，并且将返回值作为suspendCoroutine的返回值返回
            getUserInfo(UserInfoResumer(it))
        }

    /**
     * The page size is fixed at 20 here. Only the page number comes from the caller, e.g.
     * getBlackList(2, cb) posts {"page":2,"size":20}.
     */
    fun getBlackList(page: Int, callBack: ((ResponseDTO<LantaRenFonsListResponse?>) -> Unit)?) {
        SecureApiClient.request(LantaRenFansFunctionCallback(callBack)) {
            it.getBlackList(
                JsonRequestBody.createJsonBody(
                    JSONObject().apply {
                    put("page", page)
                    put("size", 20)
                }.toString())
            )
        }
    }

    /**
     * Sends only "avatar". updateFlashAvatar below uses the same endpoint and wrapper with an
     * extra key.
     */
    fun updateCustomerAvatar(avatar: String, callBack: ((ResponseDTO<Boolean?>) -> Unit)?) {
        SecureApiClient.request(ProfileUpdateBooleanCallback(callBack)) {
            it.updateCustomerAvatar(
                RequestBody.create(
                    "application/json;charset=UTF-8".toMediaTypeOrNull(),
                    JSONObject().apply {
                    put("avatar", avatar)
                }.toString()))
        }
    }

    /**
     * The uid is always present because it is non-null.
     */
    fun getCharmInfo(uid: Long, callback: ResponseCallback<CharmInfo>?) {
        SecureApiClient.request(CharmInfoCallback(callback)) {
            it.getCharmInfo(
                JsonRequestBody.createJsonBody(
                    JSONObject().apply {
                    put("uid", uid)
                }.toString())
            )
        }
    }

    /**
     * Reuses the updateCustomerAvatar endpoint: the dynamic avatar goes under "flashAvatar" and
     * firstFrame takes the plain "avatar" slot.
     */
    fun updateFlashAvatar(dynamic: String, firstFrame: String, callBack: ((ResponseDTO<Boolean?>) -> Unit)?) {
        SecureApiClient.request(ProfileUpdateBooleanCallback(callBack)) {
            it.updateCustomerAvatar(
                RequestBody.create(
                    "application/json;charset=UTF-8".toMediaTypeOrNull(),
                    JSONObject().apply {
                    put("flashAvatar", dynamic)
                    put("avatar", firstFrame)
                }.toString()))
        }
    }

    /**
     * No body; the reply is a list of countries.
     */
    fun getCountryList(callBack: ((ResponseDTO<List<UserCountryModel>?>) -> Unit)?) {
        SecureApiClient.request(UserCountryListCallback(callBack)) {
            it.getCountryList()
        }
    }

    /**
     * A null photoWall still sends "photoWall":[], because the array is created before the
     * null-safe loop. A null list and an empty list therefore produce the same request.
     */
    fun updatePhotoWall(photoWall: List<String>?, callBack: ((ResponseDTO<UpdatePicWallResponse?>) -> Unit)?) {
        SecureApiClient.request(PicWallCallback(callBack)) {
            it.updatePhotoWall(
                RequestBody.create(
                    "application/json;charset=UTF-8".toMediaTypeOrNull(),
                    JSONObject().apply {
                    put("photoWall", JSONArray().apply {
                        photoWall?.forEach {
                            put(it)
                        }
                    })
                }.toString()))
        }
    }

    /**
     * A null uid removes the key, so the body is "{}".
     */
    fun getUserMiniCard(uid: Long?, callBack: ((ResponseDTO<GroupUserMiniCardResponse?>) -> Unit)?) {
        SecureApiClient.request(GroupUserMiniCardCallback(callBack)) {
            it.getUserMiniCardData(
                JsonRequestBody.createJsonBody(
                    JSONObject().apply {
                    put("uid", uid)
                }.toString())
            )
        }
    }

    /**
     * The boolean becomes the action string, e.g. updateRelation(5, true, cb) posts
     * {"toUID":5,"action":"follow"}, and false sends "unfollow". A null uid drops toUID from the
     * body.
     */
    fun updateRelation(uid: Long?, follow: Boolean, callBack: ((ResponseDTO<UpdateRelationModel?>) -> Unit)?) {
        SecureApiClient.request(RelationUpdateCallback(callBack)) {
            it.updateRelation(
                RequestBody.create(
                    "application/json;charset=UTF-8".toMediaTypeOrNull(),
                    JSONObject().apply {
                    put("toUID", uid)
                    put("action", if (follow) "follow" else "unfollow")
                }.toString()))
        }
    }

    /**
     * Only toUID is sent; the reply carries the intimacy details.
     */
    fun getIntimacyLevel(toUID: Long, callBack: ((ResponseDTO<IntimacyDetailInfoModel?>) -> Unit)?) {
        SecureApiClient.request(IntimacyDetailCallback(callBack)) {
            it.getIntimacyLevel(
                RequestBody.create(
                    "application/json;charset=UTF-8".toMediaTypeOrNull(),
                    JSONObject().apply {
                    put("toUID", toUID)
                }.toString()))
        }
    }

    /**
     * Sends {"privacy":{"autoExchangeGold":auto}} to the shared settings endpoint. Only this
     * nested key is in the payload, so the server receives no other setting.
     */
    fun updateUserSettingInfo(auto: Int, callBack: ((ResponseDTO<Any?>) -> Unit)?) {
        SecureApiClient.request(ObjectCallbackPlain(callBack)) {
            it.updateUserSettingInfo(
                RequestBody.create(
                    "application/json;charset=UTF-8".toMediaTypeOrNull(),
                    JSONObject().apply {
                    put("privacy", JSONObject().apply {
                        put("autoExchangeGold", auto)
                    })
                }.toString()))
        }
    }

    /**
     * No body; the reply is the list of label categories.
     */
    fun getLabelList(callBack: ((ResponseDTO<List<UserLabelCategoryModel>?>) -> Unit)?) {
        SecureApiClient.request(UserLabelCategoryListCallback(callBack)) {
            it.getLabelList()
        }
    }

    /**
     * updateUserInfo as the sign-up steps call it: [isInterrupt] marks a profile saved while
     * registering (sent as isRegistering).
     */
    fun updateUserProfile(
        name: String? = "", birthday: String? = "", avatar: String? = "", gender: Int = 0,
        labels: ArrayList<UserResourceModel>? = null, location: PhoneArea? = null,
        isInterrupt: Boolean = false, callBack: ((ResponseDTO<Boolean?>) -> Unit)?
    ) = updateUserInfo(name, birthday, avatar, gender, labels, location, isInterrupt, callBack)

    /**
     * Builds a partial update: each profile field is sent only when it holds a value, and
     * isRegistering is always sent. Example: updateUserInfo(name = "A", callBack = cb) posts
     * {"name":"A","isRegistering":false}.
     */
    fun updateUserInfo(
        name: String? = "", birthday: String? = "", avatar: String? = "", gender: Int = 0,
        labels: ArrayList<UserResourceModel>? = null, location: PhoneArea? = null,
        isRegistering: Boolean = false, callBack: ((ResponseDTO<Boolean?>) -> Unit)?) {
        SecureApiClient.request(BooleanCallbackRefreshing(callBack)) {
            it.updateUserInfo(
                RequestBody.create(
                    "application/json;charset=UTF-8".toMediaTypeOrNull(),
                    JSONObject().apply {
                        // TextUtils.isEmpty is true for both null and "", so the "" defaults leave
                        // these keys out.
                        if(!TextUtils.isEmpty(name)){
                            put("name", name)
                        }

                        if(!TextUtils.isEmpty(birthday)){
                            put("birthday", birthday)
                        }

                        // Zero and negative values are not sent, so the default 0 leaves gender
                        // out of the request.
                        if(gender > 0){
                            put("gender", gender)
                        }

                        if(!TextUtils.isEmpty(avatar)){
                            put("avatar", avatar)
                        }

                        // From the whole PhoneArea, only its countryCode is sent, under the key
                        // "location".
                        location?.let {
                            put("location", it.countryCode)
                        }

                        // Sent even when false, unlike the optional fields above.
                        put("isRegistering", isRegistering)

                        // A null or empty list sends no "labels" key. Otherwise only each label's
                        // id is sent, in list order.
                        if (!labels.isNullOrEmpty()) {
                            val jsonArray = JSONArray()
                            labels.forEach {
                                jsonArray.put(it.id)
                            }
                            put("labels", jsonArray)
                        }
                    }.toString()))
        }
    }

    /**
     * The uid is sent under "queryUid"; needOption and source go unchanged.
     */
    fun getUserInfoV2(uid: Long, source: Int, needOption: Int, callBack: ((ResponseDTO<OptionalUserInfo?>) -> Unit)?) {
        SecureApiClient.request(OptionalUserInfoCallback(callBack)) {
            it.getUserInfoV2(RequestBody.create(
                "application/json;charset=UTF-8".toMediaTypeOrNull(),
                JSONObject().apply {
                    put("queryUid", uid)
                    put("needOption", needOption)
                        put("source", source)
                }.toString()))
        }
    }

    /**
     * A null lang still sends the key, as "lang":"", because of the elvis fallback; it is not
     * dropped.
     */
    fun setLanguage(lang: Language?, callBack: ((ResponseDTO<Any>) -> Unit)? = null) {
        SecureApiClient.request(ObjectCallbackForwarding(callBack)) {
            it.updateUserSettingInfo(
                RequestBody.create(
                    "application/json;charset=UTF-8".toMediaTypeOrNull(),
                    JSONObject().apply {
                    put("lang", lang?.language ?: "")
                }.toString()))
        }
    }

    /**
     * The uid goes into the body and is also handed to UserProfileCallback together with callBack.
     */
    fun  getProfileData(uid: Long?, source: Int, callBack: ((ResponseDTO<UserInfoProfileResponse?>) -> Unit)?){
        SecureApiClient.request(UserProfileCallback(callBack, uid)) {
            it.getProfileData(RequestBody.create(
                "application/json;charset=UTF-8".toMediaTypeOrNull(),
                JSONObject().apply {
                    put("uid", uid)
                    put("source", source)
                }.toString()))
        }
    }

    /**
     * nextId is added only when non-null. A null relationType makes put drop that key too, so a
     * call with both null sends "{}". This key is spelled "nextId", unlike "nextID" in searchUser.
     */
    fun relationList(relationType: String?, nextID: String?, callBack: ((ResponseDTO<LantaRenFonsListResponse?>) -> Unit)?){
        SecureApiClient.request(LantaRenFansListCallback(callBack)) {
            it.relationList(RequestBody.create(
                "application/json;charset=UTF-8".toMediaTypeOrNull(),
                JSONObject().apply {
                    if (nextID != null) {
                        put("nextId", nextID)
                    }
                    put("relationType", relationType)
                }.toString()))
        }
    }

    /**
     * The caller's key is nested under "privacy", e.g. updateUserPrivacy("x", 1) sends
     * {"privacy":{"x":1}}. This shares its endpoint with setLanguage, updateNotifySetting and
     * updateUserSettingInfo, each sending only its own section.
     */
    fun updateUserPrivacy(privacy: String, value: Int, callBack: (ResponseDTO<Any>) -> Unit) {
        // The caller's key and value make up the entire privacy section of this request.
        SecureApiClient.request(ObjectCallbackSimple(callBack)) {
            it.updateUserSettingInfo(
                RequestBody.create(
                    "application/json;charset=UTF-8".toMediaTypeOrNull(),
                    JSONObject().apply {
                        put("privacy", JSONObject().apply {
                            put(privacy, value)
                        }) }.toString()))
        }
    }

    // Unlike the other requests, this one hands the created call back to the caller
    fun getUserInfoBatch(uids: List<Long>?, needPartyUsers: Boolean, callback: ResponseCallback<BatchUserInfoServer>): Call<ResponseBody>? {
        // The result of SecureApiClient.request is returned as a nullable Call.
        return SecureApiClient.request(BatchUserInfoCallback(callback)) {
            it.getUserInfoBatch(
                JsonRequestBody.createJsonBody(
                    JSONObject().apply {
                        // A null uids list leaves out the key entirely, while an empty list sends
                        // "uids":[].
                        if (uids != null) {
                            put("uids", JSONArray().apply {
                                uids.forEach {
                                    put(it)
                                }
                            })
                        }
                        // Unlike needPartyUsers, the four flags below are always sent as true.
                        put("needPartyUsers", needPartyUsers)
                        put("greeting", true)
                        put("intimacy", true)
                        put("roomId", true)
                        put("needGeo", true)
                }.toString()))
        }
    }

    /**
     * All four notify values are sent together on every call, so a caller changing one must pass
     * the current values of the other three.
     */
    fun updateNotifySetting(switch: Int, feed: Int, visitor: Int, party: Int, callBack: ((ResponseDTO<Any?>) -> Unit)?) {
        SecureApiClient.request(ObjectCallbackBasic(callBack)) {
            it.updateUserSettingInfo(
                RequestBody.create(
                    "application/json;charset=UTF-8".toMediaTypeOrNull(),
                    JSONObject().apply {
                        put("notify", JSONObject().apply {
                            put("switch", switch)
                            put("feed", feed)
                            put("visitor", visitor)
                            put("party", party)
                        })

                    }.toString()))
        }
    }

    /**
     * Only the uid is sent; the reply is parsed as UserPrinoLiaModel.
     */
    fun getUserPrinoLia(uid: Long, callBack: ((ResponseDTO<UserPrinoLiaModel?>) -> Unit)?) {
        SecureApiClient.request(UserPrinoLiaCallback(callBack)) {
            it.getUserPrinoLiaList(
                RequestBody.create(
                    "application/json;charset=UTF-8".toMediaTypeOrNull(),
                    JSONObject().apply {
                    put("uid", uid)
                }.toString()))
        }
    }

    /**
     * Posts to the updateUserInfo endpoint with just "sign". The reply goes through
     * ObjectCallbackRefreshing, not the boolean wrapper that updateUserInfo uses.
     */
    fun updateSign(sign: String, callBack: ((ResponseDTO<Any?>) -> Unit)?) {
        SecureApiClient.request(ObjectCallbackRefreshing(callBack)) {
            it.updateUserInfo(
                RequestBody.create(
                    "application/json;charset=UTF-8".toMediaTypeOrNull(),
                    JSONObject().apply {
                    put("sign", sign)
                }.toString()))
        }
    }

    /**
     * callBack defaults to null, so it can be fired without a listener. fetchUserInfo passes a
     * UserInfoResumer here to turn the reply into a suspend result.
     */
    fun getUserInfo(callBack: ((ResponseDTO<UserInfo>) -> Unit)? = null) {
        SecureApiClient.request(UserInfoCallback(callBack)) {
            it.getUseInfo()
        }
    }

    // 上报用户事件
    fun reportUserEvent(eventName: String) {
        // Fire and forget: EmptyObjectCallback takes no caller callback, so the result is not
        // reported back.
        SecureApiClient.request(EmptyObjectCallback()) {
            it.userEventReport(
                RequestBody.create(
                    "application/json;charset=UTF-8".toMediaTypeOrNull(),
                    JSONObject().apply {
                        put("eventName", eventName)
                    }.toString()))
        }
    }

    /**
     * Sends the target user and the source code together; the reply is parsed as ChatConf.
     */
    fun sayHi(toUID: Long, source: Int, callBack: ((ResponseDTO<ChatConf?>) -> Unit)?) {
        SecureApiClient.request(ChatConfCallback(callBack)) {
            it.userQuickGreeting(
                RequestBody.create(
                    "application/json;charset=UTF-8".toMediaTypeOrNull(),
                    JSONObject().apply {
                        put("toUID", toUID)
                        put("source", source)
                    }.toString()))
        }
    }

    /**
     * No body; the callback is required and receives the list of medals.
     */
    fun listUserMedals(callback: ResponseCallback<List<MedalListResponse>>) {
        SecureApiClient.request(MedalListCallback(callback)) {
            it.getUserMedalList()
        }
    }
}

/*
 * Wraps the account endpoints of LiveSocialApiService: phone registration and login, third-party
 * login, SMS code requests and checks, password change, phone binding and account deletion. Each
 * public call pairs a private JsonApiCallback subclass with a private builder that turns its
 * arguments into a JSON request body, and SecureApiClient.request is given both. The callbacks
 * turn both outcomes into a ResponseDTO for the caller's optional lambda; when that lambda is
 * null, the result is dropped. The three login paths (register, phone login, third-party login)
 * keep one order: save tokens, fetch user info through UserApiService, merge it into the response,
 * call onUserLogin, then tell the caller.
 */
package com.galvavik.android.login.api

import android.text.TextUtils
import R.JsonApiCallback
import com.base.okhttp.api.secure.normal.SecureApiClient
import com.base.okhttp.api.secure.normal.LiveSocialApiService
import com.galvavik.android.GalvavikApplication
import com.galvavik.android.login.model.PhoneVerifyResponse
import com.galvavik.android.login.model.UserInfo
import com.galvavik.android.login.response.LoginResponse
import com.galvavik.android.login.response.RegisterResponse
import com.galvavik.android.login.response.ThirdPartyLoginResponse
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import com.galvavik.android.sys.net.ResponseDTO
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import app.settings.AppCommonSp

/**
 * Every request body is a JSON object that carries the fixed appId "galvavik" alongside the call's
 * own fields. Each public call builds its callback and gives SecureApiClient a function that, given
 * the service, makes the Call.
 */
object AuthApi {
    /**
     * The caller is not answered from the register response itself: RegisterCallback first stores
     * tokens and fetches the profile, so the lambda runs only after a second request has returned.
     */
    fun registerByPhone(prefix: String, phone: String, code: String, password: String, callBack: ((ResponseDTO<RegisterResponse>)  -> Unit)?) {
        val callBack1 = RegisterCallback(callBack)
        SecureApiClient.request(callBack1) {
            registerByPhoneRequest(prefix, phone, code, password, it)
        }
    }

    /**
     * The caller's lambda may be null. On success the side effects (tokens, new-user flag,
     * onUserLogin) still run, but nothing is reported.
     */
    private class RegisterCallback(private val callBack :( (ResponseDTO<RegisterResponse>)-> Unit)?) : JsonApiCallback<RegisterResponse>() {

        override fun onApiError(errorCode: Int, errorMsg: String?) {
            // The error DTO carries only the code and the message; data keeps whatever default
            // ResponseDTO gives it.
            callBack?.invoke(ResponseDTO(errorCode = errorCode, errorMsg = errorMsg))
        }

        override fun handleData(data: ResponseDTO<RegisterResponse>) {
            // Tokens are written before getUserInfo is called, whatever that call later returns.
            // Null token fields are passed to saveTokens as they are.
            GalvavikConfigSp.saveTokens(data.data?.token?.accessToken, data.data?.token?.refreshToken)
            // The caller is answered from inside this lambda, so the result reaches them only once
            // getUserInfo responds.
            UserApiService.getUserInfo { userInfo ->
                handleUserInfo(data, callBack, userInfo)
            }
        }

        private fun handleUserInfo(
            data: ResponseDTO<RegisterResponse>,
            callBack: ((ResponseDTO<RegisterResponse>) -> Unit)?,
            userInfo: ResponseDTO<UserInfo>
        ) {
            // A profile from getUserInfo replaces the user in the register response. When that
            // profile has no data, the user the register response already carried is kept.
            if (userInfo.data != null) {
                data.data?.user = userInfo.data
            }
            // The new-user flag is set when the merged user has new = true, or has new = false but
            // isEmptyUser = true. For example, new=false with isEmptyUser=false leaves the flag
            // untouched, and a null user or null data sets nothing. The flag is only ever set to
            // true here, never cleared.
            if (data.data?.user == null || !data.data?.user!!.new) {
                if (data.data?.user != null && data.data?.user!!.isEmptyUser) {
                    GalvavikConfigSp.setNewUser(true)
                }
            } else {
                GalvavikConfigSp.setNewUser(true)
            }
            // onUserLogin runs after the tokens and the new-user flag are stored and before the
            // caller hears back.
            GalvavikApplication.instance.onUserLogin()
            callBack?.invoke(data)
        }
    }

    /**
     * JSONObject.put stores String values as given, so empty strings are sent as empty fields
     * rather than left out.
     */
    private fun registerByPhoneRequest(prefix: String, phone: String, code: String, password: String, thinSocialApiService: LiveSocialApiService): Call<ResponseBody> {
        return thinSocialApiService.registerByPhone(
            RequestBody.create(
                "application/json;charset=UTF-8".toMediaTypeOrNull(),
                JSONObject().apply {
                    put("prefix", prefix)
                    put("phone", phone)
                    put("code", code)
                    put("password", password)
                    put("appId", "galvavik")
                }.toString()
            )
        )
    }

    /**
     * recover is sent as a JSON boolean. The response goes through LoginCallback, which finishes
     * the login before answering.
     */
    fun loginByPhone(prefix: String, phone: String, password: String, recover: Boolean, callBack: ((ResponseDTO<LoginResponse>)  -> Unit)?) {
        SecureApiClient.request(LoginCallback(callBack)) {
            loginByPhoneRequest(prefix, phone, password, recover, it)
        }
    }

    /**
     * Works like the register path, but it sets no new-user flag. It sends the current language
     * after reporting.
     */
    private class LoginCallback(private val callBack :( (ResponseDTO<LoginResponse>)-> Unit)?) : JsonApiCallback<LoginResponse>() {

        override fun onApiError(errorCode: Int, errorMsg: String?) {
            // An error DTO holds only the code and the message; no tokens are saved and
            // onUserLogin is not called on this path.
            callBack?.invoke(ResponseDTO(errorCode = errorCode, errorMsg = errorMsg))
        }

        override fun handleData(data: ResponseDTO<LoginResponse>) {
            // Same token step as register: the tokens are stored before the user-info request,
            // whatever its result.
            GalvavikConfigSp.saveTokens(data.data?.token?.accessToken, data.data?.token?.refreshToken)
            UserApiService.getUserInfo { userInfo ->
                handleUserInfo(callBack, data, userInfo)
            }
        }

        private fun handleUserInfo(
            function: ((ResponseDTO<LoginResponse>) -> Unit)?,
            data: ResponseDTO<LoginResponse>,
            user: ResponseDTO<UserInfo>
        ) {
            if (user.data != null) {
                // A failed or empty user-info response leaves the login response's own user in
                // place; the login still goes on.
                data.data?.user = user.data
            }
            // The signed-in user's database and IM start before the caller is told, as on register.
            GalvavikApplication.instance.onUserLogin()
            function?.invoke(data)
            // setLanguage is given no callback, so its result is neither awaited nor reported. In
            // this object only the phone-login path sends the language.
            UserApiService.setLanguage(AppCommonSp.currentSupportLanguage)
        }

    }

    /**
     * Sends prefix, phone, password and the recover flag; unlike registration, no SMS code is
     * included.
     */
    private fun loginByPhoneRequest(prefix: String, phone: String, password: String, recover: Boolean, thinSocialApiService: LiveSocialApiService): Call<ResponseBody> {
        return thinSocialApiService.loginByPhone(RequestBody.create(
            "application/json;charset=UTF-8".toMediaTypeOrNull(),
            JSONObject().apply {
                put("prefix", prefix)
                put("phone", phone)
                put("password", password)
                put("appId", "galvavik")
                put("recover", recover)
            }.toString()
        ))
    }

    /**
     * Reports a plain Boolean: true when the request succeeds, and false on error together with
     * the code and message.
     */
    fun getPhoneCode(
        prefix: String,
        phone: String,
        codeType: String,
        callBack: ((ResponseDTO<Boolean>) -> Unit)?
    ) {
        SecureApiClient.request(PhoneCodeCallback(callBack)) {
            getPhoneCodeRequest(
                prefix,
                phone,
                codeType,
                it
            )
        }
    }

    /**
     * Typed as JsonApiCallback<Any> because the response body is not used; success is reduced to
     * data = true.
     */
    private class PhoneCodeCallback(private val callBack: ((ResponseDTO<Boolean>) -> Unit)?) : JsonApiCallback<Any>() {

        override fun onApiError(errorCode: Int, errorMsg: String?) {
            callBack?.invoke(ResponseDTO(data = false, errorCode = errorCode, errorMsg = errorMsg))
        }

        override fun handleData(data: ResponseDTO<Any>) {
            // Whatever the server returned is dropped; only the fact of success is passed on.
            callBack?.invoke(ResponseDTO(data = true))
        }

    }

    /**
     * codeType goes out under the key "type", and its values are not checked here.
     */
    private fun getPhoneCodeRequest(
        prefix: String,
        phone: String,
        codeType: String,
        thinSocialApiService: LiveSocialApiService
    ): Call<ResponseBody> {
        return thinSocialApiService.getPhoneCode(RequestBody.create(
            "application/json;charset=UTF-8".toMediaTypeOrNull(),
            JSONObject().apply {
                put("prefix", prefix)
                put("phone", phone)
                put("appId", "galvavik")
                put("type", codeType)
            }.toString()
        ))
    }

    /**
     * prefix and phone default to empty strings and are then sent as empty fields. The request
     * is the same as getPhoneCode's, to the same endpoint.
     */
    fun getPhoneSmsCode(
        prefix: String = "",
        phone: String = "",
        codeType: String,
        callBack: ((ResponseDTO<Boolean>) -> Unit)?
    ) {
        // Result handling matches getPhoneCode's: PhoneSmsCodeCallback maps success to true and
        // errors to false with code and message.
        SecureApiClient.request(
            PhoneSmsCodeCallback(callBack)
        ) { getPhoneSmsCodeRequest(prefix, phone, codeType, it) }
    }

    private class PhoneSmsCodeCallback(private val callBack: ((ResponseDTO<Boolean>) -> Unit)?) : JsonApiCallback<Any>() {
        override fun onApiError(errorCode: Int, errorMsg: String?) {
            callBack?.invoke(ResponseDTO(data = false, errorCode = errorCode, errorMsg = errorMsg))
        }

        override fun handleData(data: ResponseDTO<Any>) {
            callBack?.invoke(ResponseDTO(data = true))
        }
    }

    private fun getPhoneSmsCodeRequest(
        prefix: String,
        phone: String,
        codeType: String,
        thinSocialApiService: LiveSocialApiService
    ): Call<ResponseBody> {
        // Both this builder and getPhoneCodeRequest post the same four fields to getPhoneCode, so
        // a change to one body is likely to be needed in the other as well.
        return thinSocialApiService.getPhoneCode(
            RequestBody.create(
                "application/json;charset=UTF-8".toMediaTypeOrNull(),
                JSONObject().apply {
                    put("prefix", prefix)
                    put("phone", phone)
                    put("appId", "galvavik")
                    put("type", codeType)
                }.toString()
            )
        )
    }

    /**
     * Passes the PhoneVerifyResponse through unchanged on success; on error, data is set to null
     * explicitly.
     */
    fun checkRegistered(
        prefix: String,
        phone: String,
        callBack: ((ResponseDTO<PhoneVerifyResponse>) -> Unit)?
    ) {
        SecureApiClient.request(PhoneVerifyCallback(callBack)) { checkRegisteredRequest(prefix, phone, it) }
    }

    private class PhoneVerifyCallback(private val callBack :( (ResponseDTO<PhoneVerifyResponse>)-> Unit)?) : JsonApiCallback<PhoneVerifyResponse>() {

        override fun onApiError(errorCode: Int, errorMsg: String?) {
            callBack?.invoke(ResponseDTO(data = null, errorCode = errorCode, errorMsg = errorMsg))
        }

        override fun handleData(data: ResponseDTO<PhoneVerifyResponse>) {
            // No local state is touched; the server's DTO goes to the caller exactly as parsed.
            callBack?.invoke(data)
        }

    }

    /**
     * Sends only prefix and phone, with no code or password.
     */
    private fun checkRegisteredRequest(
        prefix: String,
        phone: String,
        thinSocialApiService: LiveSocialApiService
    ): Call<ResponseBody> {
        return thinSocialApiService.checkRegistered(RequestBody.create(
            "application/json;charset=UTF-8".toMediaTypeOrNull(),
            JSONObject().apply {
                put("prefix", prefix)
                put("phone", phone)
                put("appId", "galvavik")
            }.toString()
        ))
    }

    /**
     * The request is the same as verifyPhoneVCode's, to the same endpoint: the SMS code comes from
     * getPhoneCode (see getPhoneSmsCode), which verifyPhoneVCode checks.
     */
    fun verifyPhoneSmsCode(
        prefix: String,
        phone: String,
        code: String,
        callBack: ((ResponseDTO<Any>) -> Unit)?
    ) {
        // On success the server's DTO is returned untouched; on error the DTO holds only the code
        // and the message. The data is not interpreted here.
        SecureApiClient.request(VerifyPhoneSmsCallback(callBack)) { verifyPhoneSmsCodeRequest(prefix, phone, code, it) }
    }

    private class VerifyPhoneSmsCallback(private val callBack: ((ResponseDTO<Any>) -> Unit)?
    ) : JsonApiCallback<Any>() {

        override fun onApiError(errorCode: Int, errorMsg: String?) {
            callBack?.invoke(ResponseDTO(errorCode = errorCode, errorMsg = errorMsg))
        }

        override fun handleData(data: ResponseDTO<Any>) {
            callBack?.invoke(data)
        }

    }

    private fun verifyPhoneSmsCodeRequest(
        prefix: String,
        phone: String,
        code: String,
        thinSocialApiService: LiveSocialApiService
    ): Call<ResponseBody> {
        return thinSocialApiService.verifyPhoneVCode(RequestBody.create(
            "application/json;charset=UTF-8".toMediaTypeOrNull(),
            JSONObject().apply {
                put("prefix", prefix)
                put("phone", phone)
                put("code", code)
                put("appId", "galvavik")
            }.toString()
        ))
    }

    fun verifyPhoneVCode(
        prefix: String,
        phone: String,
        code: String,
        callBack: ((ResponseDTO<Any>) -> Unit)?
    ) {
        // Same result handling as verifyPhoneSmsCode: the DTO is passed through on success, and
        // only the code and message are passed on error.
        SecureApiClient.request(VerifyPhoneVCodeCallback(callBack)) { verifyPhoneVCodeRequest(prefix, phone, code, it) }
    }

    private class VerifyPhoneVCodeCallback(private val callBack: ((ResponseDTO<Any>) -> Unit)?
    ) : JsonApiCallback<Any>() {

        override fun onApiError(errorCode: Int, errorMsg: String?) {
            callBack?.invoke(ResponseDTO(errorCode = errorCode, errorMsg = errorMsg))
        }

        override fun handleData(data: ResponseDTO<Any>) {
                callBack?.invoke(data)
        }

    }

    private fun verifyPhoneVCodeRequest(
        prefix: String,
        phone: String,
        code: String,
        thinSocialApiService: LiveSocialApiService
    ): Call<ResponseBody> {
        // The body holds the same four fields as verifyPhoneSmsCodeRequest's.
        return thinSocialApiService.verifyPhoneVCode(RequestBody.create(
            "application/json;charset=UTF-8".toMediaTypeOrNull(),
            JSONObject().apply {
                put("prefix", prefix)
                put("phone", phone)
                put("code", code)
                put("appId", "galvavik")
            }.toString()
        ))
    }

    /**
     * Unlike registration, a successful change returns the RegisterResponse as it is: no tokens
     * are saved, no profile is fetched and onUserLogin is not called.
     */
    fun changePassword(
        prefix: String,
        phone: String,
        code: String,
        password: String,
        callBack: ((ResponseDTO<RegisterResponse>)  -> Unit)?
    ) {
        SecureApiClient.request(ChangePasswordCallback(callBack)) { changePasswordRequest(prefix, phone, code, password, it) }
    }

    private class ChangePasswordCallback(private val callBack :( (ResponseDTO<RegisterResponse>)-> Unit)?
    ) : JsonApiCallback<RegisterResponse>() {

        override fun onApiError(errorCode: Int, errorMsg: String?) {
            callBack?.invoke(ResponseDTO(errorCode = errorCode, errorMsg = errorMsg))
        }

        override fun handleData(data: ResponseDTO<RegisterResponse>) {
            callBack?.invoke(data)
        }

    }

    private fun changePasswordRequest(
        prefix: String,
        phone: String,
        code: String,
        password: String,
        thinSocialApiService: LiveSocialApiService
    ): Call<ResponseBody> {
        // The body holds the same four fields as registration's: prefix, phone, SMS code and the
        // new password.
        return thinSocialApiService.changePassword(RequestBody.create(
            "application/json;charset=UTF-8".toMediaTypeOrNull(),
            JSONObject().apply {
                put("prefix", prefix)
                put("phone", phone)
                put("code", code)
                put("password", password)
                put("appId", "galvavik")
            }.toString()
        ))
    }

    /**
     * The body carries only appId. The callback passes the result straight through and clears no
     * local tokens or user state.
     */
    fun deleteAccount(callBack: ((ResponseDTO<Any>) -> Unit)?) {
        SecureApiClient.request(DeleteAccountCallback(callBack)) { deleteAccountRequest(it) }
    }

    private class DeleteAccountCallback(private val callBack :( (ResponseDTO<Any>)-> Unit)?) : JsonApiCallback<Any>(){

        override fun onApiError(errorCode: Int, errorMsg: String?) {
           callBack?.invoke(ResponseDTO(data = null, errorCode = errorCode, errorMsg = errorMsg))
        }

        override fun handleData(data: ResponseDTO<Any>) {
            callBack?.invoke(data)
        }

    }

    private fun deleteAccountRequest(thinSocialApiService: LiveSocialApiService): Call<ResponseBody> {
        // With no other fields in the body, nothing but appId is sent to deleteAccount.
        return thinSocialApiService.deleteAccount(RequestBody.create(
            "application/json;charset=UTF-8".toMediaTypeOrNull(),
            JSONObject().apply {
                put("appId", "galvavik")
            }.toString()
        ))
    }

    /**
     * The result is passed through as ResponseDTO<Any>; any meaning in data is left to the caller.
     */
    fun checkCanBindPhone(prefix : String, phone: String, callBack: ((ResponseDTO<Any>) -> Unit)?){
        SecureApiClient.request(CheckCanBindCallback(callBack)) { phoneCheckCanBindRequest(prefix, phone, it) }
    }

    private class CheckCanBindCallback(private val callBack :( (ResponseDTO<Any>)-> Unit)?
    ) : JsonApiCallback<Any>() {

        override fun onApiError(errorCode: Int, errorMsg: String?) {
            callBack?.invoke(ResponseDTO(errorCode = errorCode, errorMsg = errorMsg))
        }

        override fun handleData(data: ResponseDTO<Any>) {
            callBack?.invoke(data)
        }

    }

    private fun phoneCheckCanBindRequest(prefix: String, phone: String, thinSocialApiService: LiveSocialApiService): Call<ResponseBody> {
        // Sends prefix and phone only; no code is needed for this check.
        return thinSocialApiService.phoneCheckCanBind(RequestBody.create(
            "application/json;charset=UTF-8".toMediaTypeOrNull(),
            JSONObject().apply {
                put("prefix", prefix)
                put("phone", phone)
                put("appId", "galvavik")
            }.toString()
        ))
    }

    /**
     * The arguments reach phoneChangeBindRequest in the order code, prefix, phone, which differs
     * from this method's own signature; keep the two orders in step when editing.
     */
    fun changePhoneBind(prefix : String, phone: String, code: String, callBack: ((ResponseDTO<Any>) -> Unit)?){
        SecureApiClient.request(PhoneChangeBindCallback(callBack)) { phoneChangeBindRequest(code, prefix, phone, it) }
    }

    private class PhoneChangeBindCallback(private val callBack :( (ResponseDTO<Any>)-> Unit)?
    ) : JsonApiCallback<Any>() {

        override fun onApiError(errorCode: Int, errorMsg: String?) {
            callBack?.invoke(ResponseDTO(errorCode = errorCode, errorMsg = errorMsg))
        }

        override fun handleData(data: ResponseDTO<Any>) {
            callBack?.invoke(data)
        }

    }

    private fun phoneChangeBindRequest(
        code: String,
        prefix: String,
        phone: String,
        thinSocialApiService: LiveSocialApiService
    ): Call<ResponseBody> {
        // The SMS code is sent with the new number; the body holds no password.
        return thinSocialApiService.phoneChangeBind(RequestBody.create(
            "application/json;charset=UTF-8".toMediaTypeOrNull(),
            JSONObject().apply {
                put("code", code)
                put("prefix", prefix)
                put("phone", phone)
                put("appId", "galvavik")
            }.toString()
        ))
    }

    /**
     * pwd is a non-null String here, but the builder accepts null and leaves out empty values.
     */
    fun bindPhone(prefix : String, phone : String, code : String, pwd : String, callBack :((ResponseDTO<Any>) -> Unit)? ){
        SecureApiClient.request(PhoneBindCallback(callBack)) { phoneBindRequest(prefix, phone, code, pwd, it) }
    }

    private class PhoneBindCallback(private val callBack :( (ResponseDTO<Any>)-> Unit)?
    ) : JsonApiCallback<Any>() {

        override fun onApiError(errorCode: Int, errorMsg: String?) {
            callBack?.invoke(ResponseDTO(errorCode = errorCode, errorMsg = errorMsg))
        }

        override fun handleData(data: ResponseDTO<Any>) {
            callBack?.invoke(data)
        }

    }

    private fun phoneBindRequest(
        prefix: String,
        phone: String,
        code: String,
        pwd: String?,
        thinSocialApiService: LiveSocialApiService
    ): Call<ResponseBody> {
        val jSONObject = JSONObject().apply {
            put("prefix", prefix)
            put("phone", phone)
            put("code", code)
            put("appId", "galvavik")
        }
        // the password is optional when binding a phone
        if (!TextUtils.isEmpty(pwd)) {
            // TextUtils.isEmpty is true for null and for "", so both leave out the password key. A
            // value such as " " is still sent.
            jSONObject.put("password", pwd)
        }
        return thinSocialApiService.phoneBind(RequestBody.create(
            "application/json;charset=UTF-8".toMediaTypeOrNull(),
            jSONObject.toString()
        ))
    }

    /**
     * thirdParty is sent as a JSON number, and its values are not checked here. recover is a JSON
     * boolean, as in loginByPhone.
     */
    fun loginByThirdParty(
        token: String,
        thirdParty: Int,
        recover: Boolean,
        callBack: ((ResponseDTO<ThirdPartyLoginResponse>) -> Unit)?
    ) {
        SecureApiClient.request(ThirdPartyLoginCallback(callBack)) {
            thirdPartyLoginRequest(token, thirdParty, recover, it)
        }
    }

    private fun thirdPartyLoginRequest(
        token: String,
        thirdParty: Int,
        recover: Boolean,
        thinSocialApiService: LiveSocialApiService
    ): Call<ResponseBody> {
        // The body has no prefix or phone: the token and thirdParty take their place.
        return thinSocialApiService.loginByThirdParty(RequestBody.create(
            "application/json;charset=UTF-8".toMediaTypeOrNull(),
            JSONObject().apply {
                put("token", token)
                put("thirdParty", thirdParty)
                put("appId", "galvavik")
                put("recover", recover)
            }.toString()
            ))
    }

    /**
     * Follows the login order of register and phone login (tokens, user info, onUserLogin,
     * caller), but it sets no new-user flag and does not send the language.
     */
    private class ThirdPartyLoginCallback(private val callBack:(( ResponseDTO<ThirdPartyLoginResponse>)-> Unit)?) : JsonApiCallback<ThirdPartyLoginResponse>() {

        override fun onApiError(errorCode: Int, errorMsg: String?) {
            callBack?.invoke(ResponseDTO(data = null, errorCode = errorCode, errorMsg = errorMsg))
        }

        override fun handleData(data: ResponseDTO<ThirdPartyLoginResponse>) {
            // Tokens from the third-party response are stored before the user-info request, as on
            // the other two login paths.
            GalvavikConfigSp.saveTokens(data.data?.token?.accessToken, data.data?.token?.refreshToken)
            UserApiService.getUserInfo { userInfo ->
                handleUserInfo(callBack, data, userInfo)
            }
        }

        private fun handleUserInfo(
            function: ((ResponseDTO<ThirdPartyLoginResponse>) -> Unit)?,
            data: ResponseDTO<ThirdPartyLoginResponse>,
            user: ResponseDTO<UserInfo>
        ) {
            if (user.data != null) {
                data.data?.user = user.data
                // a new user takes the name from the third-party profile
                if (user.data!!.new) {
                    // The name is copied only when data.data, thirdProfile and its name are all
                    // non-null; for example, a new user with a null thirdProfile keeps the
                    // server's name. When the user-info call returns no data, this step is skipped
                    // even for a new user.
                    data.data?.thirdProfile?.name?.let { data.data?.user?.name = it }
                }
            }
            // Runs even when the user-info request returned nothing, so login completes with
            // whatever user the third-party response held.
            GalvavikApplication.instance.onUserLogin()
            function?.invoke(data)
        }

    }
}

/*
 * Sends the login flow's account requests: each method builds a JSON body from its arguments
 * inside the SecureApiClient.request lambda and pairs it with a callback that hands the outcome to
 * the caller's optional function as one ResponseDTO. Every method except reportTuring passes a
 * failure's code and message on inside a new ResponseDTO. Registration, phone login and
 * third-party login do more on success. They store the returned access and refresh tokens, call
 * UserApiService.getUserInfo, merge its user into the response and only then invoke the caller's
 * function. Registration and third-party login also call GalvavikApplication.instance.onUserLogin
 * first, but phone login does not.
 */
package com.galvavik.android.login.api

import android.text.TextUtils
import com.base.okhttp.api.secure.normal.SecureApiClient
import com.galvavik.android.GalvavikApplication
import com.galvavik.android.login.model.PhoneVerifyResponse
import com.galvavik.android.login.response.LoginResponse
import com.galvavik.android.login.response.RegisterResponse
import com.galvavik.android.login.response.ThirdPartyLoginResponse
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import com.galvavik.android.sys.net.ResponseDTO
import app.request.JsonRequestBody
import callback.BaseResponseCallback
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import org.json.JSONObject
import app.settings.DeviceMkv
import app.settings.AppCommonSp

object LoginApiService {

    /**
     * 获取验证码
     * @param prefix        电话号码前缀（国家码）
     * @param phone         电话号码
     * @param function      回调方法
     */
    fun getPhoneCode(prefix: String, phone: String, function: ((response: ResponseDTO<Boolean>) -> Unit)?) {
        // GetPhoneCodeCallback wraps the caller's Boolean-typed function, so the caller sees true
        // on success or false with the error on failure, never the server's own payload.
        SecureApiClient.request(GetPhoneCodeCallback(function)) {
            val params: JSONObject = JSONObject()
            params.put("prefix", prefix)
            params.put("phone", phone)
            params.put("appId", "YOUR_APP_ID")
            it.getPhoneCode(
                RequestBody.Companion.create(
                    "application/json;charset=UTF-8".toMediaTypeOrNull(),
                    params.toString()
                )
            )
        }
    }

    /**
     * 手机号注册
     *
     * @param prefix            电话前缀
     * @param phone             电话号码
     * @param code              验证码
     * @param password          密码
     * @param function          回调方法
     */
    fun registerByPhone(
        prefix: String,
        phone: String,
        code: String,
        password: String,
        function: ((response: ResponseDTO<RegisterResponse>) -> Unit)?
    ) {
        // Unlike the plain wrapper callbacks, success here runs follow-up steps before the
        // caller's function is called.
        SecureApiClient.request(object : BaseResponseCallback<RegisterResponse>() {
            override fun onSuccess(response: ResponseDTO<RegisterResponse>) {
                //缓存token
                GalvavikConfigSp.saveTokens(response.data?.token?.accessToken, response.data?.token?.refreshToken)

                // The tokens are saved before this user-info request is issued. The caller's
                // function runs only inside its callback, so it fires only once getUserInfo calls
                // back.
                UserApiService.getUserInfo {
                    // Only a non-null user from the user-info call replaces the one in the
                    // register response; otherwise the register response's own user is kept.
                    if (it.data != null) {
                        response.data?.user = it.data
                    }

                    response.apply {
                        response.data?.run {
                            // Either flag marks the account as new in GalvavikConfigSp. When both
                            // are false or user is null, the stored flag is left as it was, not
                            // reset to false.
                            if (user?.new == true || user?.isEmptyUser == true) {
                                GalvavikConfigSp.setNewUser(true)
                            }
                        }
                    }

                    // onUserLogin is called before the caller's function, even when the user-info
                    // call returned no data.
                    GalvavikApplication.instance.onUserLogin()

                    function?.invoke(response)
                }
            }

            override fun onFailure(code: Int, msg: String?) {
                // A failure skips token storage, the user-info call and onUserLogin, so the caller
                // gets only the code and message.
                function?.invoke(ResponseDTO(errorCode = code, errorMsg = msg))
            }
        }) {
            val params = JSONObject()

            params.put("prefix", prefix)
            params.put("phone", phone)
            params.put("code", code)
            params.put("password", password)
            params.put("appId", "YOUR_APP_ID")
            // Among these methods, only registration, phone login, password change and third-party
            // login add the device token from DeviceMkv. reportTuring takes it as an argument
            // instead.
            params.put("deviceToken", DeviceMkv.getDeviceToken())

            // The JSON string is sent as the raw body with a UTF-8 application/json media type.
            // reportTuring builds its body with JsonRequestBody.createJsonBody instead.
            it.registerByPhone(
                RequestBody.Companion.create(
                    "application/json;charset=UTF-8".toMediaTypeOrNull(),
                    params.toString()
                )
            )
        }
    }

    /**
     * 手机号登录
     *
     * @param prefix        手机前缀
     * @param phone         手机号
     * @param password      密码
     * @param recover       是否复活
     * @param function      回调方法
     */
    fun loginByPhone(
        prefix: String,
        phone: String,
        password: String,
        recover: Boolean,
        function: ((response: ResponseDTO<LoginResponse>) -> Unit)?
    ) {
        SecureApiClient.request(object : BaseResponseCallback<LoginResponse>() {
            override fun onSuccess(response: ResponseDTO<LoginResponse>) {
                //缓存token
                GalvavikConfigSp.saveTokens(response.data?.token?.accessToken, response.data?.token?.refreshToken)
                // Same order as registration, with tokens first and then user info, but no
                // new-user flag is set and onUserLogin is not called.
                UserApiService.getUserInfo {
                    //获取成功
                    if (it.data != null) {
                        response.data?.user = it.data
                    }
                    // The caller's function runs before the language push below, so it neither
                    // waits for that request nor sees its result.
                    function?.invoke(response)
                    //检查是否需要推送用户语言
                    AppCommonSp.getCurrentSupportLanguage()?.run {
                        UserApiService.setLanguage(this) {

                        }
                    }
                }
            }

            override fun onFailure(code: Int, msg: String?) {
                // On failure nothing is stored and no language is pushed.
                function?.invoke(ResponseDTO(errorCode = code, errorMsg = msg))
            }

        }) {
            val params = JSONObject()

            params.put("prefix", prefix)
            params.put("phone", phone)
            params.put("password", password)
            params.put("appId", "YOUR_APP_ID")
            params.put("deviceToken", DeviceMkv.getDeviceToken())
            params.put("recover", recover)


            it.loginByPhone(
                RequestBody.Companion.create(
                    "application/json;charset=UTF-8".toMediaTypeOrNull(),
                    params.toString()
                )
            )
        }
    }

    /**
     * 校验是否已经注册
     *
     * @param prefix        手机前缀
     * @param phone         手机号
     * @param function      回调方法
     */
    fun checkRegistered(prefix: String, phone: String, function: ((response: ResponseDTO<PhoneVerifyResponse>) -> Unit)?) {
        // Only prefix, phone and appId are sent, and CheckRegisteredCallback passes the
        // PhoneVerifyResponse through unchanged.
        SecureApiClient.request(CheckRegisteredCallback(function)) {
            val params = JSONObject()

            params.put("prefix", prefix)
            params.put("phone", phone)
            params.put("appId", "YOUR_APP_ID")

            it.checkRegistered(
                RequestBody.Companion.create(
                    "application/json;charset=UTF-8".toMediaTypeOrNull(),
                    params.toString()
                )
            )
        }
    }

    /**
     * 修改密码
     *
     * @param prefix            国家前缀
     * @param phone             手机号
     * @param code              验证码
     * @param password          密码
     * @param function          回调方法
     */
    fun changePassword(
        prefix: String,
        phone: String,
        code: String,
        password: String,
        function: ((response: ResponseDTO<RegisterResponse>) -> Unit)?
    ) {
        // Although typed as RegisterResponse, this path stores no tokens and fetches no user info,
        // because ChangePasswordCallback only forwards the response.
        SecureApiClient.request(ChangePasswordCallback(function)) {
            val params = JSONObject()

            params.put("prefix", prefix)
            params.put("phone", phone)
            params.put("code", code)
            params.put("password", password)
            params.put("appId", "YOUR_APP_ID")
            params.put("deviceToken", DeviceMkv.getDeviceToken())

            it.changePassword(
                RequestBody.Companion.create(
                    "application/json;charset=UTF-8".toMediaTypeOrNull(),
                    params.toString()
                )
            )
        }
    }

    /**
     * 验证验证码
     *
     * @param prefix                国家前缀
     * @param phone                 手机号
     * @param code                  验证码
     * @param function              回调方法
     */
    fun verifyPhoneVCode(prefix: String, phone: String, code: String, function: ((response: ResponseDTO<Any>) -> Unit)?) {
        // The caller gets the untyped response as the server sent it; nothing is stored locally.
        SecureApiClient.request(VerifyPhoneVCodeCallback(function)) {
            val params = JSONObject()

            params.put("prefix", prefix)
            params.put("phone", phone)
            params.put("code", code)
            params.put("appId", "YOUR_APP_ID")

            it.verifyPhoneVCode(
                RequestBody.Companion.create(
                    "application/json;charset=UTF-8".toMediaTypeOrNull(),
                    params.toString()
                )
            )
        }
    }

    /**
     * 第三方登录
     *
     * @param token         第三方授权生成的token
     * @param thirdParty    第三方来源
     * @param recover       是否是复活
     * @param function      回调方法
     */
    fun loginByThirdParty(
        token: String,
        thirdParty: Int,
        recover: Boolean,
        function: ((response: ResponseDTO<ThirdPartyLoginResponse>) -> Unit)?
    ) {
        SecureApiClient.request(object : BaseResponseCallback<ThirdPartyLoginResponse>() {
            override fun onSuccess(response: ResponseDTO<ThirdPartyLoginResponse>) {
                //缓存token
                GalvavikConfigSp.saveTokens(response.data?.token?.accessToken, response.data?.token?.refreshToken)
                UserApiService.getUserInfo {
                    // Here too only a non-null user replaces the login response's user, and the
                    // not-null assertion below relies on this check.
                    if (it.data != null) {
                        response.data?.user = it.data

                        //新用户使用第三方昵称
                        if (it.data!!.new) {
                            // For a new account, the name from the user-info call is replaced with
                            // the third-party profile name when one is present.
                            response.data?.thirdProfile?.name?.let { name ->
                                response.data?.user?.name = name
                            }
                        }
                    }
                    // onUserLogin and the caller's function run even when user info came back
                    // empty, and in that case the login response's own user is kept.
                    GalvavikApplication.instance.onUserLogin()
                    function?.invoke(response)
                }
            }

            override fun onFailure(code: Int, msg: String?) {
                // Failure hands the caller null data plus the code and message, with no tokens
                // stored and no onUserLogin call.
                function?.invoke(ResponseDTO(null, code, msg))
            }
        }) {
            val params = JSONObject()

            params.put("token", token)
            params.put("thirdParty", thirdParty)
            params.put("appId", "YOUR_APP_ID")
            params.put("deviceToken", DeviceMkv.getDeviceToken())
            params.put("recover", recover)

            it.loginByThirdParty(
                RequestBody.Companion.create(
                    "application/json;charset=UTF-8".toMediaTypeOrNull(),
                    params.toString()
                )
            )
        }
    }

    /**
     * 删除帐号
     *
     * @param function      回调方法
     */
    fun deleteAccount(function: ((response: ResponseDTO<Any>) -> Unit)?) {
        // Only appId goes in the body. DeleteAccountCallback forwards the response unchanged, and
        // nothing local such as the stored tokens is cleared here.
        SecureApiClient.request(DeleteAccountCallback(function)) {
            val params = JSONObject()
            params.put("appId", "YOUR_APP_ID")
            it.deleteAccount(
                RequestBody.Companion.create(
                    "application/json;charset=UTF-8".toMediaTypeOrNull(),
                    params.toString()
                )
            )
        }
    }

    /**
     * 上送图灵
     */
    fun reportTuring(appId:String, deviceToken: String) {
        // TextUtils.isEmpty is true for a zero-length string, so an empty device token sends no
        // request and no callback runs.
        if(TextUtils.isEmpty(deviceToken)){
            return
        }
        // ReportTuringCallback takes no caller function. Both outcomes are only logged, and
        // success calls DeviceMkv.onTuringReported.
        SecureApiClient.request(ReportTuringCallback()) {
            val json = JSONObject()
            json.put("appId", appId)
            json.put("deviceToken", deviceToken)
            it.reportTuring(JsonRequestBody.createJsonBody(json.toString()))
        }
    }
}

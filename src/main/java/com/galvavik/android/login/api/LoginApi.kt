/*
 * Exposes AuthApi's callback-based login and phone operations as suspend functions. Each method
 * suspends with suspendCancellableCoroutine and passes its arguments unchanged, in the same order,
 * to the matching AuthApi call. It then gives the ResponseDTO that the call reports, along with
 * the continuation, to resumeSafely. The class holds no state, so its methods can be called in any
 * order and from separate coroutines.
 */
package com.galvavik.android.login.api

import app.common.resumeSafely
import kotlinx.coroutines.suspendCancellableCoroutine

class LoginApi {

    /**
     * The coroutine stays suspended until AuthApi invokes the lambda and resumeSafely receives the
     * response together with the continuation.
     */
    suspend fun changePassword(
            prefix: String,
            phone: String,
            code: String,
            password: String
    ): com.galvavik.android.sys.net.ResponseDTO<com.galvavik.android.login.response.RegisterResponse> = suspendCancellableCoroutine { continuation ->
        AuthApi.changePassword(prefix, phone, code, password) { response ->
            resumeSafely(continuation, response)
        }
    }

    /**
     * The result type is PhoneVerifyResponse, unlike changePassword and registerByPhone, which
     * both resolve to RegisterResponse.
     */
    suspend fun checkRegistered(
            prefix: String,
            phone: String
    ): com.galvavik.android.sys.net.ResponseDTO<com.galvavik.android.login.model.PhoneVerifyResponse> = suspendCancellableCoroutine { continuation ->
        AuthApi.checkRegistered(prefix, phone) { response ->
            resumeSafely(continuation, response)
        }
    }

    /**
     * getPhoneCode and getPhoneSmsCode take identical arguments and both resolve to
     * ResponseDTO<Boolean>, but each forwards to its own AuthApi method.
     */
    suspend fun getPhoneCode(
            prefix: String,
            phone: String,
            type: String
    ): com.galvavik.android.sys.net.ResponseDTO<Boolean> = suspendCancellableCoroutine { continuation ->
        AuthApi.getPhoneCode(prefix, phone, type) { response ->
            resumeSafely(continuation, response)
        }
    }

    suspend fun getPhoneSmsCode(
            prefix: String,
            phone: String,
            type: String
    ): com.galvavik.android.sys.net.ResponseDTO<Boolean> = suspendCancellableCoroutine { continuation ->
        AuthApi.getPhoneSmsCode(prefix, phone, type) { response ->
            resumeSafely(continuation, response)
        }
    }

    /**
     * The recover flag is passed straight through to AuthApi.loginByPhone and is not read here.
     */
    suspend fun loginByPhone(
            prefix: String,
            phone: String,
            password: String,
            recover: Boolean
    ): com.galvavik.android.sys.net.ResponseDTO<com.galvavik.android.login.response.LoginResponse> = suspendCancellableCoroutine { continuation ->
        AuthApi.loginByPhone(prefix, phone, password, recover) { response ->
            resumeSafely(continuation, response)
        }
    }

    suspend fun bindPhone(
            prefix: String,
            phone: String,
            code: String,
            pwd: String
    ): com.galvavik.android.sys.net.ResponseDTO<Any> = suspendCancellableCoroutine { continuation ->
        AuthApi.bindPhone(prefix, phone, code, pwd) { response ->
            resumeSafely(continuation, response)
        }
    }

    /**
     * Forwards to AuthApi.changePhoneBind, whose name differs from this method's. Unlike
     * bindPhone, it sends no password.
     */
    suspend fun changeBindPhone(
            prefix: String,
            phone: String,
            code: String
    ): com.galvavik.android.sys.net.ResponseDTO<Any> = suspendCancellableCoroutine { continuation ->
        AuthApi.changePhoneBind(prefix, phone, code) { response ->
            resumeSafely(continuation, response)
        }
    }

    /**
     * Returns ResponseDTO<Any>, so any payload reaches callers untyped.
     */
    suspend fun checkCanBindPhone(
            prefix: String,
            phone: String
    ): com.galvavik.android.sys.net.ResponseDTO<Any> = suspendCancellableCoroutine { continuation ->
        AuthApi.checkCanBindPhone(prefix, phone) { response ->
            resumeSafely(continuation, response)
        }
    }

    suspend fun registerByPhone(
            prefix: String,
            phone: String,
            code: String,
            password: String
    ): com.galvavik.android.sys.net.ResponseDTO<com.galvavik.android.login.response.RegisterResponse> = suspendCancellableCoroutine { continuation ->
        AuthApi.registerByPhone(prefix, phone, code, password) { response ->
            resumeSafely(continuation, response)
        }
    }

    /**
     * Forwards to AuthApi.verifyPhoneVCode, whose name differs from this method's, while
     * verifyPhoneSmsCode below maps to AuthApi.verifyPhoneSmsCode.
     */
    suspend fun verifyPhoneCode(
            prefix: String,
            phone: String,
            code: String
    ): com.galvavik.android.sys.net.ResponseDTO<Any> = suspendCancellableCoroutine { continuation ->
        AuthApi.verifyPhoneVCode(prefix, phone, code) { response ->
            resumeSafely(continuation, response)
        }
    }

    suspend fun verifyPhoneSmsCode(
            prefix: String,
            phone: String,
            code: String
    ): com.galvavik.android.sys.net.ResponseDTO<Any> = suspendCancellableCoroutine { continuation ->
        AuthApi.verifyPhoneSmsCode(prefix, phone, code) { response ->
            resumeSafely(continuation, response)
        }
    }
}

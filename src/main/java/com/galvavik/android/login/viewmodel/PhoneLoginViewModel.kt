/*
 * Backs the phone-number login screens: it sends SMS codes, logs in, registers, verifies codes,
 * binds or changes a bound phone, resets passwords and checks whether a number is registered. Each
 * request method runs one LoginApi call inside launchMainWithLoading(true) and emits the returned
 * ResponseDTO on one private MutableSharedFlow. The UI collects that result through the read-only
 * SharedFlow paired with it, and each method's comment names its pairing. The progress of the
 * screens is held apart from these results, in the stepData and phoneLoginStep LiveData.
 */
package com.galvavik.android.login.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.base.arch.mvi.model.BaseLoadingViewModel
import com.galvavik.android.login.api.LoginApi
import com.galvavik.android.login.model.LoginStepData
import com.galvavik.android.login.PhoneLoginDelegate.PhoneLoginStep
import com.galvavik.android.login.model.PhoneVerifyResponse
import com.galvavik.android.login.response.LoginResponse
import com.galvavik.android.login.response.RegisterResponse
import com.galvavik.android.sys.net.ResponseDTO
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import libx.arch.mvi.RepoName

class PhoneLoginViewModel(savedStateHandle: SavedStateHandle) : BaseLoadingViewModel(savedStateHandle) {

    override fun getRepoName(): RepoName = LoginBizRepoName.Login

    /**
     * One LoginApi instance is created per view model, and every request method below uses it.
     */
    private val loginApi = LoginApi()

    var currentStep = -1
    /**
     * Starts with a default LoginStepData, so the first observer already receives a non-null
     * value.
     */
    val stepData by lazy { MutableLiveData<LoginStepData>(LoginStepData()) }

    /**
     * Every result flow is built with no replay and no extra buffer. If nothing is collecting,
     * emit drops the result. Otherwise emit suspends until each collector has taken it, so screens
     * should collect before making a request. Reading a public state property also creates the
     * private flow behind it.
     */
    private val loginResultFlow by lazy { MutableSharedFlow<ResponseDTO<LoginResponse>>() }
    val loginResultState by lazy { loginResultFlow.asSharedFlow() }

    private val registerResultFlow by lazy { MutableSharedFlow<ResponseDTO<RegisterResponse>>() }
    val registerResultState by lazy { registerResultFlow.asSharedFlow() }

    private val registerFlow by lazy { MutableSharedFlow<ResponseDTO<RegisterResponse>>() }
    val registerState by lazy { registerFlow.asSharedFlow() }

    private val verifySmsFlow by lazy { MutableSharedFlow<ResponseDTO<Any>>() }
    val verifySmsState by lazy { verifySmsFlow.asSharedFlow() }

    private val phoneCodeFlow by lazy { MutableSharedFlow<ResponseDTO<Any>>() }
    val phoneCodeState by lazy { phoneCodeFlow.asSharedFlow() }

    private val phoneSmsFlow by lazy { MutableSharedFlow<ResponseDTO<Any>>() }
    val phoneSmsState by lazy { phoneSmsFlow.asSharedFlow() }

    private val changePasswordFlow by lazy { MutableSharedFlow<ResponseDTO<Any>>() }
    val changePasswordState by lazy { changePasswordFlow.asSharedFlow() }

    private val bindFlow by lazy { MutableSharedFlow<ResponseDTO<Boolean>>() }
    val bindState by lazy { bindFlow.asSharedFlow() }

    private val checkFlow by lazy { MutableSharedFlow<ResponseDTO<Boolean>>() }
    val checkState by lazy { checkFlow.asSharedFlow() }

    private val verifyCodeFlow by lazy { MutableSharedFlow<ResponseDTO<Any>>() }
    val verifyCodeState by lazy { verifyCodeFlow.asSharedFlow() }

    private val phoneVerifyFlow by lazy { MutableSharedFlow<ResponseDTO<PhoneVerifyResponse>>() }
    val phoneVerifyState by lazy { phoneVerifyFlow.asSharedFlow() }

    /**
     * Has no initial value, so observers receive nothing until a step is set.
     */
    val phoneLoginStep by lazy { MutableLiveData<PhoneLoginStep>() }

    /**
     * The result is published on checkState as ResponseDTO<Boolean>.
     */
    fun requestPhoneCode(prefix: String, phone: String, type: String) {
        launchMainWithLoading(true) {
            val dto = loginApi.getPhoneCode(prefix, phone, type)
            checkFlow.emit(dto)
        }
    }

    /**
     * The result is published on bindState as ResponseDTO<Boolean>.
     */
    fun requestPhoneSmsCode(prefix: String, phone: String, type: String) {
        launchMainWithLoading(true) {
            val dto = loginApi.getPhoneSmsCode(prefix, phone, type)
            bindFlow.emit(dto)
        }
    }

    /**
     * recover is passed to LoginApi.loginByPhone as given, and the result is published on
     * loginResultState.
     */
    fun loginByPhone(prefix: String, phone: String, password: String, recover: Boolean) {
        launchMainWithLoading(true) {
            val dto = loginApi.loginByPhone(prefix, phone, password, recover)
            loginResultFlow.emit(dto)
        }
    }

    /**
     * The result is published on phoneCodeState.
     */
    fun bindPhone(prefix: String, phone: String, code: String, pwd: String = "") {
        launchMainWithLoading(true) {
            val dto = loginApi.bindPhone(prefix, phone, code, pwd)
            phoneCodeFlow.emit(dto)
        }
    }

    /**
     * The result is published on phoneSmsState.
     */
    fun changeBindPhone(prefix: String, phone: String, code: String) {
        launchMainWithLoading(true) {
            val dto = loginApi.changeBindPhone(prefix, phone, code)
            phoneSmsFlow.emit(dto)
        }
    }

    /**
     * The result is published on changePasswordState.
     */
    fun checkCanBindPhone(prefix: String, phone: String) {
        launchMainWithLoading(true) {
            val dto = loginApi.checkCanBindPhone(prefix, phone)
            changePasswordFlow.emit(dto)
        }
    }

    /**
     * The result is published on registerResultState as ResponseDTO<RegisterResponse>.
     */
    fun registerByPhone(prefix: String, phone: String, code: String, password: String) {
        launchMainWithLoading(true) {
            val dto = loginApi.registerByPhone(prefix, phone, code, password)
            registerResultFlow.emit(dto)
        }
    }

    /**
     * The result is published on verifyCodeState.
     */
    fun verifyPhoneCode(prefix: String, phone: String, code: String) {
        launchMainWithLoading(true) {
            val dto = loginApi.verifyPhoneCode(prefix, phone, code)
            verifyCodeFlow.emit(dto)
        }
    }

    /**
     * The result is published on verifySmsState.
     */
    fun verifyPhoneSmsCode(prefix: String, phone: String, code: String) {
        launchMainWithLoading(true) {
            val dto = loginApi.verifyPhoneSmsCode(prefix, phone, code)
            verifySmsFlow.emit(dto)
        }
    }

    /**
     * The result is published on registerState, which is typed as ResponseDTO<RegisterResponse>.
     */
    fun changePassword(prefix: String, phone: String, code: String, password: String) {
        launchMainWithLoading(true) {
            val dto = loginApi.changePassword(prefix, phone, code, password)
            registerFlow.emit(dto)
        }
    }

    /**
     * The result is published on phoneVerifyState, with a PhoneVerifyResponse body.
     */
    fun checkRegistered(prefix: String, phone: String) {
        launchMainWithLoading(true) {
            val dto = loginApi.checkRegistered(prefix, phone)
            phoneVerifyFlow.emit(dto)
        }
    }
}

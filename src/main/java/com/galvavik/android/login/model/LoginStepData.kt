/*
 * Mutable, serializable holder for phone, code, password and profile fields; every string starts
 * empty, gender starts at 1 and label starts as an empty list.
 */
package com.galvavik.android.login.model

import java.io.Serializable

data class LoginStepData(
        var phone: String = "",
        var prefix: String = "",
        var verifyCode: String = "",
        var password: String = "",
        var nickname: String = "",
        var gender: Int = 1,
        var avatar: String = "",
        var birthday: String = "",
        var label: ArrayList<UserResourceModel> = arrayListOf()
) : Serializable

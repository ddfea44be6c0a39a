/*
 * Serializable country record whose fields all default to empty or zero.
 */
package com.galvavik.android.login.model

import java.io.Serializable

data class UserCountryModel(var fid: String="", var code: String="", var name: String="", var prefix: Int = 0) : Serializable

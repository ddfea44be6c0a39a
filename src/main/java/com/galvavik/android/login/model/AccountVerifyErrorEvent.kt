/*
 * Event carrying a numeric code and an optional error message.
 */
package com.galvavik.android.login.model

import com.base.sys.utils.BaseEvent

data class AccountVerifyErrorEvent(val code: Int, val errorMsg: String?) : BaseEvent()

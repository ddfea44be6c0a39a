package com.galvavik.android.event

import com.galvavik.android.sys.EventBusProxy

/** A phone number (country prefix and number) was bound to the account. */
class BindPhoneSuccessEvent(val prefix: String?, val phone: String?) {
    fun post() = EventBusProxy.post(this)
}

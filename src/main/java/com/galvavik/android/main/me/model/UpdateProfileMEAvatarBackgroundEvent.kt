package com.galvavik.android.main.me.model

import com.galvavik.android.sys.EventBusProxy

/** A pull on the profile page scales the picture wall behind it by alpha. */
class UpdateProfileMEAvatarBackgroundEvent(val alpha: Float) {
    fun post() = EventBusProxy.post(this)
}

/*
 * Mutable serializable user record built without arguments, with fields starting at zero and empty
 * strings.
 */
package com.galvavik.android.room.rocket.models

import java.io.Serializable

class RocketTopUserModel : Serializable {
    var uid: Long = 0
    var avatar = ""
    var flashAvatar = ""

    override fun toString(): String {
        return "RocketTopUserModel(avatar='$avatar', flashAvatar='$flashAvatar', uid=$uid)"
    }
}

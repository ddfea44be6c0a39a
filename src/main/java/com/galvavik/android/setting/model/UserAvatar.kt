package com.galvavik.android.setting.model

import java.io.Serializable

/** A picture of the user's avatar wall: its [imageUrl], the [localPath] of a picked file, and upload [state]. */
class UserAvatar : Serializable {
    var imageUrl: String? = null
    var localPath: String? = null
    var state: UserAvatarState = UserAvatarState.NORMAL
}

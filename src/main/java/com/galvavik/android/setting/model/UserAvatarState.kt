package com.galvavik.android.setting.model

/** Where an avatar picture of the user's avatar wall stands in its upload. */
enum class UserAvatarState {
    NORMAL,
    UPLOADING,
    UPLOAD_FAILED
}

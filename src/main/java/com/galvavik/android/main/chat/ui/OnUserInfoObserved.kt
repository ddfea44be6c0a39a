package com.galvavik.android.main.chat.ui

import com.galvavik.android.login.model.OptionalUserInfo

fun SingleChatActivity.onUserInfoObserved(optionalInfo: OptionalUserInfo?) {
    // A null result is ignored; user and extend may still be null below.
    if (optionalInfo == null) {
        return
    }
    logMessage("update userinfo by server")
    this@onUserInfoObserved.applyUserInfo(optionalInfo.user)
    this@onUserInfoObserved.applyOtherLabels(optionalInfo.user?.labels)
    this@onUserInfoObserved.onUserInfoLoaded(optionalInfo)
    this@onUserInfoObserved.updatePhotoWall(optionalInfo.extend?.photoWall)
}

/*
 * Applies server-sent user info to the chat screen: null input is ignored, otherwise the user,
 * labels, header and photo wall are rebound from it.
 */
package com.galvavik.android.main.chat.ui

import com.galvavik.android.login.model.OptionalUserInfo

fun SingleChatActivity.onUserInfoObserved(optionalInfo: OptionalUserInfo?) {
    if (optionalInfo == null) {
        return
    }
    logMessage("update userinfo by server")
    this@onUserInfoObserved.bindUserInfo(optionalInfo.user)
    this@onUserInfoObserved.showOtherLabels(optionalInfo.user?.labels)
    this@onUserInfoObserved.updateHeader(optionalInfo)
    this@onUserInfoObserved.bindPhotoWall(optionalInfo.extend?.photoWall)
}

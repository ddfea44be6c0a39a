/*
 * Converts between the network model and the database row by storing the whole BatchUserInfo as
 * Base64-encoded UTF-8 JSON, keyed by the user's uid. Reading it back restores the object and sets
 * its updateTime to the row's save time.
 */
package com.galvavik.android.main.chat.user

import com.google.gson.Gson
import com.galvavik.android.login.model.BatchUserInfo
import com.galvavik.android.main.chat.db.bean.IMUserBean
import libx.android.common.CommonLog
import libx.android.common.LibxBase64

/**
 * [BatchUserInfo] -> [IMUserBean]
 */
fun BatchUserInfo.toIMUserBean(): IMUserBean? {
    val user = this.user ?: return null
    return IMUserBean(
        uid = user.uid,
        updateTime = System.currentTimeMillis(),
        content = Gson().toJson(this).toByteArray(Charsets.UTF_8).let {
            LibxBase64.encodeBase64String(it)
        }
    )
}

/**
 * [IMUserBean] -> [BatchUserInfo]
 */
fun IMUserBean.toBatchUserInfo(): BatchUserInfo? {
    // Empty content cannot hold JSON, so it counts as no user.
    if (content.isEmpty()) return null
    return try {
        Gson().fromJson(String(LibxBase64.decodeBase64(content), Charsets.UTF_8), BatchUserInfo::class.java)?.copy(
            updateTime = updateTime
        )
    } catch (e: Throwable) {
        // Bad Base64 or JSON is logged and gives null, so list reads drop the row.
        CommonLog.e("safeThrowable", e)
        null
    }
}

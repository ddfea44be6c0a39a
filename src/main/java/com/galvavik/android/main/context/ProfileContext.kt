/*
 * Declares the profile context: per-uid charm and user info fetches, LiveData streams keyed by
 * uid, per-uid clearing, and one stored refresh runnable that callers set and later trigger.
 */
package com.galvavik.android.main.context

import androidx.lifecycle.LiveData
import app.event.callback.ValueCallback
import com.galvavik.android.login.model.UserInfo
import com.galvavik.android.login.model.UserInfoProfileResponse
import com.galvavik.android.main.me.model.CharmInfo
import base.BaseContext
import app.config2.ResponseCallback

interface ProfileContext : BaseContext {
    /**
     * Returns what is cached now; action receives the fetched value.
     */
    fun getCharmInfo(uid: Long, action: ValueCallback<CharmInfo?>? = null): CharmInfo?
    fun clearProfileData(uid: Long)
    fun getUserInfo(
        uid: Long,
        callback: ResponseCallback<UserInfoProfileResponse?>
    )

    fun setRefreshAction(runnable: Runnable?)
    fun observeUserInfo(uid: Long): LiveData<UserInfo>
    fun observeUserResponse(uid: Long): LiveData<UserInfoProfileResponse>
    fun runRefreshAction()
}

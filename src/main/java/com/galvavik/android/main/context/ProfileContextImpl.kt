/*
 * Implements the profile context as a ViewModel that caches charm info and keeps one LiveData per
 * uid for user info and one for the full profile response. Fetches go through UserApiService.
 * getUserInfo writes results into the LiveData maps on the main dispatcher and then calls back,
 * while the observe methods hand out those same instances, creating empty ones on demand.
 * clearProfileData drops all three entries for a uid, and onCleared empties every map.
 */
package com.galvavik.android.main.context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.event.callback.ValueCallback
import com.galvavik.android.context.ContextType
import com.galvavik.android.login.api.UserApiService
import com.galvavik.android.login.model.UserInfo
import com.galvavik.android.login.model.UserInfoProfileResponse
import com.galvavik.android.main.me.model.CharmInfo
import com.galvavik.android.sys.AppLog
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import kotlinx.coroutines.launch
import app.config2.ResponseCallback

class ProfileContextImpl : ViewModel(), ProfileContext {

    /**
     * Read once at construction, so this instance keeps the uid it started with.
     */
    internal val currentUid: Long = GalvavikConfigSp.instance.getUid()

    private val logTag = "ProfileContextImpl"
    private val charmInfoCache: LinkedHashMap<Long, CharmInfo?> = LinkedHashMap()
    internal val userInfoLiveDataMap: MutableMap<Long, MutableLiveData<UserInfo>> = LinkedHashMap()
    private val userResponseLiveDataMap: MutableMap<Long, MutableLiveData<UserInfoProfileResponse>> =
        LinkedHashMap()
    private var refreshAction: Runnable? = null

    init {
        // Warms the charm cache for the current user; no action is passed, so only the cache sees
        // the result.
        getCharmInfo(currentUid, null)
    }

    override fun observeUserInfo(uid: Long): LiveData<UserInfo> {
        // Creates an empty LiveData on first request so observers can attach before getUserInfo
        // fills it; later calls return the same instance.
        if (!userInfoLiveDataMap.containsKey(uid)) {
            userInfoLiveDataMap[uid] = MutableLiveData()
        }
        return getUserInfoLiveData(uid)!!
    }

    fun getUserInfoLiveData(uid: Long): LiveData<UserInfo>? {
        return userInfoLiveDataMap[uid]
    }

    override fun observeUserResponse(uid: Long): LiveData<UserInfoProfileResponse> {
        if (!userResponseLiveDataMap.containsKey(uid)) {
            userResponseLiveDataMap[uid] = MutableLiveData()
        }
        return userResponseLiveDataMap[uid]!!
    }

    override fun setRefreshAction(runnable: Runnable?) {
        refreshAction = runnable
    }

    override fun clearProfileData(uid: Long) {
        clearUserInfo(uid)
        clearCharmInfo(uid)
        clearUserResponse(uid)
    }

    override fun getCharmInfo(uid: Long, action: ValueCallback<CharmInfo?>?): CharmInfo? {
        UserApiService.getCharmInfo(uid) { callback ->
            if (callback.isSuccess) {
                charmInfoCache[uid] = callback.data
                logMessage("add charmInfo into memory: $uid")
            }
            action?.call(callback.data)
        }
        // Returns the cache entry as it stands here, which may be null or left over from an
        // earlier fetch.
        return charmInfoCache[uid]
    }

    override fun getContextType(): ContextType {
        return ContextType.PROFILE_CONTEXT
    }

    override fun runRefreshAction() {
        refreshAction?.run()
    }

    fun clearCharmInfo(uid: Long) {
        logMessage("clearCharmInfo: $uid")
        charmInfoCache.remove(uid)
    }

    fun clearUserInfo(uid: Long) {
        logMessage("clearUserInfo: $uid")
        // Observers still holding the removed LiveData get no further updates; the next
        // observeUserInfo or successful getUserInfo creates a new one.
        userInfoLiveDataMap.remove(uid)
    }

    fun clearUserResponse(uid: Long) {
        logMessage("clearUserResponse: $uid")
        userResponseLiveDataMap.remove(uid)
    }

    override fun getUserInfo(
        uid: Long,
        callback: ResponseCallback<UserInfoProfileResponse?>
    ) {
        UserApiService.getProfileData(
            uid,
            1008
        ) { dtoCallback ->
            viewModelScope.launch {
                // viewModelScope runs on the main dispatcher, where LiveData.value may be set;
                // once the ViewModel is cleared the scope is cancelled, so this block never runs.
                if (dtoCallback.isSuccess) {
                    if (!userInfoLiveDataMap.containsKey(uid)) {
                        userInfoLiveDataMap[uid] = MutableLiveData(dtoCallback.data?.user)
                    } else {
                        userInfoLiveDataMap[uid]?.value = dtoCallback.data?.user
                    }
                    if (!userResponseLiveDataMap.containsKey(uid)) {
                        userResponseLiveDataMap[uid] = MutableLiveData(dtoCallback.data)
                    } else {
                        userResponseLiveDataMap[uid]?.value = dtoCallback.data
                    }
                }
                // Called on success and failure alike; on failure both LiveData keep their
                // previous values.
                callback.onResponse(dtoCallback)
            }
        }
    }

    private fun logMessage(msg: String) {
        AppLog.infoWithTag(logTag, msg)
    }

    override fun onCleared() {
        charmInfoCache.clear()
        userInfoLiveDataMap.clear()
        userResponseLiveDataMap.clear()
    }
}

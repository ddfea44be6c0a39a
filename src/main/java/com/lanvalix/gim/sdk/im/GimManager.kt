package com.lanvalix.gim.sdk.im

import android.content.Context
import androidx.annotation.MainThread
import com.lanvalix.gim.sdk.model.im.GimSdkConfig

/**
 * GIM SDK 产品入口类
 */
abstract class GimManager {
    companion object {
        /**
         * Always returns the single GimManagerImpl object, so every caller shares one state.
         * GimPathManager reads getVersion() through this to name the record subfolder, with an
         * empty version mapped to "0".
         */
        fun getInstance() : GimManager = GimManagerImpl
    }
    /**
     * 初始化 GIM
     * @param context Android 上下文
     * @param config 平台配置
     */
    abstract fun init(context: Context, config: GimSdkConfig)

    /**
     * 添加连接监听器
     * @param listener 监听器回调
     */
    abstract fun addListener(listener: ConnectionListener)

    /**
     * 移除连接监听器
     * @param listener 监听器回调
     */
    abstract fun removeListener(listener: ConnectionListener)
    /**
     * 登录
     * @param uid 用户 id
     * @param userSign 用户签名
     */
    abstract fun login(uid: String, userSign: String)

    /**
     * 登出
     *
     * @param callback 登出结果回调
     */
    abstract fun logout(callback: LogoutCallback? = null)

    /**
     * 连接
     */
    abstract fun connect()

    /**
     * Drops the connection and stops reconnecting; the login state and account stay.
     */
    abstract fun disconnect()

    /**
     * 释放资源
     */
    @MainThread
    abstract fun release()

    /**
     * 检查是否已初始化
     * @return 是否已初始化
     */
    abstract fun isInitialized(): Boolean

    /**
     * 检查用户是否已登录
     * @return 是否已登录
     */
    abstract fun isLoggedIn(): Boolean

    /**
     * 设置服务地址列表
     *
     * @param serviceAddrs 服务地址列表
     */
    abstract fun setServiceAddrs(serviceAddrs: List<String>)

    /**
     * 设置用户 ID
     *
     * @param uid 用户 ID
     */
    abstract fun setUserId(uid: String)

    /**
     * 获取版本
     */
    abstract fun getVersion(): String

    /**
     * The uid of the logged-in user; empty when none.
     */
    abstract fun getCurrentUid(): String

    /**
     * Whether the config enables group chat.
     */
    abstract fun isGroupChatEnabled(): Boolean

    /**
     * Follows the app going to the background and back (call on the main thread).
     */
    @MainThread
    abstract fun registerLifeCycleObserver()

    /**
     * 更新推送 token
     *
     * @param token
     */
    abstract suspend fun updatePushToken(token: String)

    /**
     * 设置语言
     * @param lang 语言
     * @param locale 本地
     */
    abstract suspend fun setLanguage(lang: String?, locale: String?): Boolean
}

/*
 * Holds the SDK's single IM state: the init flag, the current uid, the config and the connection
 * listeners. It ties that state to SsoManager, the per-user database and the conversation
 * observers. init must run first; it stores the config, then sets up offline push, the SSO
 * connection (handing it mConnectionListener) and the message manager. setUserId, called by login,
 * records the uid and opens that user's database, which restarts the conversation observers on IO
 * and preprocesses data in the background. Kick-out, data reset and logout all end in
 * resetAccount, which tears this down and clears uid; listener fan-out runs under lock.
 */
package com.lanvalix.gim.sdk.im

import android.content.Context
import androidx.annotation.MainThread
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import gim.cache.CacheHub
import com.lanvalix.gim.sdk.common.GimContext
import com.lanvalix.gim.sdk.common.log.GimLog
import com.lanvalix.gim.sdk.common.log.ImLogger
import com.lanvalix.gim.sdk.im.conversation.ConversationManager
import com.lanvalix.gim.sdk.im.dispatcher.ImDataDispatcher
import com.lanvalix.gim.sdk.im.message.MessageManager
import com.lanvalix.gim.sdk.im.notify.NotifyManager
import com.lanvalix.gim.sdk.im.offline.OfflinePushManager
import com.lanvalix.gim.sdk.model.im.GimMessageConfig
import com.lanvalix.gim.sdk.model.im.GimSdkConfig
import com.lanvalix.gim.sdk.sso.SsoConnectionListener
import com.lanvalix.gim.sdk.sso.SsoManager
import com.lanvalix.gim.sdk.storage.db.DbDelegateManager
import com.lanvalix.gim.sdk.tracker.SsoConnEventManager
import com.lanvalix.gim.sdk.utils.AppMetaData
import app.dispatch.StatDispatchers
import app.group2.GroupRepository
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import app.scope.AppScope
import app.status.ForegroundStatus

object GimManagerImpl : GimManager() {

    // 是否初始化
    private var initialized = false

    // 当前登录用户id
    private var uid: String? = null

    // 配置信息
    private lateinit var mSdkConfig: GimSdkConfig

    // 连接状态监听器
    private val listeners = CopyOnWriteArrayList<ConnectionListener>()

    // 锁
    private val lock = Any()

    /**
     * 监听应用切后台、切前台, 同步前台状态并刷入日志
     */
    @MainThread
    override fun registerLifeCycleObserver() {
        // Observes the whole process, so ON_STOP and ON_START fire when the app as a whole leaves
        // or returns to the foreground, not per activity; the work itself is moved off the main
        // thread.
        ProcessLifecycleOwner.get().lifecycle.addObserver(object : LifecycleObserver {

            @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
            fun onAppBackgrounded() {
                // Order inside the coroutine: the shared foreground flag first, then SsoManager,
                // then the log flush.
                GlobalScope.launch(StatDispatchers.getDispatcher()) {
                    ForegroundStatus.setForeground(false)
                    SsoManager.getInstance().onForegroundChanged(false)
                    flushLog()
                }
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_START)
            fun onAppForegrounded() {
                GlobalScope.launch(StatDispatchers.getDispatcher()) {
                    ForegroundStatus.setForeground(true)
                    SsoManager.getInstance().onForegroundChanged(true)
                    flushLog()
                }
            }
        })
    }

    /**
     * im初始化
     */
    override fun init(context: Context, config: GimSdkConfig) {
        // Repeated calls are ignored with a warning, so the first config stays in effect.
        if (initialized) {
            GimLog.im.w("already init gim, return")
            return
        }

        // GimContext must hold the context first: fillAppId reads it, and offline push, connection
        // and message manager each skip silently when applicationContext is null; initConnection
        // also needs mSdkConfig from applyConfig.
        GimContext.init(context)
        GimPathManager.init()
        applyConfig(config)
        GimLog.init(context)
        initOfflinePush()
        initConnection()
        initMessageManager()

        SsoConnEventManager.setAppInfo(config.appInfo.appId, config.appInfo.country)

        // Set last, so an exception from fillAppId leaves initialized false and a later init call
        // is not blocked by the guard.
        initialized = true
    }

    /**
     * Answers from SsoManager rather than from the initialized field that the other checks in this
     * object use.
     */
    override fun isInitialized(): Boolean {
        return SsoManager.getInstance().isInitialized()
    }

    /**
     * The contains check under lock keeps each listener registered once; adding a duplicate is a
     * no-op.
     */
    override fun addListener(listener: ConnectionListener) {
        synchronized(lock) {
            if (!listeners.contains(listener)) {
                listeners.add(listener)
            }
        }
    }

    override fun removeListener(listener: ConnectionListener) {
        synchronized(lock) {
            listeners.remove(listener)
        }
    }

    /**
     * Before init mSdkConfig is an unassigned lateinit, so the flag check avoids an
     * UninitializedPropertyAccessException.
     */
    override fun isGroupChatEnabled(): Boolean {
        if (!initialized) {
            return false
        }

        return mSdkConfig.messageConfig.enableGroupChat
    }

    /**
     * True from setUserId until resetAccount clears uid.
     */
    override fun isLoggedIn(): Boolean = uid != null

    /**
     * The version the app reports in its config; empty before init.
     */
    override fun getVersion(): String = if (initialized) mSdkConfig.appInfo.versionName else ""

    override fun release() {
        resetAccount()
    }

    override fun getCurrentUid(): String {
        return uid ?: ""
    }

    /**
     * im登录
     */
    override fun login(uid: String, userSign: String) {
        // setUserId throws IllegalStateException before init and opens the user's database, so the
        // database is set up before the SSO login starts.
        setUserId(uid)

        GimLog.im.i("im login, uid: $uid")

        OfflinePushManager.queryPushToken()
        SsoManager.getInstance().login(uid, userSign, OfflinePushManager.token)
    }

    /**
     * im连接
     */
    override fun connect() {
        SsoManager.getInstance().connect()
    }

    /**
     * im退出
     */
    override fun disconnect() {
        SsoManager.getInstance().disconnect()
    }

    override fun logout(callback: LogoutCallback?) {
        checkInitialized()

        GimLog.im.i("im logout")
        // The adapter resets the account on both success and failure of the logout.
        SsoManager.getInstance().logout(LogoutCallbackAdapter(callback))
    }

    override fun setServiceAddrs(serviceAddrs: List<String>) {
        SsoManager.getInstance().updateServiceAddrs(serviceAddrs)
    }

    override fun setUserId(uid: String) {
        checkInitialized()

        // The tracker uid is updated even when the uid is unchanged.
        SsoConnEventManager.setUid(uid)

        // Same uid keeps the open database: logging in as A twice opens it once, while A then B
        // opens it twice.
        if (this.uid == uid) {
            GimLog.im.i("same uid, do not reopen db. uid: ${this.uid}")
            return
        }

        this.uid = uid

        openDb()
    }

    /**
     * Update push token
     *
     * Note that if IM is not connected, the local cache will be updated
     */
    override suspend fun updatePushToken(token: String) {
        // Two guards: before local init nothing is stored; after local init but before SsoManager
        // reports initialized, the token only goes to OfflinePushManager and is not sent over SSO.
        if (!initialized) {
            return
        }

        OfflinePushManager.updateToken(token)
        GimLog.im.i("im update push token: $token")

        // Check SDK initialized or not
        if (!isInitialized()) {
            return
        }

        SsoManager.getInstance().updatePushToken(token)
    }

    override suspend fun setLanguage(lang: String?, locale: String?): Boolean {
        return SsoManager.getInstance().updateLocale(lang, locale)
    }

    private fun initMessageManager() {
        GimContext.applicationContext?.let {
            MessageManager.initialize(it)
        }
    }


    /**
     * 初始化离线推送通道
     */
    private fun initOfflinePush() {
        GimContext.applicationContext?.let {
            OfflinePushManager.init(it)
        }
    }

    /**
     * A data reset from ImDataDispatcher clears the account first, then reports onKickOff to every
     * listener under lock.
     */
    private val dataListener = object : ImDataListener {
        override fun onDataReset() {
            resetAccount()

            synchronized(lock) {
                listeners.forEach {
                    it.onKickOff()
                }
            }
        }
    }

    /**
     * 初始化sso连接监听器
     */
    private fun initConnection() {
        GimContext.applicationContext?.let {
            SsoManager.getInstance().init(it, mSdkConfig, mConnectionListener)
        }

        ImDataDispatcher.setListener(dataListener)
    }

    /**
     * sso连接监听器
     */
    private val mConnectionListener = object : SsoConnectionListener {

        // Group sync is launched only when the config enables group chat, and runs in AppScope,
        // which resetAccount restarts.
        override fun onConnected() {
            synchronized(lock) {
                if (isGroupChatEnabled()) {
                    AppScope.launch(StatDispatchers.getDispatcher()) {
                        //Check if group need to sync
                        GroupRepository.syncGroups()
                    }
                }

                listeners.forEach {
                    it.onConnected()
                }
            }
        }

        // Listeners receive onConnectFail with the SSO reason code unchanged.
        override fun onDisconnected(reason: Int) {
            synchronized(lock) {
                listeners.forEach {
                    it.onConnectFail(reason)
                }
            }
        }

        override fun onConnecting() {
            synchronized(lock) {
                listeners.forEach {
                    it.onConnecting()
                }
            }
        }

        /**
         * 被踢下线, 清空所有数据
         */
        override fun onKickedOut() {
            // The account is reset before listeners hear onUserSignExpired, so by then uid is null
            // and the database is closed.
            synchronized(lock) {
                resetAccount()

                listeners.forEach {
                    it.onUserSignExpired()
                }
            }
        }

        /**
         * 开始同步
         */
        override fun onSyncStarted() {
            synchronized(lock) {
                listeners.forEach {
                    it.onSyncStarted()
                }
            }
        }

        /**
         * 同步结束
         */
        override fun onSyncFinished() {
            synchronized(lock) {
                listeners.forEach {
                    it.onSyncFinished()
                }
            }
        }
    }

    /**
     * 设置用户id时触发
     */
    private fun openDb() {
        // Does nothing without a context or a uid; the database is opened for that uid with the
        // config's disableWAL setting.
        GimContext.applicationContext?.let { context ->
            uid?.let {
                GimLog.im.i("open db, uid: $it")
                DbDelegateManager.getInstance().init(context, it, mSdkConfig.dbConfig.disableWAL)
                // Runs asynchronously on IO, once the database above is open: the conversation
                // observers read from it.
                GlobalScope.launch(Dispatchers.IO) {
                    // Stop, then start, so the observers are restarted against the newly opened
                    // database.
                    releaseConversations()
                    loadConversations()
                }

                // Launched in a separate coroutine on the stat dispatcher, so it can run alongside
                // the conversation restart above.
                preprocessDbData()
            }
        }
    }

    private fun preprocessDbData() {
        GlobalScope.launch(StatDispatchers.getDispatcher()) {
            GroupRepository.flushPending()
            MessageManager.preprocessMessages()
        }
    }

    private fun loadConversations() {
        ConversationManager.startObservingUnreadCount()
        ConversationManager.startObservingSessionList()
    }

    private fun releaseConversations() {
        ConversationManager.stopObservingUnreadCount()
        ConversationManager.stopObservingSessionList()
    }

    /**
     * 切换账号时触发
     */
    private fun closeDb() {
        GimLog.im.i("close db")

        // Observers are stopped before the connection is closed, since they read from this
        // database.
        releaseConversations()

        // Close database connection
        DbDelegateManager.getInstance().close()
    }

    fun syncUpdateLangInfo(lang: String, locale: String): Boolean {
        // Lets callers outside coroutines use the suspend API by blocking the current thread until
        // it returns.
        return runBlocking { setLanguage(lang, locale) }
    }

    fun syncUpdatePushToken(token: String) {
        runBlocking { updatePushToken(token) }
    }

    /**
     * 退出账户时释放资源
     */
    internal fun resetAccount() {
        GimLog.im.i("im reset account")

        // Teardown order: SSO state, the app coroutine scope, observers and database, the notify
        // sequence cache, then all caches; uid is cleared last, so isLoggedIn stays true until the
        // end.
        SsoManager.getInstance().reset()

        AppScope.restart()

        closeDb()
        NotifyManager.clearSeqCache()

        CacheHub.clearAll()

        uid = null
    }

    private fun applyConfig(config: GimSdkConfig) {
        mSdkConfig = config

        // A blank appId is filled from app metadata; fillAppId throws if that is blank too, which
        // aborts init before initialized is set.
        if (config.appInfo.appId.isBlank()) {
            fillAppId()
        }
    }

    private fun checkInitialized() {
        if (!initialized) {
            // Guards setUserId (and so login) and logout, which need init's setup.
            throw IllegalStateException("GIM not init yet")
        }
    }

    private fun flushLog() {
        ImLogger.flushLog()
    }

    private fun fillAppId() {
        GimContext.applicationContext?.let {
            // Writes into the supplied config object itself; without an application context
            // nothing is filled and no error is raised.
            val appId = AppMetaData.getAppId(it)
            if (appId.isBlank()) {
                throw IllegalStateException("GIM_APP_ID is blank")
            }
            mSdkConfig.appInfo.appId = appId
        }
    }

    /**
     * Throws if called before init, since mSdkConfig is lateinit.
     */
    fun getMessageConfig(): GimMessageConfig {
        return mSdkConfig.messageConfig
    }
}

/*
 * Creates the SDK's tagged log instances after making sure the shared logger is set up. init sets
 * up ImLogger with a default LogConfig only when nothing set it up earlier, then builds one
 * instance per area. Most instances use the gim business name, while tracker uses its own and
 * minor and http share a separate one. Every instance field is lateinit, so reading one before
 * init throws.
 */
package com.lanvalix.gim.sdk.common.log

import android.content.Context
import com.lanvalix.corelib.mlog.Log
import com.lanvalix.gim.sdk.model.im.LogConfig

internal object GimLog {

    internal const val BIZ_GIM = "gim"
    private const val BIZ_GIM_TRACKER = "gim_tracker"
    private const val BIZ_GIM_MINOR = "gim_minor"

    private const val TAG_FOR_DEBUG = "for_debug"

    internal const val TAG_SSO = "sso"
    private const val TAG_IM = "im"
    private const val TAG_MINOR = "minor"
    private const val TAG_DIGEST = "digest"
    private const val TAG_GROUP = "group"
    //消息流程
    private const val TAG_MSG = "msg"
    private const val TAG_APP = "app"
    private const val TAG_PUSH = "push"
    private const val TAG_NET = "net"
    private const val TAG_DB = "db"
    private const val TAG_NOTIFY = "notify"
    private const val TAG_AUDIO = "audio"
    private const val TAG_TRACKER = "tracker"
    //http日志
    private const val TAG_HTTP = "http"

    /**
     * If ImLogger was already set up with a custom config, that config stays; calling init again
     * only rebuilds the instances.
     */
    fun init(context: Context) {
        if (!ImLogger.hasInit()) {
            ImLogger.init(context, LogConfig())
        }
        initLogInstance()
    }

    private fun initLogInstance() {
        // Each getLogInstance call copies ImLogger's current stack trace level onto the new
        // instance.
        forDebug = ImLogger.getLogInstance(BIZ_GIM, TAG_FOR_DEBUG)
        app = ImLogger.getLogInstance(BIZ_GIM, TAG_APP)
        sso = ImLogger.getLogInstance(BIZ_GIM, TAG_SSO)
        push = ImLogger.getLogInstance(BIZ_GIM, TAG_PUSH)
        msg = ImLogger.getLogInstance(BIZ_GIM, TAG_MSG)
        im = ImLogger.getLogInstance(BIZ_GIM, TAG_IM)
        group = ImLogger.getLogInstance(BIZ_GIM, TAG_GROUP)
        db = ImLogger.getLogInstance(BIZ_GIM, TAG_DB)
        audio = ImLogger.getLogInstance(BIZ_GIM, TAG_AUDIO)
        net = ImLogger.getLogInstance(BIZ_GIM, TAG_NET)
        notify = ImLogger.getLogInstance(BIZ_GIM, TAG_NOTIFY)
        tracker = ImLogger.getLogInstance(BIZ_GIM_TRACKER, TAG_TRACKER)
        digest = ImLogger.getLogInstance(BIZ_GIM, TAG_DIGEST)
        minor = ImLogger.getLogInstance(BIZ_GIM_MINOR, TAG_MINOR)
        // http is grouped under the minor business name, not gim.
        http = ImLogger.getLogInstance(BIZ_GIM_MINOR, TAG_HTTP)
    }

    /**
     * These fields are assigned only in initLogInstance; app and forDebug are also readable
     * outside the module.
     */
    lateinit var app: Log.LogInstance
    lateinit var forDebug: Log.LogInstance
    internal lateinit var sso: Log.LogInstance
    internal lateinit var im: Log.LogInstance
    internal lateinit var minor: Log.LogInstance
    internal lateinit var digest: Log.LogInstance
    internal lateinit var group: Log.LogInstance
    //消息流程
    internal lateinit var msg: Log.LogInstance
    internal lateinit var push: Log.LogInstance
    internal lateinit var net: Log.LogInstance
    internal lateinit var db: Log.LogInstance
    internal lateinit var notify: Log.LogInstance
    internal lateinit var tracker: Log.LogInstance
    internal lateinit var audio: Log.LogInstance
    internal lateinit var http: Log.LogInstance

}

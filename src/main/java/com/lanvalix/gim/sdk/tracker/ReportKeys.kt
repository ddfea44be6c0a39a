package com.lanvalix.gim.sdk.tracker

/**
 * 该类中的所有内容会被提供给 SDK 接入方的 {@link EventSink#onEvent(String,Map)}
 */
class ReportKeys {
    /**
     * Names before sdkVersion are event keys for onEvent; the rest are subKeys map keys. These are
     * plain companion vals, so Java reads them through ReportKeys.Companion getters.
     */
    companion object {

        // 发送单聊消息时触发此事件（请注意：是 SDK 接受消息时，而非服务器返回确认时）
        val sendC2cMsg = "im_sso_send_c2c_msg"

        val sendC2cMsgFail = "im_sso_send_c2c_msg_fail"

        // 收到单聊消息时触发此事件
        val recvC2cMsg = "im_sso_recv_c2c_msg"

        // 收到系统消息时触发此事件
        val recvNotify = "im_sso_recv_notify"

        // GIM 连接断开时推送触发此事件
        val pushNotify = "im_push_notify"

        // GIM 连接断开时，收到单聊消息时触发此事件
        val pushC2cMsg = "im_push_c2c_msg"

        // GIM 连接断开时，收到自定义消息时触发此事件
        val pushCustom = "im_push_custom"

        // 服务器请求返回时触发此事件。这个数据是属于性能的范畴。
        val apmSsoRequestResult = "apm_im_sso_request_result"

        // 连接 gim 时触发此事件。这个数据是属于性能的范畴
        val apmSsoHandshakeResult = "apm_im_sso_handshake_result"

        // 收到服务器消息时触发此错误
        val apmNetThreadError = "apm_im_net_thread_error"

        // 以下是 KV 的 key
        val sdkVersion = "sdk_version" // GIM_sdk 版本

        val imUid = "im_uid" // gim uid

        val msgId = "msg_id" // 消息 ID

        val pushId = "push_id"

        val reportJson = "report_json" // report_json 原始内容

        val notifyId = "notify_id" // 消息 ID

        val fromUid = "from_uid" // 消息来源

        val toUid = "to_uid" // 消息发往

        val msgType = "msg_type" // 消息类型

        val seq = "seq" // 消息序号（来自 SDK 里的消息序号，作为消息在同一渠道中的唯一标记）

        val msgTime = "msg_time" // 消息时间戳

        val clientSeq = "client_seq" // 消息序号（来自发
        // 送端，作为消息在同一渠道中的唯一标记）

        val notifyTime = "notify_time" // 消息时间戳

        val biz = "biz" // 业务号

        val classify = "classify" // 子业务号

        val host = "host" // interlive 链接的 host

        val remoteIp = "remote_ip" // interlive 链接的 ip

        val port = "port" // interlive 链接的 port

        val cmd = "cmd" // socket 消息 number

        val cmdName = "cmd_name" // socket 消息 name

        val rtt = "rtt" // socket 消息 5s 内 rtt

        val code = "code" // socket 消息 五位结果码

        val desc = "desc" // socket 消息 结果描述

        val appStatus = "app_status" // socket 消息 上行传递的 app 状态信息

        val appId = "app_id" // app id

        val country = "country" // 用户所在地区

        /**
         * SsoConnEventManager sends the current connection as "host:port".
         */
        val addr = "addr" // 用户接入的地址

        /**
         * SsoConnEventManager always sends 2 here.
         */
        val platform = "platform" // 用户所在平台

        /**
         * SsoConnEventManager sends 1 for success and 2 for failure.
         */
        val result = "result" // 结果

        val failureCode = "failure_code" // SSO 链接失败错误码

        val failureReason = "failure_reason" // SSO 链接失败原因

        /**
         * For SSO failures, this holds the server IP and the close-reason description.
         */
        val errorMsg = "error_msg" // 详细错误日志

        val uid = "uid" // 用户 ID

        /**
         * SsoConnEventManager fills this with epoch milliseconds from System.currentTimeMillis.
         */
        val clientTime = "client_time" // 用户本地时间
    }
}

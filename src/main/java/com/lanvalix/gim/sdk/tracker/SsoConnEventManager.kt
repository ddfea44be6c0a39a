/*
 * Reports the outcome of each SSO connection attempt to an HTTP endpoint built from the service
 * URL. setAppInfo, setUid and updateReportUrl fill shared state that postSsoConnEvent reads later
 * on a separate dispatcher. Until both the app id and the report URL are set, posts are skipped
 * without a log. The current address and remote IP are read from ConnectionsManager when the
 * coroutine runs, not when the code was passed in.
 */
package com.lanvalix.gim.sdk.tracker

import com.lanvalix.corelib.mnet.ConnectionsManager
import com.lanvalix.corelib.mnet.MNetConnectionCloseReason
import com.lanvalix.gim.sdk.common.log.GimLog
import com.lanvalix.gim.sdk.model.tracker.SsoConnEventFailureCode
import app.dispatch.StatDispatchers
import java.net.URL
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.network.callback.DnsManager

object SsoConnEventManager {
    private var appId = ""
    private var uid = ""
    private var country = ""
    private var reportUrl = ""

    private val currentAddress: String
        get() = ConnectionsManager.getInstance().currentAddrInfo.run { "$host:$port" }

    private val currentRemoteIp: String get() = ConnectionsManager.getInstance().currentAddrInfo.remoteIp

    fun setAppInfo(appId: String, country: String) {
        SsoConnEventManager.appId = appId
        SsoConnEventManager.country = country
    }

    fun setUid(uid: String) {
        this.uid = uid
    }

    fun updateReportUrl(serviceUrl: String) {
        try {
            with(URL(serviceUrl)) {
                // Keeps only the protocol and host of the service URL, so its path, query and any
                // explicit port are dropped. A malformed URL throws and leaves the previous
                // reportUrl in place.
                reportUrl = "$protocol://$host/imssoaddr/connect_result"
            }
            GimLog.tracker.i("update report url, new url: $reportUrl")
        } catch (e: Exception) {
            GimLog.tracker.e(e, "fail to generate report url, serviceUrl: $serviceUrl")
        }
    }

    fun postSsoConnEvent(code: Int) {
        GlobalScope.launch(
            context = StatDispatchers.getSsoDispatcher()
        ) {
            if (appId.isBlank() || reportUrl.isBlank()) {
                return@launch
            }
            // Code 0 means success and reports result 1; any other code reports result 2 plus the
            // failure fields.
            val ok = code == 0
            val params = with(ReportKeys) {
                mutableMapOf(
                    appId to SsoConnEventManager.appId,
                    uid to SsoConnEventManager.uid,
                    country to SsoConnEventManager.country,
                    addr to currentAddress,
                    result to if (ok) 1 else 2,
                    platform to 2,
                    clientTime to System.currentTimeMillis(),
                )
            }
            if (!ok) {
                val failReason = MNetConnectionCloseReason.forNumber(code)
                // failureCode comes from SsoConnEventFailureCode's translation, while
                // failureReason carries the raw close reason number from
                // MNetConnectionCloseReason.
                val failCode = SsoConnEventFailureCode.translateFailReason(code).code
                with(ReportKeys) {
                    params += mapOf(
                        failureCode to failCode,
                        failureReason to failReason.code.toString(),
                        errorMsg to "server ip:$currentRemoteIp, desc:${failReason.desc}"
                    )
                }
            }
            DnsManager.post(reportUrl, params)
            GimLog.tracker.i("post sso conn event, url:$reportUrl, params:$params")
        }
    }
}

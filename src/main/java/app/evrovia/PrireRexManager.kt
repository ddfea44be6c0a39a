package app.evrovia

import android.net.Uri
import app.settings.AppCommonSp
import com.base.okhttp.api.biz.BizService
import com.base.okhttp.api.secure.normal.SecureApiClient
import com.lanvalix.gim.sdk.im.GimManager
import com.galvavik.android.R
import com.galvavik.android.sys.AppLog
import com.galvavik.android.utils.apm.prirerex.ApiHostName
import libx.android.common.CommonLog
import libx.apm.prirerex.core.DiagnosisRegistry
import libx.apm.prirerex.core.NetInfo
import libx.apm.prirerex.stat.PrireRexStatListener
import prirerex.data.PrireRexItem

object PrireRexManager {

    private fun buildDiagnosisItems(): MutableList<PrireRexItem> {
        val diagnosisItems = mutableListOf<PrireRexItem>()
        // If any throwable is raised mid-loop, it is logged and the items built so far are
        // returned, so one bad entry also drops every entry after it.
        try {
            val result = AppCommonSp.getApmHostConfig()
            for (hostInfo in result) {
                if (hostInfo.ping) {
                    diagnosisItems.add(
                        PrireRexItem(
                            name = hostInfo.name,
                            detectMode = "ping",
                            hosts = listOf(hostInfo.hosts?.firstOrNull()?.extractHost().orEmpty())
                        )
                    )
                }

                // A name not listed here maps to title 0 and an empty current host, which
                // extractHost keeps empty.
                val (descResId, app2DefaultHost) = when (hostInfo.name) {
                    ApiHostName.API.value() -> {
                        Pair(R.string.net_diagnosis_api, AppCommonSp.getApiHost())
                    }

                    ApiHostName.IMAGE.value() -> {
                        Pair(R.string.net_diagnosis_image, AppCommonSp.getImageHost())
                    }

                    ApiHostName.WEB.value() -> {
                        Pair(R.string.net_diagnosis_web, AppCommonSp.getHostH5())
                    }

                    ApiHostName.APM_CONFIG.value() -> {
                        Pair(R.string.net_diagnosis_apm_config, AppCommonSp.getApmConfigHost())
                    }

                    ApiHostName.PAY_IN.value() -> {
                        Pair(R.string.net_diagnosis_pay_in, AppCommonSp.getHostPayInHost())
                    }

                    ApiHostName.IM.value() -> {
                        Pair(R.string.net_diagnosis_im, AppCommonSp.getImSsoAddress())
                    }

                    ApiHostName.MIDDLE.value() -> {
                        Pair(R.string.net_diagnosis_middle, AppCommonSp.getHostMid())
                    }

                    ApiHostName.BLUED.value() -> {
                        Pair(R.string.net_diagnosis_blued, AppCommonSp.getBluedHost())
                    }

                    ApiHostName.EVENT.value() -> {
                        Pair(R.string.net_diagnosis_event, AppCommonSp.getHostPayEvent())
                    }

                    else -> Pair(0, "")

                }

                // Every config entry, ping or not, also gets this item; both the candidate hosts
                // and currentHost are reduced to bare host names.
                diagnosisItems.add(
                    PrireRexItem(
                        name = hostInfo.name,
                        detectMode = hostInfo.detectMode,
                        hosts = hostInfo.hosts?.map { it.extractHost() } ?: emptyList(),
                        path = hostInfo.path,
                        currentHost = app2DefaultHost.extractHost(),
                        titleResId = descResId
                    )
                )
            }

        } catch (t: Throwable) {
            CommonLog.e("safeThrowable", t)
        }
        return diagnosisItems
    }

    private fun String.extractHost(): String {
        if (length <= 0) {
            return ""
        }

        if (!startsWith("http") && !startsWith("https")) {
            return this
        }
        return Uri.parse(this).host ?: ""
    }

    fun runDiagnosis() {
        // Items are rebuilt from the current settings each time the registry calls
        // getDiagnosisItems, so host changes saved by the listener show up on the next build.
        DiagnosisRegistry.register(
            object : NetInfo {
                override fun getDiagnosisItems(): MutableList<PrireRexItem> {
                    return buildDiagnosisItems()
                }

                override fun getDescription(): String {
                    return "2.38.0"
                }
            },
            object : PrireRexStatListener() {
                override fun onRouteSwitch(diagnosisItem: PrireRexItem, oldHost: String) {
                    super.onRouteSwitch(diagnosisItem, oldHost)
                    // Ping items only probe reachability, so a switch on one changes no setting
                    // and resets no client.
                    if (diagnosisItem.detectMode == "ping") {
                        return
                    }
                    SecureApiClient.reset()
                    BizService.reset()
                    AppLog.info("onRouteSwitch: ${diagnosisItem.name}, ${diagnosisItem.detectMode}://${diagnosisItem.currentHost}")

                    AppCommonSp.markDefaultHostChanged()
                    when (diagnosisItem.name) {
                        ApiHostName.API.value() -> {
                            AppCommonSp.setApiHost("${diagnosisItem.detectMode}://${diagnosisItem.currentHost}")
                        }

                        ApiHostName.IMAGE.value() -> {
                            AppCommonSp.setHostImage("${diagnosisItem.detectMode}://${diagnosisItem.currentHost}")
                        }

                        ApiHostName.WEB.value() -> {
                            AppCommonSp.setHostH5("${diagnosisItem.detectMode}://${diagnosisItem.currentHost}")
                        }

                        ApiHostName.APM_CONFIG.value() -> {
                            AppCommonSp.setApmConfigHost("${diagnosisItem.detectMode}://${diagnosisItem.currentHost}")
                        }

                        ApiHostName.PAY_IN.value() -> {
                            AppCommonSp.setHostPayInHost("${diagnosisItem.detectMode}://${diagnosisItem.currentHost}")
                        }

                        ApiHostName.IM.value() -> {
                            AppCommonSp.setHostIm("${diagnosisItem.detectMode}://${diagnosisItem.currentHost}")
                            // Pushes the address read back through getImSsoAddress to the IM
                            // client right after the new IM host is written.
                            GimManager.getInstance()
                                .setServiceAddrs(listOf(AppCommonSp.getImSsoAddress()))
                        }

                        ApiHostName.MIDDLE.value() -> {
                            AppCommonSp.setHostMid("${diagnosisItem.detectMode}://${diagnosisItem.currentHost}")
                        }

                        ApiHostName.BLUED.value() -> {
                            AppCommonSp.setBluedHost("${diagnosisItem.detectMode}://${diagnosisItem.currentHost}")
                        }

                        ApiHostName.EVENT.value() -> {
                            AppCommonSp.setHostPayEvent("${diagnosisItem.detectMode}://${diagnosisItem.currentHost}")
                        }
                    }
                }
            }
        )
    }
}

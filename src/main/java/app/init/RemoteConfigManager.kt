/*
 * Supplies in-app default values for remote config keys and triggers remote config fetches through
 * FirebaseConfigService. buildDefaults fills one shared map with integer limits, percentages, URLs
 * and a JSON device list. It returns that same map, which FirebaseBootstrap passes to
 * setDefaultsAsync.
 */
package app.init

import app.config.AppContext
import com.galvavik.android.sys.AppLog
import libx.stat.firebase.FirebaseConfigCallback
import libx.stat.firebase.FirebaseConfigService

object RemoteConfigManager {

    /**
     * The map to hold the remote config default value.
     */
    private val configDefaults = HashMap<String, Any?>()

    /**
     * Build the default remote config value.
     *
     *
     * 构造默认 remote config 默认值
     */
    fun buildDefaults(firebaseAppListener: ChatLog?): HashMap<String, Any?> {
        // Repeated calls write the same keys into the same HashMap and return that instance, so
        // each call yields identical contents.
        configDefaults["nearby_apk_show_limit"] = 5
        configDefaults["sayhi_lev1_mx"] = 5
        configDefaults["sayhi_lev2_mx"] = 10
        configDefaults["sayhi_lev3_mx"] = 15
        configDefaults["sayhi_nor_mx"] = 20

        configDefaults["sayhi_lev1_mx_female"] = 5
        configDefaults["sayhi_lev2_mx_female"] = 10
        configDefaults["sayhi_lev3_mx_female"] = 15
        configDefaults["sayhi_nor_mx_female"] = 20

        configDefaults["sayhi_real_face_mx"] = 10
        configDefaults["sayhi_vip_mx"] = 50
        configDefaults["sayhi_lev1_val"] = 0
        configDefaults["sayhi_lev2_val"] = 2
        configDefaults["sayhi_lev3_val"] = 7
        configDefaults["first_charge_slice"] = 24
        configDefaults["first_charge_delay"] = 30

        configDefaults["app_qrcode_suffix"] = "https://sso.example/q/"
        configDefaults["app_banner_live_hot_default"] = "http://dashboard.example/h5_page_view?id=634&locale=en"
        configDefaults["app_gift_effect_exoplayer"] = "{\"device\":[\"CPH1723\",\"CPH1729\",\"CPH1609\",\"CPH1701\",\"OPPO R9S\",\"OPPO A57\",\"SM-G5510\"]}"

        // TKD
        configDefaults["app_tkd_enable"] = 0
        // Each TKD switch defaults to 0; only the event sample percent has a nonzero default, 10.
        configDefaults["app_tkd_sample_all_enable"] = 0
        configDefaults["app_tkd_sample_event_enable"] = 0
        configDefaults["app_tkd_sample_event_percent"] = 10
        configDefaults["app_tkd_sample_user_enable"] = 0
        return configDefaults
    }

    val listener: ChatLog?
        get() = null
    /**
     * 触发请求远端配置数据
     * [fromTag]标识配置请求的触发场景
     */
    fun fetchConfig(fromTag: String? = null) {
        // fromTag only appears in this log line; it does not change the fetch.
        AppLog.info("fetchRemoteConfig:$fromTag")
        // The fetch uses the debug flag from AppContext and a new callback object on each call.
        FirebaseConfigService.fetchRemoteConfig(AppContext.instance.isAppDebug(), RemoteConfigCallback())
    }

    // Fetch remote config listener
    private class RemoteConfigCallback : FirebaseConfigCallback {
        override fun onSuccess() {
            listener
        }
    }
}

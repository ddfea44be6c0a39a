/*
 * Opens the Sobot customer service center for the signed-in user. openServiceCenter returns at
 * once for a null config; otherwise it initializes the SDK and sets the title mode and chat
 * language. It then fills an Information object with the cached app key, user identity, FAQ id,
 * custom fields from buildCustomerFields and a JSON of extra params, and launches the center. User
 * data is read from GalvavikConfigSp and AppCommonSp at call time, while the app key is read only
 * once.
 */
package app.support

import android.app.Activity
import com.base.image.loader.ImageUrlBuilder
import com.galvavik.android.model.SobotConfigBean
import com.galvavik.android.setting.model.Language
import com.galvavik.android.sys.mkv.GalvavikBizMkv
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import com.sobot.chat.ZCSobotApi
import com.sobot.chat.api.apiUtils.SobotBaseUrl
import com.sobot.chat.api.enumtype.SobotChatTitleDisplayMode
import com.sobot.chat.api.model.Information
import app.config.AppContext
import libx.android.common.JsonBuilder
import libx.android.common.deviceAndroidId
import libx.android.common.safeString
import app.settings.AppCommonSp

object SobotSupport {
    /**
     * The key is read from GalvavikBizMkv on first use and kept for the object's lifetime, so a
     * key stored later is not seen.
     */
    private val appKeyLazy = lazy { readAppKey() }
    private val appKey get() = appKeyLazy.value

    private fun readAppKey(): String {
        return GalvavikBizMkv.getSobotAppKey()
    }

    /**
     * A null config gives an empty map. When values are missing, country, language, device locale,
     * union name and union role become empty. Vip level becomes "0", and charm and rich levels
     * become empty. Sid and union id are string templates, so a null becomes the text "null".
     */
    private fun buildCustomerFields(config: SobotConfigBean?): Map<String, String> {
        if (config == null) return emptyMap()
        val region = config.region
        val country = GalvavikConfigSp.userInfo?.country.orEmpty()
        val sid = "${GalvavikConfigSp.userInfo?.sid}"
        val language = AppCommonSp.currentSupportLanguage?.language.orEmpty()
        val version = "${AppContext.getVersionName()}"
        val pid = "${AppContext.getPackageId(false)}"
        val deviceInfo = AppCommonSp.appDeviceLocale.orEmpty()
        val vipLevel = "${GalvavikConfigSp.vipInfo?.vipLevel ?: 0}"
        val charmLevel = "${GalvavikConfigSp.charmLevel?.level ?: ""}"
        val richLevel = "${GalvavikConfigSp.richInfo?.level ?: ""}"
        val unionID = "${config.unionInfo?.unionID}"
        val unionName = config.unionInfo?.unionName.orEmpty()
        val unionRole = config.unionInfo?.role.orEmpty()
        return mapOf(
            "c0114ff7a8c34c8fb22d0ec59c5c0cca" to region,
            "ac347226e8f64f2aba673eee3fcfbc90" to country,
            "a2ae423d30bd42698e84e02a85188b7a" to deviceAndroidId(),
            "31a89a1d1cd24e0e9682895a760102f2" to version,
            "6fda9d8e48fb43f99adb8cacb59e6231" to sid,
            "2744dce375c4430998a0ee4a73fe8aea" to language,
            "da896dd7ae994b8dbd7388bc2ae66f34" to pid,
            "f0ea09b1df70431ba4b5ba783c3bc839" to deviceInfo,
            "dc0747de028d45348685337eb4871a4c" to vipLevel,
            "02816a8f5b354d0d858bbd88f6aaa4a7" to charmLevel,
            "183e88ec6ccd48f79eb5ef5dd9839c6a" to richLevel,
            "ed9b75f43f1347db94dc8bb550adc864" to unionID,
            "8029f2047034496dbe6aa4fb8532d7c7" to unionName,
            "60822168bf444d499742e1adbcb55494" to unionRole,
        )
    }

    /**
     * Traditional Chinese is sent as "zh-Hant". English, Turkish, Hindi and Arabic pass their own
     * code, and any other language, or none set, falls back to the English code.
     */
    private fun getLanguageCode(): String {
        val l = AppCommonSp.currentSupportLanguage
        return when (l) {
            Language.ENGLISH -> l.language
            Language.TW -> "zh-Hant"

            Language.TURKISH -> l.language
            Language.INDIA_HI -> l.language
            Language.ARABIC -> l.language

            else -> Language.ENGLISH.language
        }
    }

    private fun initSdk(activity: Activity) {
        ZCSobotApi.setShowDebug(true)
        SobotBaseUrl.setApi_Host("https://sg.sobot.com") // 设置国际版域名
        // The partner id built here matches the one set on Information in openServiceCenter, so
        // both tie the session to the same sid.
        ZCSobotApi.initSobotSDK(activity, appKey, "ExampleApp_${GalvavikConfigSp.userInfo?.sid}")
    }

    fun openServiceCenter(activity: Activity, config: SobotConfigBean?) {
        if (config == null) return
        // SDK setup runs on every call, before the title and language settings that follow.
        initSdk(activity)
        ZCSobotApi.setChatTitleDisplayMode(activity, SobotChatTitleDisplayMode.Default, null, true) // 聊天页面标题配置
        ZCSobotApi.setInternationalLanguage(activity, getLanguageCode(), true, false) // 设置聊天界面的语言
        val information = Information()
        information.setApp_key(appKey)
        information.setPartnerid("ExampleApp_${GalvavikConfigSp.userInfo?.sid}")
        information.setUser_nick(GalvavikConfigSp.userInfo?.name)
        information.setUser_name("${GalvavikConfigSp.userInfo?.sid}")
        information.setFace(ImageUrlBuilder.buildUrl(GalvavikConfigSp.userInfo?.avatar))
        information.setFaqId(GalvavikBizMkv.getSobotFaqId())
        information.setCustomer_fields(buildCustomerFields(config))
        // Unlike in the custom fields, charm and rich levels default to the number 0 here, and the
        // config token is sent along with region and country.
        val multiParam = JsonBuilder()
            .append("app_id", AppContext.getApplicationId().safeString())
            .append("vip_level", GalvavikConfigSp.vipInfo?.vipLevel ?: 0)
            .append("charm_level", GalvavikConfigSp.charmLevel?.level ?: 0)
            .append("rich_level", GalvavikConfigSp.richInfo?.level ?: 0)
            .append("gender", GalvavikConfigSp.gender)
            .append("region", config.region)
            .append("country", GalvavikConfigSp.userInfo?.country)
            .append("os", "android")
            .append("token", config.token)
            .toString()
        information.setMulti_params(multiParam)
        information.setArtificialIntelligence(true) // 开启智能客服
        information.setArtificialIntelligenceNum(3) // 配置转人工的次数
        information.setHideMenuSatisfaction(true)
        ZCSobotApi.openZCServiceCenter(activity, information) // 打开客服中心
    }
}

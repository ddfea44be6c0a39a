/*
 * Builds a debug page that shows the signed-in user, app build facts and device and network facts
 * as text rows. setupContent reads every value once, from GalvavikConfigSp, AppContext, TestMkv
 * and the libx helpers, and adds each group as one row through addItemView from
 * GalvavikBaseTestActivity. The user row and the device-id row get click listeners that copy an id
 * to the clipboard and confirm with a toast. The other rows pass null as the listener. Nothing in
 * this class reads the values again after setupContent.
 */
package com.galvavik.android.test

import app.device.abi.AbiSupport
import android.os.Bundle
import android.view.View
import com.base.sys.utils.ChannelUtils
import com.base.sys.utils.ResourceUtils
import com.base.widget.toast.ToastUtil
import com.lanvalix.gim.sdk.im.GimManager
import com.galvavik.android.ResourceIds3
import com.galvavik.android.sys.BluedPrintHelper
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import app.config.AppContext
import libx.android.common.AppInfoUtils
import app.network.RequestHeaders
import app.settings.TestMkv
import com.base.sys.utils.TimeFormatUtils
import java.util.Locale

class GalvavikTestAppInfoActivity : GalvavikBaseTestActivity() {
    /**
     * Copies the current uid as text from toString and confirms with the shared
     * copied_to_clipboard string.
     */
    private fun copyUserIdToClipboard(view: View) {
        val userId = GalvavikConfigSp.instance.getUid().toString()
        libx.android.common.copyTextToClipboard(userId)

        ToastUtil.showToast(ResourceUtils.getString(ResourceIds3.copied_to_clipboard))
    }

    /**
     * Reads the device id again when clicked rather than reusing the text already shown in the
     * row.
     */
    private fun copyDeviceIdToClipboard(view: View) {
        val id = BluedPrintHelper.getBluedDeviceId()
        libx.android.common.copyTextToClipboard(id)

        ToastUtil.showToast(ResourceUtils.getString(ResourceIds3.copied_to_clipboard))
    }

    override fun getPageTitle(): String {
        return "App基本信息展示"
    }

    override fun setupContent(savedInstanceState: Bundle?) {
        // These lookups are nullable, so if no user or VIP info is stored, the string template
        // prints the literal text null for name, gender, level and score.
        val userName = GalvavikConfigSp.instance.getUserInfo()?.name
        val userId = GalvavikConfigSp.instance.getUid()

        val vipLevel = GalvavikConfigSp.instance.getVipInfo()?.vipLevel
        val vipScore = GalvavikConfigSp.instance.getVipInfo()?.integral

        // Prefix and number are joined as +prefix-number, so a prefix of 1 and a number of 5550100
        // show as +1-5550100.
        val phonePrefix = GalvavikConfigSp.instance.getLoginPhonePrefix()
        val phoneNumber = GalvavikConfigSp.instance.getLoginPhoneNum()
        val gender = GalvavikConfigSp.instance.getUserInfo()?.gender

        // trimMargin finds no '|' margin marker in these lines, so it only drops the blank first
        // and last lines and keeps each row's leading spaces, unlike the trimIndent blocks below,
        // which strip the common indent.
        addItemView(
            """
    用户信息
    userName:$userName
    userId:$userId 
    vipLevel:$vipLevel
    vipValue:$vipScore
    phone:+$phonePrefix-$phoneNumber
    性别:$gender
            """.trimMargin(), onClickListener = { copyUserIdToClipboard(it) }
        )

        addItemView("examplecorp_device_id:\n${BluedPrintHelper.getBluedDeviceId()}",
            onClickListener = { copyDeviceIdToClipboard(it) })

        // Shown as true or false under the long-connection label, taken from the GimManager
        // singleton at the time the page is built.
        val isInitGim = GimManager.getInstance().isInitialized()
        val packageName = AppContext.instance.getApplicationId()
        val versionId = AppContext.instance.getPackageId(false)

        addItemView(
            """
    App信息
    长链接:$isInitGim
    包名:$packageName
    包ID:$versionId
    国家码:${AppInfoUtils.getSysCountryCode()}
    版本:${RequestHeaders.getVersionTag()}
    渠道名:${ChannelUtils.getChannel()}
    渠道号:${AppContext.instance.getChannelNum()}
    是否是测试包:${AppContext.instance.isAppDebug()}
    CPU:${AbiSupport.supportAbis()}
    """.trimIndent(), null
        )

        // Looks up the app's own package with flags 0; firstInstallTime is milliseconds since the
        // epoch, which TimeFormatUtils turns into readable text.
        val time =
            TimeFormatUtils.formatTime(packageManager.getPackageInfo(this.packageName, 0).firstInstallTime)
        val countryCode = AppInfoUtils.getSysCountryCode()
        val androidID = libx.android.common.deviceAndroidId()
        val deviceID = BluedPrintHelper.getBluedDeviceId()
        val deviceAndroidOS = libx.android.common.deviceAndroidOS()
        val deviceAndroidModel = libx.android.common.deviceAndroidModel()
        val deviceAndroidRelease = libx.android.common.deviceAndroidRelease()
        // Puts the mcc stored by TestMccActivity through TestMkv next to the device's own mcc from
        // deviceMcc, so a tester can compare the two.
        val currentTestMcc = TestMkv.getTestMcc()
        val deviceMcc = libx.android.common.deviceMcc()
        val deviceMncMcc = libx.android.common.deviceMncMcc()
        val simInfo = libx.android.common.deviceSimInfo()
        val wifiInfo = libx.android.common.deviceWifiInfo()
        val timeZoneSecond = libx.android.common.time.deviceTimeZoneSecond()
        val apnInfo = libx.android.common.getAPNInfo()
        val netType = libx.android.common.getNetType()
        var isConnected = libx.android.common.isConnected()
        var isWifiConnected = libx.android.common.isWifiConnected()

        addItemView(
            """
    App信息
    安装时间:$time
    国家码:$countryCode
    AndroidID:$androidID
    deviceID:$deviceID
    系统:$deviceAndroidOS
    系统Model:$deviceAndroidModel
    系统Release:$deviceAndroidRelease
    当前mcc:$currentTestMcc
    真实mcc:$deviceMcc
    mncMcc:$deviceMncMcc
    Sim:$simInfo
    Wifi:$wifiInfo
    TimeZoneSecond:$timeZoneSecond
    APNInfo:$apnInfo
    NetType:$netType
    isConnected:$isConnected
    isWifiConnected:$isWifiConnected
 
   
    """.trimIndent(), null
        )

        // The bundled apiconfig.json and apichange.json assets are each shown as a separate plain
        // row with no click action.
        val assetStr = libx.android.common.readFromAssets("apiconfig.json")
        addItemView(assetStr, null)

        val apiChangeJson = libx.android.common.readFromAssets("apichange.json")
        addItemView(apiChangeJson, null)

        val localeList = mutableListOf<String>()
        Locale.getAvailableLocales().forEach {
            if (it.toString().startsWith("hi")) {
                localeList +=it.toString()
            }
        }

    }
}

/*
 * Works out a default dialing prefix each time defaultPhoneCode is read, with no caching. It first
 * takes the test mcc from TestMkv and looks it up in the country_phone_prefix.json asset. Next it
 * matches the system country code against the phoneAreas string array, parsing each entry through
 * PhoneArea.strToPhoneArea, and finally it falls back to "1". Each step returns early from inside
 * a forEach lambda, so the first match wins.
 */
package phoneprefix

import app.design.util2.getStringArray
import com.galvavik.android.ArrayIds
import com.galvavik.android.login.model.PhoneArea
import com.galvavik.android.sys.AppLog
import app.settings.TestMkv
import libx.android.common.AppInfoUtils
import libx.android.common.CommonLog
import libx.android.common.JsonWrapper
import libx.android.common.readFromAssets

object PhonePrefixResolver {

    /**
     * 默认电话区号：优先按 mcc 匹配，其次按系统国家码匹配，都匹配不到时返回 "1"
     */
    val defaultPhoneCode: String
        get() {
            //最优先使用 mcc
            TestMkv.getTestMcc().ifEmpty { null }?.let { mcc ->
                // 这里从 assets json 中读取国家等，然后返回电话区号
                val countryPrefix = JsonWrapper(readFromAssets("country_phone_prefix.json"))
                val prefixList = countryPrefix.jsonArrayListJson as ArrayList<JsonWrapper>
                if (countryPrefix.isValid()) {
                    prefixList.forEach { json ->
                        val jsonMcc = json.getString("mcc")
                        // An mcc match whose prefix is empty does not end the search; scanning
                        // continues, and if no usable prefix turns up, control drops to the
                        // country code step.
                        if (mcc == jsonMcc) {
                            json.getString("prefix").ifEmpty { null }?.let { prefix ->
                                AppLog.info("getDefaultPhoneArea mcc:$mcc,prefix:$prefix")
                                return prefix
                            }
                        }
                    }
                }
            }
            //其次使用 sys countryCode
            AppInfoUtils.getSysCountryCode()?.ifEmpty { null }?.let { countryCode ->
                try {
                    // Only this step is wrapped in try: any throwable, such as a failed cast, is
                    // logged and the getter falls through to "1".
                    val list = getStringArray(ArrayIds.phoneAreas) as ArrayList<String>
                    list.forEach { s ->
                        PhoneArea.strToPhoneArea(s)?.let { phoneArea ->
                            if (countryCode == phoneArea.countryCode) {
                                AppLog.info("getDefaultPhoneArea countryCode:$countryCode,area:$phoneArea")
                                return phoneArea.phoneCode
                            }
                        }
                    }
                } catch (e: Throwable) {
                    CommonLog.e("safeThrowable", e)
                }
            }
            return "1"
        }

}

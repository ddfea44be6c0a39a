/*
 * Holds small live-stream values in the keyed store it extends: a reward tip that is shown at most
 * once a day, the beauty config version and generic string entries.
 */
package beauty

import app.kv.KeyedMkv
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

internal object LiveBizCache : KeyedMkv("LiveBizMkv") {
    private var rewardTip: String
        get() = getString("TAG_LIVE_NEWBIE_ON_MIC_REWARD_TIP", "")
        set(value) {
            put("TAG_LIVE_NEWBIE_ON_MIC_REWARD_TIP", value)
        }

    /**
     * The first call on a new default-locale yyyy-MM-dd date stores that date and returns true;
     * later calls that day return false.
     */
    fun shouldShowRewardTipToday(): Boolean {
        val storedDate = rewardTip
        val currentDate =
            SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
        if (storedDate != currentDate) {
            rewardTip = currentDate
            return true
        }
        return false
    }

    fun getStringOrDefault(key: String, defaultValue: String = ""): String {
        return getString(key, defaultValue)
    }

    fun getBeautyConfigVersion(): Int {
        // -1 means no version has been stored yet.
        return getInt("VIDEO_BEAUTY_CONFIG_VERSION", -1)
    }

    fun setValue(key: String, value: String?) {
        put(key, value)
    }

    fun setBeautyConfigVersion(version: Int?) {
        // A null version is ignored, so the previous value stays.
        if (version == null) return
        put("VIDEO_BEAUTY_CONFIG_VERSION", version)
    }
}

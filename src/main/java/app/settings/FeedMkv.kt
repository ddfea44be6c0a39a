/*
 * Keeps feed-related flags and a per-day counter in an encrypted, single-process MMKV store of its
 * own. The counter is two entries, a count and the yyyy-MM-dd date it belongs to. The reader and
 * the writer both compare that date with today's before trusting the count.
 */
package app.settings

import android.text.TextUtils
import app.kv.KeyedMkv
import com.tencent.mmkv.MMKV
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object FeedMkv : KeyedMkv("GalvavikFeedMkv") {
    private const val KEY_CLOSE = "KEY_CLOSE"

    // 视频聊天的次数
    private const val keyRallaLiaSuccTimes = "VIDEO_MATCH_SUCC_TIMES"
    private const val keyRallaLiaSuccTimesTag = "VIDEO_MATCH_SUCC_TIMES_TAG"

    fun recordDailyShow() {
        val contactTags = "yyyy-MM-dd"
        // Formatted in the device's default time zone, so "today" follows local midnight.
        val currentDate = SimpleDateFormat(contactTags, Locale.ENGLISH).format(Date())

        val lastShowDate = getString(keyRallaLiaSuccTimesTag, "")
        // 同一天则累加计数，否则从 1 重新计数
        val finalValue = if (TextUtils.equals(currentDate, lastShowDate)) {
            getDailyShowCount() + 1
        } else {
            1
        }
        put(keyRallaLiaSuccTimes, finalValue)
        put(keyRallaLiaSuccTimesTag, currentDate)
    }

    fun getDailyShowCount(): Int {
        val contactTags = "yyyy-MM-dd"
        val currentDate = SimpleDateFormat(contactTags, Locale.ENGLISH).format(Date())

        val lastShowDate = getString(keyRallaLiaSuccTimesTag, "")

        val count = if (TextUtils.equals(currentDate, lastShowDate)) {
            // A count stored on an earlier date reads as 0 but is not cleared; recordDailyShow
            // later overwrites it with 1.
            getInt(keyRallaLiaSuccTimes, 0)
        } else {
            0
        }
        return count
    }

    fun markClosed() {
        put(KEY_CLOSE, true)
    }

    fun isClosed(): Boolean {
        return getBoolean(KEY_CLOSE, false)
    }

    private val KEY_TIPS get() = "KEY_TIPS"
    private val KEY_TIPS_COUNT get() = "KEY_TIPS_COUNT"

    fun markFirstFeeds() {
        put(KEY_FIRST_FEEDS, true)
    }

    private const val KEY_FIRST_FEEDS = "FIRST_FEEDS"
    fun isFirstFeeds(): Boolean {
        return getBoolean(KEY_FIRST_FEEDS, false)
    }

    /**
     * getKvName() supplies the ID the store is opened under.
     */
    override fun onMkvCreate(): MMKV {
        // 单进程、加密的方式
        return MMKV.mmkvWithID(getKvName(), MMKV.SINGLE_PROCESS_MODE, "YOUR_MMKV_CRYPT_KEY")
    }
}

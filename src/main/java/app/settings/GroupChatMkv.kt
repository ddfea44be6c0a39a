/*
 * Limits AtAll sends per day and stores a gift combo interval. canSendAtAll is the check and
 * recordAtAllUsage the counter. Both roll the stored date forward on a new day, and the count is
 * compared with a limit that defaults to 3.
 */
package app.settings

import app.kv.KeyedMkv
import com.galvavik.android.utils.formatTimestamp

object GroupChatMkv : KeyedMkv("GroupChatMkv") {
    fun canSendAtAll(): Boolean {
        val currentDate = formatTimestamp(System.currentTimeMillis(), "yyyy-MM-dd")
        val lastDate = getAtAllDailyDate()
        // With the default limit of 3, counts 0, 1 and 2 allow a send and a count of 3 does not.
        val sendCount = getAtAllDailyNum()
        // 如果是新的一天，重置计数器
        if (currentDate != lastDate) {
            // Although it is a check, this writes: it stores today's date and a zero count.
            resetAtAllDaily(currentDate)
            return true
        }
        // 检查计数是否未达到限制
        return sendCount < getAtAllDailyLimit()
    }


    fun recordAtAllUsage() {
        val currentDate = formatTimestamp(System.currentTimeMillis(), "yyyy-MM-dd")
        val lastDate = getAtAllDailyDate()
        val sendCount = getAtAllDailyNum()
        if (currentDate != lastDate) {
            resetAtAllDaily(currentDate)
            // A new day starts at 1 because this call is itself the first use.
            setAtAllDailyNum(1)
        } else {
            setAtAllDailyNum(sendCount + 1)
        }
    }

    private fun resetAtAllDaily(currentDate: String) {
        setAtAllDailyDate(currentDate)
        setAtAllDailyNum(0)
    }

    // ------- Key ---- Value

    fun getAtAllDailyLimit(): Int = getInt("AT_ALL_DAILY_LIMIT_NUM", 3)
    fun setAtAllDailyLimit(value: Int) {
        put("AT_ALL_DAILY_LIMIT_NUM", value)
    }

    private fun getAtAllDailyDate(): String = getString("AT_ALL_DAILY_DATE", "")
    private fun setAtAllDailyDate(value: String) {
        put("AT_ALL_DAILY_DATE", value)
    }

    private fun getAtAllDailyNum(): Int = getInt("AT_ALL_DAILY_NUM", 0)
    private fun setAtAllDailyNum(value: Int) {
        put("AT_ALL_DAILY_NUM", value)
    }

    // 最近送礼时间间隔,默认 4.5s
    fun getSendGiftComboInterval(): Long = getLong("SEND_GIFT_COMBO_INTERNAL", 4500)
    fun setSendGiftComboInterval(value: Long) {
        put("SEND_GIFT_COMBO_INTERNAL", value)
    }
}

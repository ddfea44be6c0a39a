/*
 * Holds a user's on-mic reward progress as a snapshot plus the local time it was taken, so the
 * current progress grows with wall-clock time; equality and hashing use uid alone.
 */
package newbie.award

/**
 * Example: with startProcess 30, reading currentProcess 5500 ms after startLocalTime gives 30 +
 * 5500 / 1000 = 35 as a Long, since integer division drops the partial second.
 */
class NewbieOnMicAwardInfo(
        val uid: Long,
        private val startProcess: Int,
        val maxProcess: Int,
        val rewardAmount: Int,
        private val startLocalTime: Long = System.currentTimeMillis(),
) {

    /**
     * 当前可以领取的进度
     * 可以领取的进度value，秒为单位
     */
    val currentProcess
        get() = startProcess + ((System.currentTimeMillis() - startLocalTime) / 1000L)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as NewbieOnMicAwardInfo

        if (uid != other.uid) return false

        return true
    }

    override fun hashCode(): Int {
        return uid.hashCode()
    }

    override fun toString(): String {
        return "NewbieOnMicAwardInfo(uid=$uid, startProcess=$startProcess, maxProcess=$maxProcess, rewardAmount=$rewardAmount, startLocalTime=$startLocalTime)"
    }

}

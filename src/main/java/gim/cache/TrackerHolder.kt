/*
 * Decides whether to report a handshake code. The first call only creates the tracker and returns
 * false; later calls update it and return true for a nonzero code once repeatTimes exceeds 1.
 */
package gim.cache

import com.lanvalix.gim.sdk.tracker.HandshakeReportCache

object TrackerHolder {

    private var tracker: HandshakeReportCache? = null

    fun trackCode(code: Int): Boolean {
        if (tracker == null) {
            tracker = HandshakeReportCache(code)
            // 第一次不上报
            return false
        }
        tracker!!.update(code)
        if (code == 0) {
            return false
        }
        return tracker!!.repeatTimes > 1
    }

    @Suppress("unused")
    fun getCount(): Int {
        return tracker?.repeatTimes ?: 0
    }

}

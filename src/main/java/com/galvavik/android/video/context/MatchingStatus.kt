/*
 * Integer codes label the phases of video matching and calls, and valueOf maps a code back to its
 * phase by a linear search.
 */
package com.galvavik.android.video.context

enum class MatchingStatus constructor(val value: Int) {
    PREPARE(0x1), //准备开始匹配状态

    MATCHING(0x10), //匹配中状态

    VIDEOING(0x11), //正在视频通话状态

    FINISHING(0x100), //视频通话结束状态

    UNDER_REVIEW(0x101); //审核中状态

    fun value(): Int {
        return this.value
    }

    companion object {
        // Unknown codes fall back to MATCHING
        @JvmStatic
        fun valueOf(code: Int): MatchingStatus {
            val matchingStatuses = values()
            // The first constant whose value equals code is returned, so 0x11 yields VIDEOING.
            for (matchingStatus in matchingStatuses) {
                if (code == matchingStatus.value) {
                    return matchingStatus
                }
            }
            return MATCHING
        }
    }
}

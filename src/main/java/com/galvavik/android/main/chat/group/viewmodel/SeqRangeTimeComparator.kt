/*
 * Orders GimMessages by ascending timestamp; equal timestamps compare as 0, which
 * SeqRangeTieBreakComparator can then break by chatSeq.
 */
package com.galvavik.android.main.chat.group.viewmodel

import com.lanvalix.gim.sdk.model.message.GimMessage

/**
 * 按消息时间比较消息大小
 */
class SeqRangeTimeComparator : Comparator<GimMessage> {
    override fun compare(o1: GimMessage, o2: GimMessage): Int {
        return compareValues(
            o1.timestamp,
            o2.timestamp
        )
    }
}

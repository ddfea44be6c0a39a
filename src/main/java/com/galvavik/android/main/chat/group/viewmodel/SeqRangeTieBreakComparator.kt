/*
 * Wraps another GimMessage comparator and falls back to ascending chatSeq only when that
 * comparator reports a tie.
 */
package com.galvavik.android.main.chat.group.viewmodel

import com.lanvalix.gim.sdk.model.message.GimMessage

/**
 * 前一比较器结果相同时，比较串号大小
 *
 */
class SeqRangeTieBreakComparator(private val timeComparator: Comparator<GimMessage>) :
    Comparator<GimMessage> {
    override fun compare(o1: GimMessage, o2: GimMessage): Int {
        val result = timeComparator.compare(o1, o2)
        if (result != 0) {
            return result
        }
        // Example: equal timestamps with chatSeq 5 and 7 give a negative result, so 5 sorts first.
        return compareValues(
            o1.chatSeq,
            o2.chatSeq
        )
    }
}

/*
 * Binds the header's three PAG animation views and their value labels to the first three entries
 * of the page response's box list. All three compositions are set first, outside the try, so every
 * view gets its animation even if binding fails. Binding then runs in order, and any throwable is
 * logged instead of propagated.
 */
package com.galvavik.android.main.me.oasis.ui.fragment

import com.galvavik.android.main.me.oasis.model.OasisMemberPageResponse
import libx.android.common.CommonLog
import org.libpag.PAGFile

internal fun OasisMemberFragment.updateBoxViews(boxPagFirst: PAGFile, boxPagSecond: PAGFile, boxPagThird: PAGFile, data: OasisMemberPageResponse) {
    headerBinding?.ivBoxFirst?.composition = boxPagFirst
    headerBinding?.ivBoxSecond?.composition = boxPagSecond
    headerBinding?.ivBoxThird?.composition = boxPagThird
    try {
        // If boxList holds only two entries, the first two boxes bind, boxList[2] throws, the
        // error is logged, and the third view keeps its composition with no bound value.
        bindBoxView(headerBinding?.ivBoxFirst, headerBinding?.tvValueFirst, data.boxList[0], 1)
        bindBoxView(headerBinding?.ivBoxSecond, headerBinding?.tvValueSecond, data.boxList[1], 2)
        bindBoxView(headerBinding?.ivBoxThird, headerBinding?.tvValueThird, data.boxList[2], 3)
    } catch (e: Throwable) {
        CommonLog.e("safeThrowable", e)
    }
}

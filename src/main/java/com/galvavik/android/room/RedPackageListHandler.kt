/*
 * Shows or hides the red package entry from a list response. A successful, non-empty list sets the
 * page mode to the list size and shows the entry. It then restarts the countdown from the first
 * package and, when asked, opens the list dialog. A failure or an empty list resets the mode to 0
 * and hides both views.
 */
package com.galvavik.android.room

import android.view.View
import com.galvavik.android.room.bean.RedPackageInfo
import com.galvavik.android.room.ui.dialog.RoomRedPackageListDialog
import com.galvavik.android.sys.net.ResponseDTO

internal fun BaseLantaRenActivity.handleRedPackageList(result: ResponseDTO<List<RedPackageInfo>>, jump: Boolean) {
    if (!result.isFailure && !result.data.isNullOrEmpty()) {
        val data = result.data!!
        setPageMode(data.size)
        // The count badge appears only for two or more packages. A single package shows just the
        // entry.
        binding?.idRedPackageTipsCount?.visibility = if (data.size > 1) View.VISIBLE else View.GONE
        binding?.flRedPackage?.visibility = View.VISIBLE
        val singleRedPackage = data[0]
        // The old countdown job is cancelled first so it does not run alongside the new one.
        timerJob?.cancel()
        startRedPackageTimer(singleRedPackage.startTime)
        if (jump) {
            RoomRedPackageListDialog(data).show(supportFragmentManager, classTag)
        }
    } else {
        setPageMode(0)
        binding?.idRedPackageTipsCount?.visibility = View.GONE
        binding?.flRedPackage?.visibility = View.GONE
    }
}

package com.galvavik.android.room

import com.base.sys.utils.ActivityUtils
import com.galvavik.android.main.feed.model.ReportContent
import com.galvavik.android.setting.ui.ReportActivity
import kotlinx.coroutines.flow.FlowCollector

/**
 * Each emitted id opens ReportActivity, passing the id with ReportContent.USER so the report
 * targets a user.
 */
internal class ReportUserCollector(private val activity: BaseLantaRenActivity) : FlowCollector<Long> {

    override suspend fun emit(value: Long) {
        reportUser(value)
    }

    private fun reportUser(id: Long) {
        ActivityUtils.startActivityWithIntent(activity, ReportActivity::class.java) {
            it.putExtra("TAG_REPORT_ID", id)
            it.putExtra("TAG_REPORT_CONTENT", ReportContent.USER)
        }
    }
}

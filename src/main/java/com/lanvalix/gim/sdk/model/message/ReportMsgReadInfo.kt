package com.lanvalix.gim.sdk.model.message

/** A read seq to report for one conversation. */
data class ReportMsgReadInfo(
    val targetConvId: String,
    var seq: Long,
)

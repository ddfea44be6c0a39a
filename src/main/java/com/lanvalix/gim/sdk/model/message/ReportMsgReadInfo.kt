package com.lanvalix.gim.sdk.model.message

import app.group.PeerSeq

/** A read seq to report for one conversation. */
data class ReportMsgReadInfo(
    val targetConvId: String,
    var seq: Long,
) {
    /** The one-to-one read report entry: the peer and the seq read up to. */
    fun toC2CPb(): PeerSeq = PeerSeq.newBuilder().setPeerUid(targetConvId).setSeq(seq).build()
}

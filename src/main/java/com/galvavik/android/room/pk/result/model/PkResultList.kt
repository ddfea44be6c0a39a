package com.galvavik.android.room.pk.result.model

import java.io.Serializable

/**
 * The senders of a finished room PK, as the result dialog shows them.
 */
data class PkResultList(
    var pkResult: List<PartyPkSendUser>? = null,
) : Serializable

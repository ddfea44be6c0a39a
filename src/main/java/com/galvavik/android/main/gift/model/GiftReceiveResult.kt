/*
 * One page of gift-receive entries, with hasNextPage flagging whether more follow.
 */
package com.galvavik.android.main.gift.model

import java.io.Serializable

data class GiftReceiveResult(
    val hasNextPage: Boolean = false,
    val list: List<GiftReceiveBean> = emptyList()
): Serializable

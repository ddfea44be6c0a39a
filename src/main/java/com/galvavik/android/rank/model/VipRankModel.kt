/*
 * Serializable holder for a nullable list of rank rows plus own rank.
 */
package com.galvavik.android.rank.model

import java.io.Serializable

data class VipRankModel(val list: MutableList<VipRankModelBean>?=null,val myRank: SelfRankInfo? = null) : Serializable {

}

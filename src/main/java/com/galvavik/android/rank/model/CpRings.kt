package com.galvavik.android.rank.model

import java.io.Serializable

/**
 * CP戒指
 * */
data class CpRings(
    var id: Long = 0,
    var img: String = "",
    var frontFlash: String = "",
    var name: String = "",
    var price: Long = 0,
    var stock: Int = 0,//购买库存
    var select: Boolean = false
) : Serializable

package com.galvavik.android.login.model

import java.io.Serializable

/** A user's rides: those shown on the ride wall and how many are owned. */
data class Vehicles(
    val showList: List<VehicleItemBean>? = null,
    val totalOwnCount: Int = 0
) : Serializable

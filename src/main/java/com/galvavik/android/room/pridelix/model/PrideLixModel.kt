package com.galvavik.android.room.pridelix.model

import java.io.Serializable

/**
 * The room's lucky moment as api/fetchPrideLixInfo returns it: its stages, in level order.
 */
data class PrideLixModel(
    var stageList: MutableList<PrideLixBean>? = null,
) : Serializable

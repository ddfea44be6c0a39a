/*
 * Serializable holder of an optional task list, null by default.
 */
package com.galvavik.android.main.me.oasis.model

import java.io.Serializable
import java.util.ArrayList

data class OasisTaskResponse(
        val taskList: ArrayList<OasisTaskItemModel>? = null
) : Serializable

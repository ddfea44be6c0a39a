/*
 * Event carrying one show flag, built on BaseEvent and serializable.
 */
package com.galvavik.android.model

import com.base.sys.utils.BaseEvent
import java.io.Serializable

data class NewGameRedPointEvent(
    //是否显示
    val show: Boolean
)  : BaseEvent(),
    Serializable

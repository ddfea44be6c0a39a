/*
 * An event carrying a signal update type and, optionally, the signal's display fields.
 */
package com.galvavik.android.main.social.event

import com.base.sys.utils.BaseEvent

class SignalEvent(
    val type: SignalUpdateType,
    val name: String = "",
    val fid: String = "",
    val beginColor: String = "#E6FAFAFC",
    val endColor: String = "#E6FAFAFC"
) : BaseEvent()

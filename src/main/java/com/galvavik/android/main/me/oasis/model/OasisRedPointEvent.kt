/*
 * BaseEvent subclass carrying a single Boolean show flag, also Serializable.
 */
package com.galvavik.android.main.me.oasis.model

import com.base.sys.utils.BaseEvent
import java.io.Serializable

class OasisRedPointEvent(val show: Boolean) : BaseEvent(), Serializable

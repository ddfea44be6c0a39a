/*
 * BaseEvent subclass carrying a nullable string payload, also marked Serializable.
 */
package com.galvavik.android.main.me.oasis.model

import com.base.sys.utils.BaseEvent
import java.io.Serializable

class OnH5RefreshEvent(val data: String?) : BaseEvent(), Serializable {
}

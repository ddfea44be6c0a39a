package com.galvavik.android.main.me.ui.pretty.model

import com.galvavik.android.commercialization.bag.model.BagGoodBean
import com.galvavik.android.sys.EventBusProxy

/** Posted when a pretty id card was chosen for the pretty id velbeRio of the given level. */
class ModifyPrettyCardEvent(val level: Int, val velbeRio: String, val card: BagGoodBean?) {
    fun post() = EventBusProxy.post(this)
}

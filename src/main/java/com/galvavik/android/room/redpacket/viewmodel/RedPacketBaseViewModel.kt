/*
 * Base ViewModel that registers itself with EventBusProxy on construction when a subclass enables
 * it, and unregisters in onCleared, with an AtomicBoolean guarding both steps.
 */
package com.galvavik.android.room.redpacket.viewmodel

import androidx.lifecycle.ViewModel
import com.galvavik.android.sys.EventBusProxy
import java.util.concurrent.atomic.AtomicBoolean

abstract class RedPacketBaseViewModel:ViewModel() {
    private val registered = AtomicBoolean(false)

    init{
        registerIfEnabled()
    }

    private fun registerIfEnabled(){
        if(!isRegistrationEnabled() || !registered.compareAndSet(false,true)){
            return
        }
        EventBusProxy.register(this)
    }

    /**
     * 控制当前是否需要注册EventBus的标识符
     */
    protected open fun isRegistrationEnabled():Boolean = false

    override fun onCleared() {
        super.onCleared()
        // The compare-and-set means unregister runs only if registration happened, and at most
        // once.
        if (registered.compareAndSet(true, false)){
            EventBusProxy.unregister(this)
        }
    }
}

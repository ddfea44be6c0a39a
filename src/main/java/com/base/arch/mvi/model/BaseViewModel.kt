/*
 * Registers the view model on the event bus when it is activated and unregisters it when it is
 * deactivated, so it gets events only while active.
 */
package com.base.arch.mvi.model

import androidx.lifecycle.SavedStateHandle
import app.mvi.BaseMviViewModel
import com.galvavik.android.sys.EventBusProxy

abstract class BaseViewModel(savedStateHandle: SavedStateHandle) : BaseMviViewModel(savedStateHandle) {

    override fun onActivated() {
        EventBusProxy.register(this)
    }

    override fun onDeactivated() {
        EventBusProxy.unregister(this)
    }
}

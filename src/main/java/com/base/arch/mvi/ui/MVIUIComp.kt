/*
 * Fragment base that tags each instance with a unique key, uses LocaleManager with that key on
 * attach and on create, and subscribes to the event bus between attach and detach. The key is
 * built on the first read of mKey, which onAttach makes, so every later call gets the same key.
 */
package com.base.arch.mvi.ui

import android.content.Context
import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.base.sys.utils.IdGenerator
import com.galvavik.android.sys.EventBusProxy
import com.galvavik.android.sys.LocaleManager
import libx.arch.mvi.ui.MVIBaseFragment

/**
 * Multi-locale mvi ui component base.
 */
abstract class MVIUIComp<V : ViewBinding> : MVIBaseFragment<V>() {

    /**
     * Backing field for mKey, null until mKey is first read.
     */
    private var key: String? = null

    override fun onAttach(context: Context) {
        super.onAttach(LocaleManager.wrapContext(context, mKey))
        // This registration is paired with the unregister in onDetach, so the fragment only gets
        // events while attached.
        EventBusProxy.register(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        context?.let {
            LocaleManager.updateContextLocale(it, mKey)
        }
    }

    override fun onDetach() {
        super.onDetach()
        EventBusProxy.unregister(this)
    }

    // Lazily generated per-instance key, cached after first access.
    val mKey: String
        get() = key ?: IdGenerator.appendUniqueSuffix(javaClass.name).apply {
            key = this
        }
}

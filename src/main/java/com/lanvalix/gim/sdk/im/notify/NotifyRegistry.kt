/*
 * Internal abstraction for listener registration; the companion's instance always resolves to
 * NotifyManagerRegistry.
 */
package com.lanvalix.gim.sdk.im.notify

abstract class NotifyRegistry {
    internal companion object {
        internal val instance: NotifyRegistry
            get() = NotifyManagerRegistry
    }

    internal abstract fun addListener(listener: NotifyListener)

    internal abstract fun removeListener(listener: NotifyListener)
}

/*
 * Wraps the fragment as a GameConfig function type, forwarding each item to its
 * callbackActivityMethod.
 */
package com.galvavik.android.main.me

import com.galvavik.android.model.GameConfig

internal class GameAreaCallback(
    private val fragment: MainMeNewFragment,
) : (GameConfig) -> Unit {
    override fun invoke(item: GameConfig) {
        fragment.callbackActivityMethod(item)
    }
}

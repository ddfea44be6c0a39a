/*
 * Mutable holder for an animation JSON string, an optional channel layout binding and a pending
 * Runnable.
 */
package com.galvavik.android.main.gift.model

import com.galvavik.android.databinding.GalvavikLayoutEffectChannelBinding
import java.io.Serializable

data class EffectChannelData(
        var animJson: String = "",
        var binding: GalvavikLayoutEffectChannelBinding? = null,
        var delayRunnable: Runnable? = null
) : Serializable {

    /**
     * Declared in the body, so equals and copy ignore it.
     */
    var luckyPag: String = ""
}

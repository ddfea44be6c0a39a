package com.galvavik.android.main.gift.effect

/** The gift walls name the effect to play GiftEffectBean; it is the same bean the effect views play. */
typealias GiftEffectBean = EffectPlayBean

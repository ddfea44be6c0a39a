package com.galvavik.android.setting.model

import com.base.sys.utils.BaseEvent

/** Carries the alpha of the avatar chooser's top shadow as the list scrolls. */
class UpdateChangeAvatarTopShadowEvent(private val alpha: Float) : BaseEvent() {
    fun getAlpha(): Float = alpha
}

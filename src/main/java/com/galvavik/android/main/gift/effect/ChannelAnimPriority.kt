/*
 * Channel animation priority levels with integer codes; PRIORITY_MAX uses 16, not 3.
 */
package com.galvavik.android.main.gift.effect

enum class ChannelAnimPriority(val code: Int) {
    PRIORITY_NORMAL(0),
    PRIORITY_HIGH(1),
    PRIORITY_HIGH_L2(2),
    PRIORITY_MAX(16)
}

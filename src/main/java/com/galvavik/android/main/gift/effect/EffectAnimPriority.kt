/*
 * Priority levels whose codes place effects in the container's queue buckets.
 */
package com.galvavik.android.main.gift.effect

/**
 * Description: 特效动画优先级
 */
enum class EffectAnimPriority(val code:Int) {
    PRIORITY_NORMAL(0),
    PRIORITY_HIGH(1),
    PRIORITY_HIGH_L2(2),
    PRIORITY_HIGH_L3(3),

    PRIORITY_MAX(16);//值越大，优先级最高
}

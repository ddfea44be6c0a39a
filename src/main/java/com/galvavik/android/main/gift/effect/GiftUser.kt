/*
 * Immutable user identity that EffectPlayBean holds as sender and receiver.
 */
package com.galvavik.android.main.gift.effect

data class GiftUser(
    val uid: Long,           // 用户ID
    val name: String,        // 用户显示名
    val avatar: String // 头像地址
)

/*
 * Holds one privilege's display text, icon, numeric fields and an Extra payload as a Serializable
 * value.
 */
package com.galvavik.android.setting.justpay.model

import java.io.Serializable

/**
 * Java serialization fails at runtime unless Extra is also Serializable.
 */
data class Privilege(
    val desc: String,
    val extra: Extra,
    val name: String,
    val intro: String,
    val icon: String,
    val privilege: Int,
    val count: Int,
    val status: Int
) : Serializable

/*
 * Serializable A/B-test holder whose single flag defaults to false when not passed.
 */
package com.galvavik.android.model

import java.io.Serializable

data class AbTestBean(
    val registerBirthday: Boolean = false //判断是否需要增加注册填入生日字段
) : Serializable

/*
 * Status codes of an application to join a family.
 */
package com.galvavik.android.family.model

/**
 * 加入家族的申请状态.
 */
enum class FamilyApplyStatus(val code: Int) {
    APPLYING(1),//申请中
}

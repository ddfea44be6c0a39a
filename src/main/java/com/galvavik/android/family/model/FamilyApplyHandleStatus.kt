/*
 * Pairs each outcome of handling a family join application with its integer code.
 */
package com.galvavik.android.family.model

enum class FamilyApplyHandleStatus(val code: Int) {
    ACCEPT(1),//同意
    REJECT(2),//拒绝
}

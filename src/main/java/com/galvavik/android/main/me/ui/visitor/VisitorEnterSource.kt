/*
 * Entry points to the visitor center, each reported by its code.
 */
package com.galvavik.android.main.me.ui.visitor

enum class VisitorEnterSource(val code: Int) {
    FROM_PROFILE(1),
    FROM_PUSH(2),
    FROM_AGGREGATION(3)
}

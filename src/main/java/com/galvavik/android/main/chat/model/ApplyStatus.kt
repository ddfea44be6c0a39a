/*
 * Holds application statuses, each tied to a fixed integer code.
 */
package com.galvavik.android.main.chat.model

enum class ApplyStatus(val value: Int) {
    DEFAULT(0),
    ACCEPT(1),
    REJECT(16),
    EXPIRE(17),
    HANDLED(256)
}

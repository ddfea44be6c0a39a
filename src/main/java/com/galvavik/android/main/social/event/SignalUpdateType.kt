package com.galvavik.android.main.social.event

/**
 * Signal update kinds, each paired with an integer code.
 */
enum class SignalUpdateType(val code: Int) {
    UPDATE(1),
    DELETE(2);

    companion object
}

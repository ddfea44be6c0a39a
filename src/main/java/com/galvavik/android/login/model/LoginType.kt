package com.galvavik.android.login.model

/**
 * The ways a user signs in.
 */
enum class LoginType {
    Facebook,
    Google,
    PHONE,
    Snapchat
}

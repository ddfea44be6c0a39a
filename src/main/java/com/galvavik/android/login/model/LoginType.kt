package com.galvavik.android.login.model

/**
 * The ways a user signs in; [value] is the sign-in provider's number the server takes.
 */
enum class LoginType(private val code: Int) {
    Facebook(1),
    Google(2),
    PHONE(3),
    Snapchat(4);

    fun value(): Int = code
}

package com.galvavik.android.main.me.model

/** The relation lists; code is what the contact list request and the relationPage link's tab carry. */
enum class ContactType(val code: String) {
    FRIEND("friend"),
    FOLLOWING("following"),
    BE_FOLLOWED("followed"),
    BLACK("black")
}

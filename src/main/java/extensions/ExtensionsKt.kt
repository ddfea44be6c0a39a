/*
 * Reads the GiftNotice sender's avatar, uid and name, giving empty text or 0 when a value is
 * missing or, for uid, not numeric.
 */
package extensions

import unnamed.GiftNotice

fun GiftNotice.getPrimaryText() : String {
    return fromUser?.avatar ?: ""
}

fun GiftNotice.getNumericValue() : Long {
    return fromUser?.uid?.toLongOrNull() ?: 0L
}

fun GiftNotice.getSecondaryText() : String {
    return fromUser?.name ?: ""
}

/*
 * Declares six getters that each throw NullPointerException when called, so no instance ever
 * returns a value.
 */
package app.media

class StubEntry {
    fun getRank(): Int = throw NullPointerException()
    fun getSlot(): Int = throw NullPointerException()
    fun getTitle(): String = throw NullPointerException()
    fun getLevel(): Int = throw NullPointerException()
    fun getCode(): Int = throw NullPointerException()
    fun isEnabled(): Boolean = throw NullPointerException()
}

/*
 * Process-wide map whose take removes the value, so each put can be read once.
 */
package app.event.callback

object KeyValueStore {

    private val store: MutableMap<String, Any?> = mutableMapOf()

    @Suppress("UNCHECKED_CAST")
    fun <T> take(key: String): T =
        store.remove(key) as T

    fun <T> put(key: String, value: T) {
        store[key] = value
    }
}

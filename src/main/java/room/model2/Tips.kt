/*
 * Wraps a single tips string, which is read through getTips.
 */
package room.model2

class Tips(
    private val tips: String
) {
    fun getTips(): String {
        return tips
    }
}

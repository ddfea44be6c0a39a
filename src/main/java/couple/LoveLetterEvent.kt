/*
 * Bundles immutable Int codes and Long identifiers that are all set once at construction.
 */
package couple

class LoveLetterEvent(
    val source: Int,
    val cpId: Long,
    val ringId: Long,
    val letterId: Long,
    val action: Int,
    val fromEnter: Int
)

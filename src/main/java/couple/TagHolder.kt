/*
 * Holds a single immutable String tag that is fixed at construction.
 */
package couple

class TagHolder(
    val tag: String
)

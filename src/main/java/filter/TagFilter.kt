package filter

/**
 * Decides whether the item under a tag may go ahead now.
 */
fun interface TagFilter {
    fun accept(tag: String): Boolean
}

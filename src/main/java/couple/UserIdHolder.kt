/*
 * Holds a single immutable Long uid that is fixed at construction.
 */
package couple

class UserIdHolder(
    val uid: Long
)

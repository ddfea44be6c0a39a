/*
 * Immutable wrapper carrying a single Int position value.
 */
package app.bonus

class IndexHolder(
        val position: Int
)

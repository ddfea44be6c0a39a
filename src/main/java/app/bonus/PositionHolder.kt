/*
 * Holds one Int position; same shape as IndexHolder here.
 */
package app.bonus

class PositionHolder(
        val position: Int
)

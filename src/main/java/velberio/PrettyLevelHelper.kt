package velberio

/**
 * The look a special id (velbe rio) is drawn in, by its pretty level.
 */
object PrettyLevelHelper {

    /** The level's style for VelbeRioView; levels below 0 count as the plain level 0. */
    fun levelStyle(prettyLevel: Int): Int = prettyLevel.coerceAtLeast(0)
}

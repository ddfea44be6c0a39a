/*
 * Holds one immutable Boolean flag that is fixed at construction.
 */
package couple

class CoupleNestState(
    val myCoupleNest: Boolean
)

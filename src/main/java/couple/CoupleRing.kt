/*
 * Pairs cpId with ringId as two immutable Long values.
 */
package couple

class CoupleRing(
    val cpId: Long,
    val ringId: Long
)

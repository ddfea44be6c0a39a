package app.math

/**
 * Returns the closest [Int] value to the receiver.
 *
 * @throws IllegalArgumentException when the receiver is NaN.
 */
fun Float.roundToInt(): Int {
    // Math.round returns 0 for NaN, so NaN is rejected here. Ties round up: -2.5f gives -2.
    if (isNaN()) throw IllegalArgumentException("Cannot round NaN value.")
    return Math.round(this)
}

/**
 * Returns the closest [Long] value to the receiver.
 *
 * @throws IllegalArgumentException when the receiver is NaN.
 */
fun Double.roundToLong(): Long {
    // Same NaN rule. Infinities clamp to the Long bounds.
    if (isNaN()) throw IllegalArgumentException("Cannot round NaN value.")
    return Math.round(this)
}

/*
 * Holds a float ratio together with a text label as one immutable value.
 */
package libx.android.billing.base.utils

data class Discount(val ratio: Float, val label: String)

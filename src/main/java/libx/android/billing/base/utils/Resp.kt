/*
 * Carries an optional code, message and list of Details, each of which may be null.
 */
package libx.android.billing.base.utils

data class Resp(val code: Int?,
                val message: String?,
                val details: List<Details>?)

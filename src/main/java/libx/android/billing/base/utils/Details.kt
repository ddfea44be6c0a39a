package libx.android.billing.base.utils

/**
 * One detail of an api response's error: its type and the value it carries.
 */
data class Details(val type: String?, val value: String?)

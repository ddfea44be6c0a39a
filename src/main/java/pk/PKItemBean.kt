/*
 * One PK time option with a mutable flag marking its selection.
 */
package pk

data class PKItemBean(val time: Int = 0, var checked: Boolean = false)

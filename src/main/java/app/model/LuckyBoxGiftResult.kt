/*
 * Carries a gift id, a count and a string-keyed name map.
 */
package app.model

data class LuckyBoxGiftResult(
    val count: Int = 0,
    val name_trans: Map<String, String> = HashMap(),
    val id: Long = 0
)

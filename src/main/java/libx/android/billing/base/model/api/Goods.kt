package libx.android.billing.base.model.api

/**
 * An item on sale in a payment channel. [priceDesc] is the price as the platform shows it,
 * [channelPrice] the channel's own price text when it has one, and [originalPriceAmountMicros]
 * the price in millionths of the currency unit.
 */
data class Goods(
    val id: String,
    val amount: Int,
    val sku: String?,
    val priceDesc: String,
    val desc: String,
    val channelPrice: String?,
    val currency: String?,
    val tags: String?,
    val category: Int,
    val extra: String?,
    val originalPriceAmountMicros: Long
)

/**
 * The goods of a channel.
 */
data class GoodsResponse(val goods: List<Goods>)

/**
 * Which goods to list: those of the given categories.
 */
data class GoodsFilter(val categories: List<Int>)

/**
 * How an item is bought: used up once bought, kept, or renewed by subscription.
 */
enum class GoodsKind {
    CONSUMABLE, NON_CONSUMABLE, SUBSCRIPTION
}

package libx.android.billing.base.model.api

/**
 * What a purchase buys and where: the goods, the channel and pay method, how the goods are
 * bought, and the caller's payload sent along with the order.
 */
class PurchaseParams private constructor(
    val channelId: Long,
    val methodId: String,
    val goods: Goods,
    val kind: GoodsKind
) {
    var payload: String? = null

    companion object {
        @JvmStatic
        fun build(channelId: Long, methodId: String, goods: Goods): PurchaseParams =
            PurchaseParams(channelId, methodId, goods, GoodsKind.CONSUMABLE)

        @JvmStatic
        fun buildConsumable(channelId: Long, methodId: String, goods: Goods): PurchaseParams =
            PurchaseParams(channelId, methodId, goods, GoodsKind.CONSUMABLE)
    }
}

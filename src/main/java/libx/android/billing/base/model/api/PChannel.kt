package libx.android.billing.base.model.api

/**
 * A payment channel (a store, wallet or card provider) and the pay method within it.
 */
data class PChannel(
    val channelId: Long,
    val methodId: String,
    val name: String?,
    val icon: String?
)

/**
 * The payment channels open to the user.
 */
data class ChannelsResponse(val channels: List<PChannel>)

package com.lanvalix.gim.sdk.model.message

/** How a location was shared, with the codes of the location body. */
enum class LocationType(val code: Int) {
    UNKNOWN(0),
    STATIC(1),
    LIVE(2);
}

/** What a location message is made from. */
data class LocationInfo(
    val locationType: LocationType,
    val lat: Float,
    val lng: Float,
    val taskSn: String,
)

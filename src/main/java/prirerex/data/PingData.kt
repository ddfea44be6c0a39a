/*
 * Serializable result of one ping: a fixed address plus a success code and message that can
 * change.
 */
package prirerex.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("libx.apm.prirerex.core.data.PingData")
public class PingData public constructor(
    public val ip: String,

    public var success: Int,

    public var msg: String,
) {
    public companion object {
    }

}

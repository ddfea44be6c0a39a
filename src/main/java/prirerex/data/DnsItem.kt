package prirerex.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** One resolved address of a domain; ip is empty when the domain resolved to nothing. */
@Serializable
@SerialName("libx.apm.prirerex.core.data.DnsItem")
class DnsItem(val domain: String, val ip: String)

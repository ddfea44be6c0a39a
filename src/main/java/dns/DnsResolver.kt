/*
 * An immutable pair of a DNS server address and the label used in log lines.
 */
package dns

data class DnsResolver(
    val dnsServer: String,
    val name: String
)

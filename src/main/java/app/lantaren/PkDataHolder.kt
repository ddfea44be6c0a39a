/*
 * Holds a nullable CoinInfo in a read-only data property.
 */
package app.lantaren

import unnamed.CoinInfo

class PkDataHolder(
    val data: CoinInfo?
)

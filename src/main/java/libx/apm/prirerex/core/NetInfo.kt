/*
 * Supplies a description and the diagnosis items that DiagnosisRegistry loads on first read and
 * then caches.
 */
package libx.apm.prirerex.core

import prirerex.data.PrireRexItem

interface NetInfo {
    fun getDescription(): String
    fun getDiagnosisItems(): MutableList<PrireRexItem>
}

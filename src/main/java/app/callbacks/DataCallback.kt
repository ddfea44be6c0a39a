/*
 * Callback interface that passes a received byte array, possibly null, to its implementer.
 */
package app.callbacks

interface DataCallback {
    fun onDataReceived(datas: ByteArray?)
}

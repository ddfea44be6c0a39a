package com.lanvalix.gim.sdk.im.transfer

/**
 * onData runs on the dispatching thread while TransferManager holds its listener lock.
 */
interface TransferListener {
    /**
     * @param cmd 命令
     * @param data 数据
     */
    fun onData(cmd: Int, data: ByteArray?)
}

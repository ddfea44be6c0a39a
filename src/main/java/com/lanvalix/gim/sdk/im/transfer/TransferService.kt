package com.lanvalix.gim.sdk.im.transfer

import com.lanvalix.gim.sdk.im.BytesCallback

/**
 * 透传服务
 */
abstract class TransferService {
    companion object {
        /**
         * This always returns the TransferManager singleton.
         */
        fun getInstance(): TransferService {
            return TransferManager
        }
    }

    /**
     * 添加 透传监听器
     */
    abstract fun addListener(listener: TransferListener)

    /**
     * 删除 透传监听器
     */
    abstract fun removeListener(listener: TransferListener)

    /**
     * 同步发送透传数据
     * [cmd] 支持 [0x00030000,0x0004FFFF]，[0x00060000,0x0007FFFF]
     * [data] 为 null 表示无 body
     * [callback] 信令回调
     * [timeout] <=0 无超时
     */
    abstract suspend fun sendTransferCommand(cmd: Int, data: ByteArray?, callback: BytesCallback, timeout: Long = 0)
}

package com.lanvalix.gim.sdk.im

/**
 * 字节数据回调接口
 *
 */
interface BytesCallback {
    /**
     * 成功回调
     * @param data 返回的字节数据
     */
    fun onSuccess(data: ByteArray?)

    /**
     * 失败回调
     * @param errCode 错误码
     * @param errDesc 错误描述
     */
    fun onFailure(errCode: Int, errDesc: String?)
}

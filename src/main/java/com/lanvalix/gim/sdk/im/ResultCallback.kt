package com.lanvalix.gim.sdk.im

/**
 * 结果回调接口
 *
 */
interface ResultCallback {
    /**
     * 成功回调
     * @param data 可选的返回数据
     */
    fun onSuccess(data: Any? = null)

    /**
     * 失败回调
     * @param errCode 错误码
     * @param errDesc 错误描述
     */
    fun onFailure(errCode: Int, errDesc: String?)
}

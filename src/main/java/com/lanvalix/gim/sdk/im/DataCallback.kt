package com.lanvalix.gim.sdk.im

/**
 * 数据回调接口
 * @param T 返回数据类型
 *
 */
interface DataCallback<T> {
    /**
     * 成功回调
     * @param data 返回的数据
     */
    fun onSuccess(data: T)

    /**
     * 失败回调
     * @param errCode 错误码
     * @param errDesc 错误描述
     */
    fun onFailure(errCode: Int, errDesc: String?)
}

package app.api.result

/**
 * 安全获取数据
 * 失败时返回null
 */
fun <T> ApiResult<T>.dataOrNull(): T? {
    return (this as? ApiResult.Success)?.data
}

/** The repositories' name for [dataOrNull]. */
fun <T> ApiResult<T>.dataOf(): T? = dataOrNull()

fun ApiResult<*>.errorOrNull(): ApiResult.Failure2? {
    return this as? ApiResult.Failure2
}

/**
 * 检查结果是否为成功状态
 * @return 成功返回true，失败返回false
 */
fun ApiResult<*>.isSucceeded(): Boolean {
    return this is ApiResult.Success && data != null
}

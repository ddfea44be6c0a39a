/*
 * Wraps an API call's outcome as either a Success carrying data or a Failure2 carrying an error
 * code and message, and dispatches it to caller callbacks. handleResult and handleSuspend use the
 * isSucceeded extension to pick the success branch, so success means a Success with non-null data,
 * and only a Failure2 reaches onFailure. Both subclasses define value equality and their own
 * toString.
 */
package app.api.result

/**
 * API请求结果的统一封装类
 */
sealed class ApiResult<out T> {

    /**
     * 请求成功
     */
    class Success<out T>(val data: T) : ApiResult<T>(){
        /**
         * Two Success values are equal when their data is equal, which matches hashCode below,
         * where null data hashes to 0.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Success<*>) return false

            if (data != other.data) return false

            return true
        }

        override fun hashCode(): Int {
            return data?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "Success(data=$data)"
        }
    }


    /**
     * 请求失败
     * @param errorCode 错误码
     * @param msg 错误信息
     */
    class Failure2(val errorCode: Int, val msg: String?="") : ApiResult<Nothing>(){

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Failure2) return false

            // Equality uses both errorCode and msg, so Failure2(404) equals Failure2(404, "") but
            // not Failure2(404, null).
            if (errorCode != other.errorCode) return false
            if (msg != other.msg) return false

            return true
        }

        override fun hashCode(): Int {
            var result = errorCode
            result = 31 * result + (msg?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Failure(errorCode=$errorCode, msg=$msg)"
        }
    }


    /**
     * 同步执行回调
     *
     * @param onSuccess 成功回调
     * @param onFailure 失败回调
     */
    fun handleResult(
        onSuccess: ((Success<T>) -> Unit)?,
        onFailure: ((Failure2) -> Unit)?
    ) {
        // A Success holding null data fails isSucceeded and is not a Failure2, so neither callback
        // runs; the cast is only reached after isSucceeded has confirmed a Success.
        if (this.isSucceeded()) {
            onSuccess?.invoke(this as Success<T>)
        } else if (this is Failure2) {
            onFailure?.invoke(this)
        }
    }


    /**
     * 挂起函数版本的回调处理
     *
     * @param onSuccess 成功回调
     * @param onFailure 失败回调
     */
    suspend fun handleSuspend(
        onSuccess: (suspend (Success<T>) -> Unit)? = null,
        onFailure: (suspend (Failure2) -> Unit)? = null
    ) {
        // Same dispatch as handleResult, but the callbacks may suspend and both default to null.
        if (this.isSucceeded()) {
            onSuccess?.invoke(this as Success<T>)
        } else if (this is Failure2) {
            onFailure?.invoke(this)
        }
    }

    // ========== 工具方法 ==========

    override fun toString(): String {
        return when (this) {
            is Success -> "Success[data=$data]"
            is Failure2 -> "Failure[errorCode=$errorCode, msg=$msg]"
        }
    }

}

package result

/**
 * Outcome of one IM request: the decoded reply, or the error code and message that the server or
 * the transport gave.
 */
sealed class ImResult<out T> {

    class Success<out T>(val data: T) : ImResult<T>()

    class Failure(val errCode: Int, val msg: String?) : ImResult<Nothing>()

    /**
     * Hands this result to exactly one of the two handlers.
     */
    fun onResult(onSuccess: (Success<T>) -> Unit, onFailure: (Failure) -> Unit) {
        when (this) {
            is Success -> onSuccess(this)
            is Failure -> onFailure(this)
        }
    }
}

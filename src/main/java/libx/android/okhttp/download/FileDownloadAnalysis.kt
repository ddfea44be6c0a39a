package libx.android.okhttp.download

/**
 * Reports each finished download (its url, size, time taken and outcome) to the callback the app
 * sets.
 */
object FileDownloadAnalysis {

    interface OnAnalysisCallback {
        /**
         * [cost] and [first] (the time to the first byte) are in milliseconds.
         */
        fun onFinish(url: String, length: Long, cost: Long, success: Boolean, msg: String?, first: Long)
    }

    @Volatile
    private var callback: OnAnalysisCallback? = null

    @JvmStatic
    fun setOnAnalysisCallback(callback: OnAnalysisCallback?) {
        this.callback = callback
    }

    internal fun onFinish(url: String, length: Long, cost: Long, success: Boolean, msg: String?, first: Long) {
        callback?.onFinish(url, length, cost, success, msg, first)
    }
}

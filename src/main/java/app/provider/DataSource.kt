package app.provider

import app.api.result.ErrorInfo

/**
 * Implementers report their source as an ErrorInfo value.
 */
interface DataSource {

    fun getSource(): ErrorInfo
}

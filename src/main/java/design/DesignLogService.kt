package design

/**
 * Where the design widgets' log lines go.
 */
interface DesignLogService {
    fun log(message: String)
}

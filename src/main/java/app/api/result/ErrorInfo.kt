/*
 * Holds an error code and its description as immutable values.
 */
package app.api.result

class ErrorInfo(
        val code: Int,
        val desc: String
)

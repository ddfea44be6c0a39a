package rpc

import app.api.result.ErrorInfo

/**
 * A reply head reports success when it is present and its code is 0.
 */
fun isSuccess(head: ErrorInfo?): Boolean = head?.code == 0

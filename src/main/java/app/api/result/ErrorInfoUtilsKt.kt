package app.api.result

import app.group.ResponseHead

fun ErrorInfo?.orDefault() = this ?: ErrorInfo(-1, "")

val ErrorInfo?.isSuccess
    get() = this?.code == 0

fun ResponseHead.toErrorInfo() = ErrorInfo(this.code, this.desc)

/** The parsers' name for [orDefault]. */
fun ErrorInfo?.orDefaultErrorInfo() = orDefault()

/** The parsers' name for [isSuccess]. */
fun ErrorInfo?.hasSucceeded() = isSuccess

package app.api.result

import app.group.ResponseHead

fun ErrorInfo?.orDefault() = this ?: ErrorInfo(-1, "")

val ErrorInfo?.isSuccess
    get() = this?.code == 0

fun ResponseHead.toErrorInfo() = ErrorInfo(this.code, this.desc)

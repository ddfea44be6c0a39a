/*
 * Turns a string into an OkHttp request body with media type application/json and UTF-8 charset,
 * either by a direct call or as a String extension.
 */
package app.request

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

/**
 * json格式RequestBody
 */
abstract class JsonRequestBody : RequestBody() {
    companion object {
        fun createJsonBody(content: String): RequestBody {
            return create(
                "application/json;charset=UTF-8".toMediaTypeOrNull(),
                content
            )
        }

        /**
         * Both functions would otherwise compile to the same JVM signature createJsonBody(String),
         * so the extension gets its own JVM name.
         */
        @JvmName("createJsonBodyOf")
        fun String.createJsonBody(): RequestBody = createJsonBody(this)
    }
}

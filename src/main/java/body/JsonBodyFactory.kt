package body

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Builds the JSON request bodies of the app's API calls. Callers reach it directly or through
 * [builder]; [create] and [build] are the same.
 */
object JsonBodyFactory {

    private val JSON = "application/json; charset=utf-8".toMediaType()

    @JvmStatic
    val builder: JsonBodyFactory
        get() = this

    @JvmStatic
    fun create(json: String): RequestBody = json.toRequestBody(JSON)

    @JvmStatic
    fun build(json: String): RequestBody = create(json)
}

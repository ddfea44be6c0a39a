package libx.android.http.api

import libx.android.okhttp.okHttpCallFileUpload
import libx.android.okhttp.upload.FileUploadHandler
import libx.android.okhttp.upload.FileUploadRequest
import okhttp3.OkHttpClient

/**
 * Uploads the files and form params to the url as one multipart request, with the headers that
 * [headers] gives at send time and the access token as "Authorization", the header the app's other
 * requests carry it in. The handler gets the upload progress and OkHttp's result.
 */
fun OkHttpClient.apiUploadSecure(
    url: String,
    accessToken: String?,
    params: Map<String, String?>,
    fileUploadRequests: Collection<FileUploadRequest>,
    handler: FileUploadHandler,
    headers: () -> Map<String, String>?,
) {
    val client = newBuilder().addInterceptor { chain ->
        val builder = chain.request().newBuilder()
        headers()?.forEach { (key, value) -> builder.header(key, value) }
        if (!accessToken.isNullOrEmpty()) {
            builder.header("Authorization", accessToken)
        }
        chain.proceed(builder.build())
    }.build()
    okHttpCallFileUpload(client, url, params, fileUploadRequests, handler)
}

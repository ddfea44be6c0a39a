/*
 * Starts Fresco with an image pipeline whose network fetches go through the given OkHttp client.
 * `initFresco` builds the config around `OkHttpNetworkFetcher`. The pipeline then calls
 * `createFetchState` and `fetch` for each network image. `fetch` enqueues an OkHttp call whose
 * callbacks report the stream, the failure or the cancellation back to Fresco. A cancellation
 * requested on the producer context cancels that same call, and `fetch` reports it to Fresco as a
 * cancellation rather than as an error.
 */
package libx.android.image.fresco

import android.content.Context
import android.net.Uri
import android.os.SystemClock
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.core.ImagePipelineConfig
import com.facebook.imagepipeline.image.EncodedImage
import com.facebook.imagepipeline.producers.BaseNetworkFetcher
import com.facebook.imagepipeline.producers.BaseProducerContextCallbacks
import com.facebook.imagepipeline.producers.Consumer
import com.facebook.imagepipeline.producers.FetchState
import com.facebook.imagepipeline.producers.NetworkFetcher
import com.facebook.imagepipeline.producers.ProducerContext
import java.io.IOException
import libx.android.common.CommonLog
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * Starts Fresco, fetching images over the app's OkHttp client.
 */
object LibxFrescoService {

    @JvmStatic
    fun initFresco(context: Context, okHttpClient: OkHttpClient) {
        // A second call returns at once, so the client passed first is the one Fresco keeps using.
        if (Fresco.hasBeenInitialized()) return
        try {
            val config = ImagePipelineConfig.newBuilder(context)
                .setNetworkFetcher(OkHttpNetworkFetcher(okHttpClient))
                .setDownsampleEnabled(true)
                .build()
            Fresco.initialize(context, config)
        } catch (t: Throwable) {
            CommonLog.e("initFresco", t)
        }
    }
}

/**
 * Fresco's network fetches made with OkHttp; a cancelled request cancels its call.
 */
private class OkHttpNetworkFetcher(private val client: OkHttpClient) : BaseNetworkFetcher<FetchState>() {

    override fun createFetchState(consumer: Consumer<EncodedImage>, producerContext: ProducerContext): FetchState =
        FetchState(consumer, producerContext)

    override fun fetch(fetchState: FetchState, callback: NetworkFetcher.Callback) {
        // Stamps the current elapsed-realtime clock on the fetch state before the request is made.
        fetchState.lastIntermediateResultTimeMs = SystemClock.elapsedRealtime()
        val uri: Uri = fetchState.uri
        // `Request.Builder.url` throws for a uri that isn't an http or https url, such as a file
        // or content uri; that is reported to Fresco as a failure and no call is made.
        val call = try {
            client.newCall(Request.Builder().url(uri.toString()).get().build())
        } catch (t: Throwable) {
            callback.onFailure(t)
            return
        }
        // The listener is added before `enqueue`, so a cancellation requested at any later point
        // reaches this call.
        fetchState.context.addCallbacks(object : BaseProducerContextCallbacks() {
            override fun onCancellationRequested() {
                call.cancel()
            }
        })
        call.enqueue(object : Callback {
            override fun onResponse(call: Call, response: Response) {
                response.use {
                    val body = it.body
                    // A non-2xx status or a missing body ends as a failure that carries the code;
                    // a 404, for example, gives "Unexpected HTTP code 404".
                    if (!it.isSuccessful || body == null) {
                        callback.onFailure(IOException("Unexpected HTTP code ${it.code}"))
                        return
                    }
                    try {
                        // OkHttp gives -1 when the length is unknown, as for a chunked response,
                        // and that is passed on as 0.
                        val length = body.contentLength().let { size -> if (size < 0) 0 else size.toInt() }
                        // The stream is handed over inside `use`, so the response is closed as
                        // soon as `onResponse` returns.
                        callback.onResponse(body.byteStream(), length)
                    } catch (t: Throwable) {
                        callback.onFailure(t)
                    }
                }
            }

            override fun onFailure(call: Call, e: IOException) {
                // A call cancelled through `onCancellationRequested` fails with an IOException;
                // checking `isCanceled` lets Fresco see it as a cancellation and not as an error.
                if (call.isCanceled()) callback.onCancellation() else callback.onFailure(e)
            }
        })
    }
}

// Stand-in for the SVGA animation player (libx.android.svgaplayer): parses no vector frames and
// draws nothing; it times the animation and reports its events. See README.
package libx.android.svgaplayer

import android.content.Context
import android.os.Handler
import android.os.Looper
import java.io.InputStream
import java.util.concurrent.Executors
import java.util.zip.ZipInputStream
import libx.android.svgaplayer.utils.log.LogUtils
import org.json.JSONObject

/**
 * Reads animation files. A file is accepted when it has content; its frame count and rate come
 * from the "movie.spec" of a zipped file, else the defaults (40 frames at 20 fps) apply. Results
 * are delivered on the main thread.
 */
class SVGAParser private constructor() {

    interface ParseCompletion {
        fun onComplete(videoItem: SVGAVideoEntity)
        fun onError()
    }

    private var context: Context? = null

    fun init(context: Context) {
        this.context = context.applicationContext
    }

    fun decodeFromInputStream(inputStream: InputStream, cacheKey: String, callback: ParseCompletion?) {
        executor.execute {
            val entity = try {
                inputStream.use { parse(it.readBytes()) }
            } catch (t: Throwable) {
                LogUtils.error("SVGAParser", "decode $cacheKey failed", t)
                null
            }
            mainHandler.post {
                if (entity != null) callback?.onComplete(entity) else callback?.onError()
            }
        }
    }

    private fun parse(bytes: ByteArray): SVGAVideoEntity? {
        if (bytes.isEmpty()) return null
        var frames = DEFAULT_FRAMES
        var fps = DEFAULT_FPS
        // A zip starts with "PK"; its movie.spec is JSON with a "movie" object.
        if (bytes.size > 2 && bytes[0] == 'P'.code.toByte() && bytes[1] == 'K'.code.toByte()) {
            ZipInputStream(bytes.inputStream()).use { zip ->
                while (true) {
                    val entry = zip.nextEntry ?: break
                    if (entry.name == "movie.spec") {
                        val movie = JSONObject(zip.readBytes().toString(Charsets.UTF_8)).optJSONObject("movie")
                        frames = movie?.optInt("frames", frames) ?: frames
                        fps = movie?.optInt("fps", fps) ?: fps
                    }
                }
            }
        }
        return SVGAVideoEntity(frames, fps)
    }

    companion object {
        private const val DEFAULT_FRAMES = 40
        private const val DEFAULT_FPS = 20
        private val executor = Executors.newSingleThreadExecutor()
        private val mainHandler = Handler(Looper.getMainLooper())
        private val shared = SVGAParser()

        fun shareParser(): SVGAParser = shared
    }
}

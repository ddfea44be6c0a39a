/*
 * Drives FileDownloadExtHandler directly with a hand-built OkHttp response that carries a zip held
 * in memory. The Handler subclass records which outcome callback ran, zip builds the archive
 * bytes, and deliver wraps them as a 200 response and calls onResponse. One test checks that a
 * normal archive is unpacked into the target folder and the downloading marks are cleared. The
 * other checks that an entry climbing out of the folder fails the download and leaves nothing
 * behind.
 */
package libx.android.okhttp.download

import java.io.ByteArrayOutputStream
import java.io.File
import java.nio.file.Files
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import libx.android.okhttp.download.extend.FileDownloadExt
import libx.android.okhttp.download.extend.FileDownloadExtHandler
import libx.android.okhttp.isDownloading
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FileDownloadExtHandlerTest {

    private val url = "http://localhost/effect.zip"
    /**
     * JUnit makes a new instance per test, so each test gets its own temporary directory.
     */
    private val dir: File = Files.createTempDirectory("download").toFile()

    /**
     * The result stays null until a callback runs, then is true from onSuccessExt or false from
     * onFailed.
     */
    private class Handler(ext: FileDownloadExt) : FileDownloadExtHandler(ext) {
        var result: Boolean? = null
        override fun onSuccessExt() { result = true }
        override fun onFailed() { result = false }
    }

    /**
     * Writes one entry per name and text pair, in the order given; use closes the stream, which
     * finishes the archive before its bytes are read.
     */
    private fun zip(vararg entries: Pair<String, String>): ByteArray {
        val bytes = ByteArrayOutputStream()
        ZipOutputStream(bytes).use { zip ->
            entries.forEach { (name, text) ->
                zip.putNextEntry(ZipEntry(name))
                zip.write(text.toByteArray())
                zip.closeEntry()
            }
        }
        return bytes.toByteArray()
    }

    /**
     * The call is created only to be passed to onResponse and is never executed.
     */
    private fun deliver(handler: Handler, body: ByteArray) {
        val request = Request.Builder().url(url).build()
        val response = Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(200).message("OK")
            .body(body.toResponseBody()).build()
        handler.onResponse(OkHttpClient().newCall(request), response)
    }

    @Test
    fun zippedEffectIsUnpackedIntoItsFolder() {
        val folder = File(dir, "gift/abc")
        val handler = Handler(FileDownloadExt.Builder(folder.path).needUnZipFile(true).build())
        // Building the handler for the folder already marks that path as downloading.
        assertTrue(isDownloading(folder.path))

        deliver(handler, zip("animation_android.json" to "{}", "img/1.png" to "png"))

        assertEquals(true, handler.result)
        assertEquals("{}", File(folder, "animation_android.json").readText())
        assertEquals("png", File(folder, "img/1.png").readText())
        // No archive is left at the folder path plus .zip once unpacking succeeds.
        assertFalse(File(folder.path + ".zip").exists())
        // After success neither the folder path nor the url counts as downloading.
        assertFalse(isDownloading(folder.path))
        assertFalse(url.isDownloading())
    }

    @Test
    fun zipEntryLeavingTheFolderFailsTheDownload() {
        val folder = File(dir, "gift/evil")
        val handler = Handler(FileDownloadExt.Builder(folder.path).needUnZipFile(true).build())

        // The entry name ../escaped.txt would resolve to gift/escaped.txt, one level above
        // gift/evil.
        deliver(handler, zip("../escaped.txt" to "x"))

        assertEquals(false, handler.result)
        assertFalse(File(dir, "gift/escaped.txt").exists())
        // On failure neither the target folder nor a .unzip sibling of it remains on disk.
        assertFalse(folder.exists())
        assertFalse(File(folder.path + ".unzip").exists())
    }
}

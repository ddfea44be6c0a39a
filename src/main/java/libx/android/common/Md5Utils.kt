package libx.android.common

import java.io.File
import java.security.MessageDigest

private fun ByteArray.toHex(): String = joinToString("") { "%02x".format(it) }

/**
 * The MD5 of the text's UTF-8 bytes, as 32 lower case hex digits.
 */
fun md5(text: String): String = MessageDigest.getInstance("MD5").digest(text.toByteArray()).toHex()

/**
 * As md5; a null text counts as "".
 */
fun md5String(text: String?): String = md5(text.orEmpty())

/**
 * The MD5 of the file's content, or null when the file can't be read.
 */
@JvmName("md5FilePathOf")
fun md5FilePath(filePath: String?): String? = filePath.md5FilePath()

fun String?.md5FilePath(): String? {
    if (isNullOrEmpty()) return null
    val file = File(this)
    if (!file.isFile) return null
    return try {
        val digest = MessageDigest.getInstance("MD5")
        file.inputStream().use { input ->
            val buffer = ByteArray(8192)
            while (true) {
                val read = input.read(buffer)
                if (read < 0) break
                digest.update(buffer, 0, read)
            }
        }
        digest.digest().toHex()
    } catch (t: Throwable) {
        CommonLog.e("safeThrowable", t)
        null
    }
}

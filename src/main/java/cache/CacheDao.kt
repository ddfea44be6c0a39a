package cache

import java.security.MessageDigest

/**
 * A module context that keeps data it received (such as feed notifications) until the user has
 * seen it; the context says how its cache is cleared. Its companion hashes keys: the IM SDK keys
 * each message by the hash of its joined fields.
 */
interface CacheDao {
    companion object {
        /** The MD5 of the UTF-8 text, as 32 lowercase hex digits. */
        fun hash(text: String): String =
            MessageDigest.getInstance("MD5").digest(text.toByteArray(Charsets.UTF_8))
                .joinToString("") { "%02x".format(it.toInt() and 0xff) }
    }
}

package libx.common.crypto

import android.content.Context
import java.security.MessageDigest
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Symmetric encryption with a key shared with the server: AES-GCM under the SHA-256 of the shared
 * key bytes. The output is the 12-byte nonce followed by the ciphertext and its tag.
 */
object Crypto {

    private const val NONCE_SIZE = 12
    private const val TAG_BITS = 128

    fun encrypt(context: Context?, data: ByteArray, sharedKey: ByteArray): ByteArray {
        val nonce = ByteArray(NONCE_SIZE).also { SecureRandom().nextBytes(it) }
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.ENCRYPT_MODE, keyOf(sharedKey), GCMParameterSpec(TAG_BITS, nonce))
        return nonce + cipher.doFinal(data)
    }

    /** Throws when [data] was not encrypted under [sharedKey] or was altered. */
    fun decrypt(context: Context?, data: ByteArray, sharedKey: ByteArray): ByteArray {
        require(data.size > NONCE_SIZE) { "too short to be encrypted data" }
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.DECRYPT_MODE, keyOf(sharedKey), GCMParameterSpec(TAG_BITS, data, 0, NONCE_SIZE))
        return cipher.doFinal(data, NONCE_SIZE, data.size - NONCE_SIZE)
    }

    private fun keyOf(sharedKey: ByteArray) =
        SecretKeySpec(MessageDigest.getInstance("SHA-256").digest(sharedKey), "AES")
}

package libx.android.http.api

import java.util.concurrent.atomic.AtomicBoolean

/**
 * Set while a key exchange for the signed API is under way; each of its outcomes clears it.
 */
internal val isGettingKey = AtomicBoolean(false)

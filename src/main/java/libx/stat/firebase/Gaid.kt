package libx.stat.firebase

import com.google.android.gms.ads.identifier.AdvertisingIdClient
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean
import libx.android.common.AppInfoUtils

@Volatile
private var gaid: String = ""
private val gaidRequested = AtomicBoolean(false)

/**
 * The Google advertising id, "" until it is known. The first call looks it up once off the calling
 * thread (the lookup blocks); later calls return what it found.
 */
fun fetchGaid(): String {
    if (gaid.isEmpty() && gaidRequested.compareAndSet(false, true)) {
        val context = AppInfoUtils.appContext
        if (context == null) {
            gaidRequested.set(false)
        } else {
            Executors.newSingleThreadExecutor().apply {
                execute {
                    runCatching { AdvertisingIdClient.getAdvertisingIdInfo(context).id }
                        .getOrNull()?.let { gaid = it }
                }
                shutdown()
            }
        }
    }
    return gaid
}

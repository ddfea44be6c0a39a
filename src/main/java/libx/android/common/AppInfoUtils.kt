package libx.android.common

import android.annotation.SuppressLint
import android.content.Context
import android.telephony.TelephonyManager
import java.util.Locale

/**
 * The application context as the libx modules see it, and facts about the device it runs on.
 */
object AppInfoUtils {

    @Volatile
    private var context: Context? = null

    /**
     * The running application, taken from the process's activity thread the first time it is
     * asked for.
     */
    @JvmStatic
    @get:JvmName("appContext")
    val appContext: Context?
        get() = context ?: currentApplication()?.also { context = it }

    @JvmStatic
    fun getAppContext(): Context? = appContext

    @SuppressLint("PrivateApi", "DiscouragedPrivateApi")
    private fun currentApplication(): Context? = try {
        Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as? Context
    } catch (t: Throwable) {
        CommonLog.e("safeThrowable", t)
        null
    }

    /**
     * The country of the SIM card, else of the mobile network, else of the system locale, upper
     * case ("US"); null when none is known.
     */
    @JvmStatic
    fun getSysCountryCode(): String? {
        val telephony = appContext?.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        val code = telephony?.simCountryIso?.takeIf { it.isNotBlank() }
            ?: telephony?.networkCountryIso?.takeIf { it.isNotBlank() }
            ?: Locale.getDefault().country.takeIf { it.isNotBlank() }
        return code?.uppercase(Locale.ENGLISH)
    }
}

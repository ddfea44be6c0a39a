package libx.stat.android.upload

import android.os.Build

/**
 * The system's version with its API level, such as "Android 14 (34)".
 */
fun sysVersionCompletionName(): String = "Android ${Build.VERSION.RELEASE} (${Build.VERSION.SDK_INT})"

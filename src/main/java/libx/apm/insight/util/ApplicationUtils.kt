package libx.apm.insight.util

import android.app.Application
import android.content.Context

object ApplicationUtils {

    /** The Application that [context] belongs to; null when it has none. */
    fun getApplication(context: Context): Application? =
        context as? Application ?: context.applicationContext as? Application
}

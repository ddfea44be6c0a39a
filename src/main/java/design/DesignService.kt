package design

import android.content.Context
import app.design.util2.DesignConfig
import app.design.util2.DesignLogCallback

/**
 * Starts the design widgets: hands them the application context they measure with and the log
 * they write to.
 */
object DesignService {
    fun init(context: Context, logService: DesignLogService?) {
        DesignConfig.configure(context.applicationContext ?: context, logService?.let { service ->
            DesignLogCallback { info, throwable ->
                service.log(if (throwable == null) info else "$info: $throwable")
            }
        })
    }
}

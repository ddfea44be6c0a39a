package language

import app.settings.AppCommonSp
import java.util.Locale

/** The language the user chose in the app, as a locale of its language tag; null while none is chosen. */
object LayoutDirectionHelper {

    fun currentLanguage(): Locale? = AppCommonSp.currentSupportLanguage?.let { Locale(it.language) }
}

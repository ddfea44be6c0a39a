package lang

import app.settings.AppCommonSp
import com.galvavik.android.setting.model.Language

/**
 * The app language the user chose, as the chat screen reads it: the current supported language
 * and whether the layout runs right to left.
 */
object LanguageManager {

    /** The chosen language, null when none of the supported ones is stored. */
    fun getCurrentLanguage(): Language? = AppCommonSp.getCurrentSupportLanguage()

    fun isRtl(): Boolean = AppCommonSp.isRtl()
}

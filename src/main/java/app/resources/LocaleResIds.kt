/*
 * Picks title and hint resource ids for the language that AppCommonSp.getCurrentSupportLanguage()
 * returns.
 */
package app.resources

import app.settings.AppCommonSp
import com.galvavik.android.AppResourceIds
import com.galvavik.android.setting.model.Language

object LocaleResIds {

    /**
     * English, Turkish and Arabic each get their own title. Any other language falls back to the
     * English title.
     */
    fun getTitleResId(): Int {
        val commonSp = AppCommonSp
        val currentLang = commonSp.getCurrentSupportLanguage()

        if (currentLang == Language.ENGLISH) {
            return AppResourceIds.titleEnglish
        }

        if (currentLang == Language.TURKISH) {
            return AppResourceIds.titleTurkish
        }

        if (currentLang == Language.ARABIC) {
            return AppResourceIds.titleArabic
        }

        return AppResourceIds.titleEnglish
    }

    /**
     * Only Arabic gets a separate hint. Every other language, listed or not, gets hintDefault.
     */
    fun getHintResId(): Int {
        val commonSp = AppCommonSp
        val currentLang = commonSp.getCurrentSupportLanguage()

        if (currentLang == Language.ENGLISH) {
            return AppResourceIds.hintDefault
        }
        if (currentLang == Language.TURKISH) {
            return AppResourceIds.hintDefault
        }

        if (currentLang == Language.ARABIC) {
            return AppResourceIds.hintArabic
        }

        return AppResourceIds.hintDefault
    }
}

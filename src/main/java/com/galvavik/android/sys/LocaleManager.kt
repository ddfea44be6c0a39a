/*
 * Works out the user's chosen locale from stored settings, caches it and applies it to contexts.
 * getUserLocale builds the locale only once. resetConfiguration clears the cache and then applies
 * the freshly built locale first to the top activity and then to the application context.
 */
package com.galvavik.android.sys

import android.content.Context
import com.galvavik.android.GalvavikApplication
import com.galvavik.android.setting.model.Language
import app.config.AppContext
import libx.android.common.updateConfigurationLocale
import app.settings.AppCommonSp
import java.util.Locale

object LocaleManager {

    private var currentLocale: Locale? = null

    @JvmStatic
    fun resetConfiguration() {
        currentLocale = null
        var cxt: Context? = GalvavikApplication.getApplication().getTopActivity()
        if(null != cxt){
            updateConfigurationLocale(cxt, getUserLocale(), "resetConfiguration")
        }
        cxt = AppContext.getApplication()
        if(null != cxt){
            updateConfigurationLocale(cxt, getUserLocale(), "resetConfiguration")
        }
    }

    @JvmStatic
    fun wrapContext(context: Context, from: String?): Context {
        // Returns the context unchanged; updateContextLocale is the call that applies the locale.
        return context
    }

    @JvmStatic
    fun updateContextLocale(context: Context, from: String?): Context {
        updateConfigurationLocale(context, getUserLocale(), from)
        return context
    }

    private fun getUserLocale(): Locale? {
        val appCommonSp = AppCommonSp
        val currentLocal = appCommonSp.currentSupportLanguage
        // When no language is stored, nothing is built and the cached value is returned, which may
        // be null.
        if (currentLocale == null && currentLocal != null) {
            // For example, TW maps to zh_TW and INDIA_HI maps to en_IN. Any other language uses
            // only its language code, with no country.
            val tempLocale: Locale = when(currentLocal){
                Language.TW -> {
                    Locale.TRADITIONAL_CHINESE
                }
                Language.INDIA_HI -> {
                    Locale("en", "IN")
                }
                else -> {
                    Locale(currentLocal.language)
                }
            }
            currentLocale = tempLocale
            val appDeviceLocale: String = appCommonSp.appDeviceLocale
            AppLog.info("getUserLocale tempLocale:$tempLocale ,  local = $appDeviceLocale")
        }
        return currentLocale
    }
}

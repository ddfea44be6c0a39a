package com.lanvalix.gim.sdk.utils

import com.lanvalix.gim.sdk.common.GimContext
import java.util.Locale

/** The app facts the SDK reports: the locale the app runs in. */
object AppInfoHolder {

    /** The app's configured locale, or the JVM default before the SDK has a context. */
    fun getLocale(): Locale {
        val context = runCatching { GimContext.applicationContext }.getOrNull()
        val locales = context?.resources?.configuration?.locales
        return if (locales != null && !locales.isEmpty) locales[0] else Locale.getDefault()
    }
}

package config

import app.settings.AppCommonSp

/** Addresses of the app's web pages, on the web host of the current environment. */
object LayoutDirectionHelper {
    private const val CHARM_TIPS_PATH = "charm-level-tips"

    /** The page that explains the charm level. */
    fun getCharmTipsUrl(): String = AppCommonSp.hostH5 + CHARM_TIPS_PATH
}

package design

import app.design.util2.DesignConfig

/**
 * The string resource with this id, read from the context DesignService.init was given; empty
 * before that.
 */
fun Int.getString(): String = DesignConfig.getAppContext()?.getString(this) ?: ""

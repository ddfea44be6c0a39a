/*
 * An immutable, Serializable value describing an intimacy update for the user in toUID. Every
 * property has a default, so it can be built with no arguments.
 */
package com.galvavik.android.main.social.model

import java.io.Serializable

data class IntimacyUpdateModel(val chatConf: ChatConf? = null,
                               val desc: String = "",
                               val fid: String = "",
                               val levelText: String = "",
                               val link: String = "",
                               val privileges: List<String>? = null,
                               val toUID: Long = 0) : Serializable {
    /**
     * Wraps each String property in single quotes, so an empty value prints as '' rather than
     * vanishing.
     */
    override fun toString(): String {
        return "IntimacyUpdateModel(chatConf=$chatConf, desc='$desc', fid='$fid', levelText='$levelText', link='$link', privileges=$privileges, toUID=$toUID)"
    }
}

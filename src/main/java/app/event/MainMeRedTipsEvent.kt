/*
 * Data carrier for a red-tip state: a show flag, optional count text, and a mutable title.
 */
package app.event

data class MainMeRedTipsEvent(val show:Boolean = false, val count:String? = "") {
    var title:String? = ""
}

/*
 * Wraps one effect URL string, which is readable but never reassigned after construction.
 */
package app.pridelix

class EffectUrlHolder(effectUrl: String) {
    private var effectUrl: String = effectUrl
    fun getEffectUrl(): String {
        return effectUrl
    }
}

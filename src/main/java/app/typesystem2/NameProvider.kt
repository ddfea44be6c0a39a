/*
 * Declares a primary name and a fallback name for implementers to supply.
 */
package app.typesystem2

interface NameProvider {
    fun getPrimaryName(): String
    fun getFallbackName(): String
}

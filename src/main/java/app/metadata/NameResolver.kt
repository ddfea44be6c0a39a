/*
 * Declares lookups from integer indexes to strings and class names.
 */
package app.metadata

public interface NameResolver {

    public fun getString(index: Int): String

    public fun isLocalClassName(index: Int): Boolean

    public fun getQualifiedClassName(index: Int): String
}

package app.marker

/**
 * Marks a type use.
 */
@Target(AnnotationTarget.TYPE)
@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
annotation class TypeMarker

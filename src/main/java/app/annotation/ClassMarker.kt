/*
 * Memberless annotation, kept at runtime, that may be placed only on annotation classes.
 */
package app.annotation

@AllowedTargets(AnnotationTarget.ANNOTATION_CLASS)
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.ANNOTATION_CLASS)
annotation class ClassMarker

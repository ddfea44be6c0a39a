/*
 * Runtime annotation for annotation classes holding AnnotationTarget values; applied to itself
 * too.
 */
package app.annotation

@AllowedTargets(AnnotationTarget.ANNOTATION_CLASS)
@Target(AnnotationTarget.ANNOTATION_CLASS)
@Retention(AnnotationRetention.RUNTIME)
@MustBeDocumented
annotation class AllowedTargets(
    vararg val allowedTargets: AnnotationTarget,
)

/*
 * Holds a set of top-level class ids built from JvmAnnotationNames fields, a single class id built
 * from REPEATABLE_ANNOTATION, and a check over a binary class. hasRepeatableAnnotation creates a
 * fresh AnnotationFinder, passes it to klass.c with a null second argument, and then reads the
 * finder's flag. The result depends only on which class ids the finder receives during that call.
 */
package annotation.detect

import kotlin.reflect.jvm.internal.impl.descriptors.Q_2
import kotlin.reflect.jvm.internal.impl.load.java.JvmAnnotationNames
import kotlin.reflect.jvm.internal.impl.load.java.q_2
import kotlin.reflect.jvm.internal.impl.load.kotlin.n_2
import kotlin.reflect.jvm.internal.impl.name.ClassId

/**
 * Annotation class ids used when reading JVM binary classes.
 */
object RepeatableAnnotationDetector {
    /**
     * Each name is wrapped with ClassId.topLevel, and toSet collapses any duplicates among the six
     * fields.
     */
    val repeatableAnnotationNames: Set<ClassId> = setOf(
        JvmAnnotationNames.a,
        JvmAnnotationNames.k,
        JvmAnnotationNames.l,
        JvmAnnotationNames.d_3,
        JvmAnnotationNames.f,
        JvmAnnotationNames.i,
        ).map { ClassId.topLevel(it) }.toSet()
    val repeatableAnnotationId: ClassId = ClassId.topLevel(JvmAnnotationNames.REPEATABLE_ANNOTATION)

    /**
     * Whether the class annotations of [klass] contain the class id returned by `q_2.a.a()`.
     */
    fun hasRepeatableAnnotation(klass: n_2): Boolean {
        val visitor = AnnotationFinder()
        klass.c(visitor, null)
        return visitor.found
    }

    private class AnnotationFinder : n_2.c_2 {
        /**
         * Starts false and is only ever set to true, so later non-matching ids cannot clear an
         * earlier match.
         */
        var found = false

        override fun a() {
        }

        override fun c(
            classId: ClassId,
            source: Q_2,
        ): n_2.a_2? {
            // Any other class id falls through the when with no effect.
            when (classId) {
                q_2.a.a() -> {
                    found = true
                }
            }

            return null
        }
    }
}

package app.reflect.descriptors

import kotlin.reflect.jvm.internal.impl.name.c_2

/**
 * Scans the annotations in order and returns the first whose class id matches; ones lacking a
 * class id never match.
 */
interface AnnotationOwner : Annotated {

    override fun findAnnotation(fqName: c_2): AnnotationDescriptor? {
        for (annotation in annotations) {
            val match = annotation.classId?.b() == fqName
            if (match) {
                return annotation
            }
        }
        return null;
    }
}

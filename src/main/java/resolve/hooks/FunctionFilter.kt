/*
 * Decides, per class, whether a function descriptor is kept. AcceptAllFilter keeps every function.
 * AnnotationExcludingFilter rejects a function when E on its annotations returns true for
 * ExcludedAnnotations.fqName().
 */
package resolve.hooks

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.P_2

interface FunctionFilter {
    fun accept(classDescriptor: ClassDescriptor, functionDescriptor: P_2): Boolean
    object AcceptAllFilter : FunctionFilter {
        override fun accept(classDescriptor: ClassDescriptor, functionDescriptor: P_2): Boolean = true
    }
    object AnnotationExcludingFilter : FunctionFilter {
        override fun accept(classDescriptor: ClassDescriptor, functionDescriptor: P_2): Boolean {
            return !functionDescriptor.annotations.E(ExcludedAnnotations.fqName())
        }
    }
}

/*
 * Wraps a ClassDescriptor as a class and implicit receiver whose type is the descriptor's default
 * type. Equality and hashing use only the descriptor, so two wrappers of one class are equal
 * whatever their original.
 */
package descriptor

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.types.SimpleType

open class ClassDescriptorWrapper(classDescriptor: ClassDescriptor, original: ClassDescriptorWrapper?) : ClassReceiver,
    ImplicitReceiver {

    /**
     * With no original given, the wrapper is its own original.
     */
    private val original = original ?: this
    final override val classDescriptor: ClassDescriptor = classDescriptor
    private val descriptor: ClassDescriptor = classDescriptor
    override val type: SimpleType
        get() = classDescriptor.getDefaultType()

    override fun equals(other: Any?): Boolean = classDescriptor == (other as? ClassDescriptorWrapper)?.classDescriptor

    override fun hashCode(): Int = classDescriptor.hashCode()

    override fun toString(): String {
        return "Class{$type}"
    }
}

package descriptor

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor

/**
 * A receiver that stands for an instance of a class.
 */
interface ClassReceiver {
    val classDescriptor: ClassDescriptor
}

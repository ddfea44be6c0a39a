/*
 * Describes an annotation declaration: its supertypes, class id, source class, and repeatable and
 * Java-origin flags.
 */
package app.reflect.descriptors

import kotlin.reflect.jvm.internal.impl.name.b_2

interface AnnotationDescriptor : DeclarationDescriptor {
    val supertypes: Collection<ReceiverDescriptor>

    val classId: b_2?

    val source: ClassDescriptor?

    val isRepeatable: Boolean get() = false

    val isFromJava: Boolean get() = false
}

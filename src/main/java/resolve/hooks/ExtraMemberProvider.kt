/*
 * Defines a hook through which extra functions, constructors, supertypes and nested class names
 * can be supplied for a given class descriptor. EmptyMemberProvider answers all four queries with
 * an empty list, whatever the arguments.
 */
package resolve.hooks

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.P_2
import kotlin.reflect.jvm.internal.impl.descriptors.c_2
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.types.C_2

interface ExtraMemberProvider {
    /**
     * Takes the name being looked up together with the class, so a provider can answer one
     * function name at a time.
     */
    fun getFunctions(name: Name, classDescriptor: ClassDescriptor): Collection<P_2>

    fun getConstructors(classDescriptor: ClassDescriptor): Collection<c_2>

    fun getSupertypes(classDescriptor: ClassDescriptor): Collection<C_2>

    fun getNestedClassNames(classDescriptor: ClassDescriptor): Collection<Name>

    /**
     * Use this stateless singleton where no extra members are wanted.
     */
    object EmptyMemberProvider : ExtraMemberProvider {
        override fun getFunctions(name: Name, classDescriptor: ClassDescriptor): Collection<P_2> = emptyList()
        override fun getConstructors(classDescriptor: ClassDescriptor): Collection<c_2> = emptyList()
        override fun getSupertypes(classDescriptor: ClassDescriptor): Collection<C_2> = emptyList()
        override fun getNestedClassNames(classDescriptor: ClassDescriptor): Collection<Name> = emptyList()
    }
}

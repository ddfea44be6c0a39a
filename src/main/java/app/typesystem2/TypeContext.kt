/*
 * Declares the lookups a type context must supply: override compatibility between two callables,
 * lookup by name, alias lookup that may return null, building a type argument with a variance, and
 * a nullability test.
 */
package app.typesystem2

import com.google.devtools.ksp.symbol.Variance
import descriptor.CallableDescriptor
import descriptor.ChatLog
import descriptor.ResourceUtils
import descriptor.ThemeRes
import descriptor.TypeArgument
import descriptor.TypeReference

interface TypeContext {
    fun isOverridable(overrider: CallableDescriptor, overridee: CallableDescriptor): Boolean

    fun findClass(name: String): ResourceUtils

    fun findTypeAlias(name: ResourceUtils): ChatLog?
    fun createTypeArgument(typeRef: TypeReference, variance: Variance): TypeArgument
    fun isNullableType(type: ThemeRes): Boolean
}

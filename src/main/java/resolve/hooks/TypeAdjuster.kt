/*
 * Hook that may replace the type computed for a class id; IdentityTypeAdjuster returns the
 * computed type unchanged.
 */
package resolve.hooks

import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.types.H_2

interface TypeAdjuster {
    fun adjust(classId: ClassId, computedType: H_2): H_2
    object IdentityTypeAdjuster : TypeAdjuster {
        override fun adjust(classId: ClassId, computedType: H_2): H_2 = computedType
    }
}

/*
 * Singleton visibility named "protected_and_package", built on c0_2 with true as its flag, that
 * renders as protected.
 */
package app.visibility

import kotlin.reflect.jvm.internal.impl.descriptors.b0_2
import kotlin.reflect.jvm.internal.impl.descriptors.c0_2

object ProtectedAndPackageVisibility : c0_2("protected_and_package", true) {
    public override fun b(): String {
        return "protected/*protected and package*/"
    }

    public override fun d(): c0_2 {
        return b0_2.g_2.c
    }

    public override fun a(visibility: c0_2): Int? {
        // The result is nullable, unlike in PackageVisibility: it is null only for b0_2.b_2.c, and
        // otherwise 0, 1 or -1.
        return if (this == visibility) 0 else if (visibility === b0_2.b_2.c) null else if (b0_2.a.b(visibility)) 1 else -1
    }
}

/*
 * Singleton visibility named "package", built on c0_2 with false as its flag, that renders as
 * public with a package marker.
 */
package app.visibility

import kotlin.reflect.jvm.internal.impl.descriptors.b0_2
import kotlin.reflect.jvm.internal.impl.descriptors.c0_2

object PackageVisibility : c0_2("package", false) {
    public override fun b(): String {
        return "public/*package*/"
    }

    public override fun d(): c0_2 {
        return b0_2.g_2.c
    }

    public override fun a(visibility: c0_2): Int {
        // Returns 0 for this same object, 1 when b0_2.a.b accepts the argument, and -1 otherwise.
        return if (this === visibility) 0 else if (b0_2.a.b(visibility)) 1 else -1
    }
}

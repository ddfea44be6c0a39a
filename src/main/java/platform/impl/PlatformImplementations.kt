/*
 * Base set of platform hooks that subclasses can override: adding a suppressed exception,
 * supplying a Random and supplying a system clock. The suppressed-exception hook goes through a
 * Method looked up once, by reflection, in the nested SuppressedMethods object. When no such
 * method is found it is null, so the safe call does nothing. The clock hook throws here, so
 * getSystemClock must be overridden before anyone calls it.
 */
package platform.impl

import java.lang.reflect.Method
import kotlin.random.Random

internal open class PlatformImplementations {
    // Calls Throwable.addSuppressed reflectively when the method is available
    public open fun addSuppressedSafely(cause: Throwable, exception: Throwable) {
        SuppressedMethods.addSuppressedMethod?.invoke(cause, exception)
    }

    public open fun getRandom(): Random = kotlin.random.b_2()
    public open fun getSystemClock(): kotlin.time.a_2 = throw UnsupportedOperationException("getSystemClock should not be called on the base PlatformImplementations.")

    // Reflective lookups of the suppressed-exception methods on Throwable
    private object SuppressedMethods {
        @JvmField
        public val addSuppressedMethod: Method? = Throwable::class.java.methods.firstOrNull {
            // Requiring exactly one Throwable parameter keeps any other overload named
            // addSuppressed from being picked.
            it.name == "addSuppressed" && it.parameterTypes.singleOrNull() == Throwable::class.java
        }

        @JvmField
        public val getSuppressedMethod: Method? = Throwable::class.java.methods.firstOrNull {
            it.name == "getSuppressed"
        }
    }



}

package descriptor

import kotlin.reflect.jvm.internal.impl.types.SimpleType

/**
 * A receiver that is in scope without being written, such as the enclosing class's this.
 */
interface ImplicitReceiver {
    val type: SimpleType
}

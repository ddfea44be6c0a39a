/*
 * Operator getValue contract that lets an implementer act as the delegate for a read-only
 * property.
 */
package observable

import kotlin.reflect.KProperty

interface ReadableValue<T, out V> {
    operator fun getValue(thisRef: T, property: KProperty<*>): V
}

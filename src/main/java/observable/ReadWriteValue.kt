/*
 * Adds an operator setValue to ReadableValue, so implementers can act as delegates for var
 * properties.
 */
package observable

import kotlin.reflect.KProperty

interface ReadWriteValue<T, V> : ReadableValue<T, V> {
    operator override fun getValue(thisRef: T, property: KProperty<*>): V
    operator fun setValue(thisRef: T, property: KProperty<*>, value: V)
}

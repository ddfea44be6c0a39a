/*
 * Wraps a KClass as a map key, comparing and hashing by the class alone.
 */
package reflect.types

import kotlin.reflect.KClass

class ClassKey(private val klass: KClass<Any>) {

    override fun equals(other: Any?): Boolean = other is ClassKey && klass == other.klass

    override fun hashCode(): Int = klass.hashCode()

    override fun toString(): String = klass.java.name
}

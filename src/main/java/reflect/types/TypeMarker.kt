/*
 * Abstract class with no members, so subclasses inherit only its type.
 */
package reflect.types

abstract class TypeMarker

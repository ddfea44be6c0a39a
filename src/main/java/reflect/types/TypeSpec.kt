/*
 * Abstract class extending TypeBase2 without adding any members.
 */
package reflect.types

abstract class TypeSpec : TypeBase2()

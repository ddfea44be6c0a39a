/*
 * Abstract class extending TypeBase2 without adding any members.
 */
package reflect.types

abstract class TypeBase : TypeBase2()

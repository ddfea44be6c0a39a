package reflect.types

/**
 * Common memberless base of TypeBase and TypeSpec.
 */
abstract class TypeBase2

package app.typesystem

/**
 * The base of the type-system contexts; it declares no members.
 */
interface TypeSystemBase

package app.arrays

/**
 * The base of the array helpers; it declares no members.
 */
abstract class ArrayBase

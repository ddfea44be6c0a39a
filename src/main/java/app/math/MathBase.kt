/*
 * Declares an empty open class with no members for subclasses to extend.
 */
package app.math

open class MathBase {
}

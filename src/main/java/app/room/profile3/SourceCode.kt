/*
 * Wraps a single read-only integer source value in an object.
 */
package app.room.profile3

class SourceCode(val source:Int)

/*
 * Declares a singleton object named INSTANCE that has no members.
 */
package observable

object INSTANCE

/*
 * Declares a final class that has no fields, constructors or methods.
 */
package app.group;

public final class GroupDefaults {
}

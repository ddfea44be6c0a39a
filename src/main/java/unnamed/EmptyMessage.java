/*
 * Declares a final class that has no members and holds no state.
 */
package unnamed;

public final class EmptyMessage {
}

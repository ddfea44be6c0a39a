/*
 * Declares a final class with no fields or methods, so instances carry no state.
 */
package app.group.message;

/**
 * Being final, it cannot be subclassed to add state.
 */
public final class EmptyMessage {
}

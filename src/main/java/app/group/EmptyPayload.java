/*
 * Declares a final, memberless class whose instances carry no data and which cannot be subclassed.
 */
package app.group;

public final class EmptyPayload {
}

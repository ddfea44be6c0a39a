/*
 * Keeps the constructor's value in a protected final field for subclasses.
 */
package app.visitor;

public class ValueVisitor<R, P> extends TypeVisitorBase<R, P> {
    protected final R value;

    @Deprecated
    protected ValueVisitor(R value) {
        this.value = value;
    }
}

/*
 * Passes its value to WrappingVisitor unchanged, adding no behavior.
 */
package app.visitor;

public class DelegatingVisitor<R, P> extends WrappingVisitor<R, P> {

    protected DelegatingVisitor(R value) {
        super(value);
    }
}

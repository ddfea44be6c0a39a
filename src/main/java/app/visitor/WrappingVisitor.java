/*
 * Passes its value straight up to ValueVisitor, adding no behavior.
 */
package app.visitor;

public class WrappingVisitor<R, P> extends ValueVisitor<R, P> {

    protected WrappingVisitor(R value) {
        super(value);
    }

}

/*
 * Visitor whose stored value is always null, fixed by its constructor.
 */
package app.visitor;

public class NullVisitor<R, P> extends DelegatingVisitor<R, P> {

    protected NullVisitor() {
        super(null);
    }
}

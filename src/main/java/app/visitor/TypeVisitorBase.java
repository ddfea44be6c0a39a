/*
 * Base type visitor whose one-argument visit calls accept with a null extra parameter, so visit
 * methods see P as null.
 */
package app.visitor;

public abstract class TypeVisitorBase<R, P> implements org.openjdk.javax.lang.model.type.TypeVisitor<R, P> {

    @Deprecated
    protected TypeVisitorBase() {
    }

    @Override
    public final R visit(org.openjdk.javax.lang.model.type.TypeMirror t) {
        return t.accept(this, null);
    }
}

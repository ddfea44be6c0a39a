/*
 * Declares a six-argument callable returning R, invoked through its invoke operator.
 */
package app.function

/**
 * 6 个 Argument 的 Function
 */
interface SixArgFunction<P1 : Any?, P2 : Any?, P3 : Any?, P4 : Any?, P5: Any?, P6: Any?, R : Any?> : Function<R> {

    operator fun invoke(p1: P1, p2: P2, p3: P3, p4: P4, p5: P5, p6: P6): R

}

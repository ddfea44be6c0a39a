/*
 * Declares a seven-argument callable returning R, invoked through its invoke operator.
 */
package app.function

/**
 * 7 个 Argument 的 Function
 */
interface SevenArgFunction<P1 : Any?, P2 : Any?, P3 : Any?, P4 : Any?, P5: Any?, P6: Any?, P7: Any?, R : Any?> : Function<R> {

    operator fun invoke(p1: P1, p2: P2, p3: P3, p4: P4, p5: P5, p6: P6, p7: P7): R

}

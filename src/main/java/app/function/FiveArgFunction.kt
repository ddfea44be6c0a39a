/*
 * Declares a five-argument callable returning R, invoked with call syntax.
 */
package app.function

/**
 * 5 个 Argument 的 Function
 */
interface FiveArgFunction<P1 : Any?, P2 : Any?, P3 : Any?, P4 : Any?, P5: Any?, R : Any?> : Function<R> {

    operator fun invoke(p1: P1, p2: P2, p3: P3, p4: P4, p5: P5): R

}

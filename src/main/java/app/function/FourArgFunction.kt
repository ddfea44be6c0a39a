package app.function

/**
 * 4 个 Argument 的 Function
 */
fun interface FourArgFunction<P1 : Any?, P2 : Any?, P3 : Any?, P4 : Any?, R : Any?> : Function<R> {

    /**
     * A four-argument callable, invoked as f(a, b, c, d).
     */
    operator fun invoke(p1: P1, p2: P2, p3: P3, p4: P4): R

}

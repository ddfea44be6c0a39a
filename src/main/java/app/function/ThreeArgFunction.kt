package app.function

/**
 * 3 个 Argument 的 Function
 */
fun interface ThreeArgFunction<P1 : Any?, P2 : Any?, P3 : Any?, R : Any?> : Function<R> {

    /**
     * Extends Function<R> so it is called like a function: f(a, b, c).
     */
    operator fun invoke(p1: P1, p2: P2, p3: P3): R

}

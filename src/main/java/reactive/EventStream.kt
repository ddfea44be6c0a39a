package reactive

import java.util.concurrent.Executor

/**
 * One value handed to its subscriber, either at once or on the executor given by observeOn.
 */
class EventStream<T> private constructor(private val value: T, private val executor: Executor?) {

    fun observeOn(executor: Executor): EventStream<T> = EventStream(value, executor)

    fun runOn(executor: Executor): EventStream<T> = observeOn(executor)

    fun subscribe(onNext: (T?) -> Unit) {
        val target = executor
        if (target == null) onNext(value) else target.execute { onNext(value) }
    }

    companion object {
        @JvmStatic
        fun <T> of(value: T): EventStream<T> = EventStream(value, null)
    }
}

/** The name under which the keyboard helpers use [EventStream]. */
typealias Task<T> = EventStream<T>

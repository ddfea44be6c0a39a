/*
 * Queue that returns items by integer priority, higher first, and in FIFO order within the same
 * priority. Each priority owns an ArrayDeque stored in a SortedMap with a reversed comparator.
 * poll walks the buckets from highest to lowest and drops a bucket once it becomes empty.
 */
package com.galvavik.android.main.gift.effect

import java.util.ArrayDeque
import java.util.Comparator
import java.util.SortedMap

class PriorityBucketQueue<T> {
    // map: priority -> ArrayDeque (FIFO inside same priority)
    private val buckets: SortedMap<Int, ArrayDeque<T>> = sortedMapOf(Comparator { a, b ->
        b - a
    })

    fun add(priority: Int, item: T) {
        val deque = buckets.getOrPut(priority) { ArrayDeque() }
        deque.addLast(item)
    }

    /** 从最高优先级取首元素（遍历优先级桶，直到有元素为止） */
    fun poll(): T? {
        // iterate buckets in descending priority
        for ((priority, deque) in buckets) {
            if (deque.isNotEmpty()) {
                val el = deque.removeFirst()
                // 清理空桶（可选）
                if (deque.isEmpty()) buckets.remove(priority)
                return el
            }
        }
        return null
    }

    fun find(predicate: (T) -> Boolean): T? {
        buckets.forEach { (_, deque) ->
            deque.forEach {
                if (predicate(it)) {
                    // This is a non-local return from both forEach lambdas, so find stops at the
                    // first match in priority and then FIFO order.
                    return it
                }
            }
        }
        return null
    }

    fun isEmpty(): Boolean {
        // The second check still gives the right answer if an empty deque is left in the map.
        return buckets.isEmpty() || buckets.all { (_, deque) ->
            deque.isEmpty()
        }
    }

    fun clear() {
        buckets.clear()
    }
}

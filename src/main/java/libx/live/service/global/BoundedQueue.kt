/*
 * Keeps at most limit entries by dropping the oldest before each enqueue once full; a limit of
 * zero or below leaves it unbounded.
 */
package libx.live.service.global

import java.util.concurrent.ConcurrentLinkedQueue

class BoundedQueue<Entity>(private val limit: Int) {

    private val queue = ConcurrentLinkedQueue<Entity>()

    @Synchronized
    fun enqueue(entity: Entity) {
        if (size() >= limit && limit > 0) {
            dequeue()
        }
        queue.offer(entity)
    }

    fun dequeue(): Entity? {
        return queue.poll()
    }

    fun size(): Int {
        return queue.size
    }

}

package files

import java.util.UUID

/**
 * Names for new local files: a random id that no earlier file has, of letters and digits only.
 */
object UniqueIdGenerator {
    fun nextId(): String = UUID.randomUUID().toString().replace("-", "")
}

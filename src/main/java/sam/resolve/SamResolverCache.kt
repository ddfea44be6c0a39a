/*
 * Implements SamWithReceiverResolver and, when built, keeps the given resolvers and a cache value
 * taken from the storage manager.
 */
package sam.resolve

import kotlin.reflect.jvm.internal.impl.descriptors.d
import kotlin.reflect.jvm.internal.impl.storage.StorageManager
import kotlin.reflect.jvm.internal.impl.types.H_2

class SamResolverCache(storageManager: StorageManager,
                       samWithReceiverResolvers: Iterable<Any>) :
        SamWithReceiverResolver {

    private val resolvers = samWithReceiverResolvers

    private val cache = storageManager.h<d, H_2>()

}

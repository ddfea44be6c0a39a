/*
 * Merges two collections into a LinkedHashSet while avoiding copies where possible, and collects
 * the non-null scopes other than MemberScope.a_2.b into a new d.
 */
package app.util.scope

import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope
import kotlin.reflect.jvm.internal.impl.utils.d

object CollectionUtils {

    /**
     * 尝试尽量不对集合进行拷贝来实现合并的目的
     */
    fun <T> mergeCollections(collection1: Collection<T>?, collection: Collection<T>): Collection<T>? =
        if (collection.isEmpty()) {
            collection1
        } else if (collection1 == null) {
            collection
        } else if (collection1 is LinkedHashSet) {
            val result: LinkedHashSet<T> = collection1
            result.addAll(collection)
            result
        } else {
            val result = LinkedHashSet<T>(collection1)
            result.addAll(collection)
            result
        }

    fun filterNonEmptyScopes(scopes: Iterable<MemberScope?>): d<MemberScope> {
        val result: d<MemberScope> = d()
        for (scope in scopes) {
            if (scope != null && scope !== MemberScope.a_2.b) {
                result.add(scope)
            }
        }
        return result
    }
}

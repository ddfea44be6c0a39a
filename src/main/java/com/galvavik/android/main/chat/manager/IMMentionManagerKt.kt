package com.galvavik.android.main.chat.manager

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

// Emits the keys whose value lists differ from the previously collected map.
@OptIn(ExperimentalStdlibApi::class)
fun <K, V> Flow<Map<K, List<V>>>.collectChangedKeys(): Flow<Set<K>> = flow {
    // Starts empty, so the first non-empty map reports every one of its keys.
    var snapshot: Map<K, List<V>> = emptyMap()
    collect { newMap ->
        val changed = buildSet {
            // The union also catches removed keys, whose missing value reads as null.
            snapshot.keys.union(newMap.keys).forEach { k ->
                if (snapshot[k] != newMap[k]) add(k)
            }
        }

        if (changed.isNotEmpty())
            emit(changed)

        snapshot = newMap
    }
}

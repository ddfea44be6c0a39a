/*
 * Maps keys to weak references in a HashMap, so a cached value can be garbage-collected once
 * nothing else holds it; a later lookup then returns null while the entry stays in the map. Most
 * methods wrap map access in one ReentrantLock, but peek and putRef use the map without it. lock()
 * and unlock() expose that same lock, so a caller can hold it across several calls.
 */
package app.cache;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.concurrent.locks.ReentrantLock;

public class HashReferenceCache<K, T> implements ReferenceCache<K, T> {

    private final HashMap<K, Reference<T>> refs = new HashMap<K, Reference<T>>();
    private final ReentrantLock mutex = new ReentrantLock();

    @Override
    public void clear() {
        mutex.lock();
        try {
            refs.clear();
        } finally {
            mutex.unlock();
        }
    }

    @Override
    public boolean removeIfSame(K key, T ref) {
        mutex.lock();
        try {
            // The check compares identity, not equals. A null ref returns false even when the key
            // is missing or its value was collected. Calling get and remove while already holding
            // the lock works because the lock is reentrant.
            if (get(key) == ref && ref != null) {
                remove(key);
                return true;
            }
        } finally {
            mutex.unlock();
        }
        return false;
    }

    @Override
    public void removeAll(Iterable<K> keys) {
        mutex.lock();
        try {
            for (K key : keys) {
                refs.remove(key);
            }
        } finally {
            mutex.unlock();
        }
    }

    @Override
    public void remove(K key) {
        mutex.lock();
        try {
            refs.remove(key);
        } finally {
            mutex.unlock();
        }
    }

    @Override
    public T get(K key) {
        Reference<T> ref;
        mutex.lock();
        try {
            ref = refs.get(key);
        } finally {
            mutex.unlock();
        }
        if (ref != null) {
            return ref.get();
        }
        return null;
    }

    @Override
    public T peek(K key) {
        Reference<T> ref = refs.get(key);
        if (ref != null) {
            return ref.get();
        }
        return null;
    }

    @Override
    public void put(K key, T ref) {
        mutex.lock();
        try {
            // Each put wraps the value in a new WeakReference and replaces any earlier entry for
            // the key. A null value is stored and later read back as null.
            refs.put(key, new WeakReference<T>(ref));
        } finally {
            mutex.unlock();
        }
    }

    @Override
    public void putRef(K key, T ref) {
        refs.put(key, new WeakReference<T>(ref));
    }

    @Override
    public void removeIndex(int index) {
        // Nothing to do for a HashMap-backed cache
    }

    @Override
    public void lock() {
        mutex.lock();
    }

    @Override
    public void unlock() {
        mutex.unlock();
    }

}

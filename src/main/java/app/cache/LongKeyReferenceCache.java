/*
 * Caches values through weak references in an androidx LongSparseArray keyed by primitive long,
 * guarded by one ReentrantLock. Get and put each have a locked and an unlocked variant: the
 * interface methods get and put delegate to the locked ones, while peek and putRef delegate to the
 * unlocked ones. Long arguments are unboxed to long, so a null key throws NullPointerException.
 */
package app.cache;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.concurrent.locks.ReentrantLock;
import androidx.collection.LongSparseArray;

public class LongKeyReferenceCache<T> implements ReferenceCache<Long, T> {

    private final LongSparseArray<Reference<T>> refs = new LongSparseArray<>();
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
    public boolean removeIfSame(Long key, T ref) {
        mutex.lock();
        try {
            // The check compares identity under the held lock. getLocked and remove take the lock
            // again, which the reentrant lock allows.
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
    public void removeAll(Iterable<Long> keys) {
        mutex.lock();
        try {
            for (Long key : keys) {
                refs.remove(key);
            }
        } finally {
            mutex.unlock();
        }
    }

    @Override
    public void remove(Long key) {
        mutex.lock();
        try {
            refs.remove(key);
        } finally {
            mutex.unlock();
        }
    }

    @Override
    public T get(Long key) {
        return getLocked(key);
    }

    public T getLocked(long key) {
        Reference<T> reference;
        mutex.lock();
        try {
            reference = refs.get(key);
        } finally {
            mutex.unlock();
        }
        if (reference != null) {
            return reference.get();
        }
        return null;
    }

    /**
     * Unlike getLocked, this reads the array without taking the mutex.
     */
    public T getUnlocked(long key) {
        Reference<T> reference = refs.get(key);
        if (reference != null) {
            return reference.get();
        }
        return null;
    }

    @Override
    public T peek(Long key) {
        return getUnlocked(key);
    }

    @Override
    public void put(Long key, T ref) {
        putLocked(key, ref);
    }

    public void putLocked(long key, T ref) {
        mutex.lock();
        try {
            refs.put(key, new WeakReference<T>(ref));
        } finally {
            mutex.unlock();
        }
    }

    @Override
    public void removeIndex(int index){
        // Removes by position rather than by key. LongSparseArray keeps its keys in ascending
        // order, so index 0 holds the smallest key.
        refs.removeAt(index);
    }

    @Override
    public void lock() {
        mutex.lock();
    }

    @Override
    public void unlock() {
        mutex.unlock();
    }

    /**
     * Writes without taking the mutex, wrapping the value in a fresh WeakReference just as
     * putLocked does.
     */
    public void putUnlocked(long key, T ref){
        refs.put(key, new WeakReference<T>(ref));
    }

    @Override
    public void putRef(Long key, T ref) {
        putUnlocked(key, ref);
    }
}

/*
 * Contract for a keyed cache; the implementations shown hold values weakly and expose their lock
 * through lock() and unlock().
 */
package app.cache;

public interface ReferenceCache<K, T> {

    void clear();

    boolean removeIfSame(K key, T ref);

    void removeAll(Iterable<K> keys);

    void remove(K key);

    T get(K key);

    T peek(K key);

    void put(K key, T ref);

    void putRef(K key, T ref);

    void removeIndex(int index);

    void lock();

    void unlock();

}

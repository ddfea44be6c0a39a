package maps;

import androidx.collection.LongSparseArray;

/**
 * A map from long keys to values (androidx LongSparseArray), whose entries can also be removed by
 * their position.
 */
public class LongSparseMap<E> extends LongSparseArray<E> {

    public void removeIndex(int index) {
        removeAt(index);
    }
}

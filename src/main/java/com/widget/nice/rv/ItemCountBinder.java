package com.widget.nice.rv;

import androidx.annotation.Nullable;

/**
 * Held by an adapter inside a {@link NiceRecyclerView}: tells it how many header rows come before
 * its own items, so it can turn its item indexes into adapter positions.
 */
public class ItemCountBinder {

    @Nullable
    private ItemCounter itemCounter;

    void setItemCounter(@Nullable ItemCounter counter) {
        this.itemCounter = counter;
    }

    public int getHeaderCount() {
        return itemCounter == null ? 0 : itemCounter.getHeaderCount();
    }
}

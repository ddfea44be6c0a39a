/*
 * Hands out RecyclerView view types for extra header and footer views and keeps a map from type to
 * view. obtainItem returns the entry already added for the same View instance, or else makes a new
 * one with the next header type (60000 and up) or footer type (50001 to 59999). A new entry is not
 * stored until add is called, so findByView only sees added entries. remove drops an entry by its
 * type.
 */
package com.widget.nice.rv;

import android.util.SparseArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.atomic.AtomicInteger;

class ExtraViewRegistry {

    /**
     * Header view types start at 60000.
     * Footer view types start at 50001 and must stay below 60000.
     */
    private final AtomicInteger headerIds = new AtomicInteger();
    private final AtomicInteger footerIds = new AtomicInteger();
    private final SparseArray<ExtraView> views = new SparseArray<>();

    @Nullable
    private ExtraView findByView(@NonNull View view) {
        ExtraView v = null;
        int size = views.size();
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                ExtraView item = views.valueAt(i);
                if (item.view == view) {
                    v = item;
                    break;
                }
            }
        }
        return v;
    }

    @Nullable
    ExtraView obtainItem(@NonNull View view, boolean isHeader) {
        ExtraView item = findByView(view);
        if (item != null) {
            return item;
        }

        int type = 0;
        if (isHeader) {
            type = 60000 + headerIds.getAndIncrement();
        } else {
            // Footer types run out at 59999: with 8999 types handed out, 50001 + 8999 = 60000, so
            // null is returned and the counter stays where it is.
            if (50001 + footerIds.get() >= 60000) {
                return null;
            }
            type = 50001 + footerIds.getAndIncrement();
        }
        return new ExtraView(view, type);
    }

    void remove(@Nullable ExtraView extraView) {
        if (extraView != null) {
            views.remove(extraView.type);
        }
    }

    void add(@NonNull ExtraView extraView) {
        views.put(extraView.type, extraView);
    }

    static class ExtraView {

        final View view;
        final int type;

        private ExtraView(View v, int type) {
            this.view = v;
            this.type = type;
        }
    }
}

package libx.android.design.recyclerview;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fixtures.FixtureList;

/**
 * The header and footer views of a LibxFixturesRecyclerView, shared with the adapter that wraps
 * its items. A view is held at most once.
 */
final class FixtureViews {
    final FixtureList headers = new FixtureList();
    final FixtureList footers = new FixtureList();

    boolean addHeader(int index, @NonNull View view) {
        return add(headers, index, view);
    }

    boolean addFooter(int index, @NonNull View view) {
        return add(footers, index, view);
    }

    private boolean add(FixtureList list, int index, View view) {
        if (headers.contains(view) || footers.contains(view) || index < 0 || index > list.size()) {
            return false;
        }
        list.add(index, view);
        return true;
    }

    int getHeaderCount() {
        return headers.size();
    }

    int getFooterCount() {
        return footers.size();
    }

    /**
     * Removes the view from the headers (or the footers) and returns its index there, -1 if it was
     * not one of them. With forget the view's row type is dropped too.
     */
    int remove(@Nullable View view, boolean fromHeaders, boolean forget) {
        final FixtureList list = fromHeaders ? headers : footers;
        final int index = list.indexOf(view);
        if (index >= 0) {
            list.remove(index);
            if (forget) {
                list.forget(view);
            }
        }
        return index;
    }

    @Nullable
    View removeAt(int index, boolean fromHeaders) {
        final FixtureList list = fromHeaders ? headers : footers;
        return index >= 0 && index < list.size() ? list.remove(index) : null;
    }

    @NonNull
    View getView(int viewType) {
        View view = headers.findView(viewType);
        if (view == null) {
            view = footers.findView(viewType);
        }
        if (view == null) {
            throw new IllegalStateException("no header or footer view of type " + viewType);
        }
        return view;
    }
}

/*
 * Keeps tab views keyed by tab id, marks the chosen one selected and reports changes to an
 * optional listener. Tabs enter through registerTab, called directly or because this object
 * watches a group's children, and each registered view gets this object as its click listener.
 * Both clicks and selectTab first ask listener.canSelectTab. If allowed, dispatchSelection moves
 * the selected flag from the previous view to the new one and updates selectedId, which is the
 * shared state all paths read.
 */
package libx.android.design.tabbar;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TabBarSelector implements View.OnClickListener, ViewGroup.OnHierarchyChangeListener {

    private final SparseArray<View> views = new SparseArray<>();
    int selectedId = View.NO_ID;
    TabbarHost.OnTabSelectedListener listener;

    /**
     * With force true the flag and selectedId still change, but onTabChanged is not called. The
     * previous view is cleared before the new one is set; when previousId is NO_ID the lookup
     * finds nothing and nothing is cleared.
     */
    private void dispatchSelection(int tabId, @NonNull View view, boolean force) {
        final int previousId = selectedId;
        selectedId = tabId;
        clearViewSelection(previousId);
        view.setSelected(true);
        if (!force && listener != null) {
            listener.onTabChanged(view, tabId, previousId);
        }
    }

    private void clearViewSelection(int tabId) {
        View view = views.get(tabId);
        if (view != null) {
            view.setSelected(false);
        }
    }

    @Nullable
    View getTabView(int id) {
        return (id != View.NO_ID) ? views.get(id) : null;
    }

    public void registerTab(View root) {
        if (root == null) return;
        int id = TabbarUtils.getTabId(root);
        if (id != View.NO_ID) {
            // When the tab id differs from root's own id, the registered view is the descendant
            // carrying that id, and nothing is registered if none exists. Either way the stored
            // view's own id equals the key, which onClick relies on when it looks views up by
            // v.getId().
            final View refView = id != root.getId() ? root.findViewById(id) : root;
            if (refView != null) {
                views.put(id, refView);
                refView.setOnClickListener(this);
            }
        }
    }

    public void unregisterTab(View root) {
        if (root == null) return;
        int id = TabbarUtils.getTabId(root);
        if (id != View.NO_ID) {
            views.remove(id);
            // Only the id is reset; the removed view's selected flag is left as it was.
            if (id == selectedId) {
                selectedId = View.NO_ID;
            }
        }
    }

    void selectTab(int tabId, boolean force) {
        // Re-selecting the current tab or an unregistered id does nothing, and the listener is not
        // consulted.
        if (tabId == View.NO_ID || tabId == selectedId) return;
        View view = views.get(tabId);
        if (view == null) return;

        if (listener == null || listener.canSelectTab(view, tabId)) {
            dispatchSelection(tabId, view, force);
        }
    }

    @Override
    public void onChildViewAdded(View parent, View child) {
        registerTab(child);
    }

    @Override
    public void onChildViewRemoved(View parent, View child) {
        unregisterTab(child);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id != View.NO_ID) {
            final View refView = views.get(id);
            if (refView != null) {
                if (listener == null || listener.canSelectTab(refView, id)) {
                    // Clicking the tab that is already current changes no state and fires
                    // onTabSelected as a re-select; any other tab goes through dispatchSelection
                    // and onTabChanged.
                    if (id == selectedId) {
                        if (listener != null) {
                            listener.onTabSelected(refView, id);
                        }
                    } else {
                        dispatchSelection(id, refView, false);
                    }
                }
            }
        }
    }


}

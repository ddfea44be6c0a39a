package res;

import com.galvavik.android.R;

/**
 * Attributes of the tab bars' children (libx.android.design.tabbar).
 */
public final class TabbarAttrs {

    /** The id a child is selected by when it is not the child's own id. */
    public static int tabId = R.attr.tabId;

    private TabbarAttrs() {
    }
}

package adapters;

import androidx.viewpager.widget.PagerAdapter;

/**
 * A pager adapter that wraps another one (a looping pager's adapter, say); tab layouts look
 * through it to the adapter the app gave.
 */
public interface PagerAdapterWrapper {

    PagerAdapter getWrappedAdapter();
}

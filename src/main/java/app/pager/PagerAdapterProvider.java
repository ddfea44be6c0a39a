/*
 * Supplies a non-null PagerAdapter on request.
 */
package app.pager;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

/**
 * For page adapter provider.
 *
 */
public interface PagerAdapterProvider {

  @NonNull
  PagerAdapter getAdapter();
}

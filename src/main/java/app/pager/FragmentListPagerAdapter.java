/*
 * Pager adapter over a fixed list of fragments; a page has a title only when its fragment
 * implements TitledPage.
 */
package app.pager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import adapter.BaseFragmentPagerAdapter;
import page.TitledPage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Fragment列表页面适配器
 *
 */
public class FragmentListPagerAdapter extends BaseFragmentPagerAdapter {

  /**
   * The adapter's own copy of the constructor list; later changes to the caller's list don't alter
   * getItem or getCount.
   */
  protected final List<Fragment> fragments = new ArrayList<>();

  public FragmentListPagerAdapter(@NonNull FragmentManager fm, List<Fragment> fragments) {
    // A null list is handed to the base class as an empty list and leaves this copy empty, so the
    // pager has zero pages.
    super(fm, fragments != null ? fragments : Collections.<Fragment>emptyList());
    if (fragments != null && !fragments.isEmpty()) {
      this.fragments.addAll(fragments);
    }
  }

  @NonNull
  @Override
  public Fragment getItem(int position) {
    return fragments.get(position);
  }

  @Override
  public int getCount() {
    return fragments.size();
  }

  @Nullable
  @Override
  public CharSequence getPageTitle(int position) {
    // A position outside 0..getCount()-1 throws from List.get, and a fragment that is not a
    // TitledPage gets a null title.
    Fragment fragment = fragments.get(position);
    if (fragment instanceof TitledPage) {
      return ((TitledPage) fragment).getTitle();
    }
    return null;
  }
}

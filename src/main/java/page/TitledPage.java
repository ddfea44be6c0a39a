package page;

/**
 * A page that names its own tab: FragmentListPagerAdapter shows its title as the page title.
 */
public interface TitledPage {

  CharSequence getTitle();
}

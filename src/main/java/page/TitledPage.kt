package page

/**
 * A pager page that gives its own tab title; FragmentListPagerAdapter shows it as the page title.
 */
interface TitledPage {
    fun getTitle(): CharSequence?
}

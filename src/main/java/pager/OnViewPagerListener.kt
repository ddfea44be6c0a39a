package pager

/**
 * What a ViewPagerLayoutManager reports: the first page laid out, a page leaving the screen
 * (isNext: the user moves forward) and the page that settles in view (isBottom: it is the last).
 */
interface OnViewPagerListener {
    fun onInitComplete()
    fun onPageRelease(isNext: Boolean, position: Int)
    fun onPageSelected(position: Int, isBottom: Boolean)
}

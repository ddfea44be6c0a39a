/*
 * Supplies a ViewPager2 with five fixed pages, creating a new beauty-panel fragment for each
 * position, while FragmentStateAdapter creates, saves and restores those fragments as the user
 * pages.
 */
package app.live.beauty

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.galvavik.android.video.beauty.ui.fragment.LiveBeautyAvatarPartFragment
import com.galvavik.android.video.beauty.ui.fragment.LiveBeautyBeautyFragment
import com.galvavik.android.video.beauty.ui.fragment.LiveBeautyFilterFragment
import com.galvavik.android.video.beauty.ui.fragment.LiveBeautyMakeupPartFragment
import com.galvavik.android.video.beauty.ui.fragment.LiveBeautyMakeupStyleFragment

class BeautyPagerAdapter(
    fragment: Fragment
) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int {
        return TAB_COUNT
    }

    /**
     * Positions 0 to 4 map one-to-one to the pages; any other position falls back to the
     * avatar-part fragment instead of throwing.
     */
    override fun createFragment(position: Int): Fragment =
        when (position) {
            0 -> LiveBeautyAvatarPartFragment()
            1 -> LiveBeautyBeautyFragment()
            2 -> LiveBeautyFilterFragment()
            3 -> LiveBeautyMakeupPartFragment()
            4 -> LiveBeautyMakeupStyleFragment()
            else -> LiveBeautyAvatarPartFragment() // 默认替代
        }

    private companion object {
        /**
         * Must equal the number of explicit branches in createFragment, or pages repeat or go
         * unreachable.
         */
        private const val TAB_COUNT = 5
    }
}

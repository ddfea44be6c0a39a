package com.base.image

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.imagenav.ImageNavigator
import com.base.image.browser.ui.ImageBrowserFeedActivity
import com.base.image.browser.utils.MDImageBrowserData
import com.base.image.loader.options.ImageSourceType
import com.galvavik.android.R
import com.galvavik.android.setting.SettingTestKit.open
import com.galvavik.android.setting.SettingTestKit.waitUntil
import com.galvavik.android.setting.picwall.ui.UserPicWallBrowserActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ImagePagesTest {

    private val from = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    @Test
    fun theImageBrowserPagesThroughThePicturesItIsGivenAndCountsThem() {
        ImageNavigator.openImageBrowser(from, MDImageBrowserData(listOf("a.png", "b.png", "c.png"), "b.png", ImageSourceType.LARGE_IMAGE))
        val browser = open(ImageBrowserFeedActivity::class.java, shadowOf(from).nextStartedActivity)
        val pager = browser.binding.idImageVp
        assertEquals(3, pager.adapter!!.count)
        val count = browser.findViewById<TextView>(R.id.id_page_count_tv)
        waitUntil { count.text.toString() == "2/3" && count.isShown }
        pager.currentItem = 2
        waitUntil { count.text.toString() == "3/3" }
    }

    @Test
    fun thePictureWallBrowserShowsThePicturesOfTheWallFromTheTappedOne() {
        UserPicWallBrowserActivity.launch(from, listOf("a.png", "", "b.png"), 1)
        val browser = open(UserPicWallBrowserActivity::class.java, shadowOf(from).nextStartedActivity)
        assertEquals("2/2", browser.binding.idFixedToolbar.title.toString())
        browser.binding.picWallViewPager.setCurrentItem(0)
        waitUntil { browser.binding.idFixedToolbar.title.toString() == "1/2" }
    }
}

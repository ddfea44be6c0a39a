package com.base.sys.link

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.base.sys.utils.ResourceUtils
import com.base.sys.web.WebViewActivity
import com.galvavik.android.ResourceIds
import com.galvavik.android.ResourceIds3
import com.galvavik.android.setting.SettingTestKit.next
import com.galvavik.android.setting.ui.UserInfoEditNickNameActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LinkDispatcherTest {

    @Test
    fun appLinksGoToTheirScreenUnknownOnesToastAndWebLinksOpenTheWebView() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

        LinkDispatcher.dispatch(activity, "somatchweb://galvavik/changeUserName")
        assertEquals(UserInfoEditNickNameActivity::class.java.name, next(activity))

        LinkDispatcher.dispatch(activity, "somatchweb://galvavik/noSuchPage")
        val toast = ShadowToast.getLatestToast().view!!.findViewById<TextView>(ResourceIds.toast_text)
        assertEquals(ResourceUtils.resourceString(ResourceIds3.linkNotSupportedTip), toast!!.text.toString())
        assertNull(next(activity))

        LinkDispatcher.dispatch(activity, "https://example.org/help")
        val web = shadowOf(activity).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, web.component?.className)
        assertEquals("https://example.org/help", web.getStringExtra("url"))

        LinkDispatcher.dispatch(activity, " ")
        assertNull(next(activity))
    }
}

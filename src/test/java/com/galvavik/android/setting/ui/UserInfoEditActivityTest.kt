/*
 * Tests the profile editor's sub-screens. Each test signs in and opens UserInfoEditActivity, then
 * taps a row and opens the started editor from its intent. It commits a value and reads the JSON
 * posted to /api/updateUserInfo. The profile row is then expected to show the value after the
 * /api/getUseInfo refresh. Each test uses api.answer to change that refresh answer so the
 * refreshed profile matches what was sent, and one test changes the update answer to an error
 * instead.
 */
package com.galvavik.android.setting.ui

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.TextView
import com.galvavik.android.ResourceIds
import com.galvavik.android.setting.AppServer
import com.galvavik.android.setting.SettingTestKit.open
import com.galvavik.android.setting.SettingTestKit.signIn
import com.galvavik.android.setting.SettingTestKit.waitUntil
import com.galvavik.android.sys.mkv.GalvavikBizMkv
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import com.galvavik.android.widget.datepickview.WheelView
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class UserInfoEditActivityTest {

    /**
     * The default refresh answer names the user "Anabel", the value the nickname test sends; other
     * tests replace it with their own expected data.
     */
    @get:Rule
    val api = AppServer(
        "/api/updateUserInfo" to """{"data":true}""",
        "/api/getUseInfo" to """{"data":{"uid":7,"name":"Anabel"}}"""
    )

    @Test
    fun aNewNicknameIsSentAndTheRefreshedProfileShowsIt() {
        signIn()
        val profile = open(UserInfoEditActivity::class.java)
        // Before any edit, the row shows "Ana", the name of the signed-in user.
        assertEquals("Ana", profile.binding.settingItemNickname.tvValue.text.toString())
        profile.binding.settingItemNickname.root.performClick()
        val started = shadowOf(profile).nextStartedActivity
        assertEquals(UserInfoEditNickNameActivity::class.java.name, started.component?.className)

        val nickname = open(UserInfoEditNickNameActivity::class.java, started)
        nickname.binding.idNicknameEt.setText("Anabel")
        nickname.binding.idCommitButton.performClick()

        assertEquals("Anabel", JSONObject(api.request("/api/updateUserInfo").body.readUtf8()).getString("name"))
        waitUntil { nickname.isFinishing }
        // The row only changes once the refresh answer has been applied, and the stored user is
        // expected to change with it.
        waitUntil { profile.binding.settingItemNickname.tvValue.text.toString() == "Anabel" }
        assertEquals("Anabel", GalvavikConfigSp.userInfo?.name)
    }

    @Test
    fun aNewBioIsSentAndTheRefreshedProfileShowsIt() {
        signIn()
        // The refresh carries the new sign, so the bio row can show it after the commit.
        api.answer("/api/getUseInfo", """{"data":{"uid":7,"name":"Ana","sign":"I sing"}}""")
        val profile = open(UserInfoEditActivity::class.java)
        profile.binding.settingItemBio.root.performClick()
        val bio = open(UserInfoEditBioActivity::class.java, shadowOf(profile).nextStartedActivity)
        bio.binding.idEt.setText("I sing")
        bio.binding.idCommitButton.performClick()

        assertEquals("I sing", JSONObject(api.request("/api/updateUserInfo").body.readUtf8()).getString("sign"))
        waitUntil { bio.isFinishing }
        waitUntil { profile.binding.settingItemBio.tvValue.text.toString() == "I sing" }
    }

    @Test
    fun aRefusedBioShowsTheServersMessageAndKeepsTheScreen() {
        signIn()
        api.answer("/api/updateUserInfo", """{"errorCode":"1","errorMsg":"bio not allowed"}""")
        val bio = open(UserInfoEditBioActivity::class.java)
        // A bio of only spaces counts as empty and keeps commit disabled.
        bio.binding.idEt.setText("   ")
        assertFalse(bio.binding.idCommitButton.isEnabled)
        bio.binding.idEt.setText("buy coins here")
        bio.binding.idCommitButton.performClick()

        waitUntil { ShadowToast.shownToastCount() > 0 }
        // The toast uses a custom view, so its text is read from the view's toast_text id; the
        // text is the server's errorMsg.
        assertEquals("bio not allowed", ShadowToast.getLatestToast().view!!.findViewById<TextView>(ResourceIds.toast_text).text.toString())
        assertFalse(bio.isFinishing)
    }

    @Test
    fun aBirthdayPickedOnTheWheelsIsSentAndShown() {
        signIn()
        GalvavikBizMkv.setUserCanSetAge(true)
        // The refresh answer carries the same birthday the wheel is expected to send, so the row
        // shows it afterwards.
        api.answer("/api/getUseInfo", """{"data":{"uid":7,"name":"Ana","birthday":"2001-01-01"}}""")
        val profile = open(UserInfoEditActivity::class.java)
        profile.binding.settingItemBirthday.root.performClick()
        val birthday = open(UserInfoEditBirthdayWheelActivity::class.java, shadowOf(profile).nextStartedActivity)
        // One year down on the year wheel.
        val years = birthday.binding.layoutInclude.datePickerView.findViewById<WheelView<Int>>(com.galvavik.android.R.id.wv_year)
        // A negative dy moves the finger upward from the wheel's middle by a fifth of its height.
        drag(years, -years.height / 5f)
        // The wheel comes to rest as frames are drawn (the host draws none by itself).
        val frame = Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888))
        // Each pass advances the main looper 16 ms, about one frame at 60 fps, and draws the whole
        // window, until the commit button turns on.
        waitUntil {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            birthday.window.decorView.draw(frame)
            birthday.binding.idCommitButton.isEnabled
        }
        birthday.binding.idCommitButton.performClick()

        // One year down from the earlier stored year gives the expected "2001-01-01".
        assertEquals("2001-01-01", JSONObject(api.request("/api/updateUserInfo").body.readUtf8()).getString("birthday"))
        waitUntil { birthday.isFinishing }
        waitUntil { profile.binding.settingItemBirthday.tvValue.text.toString() == "2001-01-01" }
    }

    @Test
    fun aCountryPickedFromTheServersListIsSentAndShown() {
        signIn()
        // Two countries arrive out of alphabetical order, Chile then Argentina, so the list has to
        // sort and group them.
        api.answer("/api/getCountryList", """{"data":[{"code":"CL","name":"Chile","prefix":56},{"code":"AR","name":"Argentina","prefix":54}]}""")
        val profile = open(UserInfoEditActivity::class.java)
        profile.binding.settingItemLocation.root.performClick()
        val pick = shadowOf(profile).nextStartedActivity
        val countries = open(SettingCountryActivity::class.java, pick)
        val list = countries.binding.idPhoneAreaLv
        // Two countries plus two letter headers make four adapter items.
        waitUntil { list.adapter?.count == 4 }
        // A header, Argentina, C header, Chile.
        list.performItemClick(null, 3, 3)
        waitUntil { countries.isFinishing }
        // Robolectric does not pass results between activities by itself, so the country screen's
        // result intent is handed to the profile as the answer to the pick intent.
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, shadowOf(countries).resultIntent)

        // The row and the posted location both use the country code, not the name.
        assertEquals("CL", profile.binding.settingItemLocation.tvValue.text.toString())
        assertEquals("CL", JSONObject(api.request("/api/updateUserInfo").body.readUtf8()).getString("location"))
    }

    @Test
    fun labelsPickedFromTheServersCategoriesAreSent() {
        signIn()
        // One category with three labels whose ids are "1", "2" and "3".
        api.answer("/api/getLabelList", """{"data":[{"classify":"Hobbies","labels":[{"id":"1","name":"Chess"},{"id":"2","name":"Tango"},{"id":"3","name":"Surf"}]}]}""")
        val profile = open(UserInfoEditActivity::class.java)
        profile.binding.settingItemInterests.root.performClick()
        val labels = open(UserInfoEditLabelsActivity::class.java, shadowOf(profile).nextStartedActivity)
        val list = labels.binding.layoutInclude.idRecyclerviewCategory.refreshView
        waitUntil { list.adapter != null }
        // Measuring with 0 (an unspecified spec) and laying out at 1080x4000 gives the list room
        // to bind its rows, so the view holder below exists.
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        // The category's label row sits at adapter position 1.
        val row = list.findViewHolderForAdapterPosition(1)!!.itemView
        val layout = row.findViewById<android.view.ViewGroup>(com.galvavik.android.R.id.label_layout)
        assertEquals(3, layout.childCount)
        (0 until 3).forEach { layout.getChildAt(it).performClick() }
        labels.binding.idCommitButton.performClick()

        val sent = JSONObject(api.request("/api/updateUserInfo").body.readUtf8()).getJSONArray("labels")
        // The ids are expected in click order.
        assertEquals(listOf("1", "2", "3"), (0 until sent.length()).map { sent.getString(it) })
        waitUntil { labels.isFinishing }
    }

    /**
     * Sends down, move and up at x=10, starting from the view's vertical middle; the move arrives
     * 400 ms after the down and the up 800 ms after it, both at the moved point.
     */
    private fun drag(view: android.view.View, dy: Float) {
        val time = SystemClock.uptimeMillis()
        val y = view.height / 2f
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 10f, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 400, MotionEvent.ACTION_MOVE, 10f, y + dy, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 800, MotionEvent.ACTION_UP, 10f, y + dy, 0))
    }
}

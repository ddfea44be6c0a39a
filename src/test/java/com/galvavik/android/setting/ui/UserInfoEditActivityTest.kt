package com.galvavik.android.setting.ui

import com.galvavik.android.setting.AppServer
import com.galvavik.android.setting.SettingTestKit.open
import com.galvavik.android.setting.SettingTestKit.signIn
import com.galvavik.android.setting.SettingTestKit.waitUntil
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UserInfoEditActivityTest {

    @get:Rule
    val api = AppServer(
        "/api/updateUserInfo" to """{"data":true}""",
        "/api/getUseInfo" to """{"data":{"uid":7,"name":"Anabel"}}"""
    )

    @Test
    fun aNewNicknameIsSentAndTheRefreshedProfileShowsIt() {
        signIn()
        val profile = open(UserInfoEditActivity::class.java)
        assertEquals("Ana", profile.binding.settingItemNickname.tvValue.text.toString())
        profile.binding.settingItemNickname.root.performClick()
        val started = shadowOf(profile).nextStartedActivity
        assertEquals(UserInfoEditNickNameActivity::class.java.name, started.component?.className)

        val nickname = open(UserInfoEditNickNameActivity::class.java, started)
        nickname.binding.idNicknameEt.setText("Anabel")
        nickname.binding.idCommitButton.performClick()

        assertEquals("Anabel", JSONObject(api.request("/api/updateUserInfo").body.readUtf8()).getString("name"))
        waitUntil { nickname.isFinishing }
        waitUntil { profile.binding.settingItemNickname.tvValue.text.toString() == "Anabel" }
        assertEquals("Anabel", GalvavikConfigSp.userInfo?.name)
    }
}

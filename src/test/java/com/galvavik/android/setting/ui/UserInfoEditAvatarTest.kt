/*
 * Checks the avatar path after cropping. A posted MDProfileAvatarFilterEvent makes the profile
 * screen upload the picture and send its key to /api/updateCustomerAvatar. The same key is then
 * kept in the stored user.
 */
package com.galvavik.android.setting.ui

import android.net.Uri
import com.base.sys.utils.MDProfileAvatarFilterEvent
import com.galvavik.android.setting.AppServer
import com.galvavik.android.setting.SettingTestKit.open
import com.galvavik.android.setting.SettingTestKit.signIn
import com.galvavik.android.setting.SettingTestKit.waitUntil
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class UserInfoEditAvatarTest {

    // No answer to the profile refresh, so the stored user keeps what the screen saved.
    @get:Rule
    val api = AppServer(
        "/api/getAliOssData" to """{"data":{"host":"{host}/oss","dir":"portrait","accessId":"id","policy":"p","signature":"s"}}""",
        "/oss" to "",
        "/api/updateCustomerAvatar" to """{"data":true}"""
    )

    @Test
    fun anEditedAvatarIsUploadedSentAndStored() {
        signIn()
        val profile = open(UserInfoEditActivity::class.java)
        // The three bytes are not an image; the test only follows the upload key, not the
        // picture's contents.
        val picture = File(profile.cacheDir, "avatar.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }

        // What the avatar filter screen posts once the picture is cropped.
        MDProfileAvatarFilterEvent.post(picture.path, Uri.fromFile(picture), "")

        // Waiting for the stored avatar to differ from "a.png", the signed-in value, means the
        // screen has saved a new key.
        waitUntil { GalvavikConfigSp.userInfo?.avatar != "a.png" }
        val avatar = JSONObject(api.request("/api/updateCustomerAvatar").body.readUtf8()).getString("avatar")
        // The sent key starts with the "portrait" dir from the signature answer, and the stored
        // user is expected to hold that same key.
        assertTrue(avatar.startsWith("portrait/"))
        assertEquals(avatar, GalvavikConfigSp.userInfo?.avatar)
    }
}

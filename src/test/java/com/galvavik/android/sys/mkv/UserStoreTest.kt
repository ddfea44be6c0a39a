/*
 * Checks GalvavikConfigSp's signed-in state and GalvavikBizMkv's per-user values: once signIn
 * saves a uid with its tokens, the user is logged in and isCurrentUser matches only that uid;
 * walletBalance written as user 5 reads 0 for user 6 and 100 again for user 5; clear logs out and
 * resets uid to 0.
 */
package com.galvavik.android.sys.mkv

import com.galvavik.android.login.model.UserInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UserStoreTest {

    private fun signIn(uid: Long) {
        GalvavikConfigSp.saveUserInfo(UserInfo().apply { this.uid = uid })
        GalvavikConfigSp.saveTokens("access-$uid", "refresh-$uid")
    }

    @Test
    fun signInNeedsUserAndTokenAndBizValuesBelongToTheUser() {
        GalvavikConfigSp.clear()
        assertFalse(GalvavikConfigSp.isLoggedIn())

        signIn(5)
        assertTrue(GalvavikConfigSp.isLoggedIn())
        assertTrue(GalvavikConfigSp.isCurrentUser(5))
        assertFalse(GalvavikConfigSp.isCurrentUser(6))
        GalvavikBizMkv.walletBalance = 100

        signIn(6)
        assertEquals(0L, GalvavikBizMkv.walletBalance)
        signIn(5)
        assertEquals(100L, GalvavikBizMkv.walletBalance)

        GalvavikConfigSp.clear()
        assertFalse(GalvavikConfigSp.isLoggedIn())
        assertEquals(0L, GalvavikConfigSp.uid)
    }
}

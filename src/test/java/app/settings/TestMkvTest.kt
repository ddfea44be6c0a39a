/*
 * Checks that a stored test MCC replaces the device's MCC. Storing an empty string or null removes
 * it, so getTestMcc falls back to deviceMcc().
 */
package app.settings

import libx.android.common.deviceMcc
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TestMkvTest {

    @Test
    fun storedMccOverridesTheDeviceUntilClearedWithEmpty() {
        TestMkv.setTestMcc("424")
        assertEquals("424", TestMkv.getTestMcc())

        TestMkv.setTestMcc("")
        assertEquals(deviceMcc(), TestMkv.getTestMcc())

        TestMkv.setTestMcc("310")
        TestMkv.setTestMcc(null)
        assertEquals(deviceMcc(), TestMkv.getTestMcc())
    }
}

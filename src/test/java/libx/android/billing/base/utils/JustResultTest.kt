/*
 * Checks which source JustResult reports its error from. A fresh result succeeds with an empty
 * module and code 0. A third-party result is then reported, an API error overrides it under the
 * module pplat, and an SDK error overrides that and makes success false.
 */
package libx.android.billing.base.utils

import libx.android.billing.base.model.sdk.JustSDKError
import libx.android.billing.base.model.sdk.PlatformError
import libx.android.billing.base.model.thirdparty.ThirdPartyResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class JustResultTest {

    @Test
    fun failureIsReportedFromTheFirstFailingSource() {
        val result = JustResult<Any>()
        assertTrue(result.success)
        assertEquals("module:, code:0, msg:", result.toString())

        result.thirdPartyResult = ThirdPartyResult("wallet", 7, "declined")
        assertEquals("module:wallet, code:7, msg:declined", result.toString())

        // The module shown is pplat, not taken from the error; code and message come from its
        // first two arguments.
        result.apiError = PlatformError(400, "bad order", "")
        assertEquals("module:pplat, code:400, msg:bad order", result.toString())

        result.sdkError = JustSDKError.connectionFailure
        assertFalse(result.success)
        assertEquals("sdk", result.errorModule)
        assertEquals(JustSDKError.connectionFailure.code, result.errorCode)
    }
}

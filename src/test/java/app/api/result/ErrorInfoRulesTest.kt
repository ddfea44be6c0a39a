package app.api.result

import app.group.ResponseHead
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ErrorInfoRulesTest {

    private fun head(bytes: ByteArray): ResponseHead =
        ResponseHead.getDefaultInstance().parserForType.parseFrom(bytes)

    @Test
    fun aServerHeadCarriesItsCodeAndOnlyCodeZeroSucceeds() {
        // code 3, desc "busy"
        val failed = head(byteArrayOf(0x08, 0x03, 0x12, 0x04, 'b'.code.toByte(), 'u'.code.toByte(), 's'.code.toByte(), 'y'.code.toByte()))
            .toErrorInfo()
        assertEquals(3, failed.code)
        assertEquals("busy", failed.desc)
        assertFalse(failed.hasSucceeded())

        // An empty head decodes as code 0: success.
        assertTrue(head(ByteArray(0)).toErrorInfo().hasSucceeded())
    }

    @Test
    fun aReplyThatCouldNotBeReadIsTheDefaultErrorNotASuccess() {
        val missing: ErrorInfo? = null
        assertFalse(missing.hasSucceeded())
        val fallback = missing.orDefaultErrorInfo()
        assertEquals(-1, fallback.code)
        assertEquals("", fallback.desc)
        assertFalse(fallback.hasSucceeded())
    }
}

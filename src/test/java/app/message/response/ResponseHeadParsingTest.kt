/*
 * Feeds hand-built reply bytes to HeadOnlyResponseParser and SimpleResponseParser and checks the
 * code, desc and hasSucceeded they expose, for a failing head, an empty head and a cut-off reply.
 */
package app.message.response

import app.api.result.hasSucceeded
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ResponseHeadParsingTest {

    // head { code: 3, desc: "busy" }
    private val failedHead = byteArrayOf(0x08, 0x03, 0x12, 0x04) + "busy".toByteArray()

    /**
     * Puts the head bytes behind a two-byte prefix that holds their length; reply(ByteArray(0))
     * gives a reply whose head is empty.
     */
    private fun reply(head: ByteArray): ByteArray = byteArrayOf(0x0A, head.size.toByte()) + head

    @Test
    fun theServersHeadGivesTheOutcomeAndOnlyCodeZeroSucceeds() {
        // Code 3 with desc "busy" is a failure, since only code 0 counts as success.
        val failed = HeadOnlyResponseParser(reply(failedHead)).source
        assertEquals(3, failed.code)
        assertEquals("busy", failed.desc)
        assertFalse(failed.hasSucceeded())

        // A head without a code decodes as code 0: success.
        assertTrue(SimpleResponseParser(reply(ByteArray(0))).source.hasSucceeded())
    }

    @Test
    fun aReplyThatCannotBeReadIsTheDefaultErrorNotASuccess() {
        // The prefix announces more bytes than follow, so decoding fails and the parser keeps its
        // defaults of -1 and an empty desc.
        val truncated = byteArrayOf(0x0A, 0x09, 0x08)
        val source = HeadOnlyResponseParser(truncated).source
        assertEquals(-1, source.code)
        assertEquals("", source.desc)
        assertFalse(source.hasSucceeded())
    }
}

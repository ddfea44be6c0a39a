/*
 * Parses raw GroupInfoUpdate bytes and checks that UpdateGroupInfoNotify exposes the group name,
 * or null when the update carries none.
 */
package app.group.message

import com.lanvalix.gim.sdk.model.message.content.UpdateGroupInfoNotify
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class GroupInfoUpdateTest {

    @Test
    fun aSentGroupNameIsSeenAndAMissingOneIsNull() {
        // field 1 "g1", field 3 "Fam"
        val update = GroupInfoUpdate.parseFrom(byteArrayOf(0x0A, 2, 'g'.code.toByte(), '1'.code.toByte(), 0x1A, 3, 'F'.code.toByte(), 'a'.code.toByte(), 'm'.code.toByte()))
        assertEquals("Fam", UpdateGroupInfoNotify(update).name)
        // These bytes are the first four of the array above, so field 3 is absent and the name
        // comes back null rather than empty.
        assertNull(UpdateGroupInfoNotify(GroupInfoUpdate.parseFrom(byteArrayOf(0x0A, 2, 'g'.code.toByte(), '1'.code.toByte()))).name)
    }
}

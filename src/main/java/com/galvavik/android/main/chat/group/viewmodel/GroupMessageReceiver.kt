/*
 * A group listener whose only override, for kicked members, just calls the base class.
 */
package com.galvavik.android.main.chat.group.viewmodel

import app.group2.GroupListener

class GroupMessageReceiver : GroupListener() {

    override fun onMemberKicked(groupId: String, content: ByteArray?) {
        super.onMemberKicked(groupId, content)
    }
}

/*
 * Callback base for group events: every hook takes a group id and an optional byte payload and
 * does nothing by default, so subclasses override only the events they need.
 */
package app.group2

abstract class GroupListener {
    open fun onGroupCreated(groupId: String, content: ByteArray?) {}
    open fun onGroupDestroyed(groupId: String, content: ByteArray?) {}
    open fun onGroupInfoUpdated(groupId: String, content: ByteArray?) {}
    open fun onOwnerTransferred(groupId: String, content: ByteArray?) {}
    open fun onMemberInfoChanged(groupId: String, content: ByteArray?) {}
    open fun onMemberJoined(groupId: String, content: ByteArray?) {}
    open fun onMemberKicked(groupId: String, content: ByteArray?) {}
    open fun onMemberLeft(groupId: String, content: ByteArray?) {}
}

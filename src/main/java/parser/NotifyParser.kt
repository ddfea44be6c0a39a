package parser

import com.google.protobuf.ByteString
import com.lanvalix.gim.sdk.model.notify.CommonPushContent
import unnamed.FeedNotify
import unnamed.FeedNotifyOuterClass.FeedNotifyType
import unnamed.RewardList

/**
 * Reads the content of a custom notify. Content that is missing or does not parse gives null.
 */
object NotifyParser {

    /** A like, comment or reply on the user's feed, as the application shows it. */
    class FeedNotifyInfo(
        val notifyType: FeedNotifyType,
        val text: String,
        val statId: Long,
        val icon: String,
        val fallbackIcon: String,
        val notify: FeedNotify
    )

    private inline fun <T> parse(content: ByteString?, parser: (ByteString) -> T): T? =
        content?.let { runCatching { parser(it) }.getOrNull() }

    fun parseFeedNotify(content: ByteString?): FeedNotifyInfo? =
        parse(content, FeedNotify::parseFrom)?.let {
            FeedNotifyInfo(it.type, it.content, it.notifyId, it.pushIcon, it.avatar, it)
        }

    fun parseNewbieReward(content: ByteString?): RewardList? = parse(content, RewardList::parseFrom)

    fun parsePushContent(content: ByteString?): CommonPushContent? = content?.let { CommonPushContent(it) }
}

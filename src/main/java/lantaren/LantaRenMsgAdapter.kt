/*
 * Turns a list of room chat message entities into rows, choosing a layout and view holder by each
 * entity's runtime class. getItemViewType maps every item to a MsgViewType code, RecyclerView
 * passes that code to onCreateViewHolder, and the matching branch there inflates a layout binding
 * and builds the holder. onBindViewHolder then gives the item to the holder's bindItem. Every
 * holder gets the same profile-card callback, pop-window listener, input view model, room context
 * and one shared drawable map, so those are shared state across all rows. Unrecognised items and
 * unrecognised codes both end up with the plain user-text holder.
 */
package lantaren

import android.graphics.drawable.Drawable
import android.util.ArrayMap
import android.util.Log
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.galvavik.android.databinding.GalvavikLayoutLantaRenMsgAcceptRefuseCoupleRingViewholderBinding
import com.galvavik.android.databinding.GalvavikLayoutLantaRenMsgGiftsentViewholderBinding
import com.galvavik.android.databinding.GalvavikLayoutLantaRenMsgJoinMemberWelcomeViewholderBinding
import com.galvavik.android.databinding.GalvavikLayoutLantaRenMsgLuckyGiftHolderBinding
import com.galvavik.android.databinding.GalvavikLayoutLantaRenMsgLuckyRewardTextViewholderBinding
import com.galvavik.android.databinding.GalvavikLayoutLantaRenMsgPkBeginViewholderBinding
import com.galvavik.android.databinding.GalvavikLayoutLantaRenMsgPkEndViewholderBinding
import com.galvavik.android.databinding.GalvavikLayoutLantaRenMsgRedPacketRainResultViewholderBinding
import com.galvavik.android.databinding.GalvavikLayoutLantaRenMsgRedPacketRainSendViewholderBinding
import com.galvavik.android.databinding.GalvavikLayoutLantaRenMsgSendRingViewholderBinding
import com.galvavik.android.databinding.GalvavikLayoutLantaRenMsgSystemAnnouncementViewholderBinding
import com.galvavik.android.databinding.GalvavikLayoutLantaRenMsgSystemDeeplinkViewholderBinding
import com.galvavik.android.databinding.GalvavikLayoutLantaRenMsgSystemTextViewholderBinding
import com.galvavik.android.databinding.GalvavikLayoutLantaRenMsgUserTextViewholderBinding
import com.galvavik.android.databinding.GalvavikLayoutLantaRenMsgUserTextWithBtnViewholderBinding
import com.galvavik.android.databinding.GalvavikLayoutLantaRenMsgWinningGiftViewholderBinding
import com.galvavik.android.room.core.viewmodel.RoomInputViewModel
import com.galvavik.android.room.msg.repository.model.VoiceLuckyGiftMsg
import com.galvavik.android.room.msg.repository.model.VoiceLuckyRewardMsg
import com.galvavik.android.room.msg.repository.model.LantaRenActivityTextWithDeeplink
import com.galvavik.android.room.msg.repository.model.LantaRenAnnouncementMsg
import com.galvavik.android.room.msg.repository.model.LantaRenMsgEntity
import com.galvavik.android.room.msg.repository.model.LantaRenMsgGiftSent
import com.galvavik.android.room.msg.repository.model.LantaRenMsgInviteNewbieOnMic
import com.galvavik.android.room.msg.repository.model.LantaRenMsgJoinMemberWelcome
import com.galvavik.android.room.msg.repository.model.LantaRenMsgOfficialWithAT
import com.galvavik.android.room.msg.repository.model.LantaRenMsgPkBegin
import com.galvavik.android.room.msg.repository.model.LantaRenMsgPkEnd
import com.galvavik.android.room.msg.repository.model.LantaRenMsgRedPacketRainResult
import com.galvavik.android.room.msg.repository.model.LantaRenMsgRedPacketRainSend
import com.galvavik.android.room.msg.repository.model.LantaRenMsgRingAcceptOrRefuse
import com.galvavik.android.room.msg.repository.model.LantaRenMsgRingSent
import com.galvavik.android.room.msg.repository.model.LantaRenMsgSystemText
import com.galvavik.android.room.msg.repository.model.LantaRenMsgSystemTextWithAT
import com.galvavik.android.room.msg.repository.model.LantaRenMsgUserText
import com.galvavik.android.room.msg.repository.model.LantaRenMsgUserTextWithBigEmotion
import com.galvavik.android.room.msg.repository.model.LantaRenMsgUserTextWithBtn
import com.galvavik.android.room.msg.repository.model.LantaRenOfficialSysMsg
import com.galvavik.android.room.msg.repository.model.LantaRenRocketFuelMsgSent
import com.galvavik.android.room.msg.repository.model.VoiceWinningGiftMsg
import com.galvavik.android.room.msg.ui.adpater.MsgViewType
import com.galvavik.android.room.msg.ui.adpater.viewholder.AtUserMessageViewHolder
import com.galvavik.android.room.msg.ui.adpater.viewholder.CoupleRingMsgViewHolder
import com.galvavik.android.room.msg.ui.adpater.viewholder.DeeplinkTextViewHolder
import com.galvavik.android.room.msg.ui.adpater.viewholder.GiftSentMsgViewHolder
import com.galvavik.android.room.msg.ui.adpater.viewholder.JoinMemberWelcomeViewHolder
import com.galvavik.android.room.msg.ui.adpater.viewholder.LuckyGiftMsgViewHolder
import com.galvavik.android.room.msg.ui.adpater.viewholder.LuckyRewardViewHolder
import com.galvavik.android.room.msg.ui.adpater.viewholder.MessageUserTextViewHolder
import com.galvavik.android.room.msg.ui.adpater.viewholder.PkBeginViewHolder
import com.galvavik.android.room.msg.ui.adpater.viewholder.PkEndViewHolder
import com.galvavik.android.room.msg.ui.adpater.viewholder.RedPacketRainResultViewHolder
import com.galvavik.android.room.msg.ui.adpater.viewholder.RedPacketRainSendViewHolder
import com.galvavik.android.room.msg.ui.adpater.viewholder.SystemAnnouncementViewHolder
import com.galvavik.android.room.msg.ui.adpater.viewholder.SystemAnnouncementViewHolder2
import com.galvavik.android.room.msg.ui.adpater.viewholder.SystemTextViewHolder
import com.galvavik.android.room.msg.ui.adpater.viewholder.VoiceMsgUserTextWithBtnViewHolder
import com.galvavik.android.room.msg.ui.adpater.viewholder.LantaRenGiftSentViewHolder
import com.galvavik.android.room.msg.ui.adpater.viewholder.LantaRenMsgSendRingViewHolder
import com.galvavik.android.room.msg.ui.adpater.viewholder.VoiceWinningGiftViewHolder
import com.galvavik.android.room.voice.context.LantaRenContext
import com.base.widget.adapter.BaseListAdapter

/**
 * The nullable activity goes to the base adapter and to the seven holders whose constructors take
 * it: gift sent, rocket fuel, text with button, lucky reward, lucky gift, send ring and winning
 * gift. showUserProfileCard takes a Long and is handed on to every holder without being called
 * here. showLantaRenMsgPopWindow reaches every holder except LuckyRewardViewHolder.
 */
class LantaRenMsgAdapter(
    private val activity: FragmentActivity?,
    private val showUserProfileCard: (Long) -> Unit,
    private val showLantaRenMsgPopWindow: LantaRenMsgListener,
    private val lantaRenCommonVM: RoomInputViewModel,
    private val lantaRenContext: LantaRenContext?
) : BaseListAdapter<AtUserMessageViewHolder, LantaRenMsgEntity>(activity) {

    /**
     * Built once per adapter and passed by reference to every holder it creates. Anything one
     * holder stores under a String key is therefore visible to all other rows for as long as this
     * adapter lives.
     */
    private val drawables = ArrayMap<String, Drawable>()

    /**
     * RecyclerView only reuses a holder for items with the same view type. This mapping and the
     * branches of onCreateViewHolder must stay in step, or a holder is handed an entity class it
     * was not built for.
     */
    override fun getItemViewType(position: Int): Int {
        // Branches are tested top to bottom and the first match wins. If one entity class extends
        // another listed here, its position in this list decides its row. Several classes share
        // one code: three system-text kinds give VIEW_SYSTEM_TEXT, and user text with big emotion
        // gives VIEW_USER_TEXT. For example, a LantaRenMsgInviteNewbieOnMic gives
        // VIEW_USER_TEXT_WITH_BTN, so it is drawn by VoiceMsgUserTextWithBtnViewHolder. A null
        // item fails every is check and falls to else, so it gets the user-text code, as does any
        // class not listed.
        return when (val item = getItem(position)) {
            is LantaRenOfficialSysMsg -> MsgViewType.VIEW_SYSTEM_ANNOUNCEMENT
            is LantaRenAnnouncementMsg -> MsgViewType.VIEW_VOICE_ROOM_ANNOUNCEMENT
            is LantaRenMsgSystemText, is LantaRenMsgSystemTextWithAT, is LantaRenMsgOfficialWithAT -> MsgViewType.VIEW_SYSTEM_TEXT
            is LantaRenMsgGiftSent -> MsgViewType.VIEW_GIFT_SENT
            is LantaRenRocketFuelMsgSent -> MsgViewType.ROCKET_FUEL
            is LantaRenMsgUserText, is LantaRenMsgUserTextWithBigEmotion -> MsgViewType.VIEW_USER_TEXT
            is LantaRenMsgUserTextWithBtn, is LantaRenMsgInviteNewbieOnMic -> MsgViewType.VIEW_USER_TEXT_WITH_BTN
            is LantaRenActivityTextWithDeeplink -> MsgViewType.VIEW_ACTIVITY_TEXT_WITH_DEEPLINK
            is LantaRenMsgRedPacketRainSend -> MsgViewType.VIEW_RED_PACKET_RAIN_SEND
            is LantaRenMsgRedPacketRainResult -> MsgViewType.VIEW_RED_PACKET_RAIN_RESULT
            is VoiceLuckyRewardMsg -> MsgViewType.VIEW_LUCKY_REWARD_MSG
            is VoiceLuckyGiftMsg -> MsgViewType.VIEW_LUCK_GIFT
            is LantaRenMsgPkBegin -> MsgViewType.PK_BEGIN_MSG
            is LantaRenMsgPkEnd -> MsgViewType.PK_END_MSG
            is LantaRenMsgJoinMemberWelcome -> MsgViewType.JOIN_MEMBER_WELCOME
            is LantaRenMsgRingSent -> MsgViewType.COUPLE_SEND_RING
            is LantaRenMsgRingAcceptOrRefuse -> MsgViewType.SEND_RING_ACCEPT_REFUSE_CONFESSION
            is VoiceWinningGiftMsg -> MsgViewType.WINNING_GIFT
            else -> MsgViewType.VIEW_USER_TEXT
        }.code
    }

    /**
     * Binding is delegated entirely to the holder. The adapter only looks up the item, so per-type
     * rendering lives in each holder's bindItem.
     */
    override fun onBindViewHolder(holder: AtUserMessageViewHolder, position: Int) {
        // getItem is treated as nullable. For a null item nothing is bound, and the holder keeps
        // whatever content it last displayed.
        val item = getItem(position) ?: return
        holder.bindItem(item)
        // Logs every bind with its adapter position under the class tag, once per row that scrolls
        // into view.
        Log.d("LantaRenMsgAdapter", "onBindViewHolder:"+position)
    }

    /**
     * viewType is always one of the codes returned by getItemViewType above. Each branch inflates
     * with attachToParent false because RecyclerView attaches the row view itself. Most holders
     * take the same six arguments in the same order. The lucky reward and lucky gift branches do
     * not, and their arguments are positional.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AtUserMessageViewHolder {
        return when (viewType) {
            // Rows for LantaRenOfficialSysMsg.
            MsgViewType.VIEW_SYSTEM_ANNOUNCEMENT.code -> {
                SystemAnnouncementViewHolder(
                    GalvavikLayoutLantaRenMsgSystemAnnouncementViewholderBinding.inflate(inflater, parent, false),
                    drawables,
                    showUserProfileCard,
                    showLantaRenMsgPopWindow,
                    lantaRenCommonVM,
                    lantaRenContext
                )
            }
            // Uses the same announcement layout binding as the branch above but a different holder
            // class, so the two announcement kinds differ only in how they are bound.
            MsgViewType.VIEW_VOICE_ROOM_ANNOUNCEMENT.code -> {
                SystemAnnouncementViewHolder2(
                    GalvavikLayoutLantaRenMsgSystemAnnouncementViewholderBinding.inflate(inflater, parent, false),
                    drawables,
                    showUserProfileCard,
                    showLantaRenMsgPopWindow,
                    lantaRenCommonVM,
                    lantaRenContext
                )
            }
            // One holder serves plain system text, system text with AT and official text with AT.
            // It receives all three entity classes through bindItem.
            MsgViewType.VIEW_SYSTEM_TEXT.code -> {
                SystemTextViewHolder(
                    GalvavikLayoutLantaRenMsgSystemTextViewholderBinding.inflate(inflater, parent, false),
                    drawables,
                    showUserProfileCard,
                    showLantaRenMsgPopWindow,
                    lantaRenCommonVM,
                    lantaRenContext
                )
            }
            // Gift rows get the activity in addition to the shared arguments.
            MsgViewType.VIEW_GIFT_SENT.code -> {
                GiftSentMsgViewHolder(
                    activity,
                    GalvavikLayoutLantaRenMsgGiftsentViewholderBinding.inflate(inflater, parent, false),
                    drawables,
                    showUserProfileCard,
                    showLantaRenMsgPopWindow,
                    lantaRenCommonVM,
                    lantaRenContext
                )
            }
            // Rocket fuel rows reuse the gift-sent layout binding but are bound by
            // LantaRenGiftSentViewHolder rather than GiftSentMsgViewHolder.
            MsgViewType.ROCKET_FUEL.code -> {
                LantaRenGiftSentViewHolder(
                    activity,
                    GalvavikLayoutLantaRenMsgGiftsentViewholderBinding.inflate(inflater, parent, false),
                    drawables,
                    showUserProfileCard,
                    showLantaRenMsgPopWindow,
                    lantaRenCommonVM,
                    lantaRenContext
                )
            }
            // Also the row for LantaRenMsgUserTextWithBigEmotion and for every item
            // getItemViewType could not classify, including null items.
            MsgViewType.VIEW_USER_TEXT.code -> {
                MessageUserTextViewHolder(
                    GalvavikLayoutLantaRenMsgUserTextViewholderBinding.inflate(inflater, parent, false),
                    drawables,
                    showUserProfileCard,
                    showLantaRenMsgPopWindow,
                    lantaRenCommonVM,
                    lantaRenContext
                )
            }
            // Serves both LantaRenMsgUserTextWithBtn and LantaRenMsgInviteNewbieOnMic, and takes
            // the activity first.
            MsgViewType.VIEW_USER_TEXT_WITH_BTN.code -> {

                VoiceMsgUserTextWithBtnViewHolder(
                    activity,
                    GalvavikLayoutLantaRenMsgUserTextWithBtnViewholderBinding.inflate(inflater, parent, false),
                    drawables,
                    showUserProfileCard,
                    showLantaRenMsgPopWindow,
                    lantaRenCommonVM,
                    lantaRenContext
                )
            }
            // Rows for LantaRenActivityTextWithDeeplink, using the system deeplink layout.
            MsgViewType.VIEW_ACTIVITY_TEXT_WITH_DEEPLINK.code -> {
                DeeplinkTextViewHolder(
                    GalvavikLayoutLantaRenMsgSystemDeeplinkViewholderBinding.inflate(inflater, parent, false),
                    drawables,
                    showUserProfileCard,
                    showLantaRenMsgPopWindow,
                    lantaRenCommonVM,
                    lantaRenContext
                )
            }
            // The red packet rain send and result messages get separate layouts and holders. Each
            // holder only ever receives its own entity class.
            MsgViewType.VIEW_RED_PACKET_RAIN_SEND.code -> {
                RedPacketRainSendViewHolder(
                    GalvavikLayoutLantaRenMsgRedPacketRainSendViewholderBinding.inflate(inflater, parent, false),
                    drawables,
                    showUserProfileCard,
                    showLantaRenMsgPopWindow,
                    lantaRenCommonVM,
                    lantaRenContext
                )
            }
            MsgViewType.VIEW_RED_PACKET_RAIN_RESULT.code -> {
                RedPacketRainResultViewHolder(
                    GalvavikLayoutLantaRenMsgRedPacketRainResultViewholderBinding.inflate(inflater, parent, false),
                    drawables,
                    showUserProfileCard,
                    showLantaRenMsgPopWindow,
                    lantaRenCommonVM,
                    lantaRenContext
                )
            }
            // Argument order differs from the common pattern: the view model comes before the
            // profile-card callback, the context is last, and no pop-window listener is passed.
            // Because the arguments are positional, they must follow this holder's own
            // constructor.
            MsgViewType.VIEW_LUCKY_REWARD_MSG.code -> {
                LuckyRewardViewHolder(
                    activity,
                    GalvavikLayoutLantaRenMsgLuckyRewardTextViewholderBinding.inflate(inflater, parent, false),
                    drawables,  lantaRenCommonVM, showUserProfileCard,lantaRenContext
                )
            }
            // Another nonstandard order: view model, context, profile callback, then pop-window
            // listener. Swapping two of these arguments only compiles if the parameter types
            // happen to match.
            MsgViewType.VIEW_LUCK_GIFT.code -> {
                LuckyGiftMsgViewHolder(
                    activity,
                    GalvavikLayoutLantaRenMsgLuckyGiftHolderBinding.inflate(inflater, parent, false),
                    drawables,  lantaRenCommonVM, lantaRenContext, showUserProfileCard, showLantaRenMsgPopWindow
                )
            }
            // PK begin and PK end each have their own layout and holder, chosen from
            // LantaRenMsgPkBegin and LantaRenMsgPkEnd respectively.
            MsgViewType.PK_BEGIN_MSG.code -> {

                PkBeginViewHolder(
                    GalvavikLayoutLantaRenMsgPkBeginViewholderBinding.inflate(inflater, parent, false),
                    drawables,
                    showUserProfileCard,
                    showLantaRenMsgPopWindow,
                    lantaRenCommonVM,
                    lantaRenContext
                )
            }
            MsgViewType.PK_END_MSG.code -> {

                PkEndViewHolder(
                    GalvavikLayoutLantaRenMsgPkEndViewholderBinding.inflate(inflater, parent, false),
                    drawables,
                    showUserProfileCard,
                    showLantaRenMsgPopWindow,
                    lantaRenCommonVM,
                    lantaRenContext
                )
            }
            // Rows for LantaRenMsgJoinMemberWelcome.
            MsgViewType.JOIN_MEMBER_WELCOME.code -> {
                JoinMemberWelcomeViewHolder(
                    GalvavikLayoutLantaRenMsgJoinMemberWelcomeViewholderBinding.inflate(inflater, parent, false),
                    drawables,
                    showUserProfileCard,
                    showLantaRenMsgPopWindow,
                    lantaRenCommonVM,
                    lantaRenContext
                )
            }
            // Rows for LantaRenMsgRingSent. This holder also takes the activity.
            MsgViewType.COUPLE_SEND_RING.code -> {
                LantaRenMsgSendRingViewHolder(
                    activity,
                    GalvavikLayoutLantaRenMsgSendRingViewholderBinding.inflate(inflater, parent, false),
                    drawables,
                    showUserProfileCard,
                    showLantaRenMsgPopWindow,
                    lantaRenCommonVM,
                    lantaRenContext
                )
            }
            // Rows for LantaRenMsgRingAcceptOrRefuse. A different holder and layout handle this
            // than the ring-sent branch above.
            MsgViewType.SEND_RING_ACCEPT_REFUSE_CONFESSION.code -> {
                CoupleRingMsgViewHolder(
                    GalvavikLayoutLantaRenMsgAcceptRefuseCoupleRingViewholderBinding.inflate(inflater, parent, false),
                    drawables,
                    showUserProfileCard,
                    showLantaRenMsgPopWindow,
                    lantaRenCommonVM,
                    lantaRenContext
                )
            }
            // Rows for VoiceWinningGiftMsg, built with the activity and the shared arguments.
            MsgViewType.WINNING_GIFT.code -> {
                VoiceWinningGiftViewHolder(
                    activity,
                    GalvavikLayoutLantaRenMsgWinningGiftViewholderBinding.inflate(inflater, parent, false),
                    drawables,
                    showUserProfileCard,
                    showLantaRenMsgPopWindow,
                    lantaRenCommonVM,
                    lantaRenContext
                )
            }
            else -> {
                // getItemViewType only produces codes that have a branch above. This fallback is
                // therefore reached only for a code from elsewhere. It builds the same holder as
                // VIEW_USER_TEXT, so an unknown type still gets a row instead of an exception.
                MessageUserTextViewHolder(
                    GalvavikLayoutLantaRenMsgUserTextViewholderBinding.inflate(inflater, parent, false),
                    drawables,
                    showUserProfileCard,
                    showLantaRenMsgPopWindow,
                    lantaRenCommonVM,
                    lantaRenContext
                )
            }
        }
    }
}

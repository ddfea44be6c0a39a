/*
 * Binds one chat-room message row: avatar, nickname, role, charm, rich and member badges, an
 * optional bubble background and, for LantaRenMsgUserTextWithBtn items, a guide text with an
 * action button chosen by msgBtnType (welcome, send gift, follow or take mic). bindItem is the
 * entry point. It stores the item in msgEntity, runs bindBubble and bindUserInfo, and then builds
 * the spanned text for the chosen button type. Ride and gift icons are fetched asynchronously.
 * Each result is kept only if its callback is still the latest one recorded on the holder, and it
 * is drawn through a CoinImageSpan that wraps one of two off-screen layouts reused across binds.
 * Click listeners and network callbacks read msgEntity when they run, so they act on whatever item
 * the recycled holder currently shows, and exceptions thrown after the base bind are caught and
 * logged.
 */
package com.galvavik.android.room.msg.ui.adpater.viewholder

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.util.ArrayMap
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import direction.LayoutDirectionHelper
import com.base.image.loader.options.ImageSourceType
import com.base.sys.utils.ResourceUtils
import com.base.widget.fragment.FragmentUtils
import com.base.widget.toast.ToastUtil
import com.base.widget.view.setClickAction
import com.galvavik.android.R
import com.galvavik.android.databinding.GalvavikLayoutLantaRenMsgEnterRoomCarBinding
import com.galvavik.android.databinding.GalvavikLayoutLantaRenMsgSendGiftBinding
import com.galvavik.android.databinding.GalvavikLayoutLantaRenMsgUserTextWithBtnViewholderBinding
import com.galvavik.android.main.gift.model.BaseGiftUserBean
import com.galvavik.android.room.msg.repository.model.MsgBtnType
import com.galvavik.android.room.msg.repository.model.LantaRenMsgEntity
import com.galvavik.android.room.msg.repository.model.LantaRenMsgUserTextWithBtn
import com.galvavik.android.room.msg.ui.widget.RoundBackgroundSpan
import com.galvavik.android.room.voice.context.LantaRenContext
import com.galvavik.android.setting.model.Language
import com.galvavik.android.room.bean.LantaRenRole
import com.galvavik.android.room.utils.RoleIconMapper
import com.galvavik.android.sys.AppEventReporter
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import imagecallback.WeakImageCallback
import com.base.image.loader.ImageLoader
import com.base.image.loader.ImageUrlBuilder
import span.CoinImageSpan
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import libx.android.common.CommonLog
import libx.android.design.core.featuring.LibxTextView
import libx.android.image.fresco.controller.FetchFrescoImage
import com.lanvalix.gim.sdk.im.BytesCallback
import app.settings.AppCommonSp
import lantaren.LantaRenMsgListener
import com.galvavik.android.room.core.viewmodel.RoomInputViewModel
import span.SpanMovementHelper
import unnamed.UserBrief
import unnamed.Source
import java.util.ArrayList

class VoiceMsgUserTextWithBtnViewHolder(
    private val activity: FragmentActivity?,
    private val viewBinding: GalvavikLayoutLantaRenMsgUserTextWithBtnViewholderBinding,
    drawablePool: ArrayMap<String, Drawable>?,
    private val showUserProfileCard: (uid: Long) -> Unit,
    private val showLantaRenMsgPopWindow: LantaRenMsgListener,
    lantaRenCommonVM: RoomInputViewModel,
    private val lantaRenContext: LantaRenContext?,
) : AtUserMessageViewHolder(viewBinding, drawablePool, lantaRenCommonVM) {
    /**
     * Every text write, span line height and redraw request in this holder goes through this view.
     */
    override fun getContentView(): LibxTextView = viewBinding.partyRoomMsgContentTv

    /**
     * The background of this container is switched by bindBubble, and it is one of the two
     * long-press targets in the Enter branch.
     */
    private val msgContentContainer = viewBinding.msgContentContainer

    private val roleIcon = viewBinding.topLayout.roleIcon
    private val charmIcon = viewBinding.topLayout.charmIcon
    private val memberIcon = viewBinding.topLayout.memberIcon
    private val richIcon = viewBinding.topLayout.richIcon

    private val nickName = viewBinding.topLayout.nickName

    /**
     * The item that is currently bound. Listeners set once in init read it at click time, and the
     * welcome success callback compares it by identity to see whether the row was rebound in the
     * meantime.
     */
    private var msgEntity: LantaRenMsgEntity? = null

    private val bubbleView = viewBinding.bubbleView

    /**
     * Inflated once per holder with no parent. Its image view holds the ride icon that the span
     * built by loadRideIcon draws inside the text.
     */
    private val carBinding =
        GalvavikLayoutLantaRenMsgEnterRoomCarBinding.inflate(LayoutInflater.from(itemView.context))

    /**
     * Same arrangement as carBinding, but it holds the gift icon used by the SendGift text.
     */
    private val giftBinding =
        GalvavikLayoutLantaRenMsgSendGiftBinding.inflate(LayoutInflater.from(itemView.context))

    fun getLantaRenContext(): LantaRenContext? {
        return lantaRenContext
    }

    fun getViewBinding(): GalvavikLayoutLantaRenMsgUserTextWithBtnViewholderBinding {
        return viewBinding
    }

    fun getActivity(): FragmentActivity? {
        return activity
    }

    /**
     * The listeners are attached once for the holder's lifetime. Because they read msgEntity when
     * tapped instead of capturing an item, a click always targets the current message, and a
     * missing userInfo sends uid 0.
     */
    init {
        viewBinding.topLayout.profileMsg.setOnClickListener {
            msgEntity?.let { msg ->
                showUserProfileCard(msg.userInfo?.uid ?: 0L)
            }
        }
        nickName.setOnClickListener {
            msgEntity?.let { msg ->
                showUserProfileCard(msg.userInfo?.uid ?: 0L)
            }
        }
        // In RTL layouts the nickname is pinned to the right edge, and otherwise to the start
        // edge, both vertically centred.
        if (LayoutDirectionHelper.isRtl()) {
            nickName.gravity = Gravity.RIGHT or Gravity.CENTER_VERTICAL
        } else {
            nickName.gravity = Gravity.START or Gravity.CENTER_VERTICAL
        }
    }

    /**
     * Receives the asynchronous gift icon fetch through a weak reference to the holder. The
     * identity check drops results from an earlier request once loadGiftIcon has replaced or
     * cleared giftIconCallback, so a late image never lands in a row that has been rebound to
     * another message.
     */
    private class GiftIconCallback(viewHolder: VoiceMsgUserTextWithBtnViewHolder) :
        WeakImageCallback<VoiceMsgUserTextWithBtnViewHolder>(viewHolder) {
        override fun onImageResult(url: String?, bitmap: Bitmap?, width: Int, height: Int) {
            this.getTarget(true)?.let {
                if (it.giftIconCallback === this) it.onGiftIconLoaded(bitmap)
            }
        }

        override fun onImageFail(url: String?, exc: Throwable?) {
            this.getTarget(true)?.let {
                if (it.giftIconCallback === this) it.onGiftIconLoaded(null)
            }
        }
    }

    /**
     * The span is created lazily and reused on every bind. giftIconCallback records the only fetch
     * whose result is still accepted.
     */
    private var giftIconHolder: CoinImageSpan? = null
    private var giftIconCallback: GiftIconCallback? = null
    /**
     * Gets its result by reusing or creating the span around giftBinding, resetting the image to
     * the default coin placeholder and then, only for a non-empty giftIcon, starting a Fresco
     * fetch whose callback becomes the accepted one. The callback is cleared first, so a fetch
     * still running from a previous bind is rejected even when the new message has no icon.
     */
    private fun loadGiftIcon(msg: LantaRenMsgUserTextWithBtn?): CoinImageSpan {
        val icon = msg?.giftIcon
        var coinImageSpan = giftIconHolder
        if (coinImageSpan == null) {
            coinImageSpan = CoinImageSpan(giftBinding.root)
            giftIconHolder = coinImageSpan
        }

        ImageLoader.loadRes(giftBinding.imageView, R.drawable.miya_room_coin_default)
        giftIconCallback = null

        if (!icon.isNullOrEmpty()) {
            val frescoUrl = ImageUrlBuilder.buildUrl(icon, ImageSourceType.ORIGIN_IMAGE)
            val callbackNew = GiftIconCallback(this)
            giftIconCallback = callbackNew
            FetchFrescoImage.fetchFrescoImageFull(frescoUrl, callbackNew)
        }

        return coinImageSpan
    }

    /**
     * A null bitmap (a failed fetch) returns from the whole method before invalidate, so the
     * placeholder set in loadGiftIcon stays. A real bitmap is put into the off-screen image view,
     * and the content view is invalidated so the text and its span are drawn again.
     */
    private fun setGiftBitmap(bitmap: Bitmap?) {
        if (!FragmentUtils.isRtl(getContentView().context)) {
            giftBinding.imageView.let {
                if (bitmap == null) return
                it.setImageBitmap(bitmap)
            }
        } else {
            giftBinding.imageView.let {
                if (bitmap == null) return
                it.setImageBitmap(bitmap)
            }
        }
        getContentView().invalidate()
    }

    private fun onGiftIconLoaded(bitmap: Bitmap?) {
        setGiftBitmap(bitmap)
    }

    /**
     * The ride-icon counterpart of GiftIconCallback. A result is passed on only while this
     * instance is still the holder's rideIconCallback.
     */
    private class RideIconCallback(viewHolder: VoiceMsgUserTextWithBtnViewHolder) :
        WeakImageCallback<VoiceMsgUserTextWithBtnViewHolder>(viewHolder) {
        override fun onImageResult(url: String?, bitmap: Bitmap?, width: Int, height: Int) {
            this.getTarget(true)?.let { it ->
                if (it.rideIconCallback === this) it.onRideIconLoaded(bitmap)
            }
        }

        override fun onImageFail(url: String?, exc: Throwable?) {
            this.getTarget(true)?.let { it ->
                if (it.rideIconCallback === this) it.onRideIconLoaded(null)
            }
        }
    }

    private var rideIconHolder: CoinImageSpan? = null
    private var rideIconCallback: RideIconCallback? = null

    /**
     * Same flow as loadGiftIcon, but it uses enterRoomRideIcon, carBinding and the rideIconHolder
     * and rideIconCallback pair.
     */
    private fun loadRideIcon(msg: LantaRenMsgUserTextWithBtn?): CoinImageSpan {
        val icon = msg?.enterRoomRideIcon

        var coinImageSpan = rideIconHolder
        if (coinImageSpan == null) {
            coinImageSpan = CoinImageSpan(carBinding.root)
            rideIconHolder = coinImageSpan
        }

        ImageLoader.loadRes(carBinding.imageView, R.drawable.miya_room_coin_default)
        rideIconCallback = null

        if (!icon.isNullOrEmpty()) {
            val frescoUrl = ImageUrlBuilder.buildUrl(icon, ImageSourceType.ORIGIN_IMAGE)
            val callbackNew = RideIconCallback(this)
            rideIconCallback = callbackNew
            FetchFrescoImage.fetchFrescoImageFull(frescoUrl, callbackNew)
        }

        return coinImageSpan
    }

    /**
     * As in setGiftBitmap, a null bitmap exits before invalidate and leaves the placeholder in
     * place.
     */
    private fun setCarBitmap(bitmap: Bitmap?) {
        if (!FragmentUtils.isRtl(getContentView().context)) {
            carBinding.imageView.let {
                if (bitmap == null) return
                it.setImageBitmap(bitmap)
            }
        } else {
            carBinding.imageView.let {
                if (bitmap == null) return
                it.setImageBitmap(bitmap)
            }
        }
        getContentView().invalidate()
    }

    private fun onRideIconLoaded(bitmap: Bitmap?) {
        setCarBitmap(bitmap)
    }

    /**
     * A null or empty bubbleBgList gives the default rounded message background with the bubble
     * view hidden. Otherwise the container becomes transparent so that the bubble view drawn with
     * that list shows through.
     */
    private fun bindBubble(entity: LantaRenMsgEntity) {
        if (entity.bubbleBgList.isNullOrEmpty()) {
            viewBinding.msgContentContainer.background = ResourceUtils.getDrawable(R.drawable.galvavik_shape_bg_room_msg)
            viewBinding.bubbleView.visibility = View.GONE
        } else {
            viewBinding.msgContentContainer.background = ResourceUtils.getDrawable(R.color.transparent)
            viewBinding.bubbleView.visibility = View.VISIBLE
            entity.bubbleBgList?.let {
                viewBinding.bubbleView.setData(it)
            }
        }
    }

    /**
     * Each badge is shown only when its data is present and non-empty. When userRoleConfig,
     * charmLevel or rich is null, that badge's visibility is not touched by this call.
     */
    private fun bindUserInfo(entity: LantaRenMsgEntity) {
        entity.userRoleConfig?.let {
            // Only role numbers 1 and 2 get an icon. The number is used as an enum ordinal, so
            // number 2 looks up LantaRenRole.values()[2], and getOrNull gives null if the enum has
            // fewer entries.
            if (it.userRole.number == 1 || it.userRole.number == 2) {
                roleIcon.visibility = View.VISIBLE
                roleIcon.setImageResource(RoleIconMapper.getRoleIconRes(LantaRenRole.values().getOrNull(it.userRole.number)))
            } else {
                roleIcon.visibility = View.GONE
            }
        }
        nickName.text = entity.userInfo?.name
        entity.charmLevel?.let { charmLevel ->
            Log.d("GEtCharmIcon", "charmIcon: $charmLevel ")
            if (charmLevel.isNotEmpty()) {
                charmIcon.visibility = View.VISIBLE
                ImageLoader.loadIcon(charmLevel, charmIcon)
            } else {
                charmIcon.visibility = View.GONE
            }
        }
        entity.rich?.let { richLevel ->
            if (richLevel.forwardIcon.isNotEmpty()) {
                richIcon.visibility = View.VISIBLE
                ImageLoader.loadIcon(richLevel.forwardIcon, richIcon)
            } else {
                richIcon.visibility = View.GONE
            }
        }
        // The member badge needs member_info to be both non-null and non-empty. It is hidden in
        // every other case.
        if (entity.member_info != null && (entity.member_info?.isEmpty() == false)) {
            memberIcon.visibility = View.VISIBLE
            memberIcon.bindModel(entity.member_info)
        } else {
            memberIcon.visibility = View.GONE
        }
        // The name style is applied 200 ms later on the nickname view's message queue. It uses the
        // uid, VIP and colourful-nick flags of the entity captured here, with white as the colour
        // passed in.
        nickName.postDelayed({
            this@VoiceMsgUserTextWithBtnViewHolder.nickName.applyNameStyle(
                entity.userInfo?.uid,
                entity.userVip,
                entity.hasRichColorfulNick,
                color = R.color.miya_color_ffffff
            )
        }, 200)

    }

    /**
     * The base bind runs first and outside the try. msgEntity is set before anything else so that
     * listeners and callbacks see the new item from the start.
     */
    override fun bindItem(item: LantaRenMsgEntity) {
        super.bindItem(item)
        try {
            msgEntity = item
            bindBubble(item)
            // A missing userInfo loads an empty avatar URL.
            viewBinding.topLayout.profileMsg.loadAvatar(
                item.userInfo?.avatar ?: "",
                ImageSourceType.AVATAR_SMALL
            )
            bindUserInfo(item)

            if (item is LantaRenMsgUserTextWithBtn) {
                // Each branch sets the visibility of both button containers itself, because a
                // recycled holder may still show the button from a different type.
                when (item.msgBtnType) {
                    MsgBtnType.Enter -> {
                        viewBinding.followBtnParentView.visibility = View.GONE
                        /**
                         * 自己的消息、已发过欢迎或非新进房的用户不显示欢迎按钮
                         */
                        if (GalvavikConfigSp.isCurrentUser(item.userInfo?.uid) || item.isSendWelcome || !item.isNewComing) {
                            viewBinding.btnParentView.visibility = View.GONE
                        } else {
                            viewBinding.btnParentView.visibility = View.VISIBLE
                            viewBinding.btnImgView.visibility = View.VISIBLE
                            ImageLoader.loadRes(
                                viewBinding.btnImgView,
                                R.drawable.comm_blind_box_send_gift
                            )
                            viewBinding.btnView.text = ResourceUtils.getString(R.string.galvavik_send_welcome)
                            // The welcome message is sent with a one-entry @ list that holds the
                            // sender's uid and nickname, so the text "@name" is linked to that
                            // user.
                            viewBinding.btnParentView.setClickAction {
                                val atUserList = ArrayList<UserBrief>()
                                val atUserInfo = UserBrief.newBuilder()
                                    .setUid(item.userInfo?.uid ?: 0L)
                                    .setNickname(item.userInfo?.name ?: "")
                                    .build()
                                atUserList.add(atUserInfo)
                                // A null context skips the send, but the click is still reported.
                                // Nothing is done on failure, so the button stays visible and can
                                // be tapped again.
                                lantaRenContext?.sendMsg(
                                    ResourceUtils.resourceString(
                                        R.string.galvavik_send_welcome_guide,
                                        "@${item.userInfo?.name}"
                                    ), atUserList, object : BytesCallback {
                                        override fun onFailure(errCode: Int, errDesc: String?) {
                                        }

                                        override fun onSuccess(data: ByteArray?) {
                                            // The success callback can arrive off the main thread,
                                            // so the view change is posted to Main. The button is
                                            // hidden only if the holder still shows this same
                                            // item, but the flag is set on the item in every
                                            // success case so that a later bind hides it via the
                                            // check above.
                                            lantaRenCommonVM.viewModelScope.launch(Dispatchers.Main) {
                                                if (msgEntity === item) {
                                                    viewBinding.btnParentView.visibility =
                                                        View.GONE
                                                }
                                                item.isSendWelcome = true
                                            }
                                        }
                                    })
                                AppEventReporter.reportChatroomGuideClick(lantaRenContext?.getRoomId() ?: "", 4)
                            }
                            // The show event is reported on every bind that makes the welcome
                            // button visible. The matching click event uses the same code.
                            AppEventReporter.reportChatroomGuideCardShow(lantaRenContext?.getRoomId()?:"",4)
                        }
                        // With a ride URL the text becomes guide text, a space carrying the ride
                        // icon span, a space, and then the enter text. For Turkish the guide text
                        // moves after the icon.
                        if (item.enterRoomRideUrl.isNotEmpty()) {
                            val builder = SpannableStringBuilder()
                            if (AppCommonSp.getCurrentSupportLanguage() != Language.TURKISH) {
                                builder.append(ResourceUtils.getString(R.string.galvavik_in_room_guide))
                            }
                            // start is the index of the placeholder space. For example, a
                            // 5-character guide text gives start 5 and a span over [5, 6), while
                            // Turkish starts from an empty builder, so the icon sits at [0, 1).
                            var start = builder.length
                            builder.append(" ")
                            val carIconSpan = loadRideIcon(item)
                                .getImageSpan(true)
                            builder.setSpan(
                                carIconSpan,
                                start,
                                start + 1,
                                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                            builder.append(" ")

                            if (AppCommonSp.getCurrentSupportLanguage() == Language.TURKISH) {
                                builder.append(ResourceUtils.getString(R.string.galvavik_in_room_guide))
                            }

                            builder.append(ResourceUtils.getString(R.string.galvavik_enter_room_guide))
                            getContentView().text = builder
                        } else {
                            getContentView().text = ResourceUtils.getString(R.string.galvavik_enter_room_guide)
                        }
                        // Long press opens the message pop window only for other users' messages.
                        // Returning true consumes the press so no click follows.
                        if (!GalvavikConfigSp.isCurrentUser(item.userInfo?.uid ?: 0L)) {
                            msgContentContainer.setOnLongClickListener {
                                msgEntity?.let {
                                    showLantaRenMsgPopWindow.onMessage(it, msgContentContainer)
                                }
                                true
                            }
                            getContentView().setOnLongClickListener {
                                msgEntity?.let {
                                    showLantaRenMsgPopWindow.onMessage(it, getContentView())
                                }
                                true
                            }
                        } else {
                            // Listeners are cleared explicitly, because a recycled holder may
                            // still carry the ones set for another user's message.
                            msgContentContainer.setOnLongClickListener(null)
                            getContentView().setOnLongClickListener(null)
                        }
                    }

                    MsgBtnType.SendGift -> {
                        viewBinding.followBtnParentView.visibility = View.GONE
                        viewBinding.btnParentView.visibility = View.VISIBLE
                        // An empty giftIcon hides the button image instead of leaving the previous
                        // message's image.
                        if(item.giftIcon.isNotEmpty()){
                            viewBinding.btnImgView.visibility = View.VISIBLE
                            ImageLoader.loadImage(item.giftIcon, viewBinding.btnImgView)
                        }else{
                            viewBinding.btnImgView.visibility = View.GONE
                        }
                        viewBinding.btnView.text = ResourceUtils.getString(R.string.galvavik_send_gift)
                        // The guide text takes "@" plus the first @ user's nickname. get(0) needs
                        // a non-empty list, and anything it throws is caught by the outer catch
                        // and logged.
                        val builder = SpannableStringBuilder().append(
                            ResourceUtils.resourceString(
                                R.string.galvavik_send_gift_guide,
                                "@" + (item.atUserList?.get(0)?.nickname)
                            )
                        )
                        // The gift icon span covers one space appended after the guide text. For
                        // example, a 20-character text gives a span over [20, 21).
                        val giftStart = builder.length
                        builder.append(" ")
                        builder.setSpan(
                            loadGiftIcon(item).getImageSpan(true),
                            giftStart,
                            giftStart + 1,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        // Each mentioned user gets a highlighted, clickable "@name". When the user
                        // is the current account, the name is first swapped for the localized
                        // galvavik_self text.
                        item.atUserList?.forEach { user ->
                            var newName = "${user.nickname}"
                            if(user.uid == GalvavikConfigSp.getUid()){
                                newName = "${ResourceUtils.getString(R.string.galvavik_self)}"
                                // Only the first "@name" occurrence is found by indexOf. For your
                                // own uid, the range is "@" plus the name (a 3-letter name
                                // replaces 4 chars), and it is swapped for "@" plus the
                                // galvavik_self text, so later spans must search for the new text.
                                var startIndex = builder.indexOf("@${user.nickname}")
                                if (startIndex >= 0) {
                                    builder.replace(
                                        startIndex,
                                        startIndex + user.nickname.length + 1,
                                        "@$newName",
                                    )
                                }
                            }
                            // For other users newName is the nickname itself. The span range
                            // covers "@" plus the name, so "Ann" found at index 6 spans [6, 10),
                            // and EXCLUSIVE_EXCLUSIVE keeps text typed at either edge out of the
                            // span.
                            var startIndex = builder.indexOf("@${newName}")
                            if (startIndex >= 0) {
                                builder.setSpan(
                                    RoundBackgroundSpan(
                                        ResourceUtils.getColor(R.color.miya_color_FFF4D5),  //背景
                                        ResourceUtils.getColor(R.color.miya_color_825B00),  //文字
                                        getContentView().lineHeight,
                                    ), startIndex, startIndex + newName.length + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                                // Tapping the mention opens that user's profile card.
                                // updateDrawState turns off the default underline so only the
                                // round background shows.
                                builder.setSpan(object : ClickableSpan() {
                                    override fun onClick(widget: View) {
                                        showUserProfileCard(user.uid)
                                    }
                                    override fun updateDrawState(ds: TextPaint) {
                                        super.updateDrawState(ds)
                                        ds.isUnderlineText = false
                                    }
                                }, startIndex, startIndex + newName.length + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                            }
                        }
                        getContentView().text = builder
                        // emit is a suspend call, so it runs in a coroutine launched in the view
                        // model scope. The bean carries the message author, the item's tab type,
                        // gift id and the party-guide source.
                        viewBinding.btnParentView.setClickAction {
                            lantaRenCommonVM.viewModelScope.launch {
                                val giftUserBean = BaseGiftUserBean(
                                    item.userInfo?.uid ?: 0L,
                                    item.userInfo?.name ?: "",
                                    item.userInfo?.avatar ?: "",
                                    -1,
                                    -1,
                                    item.tabType,
                                    item.giftId
                                )
                                giftUserBean.source = Source.SourceFrom.SourceFromPartyGuide

                                lantaRenCommonVM.getGiftUser().emit(giftUserBean)

                            }
                            AppEventReporter.reportChatroomGuideClick(lantaRenContext?.getRoomId() ?: "", 2)
                        }
                        AppEventReporter.reportChatroomGuideCardShow(lantaRenContext?.getRoomId()?:"",2)

                    }

                    MsgBtnType.Follow -> {
                        viewBinding.btnParentView.visibility = View.GONE
                        // isFollowed is read on every bind, so once the follow callback sets it
                        // the button stays hidden after recycling.
                        if (item.isFollowed) {
                            viewBinding.followBtnParentView.visibility = View.GONE
                        } else {
                            viewBinding.followBtnParentView.visibility = View.VISIBLE
                            viewBinding.followBtnImgView.visibility = View.VISIBLE
                            viewBinding.followBtnParentView.background =
                                ResourceUtils.getDrawable(R.drawable.bg_interact_guide_follow_btn)
                            ImageLoader.loadRes(
                                viewBinding.followBtnImgView,
                                R.drawable.miya_ic_interact_guide_plus
                            )
                            viewBinding.followBtnView.text = ResourceUtils.getString(R.string.miya_os_follow)
                            viewBinding.followBtnView.setTextColor(ResourceUtils.getColor(R.color.miya_color_080A14))
                            viewBinding.followBtnParentView.setClickAction {
                                // The follow targets the room host's uid taken from the room info,
                                // with 0 when any part of that chain is null.
                                lantaRenContext?.setFollowState(lantaRenContext.getRoomInfo()?.vjInfo?.userProfile?.uid ?: 0L, true) { relation ->
                                    // The button is hidden only when the new relation is
                                    // positive. isFollowed is set so rebinding keeps it hidden.
                                    if (relation > 0) {
                                        item.isFollowed = true
                                        viewBinding.followBtnParentView.visibility = View.GONE
                                    }
                                }


                                AppEventReporter.reportChatroomGuideClick(lantaRenContext?.getRoomId() ?: "", 3)

                                // Both reports run right after the follow request, before its
                                // result is known.
                                AppEventReporter.onCommandSend(lantaRenContext?.getRoomId(), 1083)


                            }

                        }
                        // The follow guide text is set in both follow states. Only the button
                        // depends on isFollowed.
                        getContentView().text = ResourceUtils.getString(R.string.galvavik_send_follow_guide)
                        AppEventReporter.reportChatroomGuideCardShow(lantaRenContext?.getRoomId()?:"",3)
                    }

                    MsgBtnType.TakeMic -> {
                        viewBinding.followBtnParentView.visibility = View.GONE
                        viewBinding.btnParentView.visibility = View.VISIBLE
                        viewBinding.btnImgView.visibility = View.GONE
                        viewBinding.btnView.text = ResourceUtils.getString(R.string.miya_take_mic)
                        viewBinding.btnParentView.setClickAction {
                            // With no activity the permission request is skipped, but the click
                            // below is still reported.
                            activity?.let {
                                lantaRenContext?.requestMicPermission(it) { isSuccess ->
                                    if (isSuccess) {
                                        // The seat is joined only after the mic permission is granted.
                                        // Otherwise a failure toast is shown.
                                        lantaRenContext.upSeat(-1, isFromGuide = true)
                                    } else {
                                        ToastUtil.showToastRes(R.string.galvavik_take_mic_failed)
                                    }
                                }
                            }
                            AppEventReporter.reportChatroomGuideClick(lantaRenContext?.getRoomId() ?: "", 1)
                        }
                        // Built like the SendGift text, with the same self-name replacement and
                        // mention spans but without a gift icon.
                        val builder = SpannableStringBuilder().append(
                            ResourceUtils.resourceString(
                                R.string.galvavik_take_mic_guide,
                                "@" + (item.atUserList?.get(0)?.nickname)
                            )
                        )
                        item.atUserList?.forEach { user ->
                            var newName = "${user.nickname}"
                            if(user.uid == GalvavikConfigSp.getUid()){
                                newName = "${ResourceUtils.getString(R.string.galvavik_self)}"
                                var startIndex = builder.indexOf("@${user.nickname}")
                                if (startIndex >= 0) {
                                    builder.replace(
                                        startIndex,
                                        startIndex + user.nickname.length + 1,
                                        "@$newName",
                                    )
                                }
                            }

                            var startIndex = builder.indexOf("@${newName}")
                            if (startIndex >= 0) {
                                builder.setSpan(
                                    RoundBackgroundSpan(
                                        ResourceUtils.getColor(R.color.miya_color_FFF4D5),  //背景
                                        ResourceUtils.getColor(R.color.miya_color_825B00),  //文字
                                        getContentView().lineHeight,
                                    ), startIndex, startIndex + newName.length + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                                builder.setSpan(object : ClickableSpan() {
                                    override fun onClick(widget: View) {
                                        showUserProfileCard(user.uid)
                                    }
                                    override fun updateDrawState(ds: TextPaint) {
                                        super.updateDrawState(ds)
                                        ds.isUnderlineText = false
                                    }
                                }, startIndex, startIndex + newName.length + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                            }
                        }
                        getContentView().text = builder
                        AppEventReporter.reportChatroomGuideCardShow(lantaRenContext?.getRoomId()?:"",1)
                    }

                    else -> {
                        // Unknown button types hide both buttons. The content text is not changed
                        // here.
                        viewBinding.btnParentView.visibility = View.GONE
                        viewBinding.followBtnParentView.visibility = View.GONE
                    }
                }
            } else {
                // Messages that are not button messages get empty content text.
                setContentText("")
            }
            // A movement method is needed for a TextView to pass taps to the ClickableSpans added
            // above. It is set on every bind.
            getContentView().movementMethod = SpanMovementHelper.getInstance()
        } catch (e: Throwable) {
            // The exception is only logged, so a row that fails part way stays in whatever partly
            // bound state it reached.
            CommonLog.e("safeThrowable", e)
        }
    }
}

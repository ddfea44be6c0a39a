/*
 * Shows a bottom-sheet profile card for one room user and runs the actions offered on it. The
 * caller sets the target uid, room context and source with setRoomArgs, and optionally setSameRoom
 * and the callbacks, before the dialog is shown; bindContent then picks the button layout, and
 * loadCardData draws the cached RoomMiniCard at once and redraws it when the room context returns
 * a fresh one. bindCard chooses the mysterious or the normal layout, and refreshOperationOptions
 * fills the shared options list that the "more" button turns into a BottomOptionDialog. EventBus
 * subscribers refetch and rebind the card after bag, ring or mystery-off events, and the effect
 * and dress URL fields keep rebinds from reloading unchanged images.
 */
package com.galvavik.android.room.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.settings.AppCommonSp
import app.event.RefreshBagEvent
import app.ui.ClickHelper
import com.base.image.loader.PictureLoader
import com.base.image.loader.options.ImageSourceType
import com.base.sys.link.LinkDispatcher
import com.base.sys.utils.ActivityUtils
import com.base.sys.utils.ResourceUtils
import com.base.sys.utils.setViewsOnClick
import com.base.widget.activity.BaseActivity
import com.base.widget.dialog.BaseBottomDialogFragment
import com.base.widget.dialog.BaseCenterDialogFragment
import com.base.widget.toast.ToastUtil
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.R
import com.galvavik.android.agency.model.AgencyRoleType
import com.galvavik.android.charmandwealthlevel.activity.LevelCenterActivity
import com.galvavik.android.commercialization.bag.BagActivity
import com.galvavik.android.couple.activity.CoupleNestActivity
import com.galvavik.android.databinding.GalvavikRoomUserDialogBinding
import com.galvavik.android.family.ui.activity.FamilyDetailActivity
import com.galvavik.android.login.model.UserInfo
import com.galvavik.android.login.model.UserRelation
import com.galvavik.android.login.widget.UserGloryLabelView
import com.galvavik.android.main.chat.ui.SingleChatActivity
import com.galvavik.android.main.feed.model.ProfileTab
import com.galvavik.android.main.feed.model.ReportContent
import com.galvavik.android.main.feed.ui.UserProfileActivity
import com.galvavik.android.main.gift.model.BaseGiftUserBean
import com.galvavik.android.main.me.dialog.GloryListBottomDialog
import com.galvavik.android.main.me.model.CharmLevel
import com.galvavik.android.main.me.model.RichLevel
import com.galvavik.android.model.NewPropNotifyBean
import com.galvavik.android.room.ui.LantaRenHostActivity
import com.galvavik.android.room.bean.RoomMiniCard
import com.galvavik.android.room.bean.RoomOpBean
import com.galvavik.android.room.event.PTNtyMisterOffEvent
import com.galvavik.android.room.talrilix.model.VelbeRioLevel
import com.galvavik.android.room.voice.context.LantaRenContext
import com.galvavik.android.setting.dialog.AppConfirmDialog
import com.galvavik.android.setting.prinolia.UserPrinoLiaActivity
import com.galvavik.android.setting.ui.ReportActivity
import com.galvavik.android.setting.ui.VipCenterSubscriptionActivity
import com.galvavik.android.sys.AppEventReporter
import com.galvavik.android.sys.EventBusProxy
import com.galvavik.android.sys.mkv.GalvavikBizMkv
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import usertype.UserTypeChecker
import com.galvavik.android.widget.BottomOptionDialog
import com.galvavik.android.widget.dialog.OptionDialogEntity
import com.galvavik.android.widget.dialog.OptionDialogType
import org.greenrobot.eventbus.Subscribe
import app.gift.event.PopGiftEvent
import room.model2.GiftSendEvent
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import libx.android.common.copyTextToClipboard
import libx.android.design.core.featuring.LibxTextView
import libx.android.image.fresco.widget.LibxFrescoImageView
import pridelix.PrideLixEvent
import velberio.PrettyLevelHelper
import profilecard.ProfileEvent
import rank.RankDialogCloseEvent
import room.rank.RankInnerDialogDismissEvent
import rank.RankPanelCloseEvent
import ringevent.CoupleRingEvent
import cylatia.LantaRenApi

class LantaRenUserProfileDialog : BaseBottomDialogFragment() {
    /**
     * Target user of the card. It stays 0 until setRoomArgs runs, and every fetch, report and
     * operation in this class uses it.
     */
    internal var uid = 0L
    private var source: Int = 0
    /**
     * Without a room context, loadCardData finds no card and fetches nothing, so the card stays
     * empty.
     */
    internal var roomContext: LantaRenContext? = null
    /**
     * Set in bindContent. Callers take it as nullable, because the EventBus handlers and async
     * callbacks can run before it is set.
     */
    private var binding: GalvavikRoomUserDialogBinding? = null
    private var closeCallback: Runnable? = null
    private var giftCallback: Runnable? = null
    /**
     * Shared option list. refreshOperationOptions clears and refills it on every card load, and
     * showOptionDialog passes this same list to the bottom menu.
     */
    private val options = ArrayList<OptionDialogEntity>()
    /**
     * URL of the effect image last loaded into the top effect view. Rebinding the same card
     * compares against it and skips the reload.
     */
    private var topEffectUrl = ""
    private var backgroundEffectUrl = ""

    /**
     * Last dress URLs loaded into the couple avatars. They work like the effect URL fields, so a
     * rebind with the same URLs leaves the images alone.
     */
    private var leftAvatarDressUrl = ""
    private var rightAvatarDressUrl = ""

    override fun getLayoutResId() = R.layout.galvavik_room_user_dialog

    /**
     * Read in bindContent and bindMysteriousCard. setSameRoom has to run before the dialog's
     * content is bound for the value to take effect.
     */
    private var sameRoom = true

    /**
     * Chained builder-style setter that returns this. It has to run before bindContent, because
     * bindContent loads the card for this uid and context.
     */
    fun setRoomArgs(uid: Long, roomContext: LantaRenContext, source: Int): LantaRenUserProfileDialog {
        this.uid = uid
        this.roomContext = roomContext
        this.source = source
        return this
    }

    override fun bindContent(view: View, inflater: LayoutInflater) {
        val binding = GalvavikRoomUserDialogBinding.bind(view)
        this.binding = binding
        // Three layouts. The viewer's own card shows only the bag. Another user in the same room
        // gets chat, follow, @ and gift. Another user outside the room gets chat and follow but no
        // @ or gift.
        if (GalvavikConfigSp.isCurrentUser(uid)) {
            binding.ivBag.visibility = View.VISIBLE
            binding.btnChat.visibility = View.GONE
            binding.lineChat.visibility = View.GONE
            binding.btnFollow.visibility = View.GONE
            binding.lineFollow.visibility = View.GONE
            binding.ivAt.visibility = View.GONE
            binding.btnGift.visibility = View.GONE
        } else {
            if (sameRoom) {
                binding.ivBag.visibility = View.GONE
                binding.btnChat.visibility = View.VISIBLE
                binding.lineChat.visibility = View.VISIBLE
                binding.btnFollow.visibility = View.VISIBLE
                binding.lineFollow.visibility = View.VISIBLE
                binding.ivAt.visibility = View.VISIBLE
                binding.btnGift.visibility = View.VISIBLE
            } else {
                binding.ivBag.visibility = View.GONE
                binding.btnChat.visibility = View.VISIBLE
                binding.lineChat.visibility = View.VISIBLE
                binding.btnFollow.visibility = View.VISIBLE
                binding.lineFollow.visibility = View.VISIBLE
                binding.ivAt.visibility = View.GONE
                binding.btnGift.visibility = View.GONE
            }
        }

        // Starts the card load. With a cached card this draws synchronously, before the report and
        // the bag click setup below.
        loadCardData()

        AppEventReporter.reportProfileCardShow(uid, source)

        binding.ivBag.setOnClickFunction { openBag(it) }

        // Only the current user's card shows the red point; updateRedPoint returns early for
        // anyone else.
        updateRedPoint(binding, GalvavikBizMkv.getPropRedTips())

        // The ring effect is 2.3 times the size of a 72dp avatar
        binding.ringEffectPagView.layoutParams.let { it as? ConstraintLayout.LayoutParams }?.apply {
            // Both sides are derived from the same base. At a density of 3, 72dp is 216px, and 216
            // × 2.3 = 496.8, which toInt truncates to 496px.
            width = (ResourceUtils.dpToPx(72f) * 2.3).toInt()
            height = (ResourceUtils.dpToPx(72f) * 2.3).toInt()
        }
    }

    /**
     * Copies the numeric sid as plain text and confirms with a toast. The view and index arguments
     * come from ClickHelper's listener signature.
     */
    private fun copySidToClipboard(info: UserInfo, view: View, index: Int) {
        copyTextToClipboard(info.sid.toString())
        ToastUtil.showToast(ResourceUtils.resourceString(R.string.galvavik_copy_content))
    }

    /**
     * Same as copySidToClipboard, but copies the pretty-id string instead of the sid.
     */
    private fun copyVelbeRioToClipboard(level: VelbeRioLevel, view: View, index: Int) {
        copyTextToClipboard(level.velbeRio)
        ToastUtil.showToast(ResourceUtils.resourceString(R.string.galvavik_copy_content))
    }

    private fun refreshOperationOptions(
        binding: GalvavikRoomUserDialogBinding?, optionBean: List<RoomOpBean>
    ) {
        // Returns when the fragment is detached, because the fetch callback can arrive after the
        // dialog is gone.
        if (context == null) return

        // The avatar's profile click is wired only here, so it becomes active only after a card
        // load has produced options.
        binding?.ivAvatar?.setOnClickFunction { openUserProfile(it) }
        options.clear()
        val roomContext = roomContext
        // The current user's own card while they are in the room. The op items from the server are
        // ignored in this case.
        val isOwnerInRoom = uid == GalvavikConfigSp.getUid() &&
                roomContext != null &&
                roomContext.isInRoom2()
        if (isOwnerInRoom) {
            // The current user on a seat only gets the "down seat" option
            options.add(
                OptionDialogEntity(
                    ResourceUtils.resourceString(R.string.galvavik_download_seat), OptionDialogType.DOWN_SEAT
                )
            )
        } else {
            // Each server op becomes an UNKNOWN-typed entry that carries the RoomOpBean as extra.
            // onOptionClick's else branch reads that bean back.
            for (item in optionBean) {
                options.add(
                    OptionDialogEntity(
                        item.button_text, OptionDialogType.UNKNOWN, extra = item, desc = item.button_desc
                    )
                )
            }
        }
        // Report is added only for other users, so the own-card-in-room case ends up with the
        // single "down seat" entry.
        if (!GalvavikConfigSp.isCurrentUser(uid)) {
            // 不是自己，添加举报选项
            options.add(
                OptionDialogEntity(
                    ResourceUtils.resourceString(R.string.galvavik_report), OptionDialogType.REPORT
                )
            )
        }
        // An empty list hides both the normal and the mysterious "more" buttons, so the menu can
        // never open empty.
        if (options.isEmpty()) {
            binding?.idTbActionOption?.visibility = View.GONE
            binding?.idTbActionOptionMysterious?.visibility = View.GONE
        } else {
            binding?.idTbActionOption?.visibility = View.VISIBLE
            binding?.idTbActionOptionMysterious?.visibility = View.VISIBLE
        }
    }

    /**
     * Opens the bag with source 1019, the same source value this card passes to the other screens
     * it opens.
     */
    private fun openBag(v: View) {
        context?.let {
            BagActivity.start(
                it, source = 1019
            )
        }
    }

    private fun openUserProfile(v: View) {
        // The cast to Activity? assumes the dialog's context is an Activity or null.
        ActivityUtils.startActivityWithIntent(context as Activity?, UserProfileActivity::class.java) {
            it.putExtra("uid", uid)
            it.putExtra("TAG_PROFILE_SOURCE", 1019)
        }
    }

    /**
     * Binds the charm, rich and wealth level tiles. A null level object shows level 0, and its
     * icons are loaded from null URLs.
     */
    @SuppressLint("SetTextI18n")
    private fun bindLevelInfo(
        binding: GalvavikRoomUserDialogBinding,
        charmInfo: CharmLevel?,
        richInfo: RichLevel?,
        wealthInfo: RichLevel?
    ) {
        binding.charmLevelValue.text = "Lv${charmInfo?.level ?: 0}"
        PictureLoader.loadImage(charmInfo?.profileIcon, binding.charmEnterIcon)
        PictureLoader.loadImage(charmInfo?.bg, binding.charmEnterBg)
        binding.charmEnterView.setOnClickFunction { openCharmLevelCenter(binding,it) }
        binding.richEnterView.setOnClickFunction { openRichWebLink(binding,it) }
        binding.richLevelDesc.text = ResourceUtils.resourceString(R.string.galvavik_richlevel)
        val richLevelValue = richInfo?.level ?: 0
        // Levels up to 10 read "R<n>", higher ones "SR<n mod 10>". For example 7 gives "R7", 10
        // gives "R10" and 13 gives "SR3".
        binding.richLevelValue.text =
            if (richLevelValue <= 10) "R${richLevelValue}" else (("SR${(richLevelValue % 10)}"))
        PictureLoader.loadImage(richInfo?.profileIcon, binding.richEnterIcon)
        PictureLoader.loadImage(richInfo?.bg, binding.richEnterBg)
        binding.wealthLevelDesc.text = ResourceUtils.resourceString(R.string.galvavik_wealthlevel)
        val wealthLevelValue = wealthInfo?.level ?: 0
        binding.wealthLevelValue.text = "Lv${wealthLevelValue}"
        PictureLoader.loadImage(wealthInfo?.bg, binding.wealthEnterBg)
        PictureLoader.loadImage(wealthInfo?.profileIcon, binding.wealthEnterIcon)
        binding.wealthEnterView.setOnClickFunction { openWealthLevelCenter(binding,it) }
    }

    /**
     * Opens the level center with tab argument 1 for charm; openWealthLevelCenter passes 0.
     */
    private fun openCharmLevelCenter(binding: GalvavikRoomUserDialogBinding,it: View) {
        LevelCenterActivity.start(binding.root.context, 1019, 1)
    }

    private fun openRichWebLink(binding: GalvavikRoomUserDialogBinding, it: View) {
        val url = StringBuffer(AppCommonSp.richLevelUrl())
        if (url.contains("?")) {
            url.append("&source=1008")
        } else {
            url.append("?source=1008")
        }
        // The context is cast to FragmentActivity with as?, so a non-FragmentActivity context
        // hands null to the dispatcher.
        LinkDispatcher.dispatch(binding.root.context as? FragmentActivity, url.toString())
    }

    private fun openWealthLevelCenter(binding: GalvavikRoomUserDialogBinding,it: View) {
        LevelCenterActivity.start(binding.root.context, 1019, 0)
    }

    /** 显示卡片信息 */
    private fun bindCard(binding: GalvavikRoomUserDialogBinding?, m: RoomMiniCard, delay: Long) {
        // Only an explicit true flag selects the mysterious layout; a missing mysterious_man_info
        // falls through to the normal card.
        if (m.mysterious_man_info?.is_mysterious_user == true) {
            binding?.clMysterious?.visibility = View.VISIBLE
            binding?.clNormal?.visibility = View.GONE
            bindMysteriousCard(binding, m, delay)
        } else {
            binding?.clNormal?.visibility = View.VISIBLE
            binding?.clMysterious?.visibility = View.GONE
            bindNormalCard(binding, m, delay)
        }
        // The @, option and gift listeners are set on the views of both layouts, so each one works
        // whichever layout is visible.
        setViewsOnClick(binding?.ivAt, binding?.ivAtMysterious) { onAtClick(m, it) }
        // Option按钮
        setViewsOnClick(binding?.idTbActionOption, binding?.idTbActionOptionMysterious) { showOptionDialog(it) }
        setViewsOnClick(binding?.ivGiftMysterious, binding?.btnGift) { onGiftClick(it, m) }
    }

    /**
     * Starts the mention in the fragment's lifecycle scope, posts the events for the rank, pride
     * and profile panels to close, runs the close callback, then dismisses this card.
     */
    private fun onAtClick(m: RoomMiniCard, v: View) {
        lifecycleScope.launch { mentionUser(m) }
        EventBusProxy.post(RankDialogCloseEvent())
        EventBusProxy.post(RankPanelCloseEvent())
        EventBusProxy.post(RankInnerDialogDismissEvent())
        EventBusProxy.post(PrideLixEvent())
        EventBusProxy.post(ProfileEvent())
        closeCallback?.run()
        dismissDialog()
    }

    /**
     * Delegates to sendAtUserInput with the whole mini card.
     */
    private fun mentionUser(m: RoomMiniCard) {
        sendAtUserInput(m)
    }

    private fun bindMysteriousCard(binding: GalvavikRoomUserDialogBinding?, m: RoomMiniCard, delay: Long) {
        // A card without user_basic leaves the mysterious layout as it was.
        val userInfo = m.user_basic ?: return
        PictureLoader.loadImage(m.mysterious_man_info?.icon, binding?.ivMysterious)

        // Own card: only the "show up" button. Other user in the same room: gift and intro. Other
        // user outside the room: intro only, with the gift views kept INVISIBLE so they still take
        // their space.
        if (GalvavikConfigSp.isCurrentUser(userInfo.uid)) {
            binding?.tvMysteriousShowUp?.visibility = View.VISIBLE
            binding?.ivGiftMysterious?.visibility = View.INVISIBLE
            binding?.tvGiftMysterious?.visibility = View.INVISIBLE
            binding?.tvMysteriousIntro?.visibility = View.GONE
            binding?.ivMysteriousIntroArrow?.visibility = View.GONE
            binding?.ivAtMysterious?.visibility = View.GONE
            binding?.btnGift?.visibility = View.GONE
        } else {
            if (sameRoom == true) {
                binding?.tvMysteriousShowUp?.visibility = View.INVISIBLE
                binding?.ivGiftMysterious?.visibility = View.VISIBLE
                binding?.tvGiftMysterious?.visibility = View.VISIBLE
                binding?.tvMysteriousIntro?.visibility = View.VISIBLE
                binding?.ivMysteriousIntroArrow?.visibility = View.VISIBLE
                binding?.btnGift?.visibility = View.GONE
            } else {
                binding?.tvMysteriousShowUp?.visibility = View.INVISIBLE
                binding?.ivGiftMysterious?.visibility = View.INVISIBLE
                binding?.tvGiftMysterious?.visibility = View.INVISIBLE
                binding?.tvMysteriousIntro?.visibility = View.VISIBLE
                binding?.ivMysteriousIntroArrow?.visibility = View.VISIBLE
                binding?.btnGift?.visibility = View.GONE
            }
        }
        binding?.tvNameMysterious?.text = userInfo.name
        // Prefers the avatar dress image; the plain avatar is used only when getAvatarDress() is
        // empty or null.
        PictureLoader.loadImage(
            if (TextUtils.isEmpty(userInfo.getAvatarDress())) userInfo.avatar else userInfo.getAvatarDress(),
            binding?.ivMysteriousAvatar
        )
        binding?.tvNameMysterious?.setShimmerColors(
            arrayListOf(
                ResourceUtils.resourceColor(R.color.galvavik_vip_gradient_start),
                ResourceUtils.resourceColor(R.color.galvavik_vip_gradient_end),
            ), ResourceUtils.resourceColor(R.color.galvavik_white)
        )
        setViewsOnClick(
            binding?.tvMysteriousIntro,
            binding?.ivAvatarDressRight
        ) {
            // Reports the tap with the target uid and the room notice, using an empty string when
            // there is no room context, then opens the mysterious-info link.
            AppEventReporter.reportChatroomMiniCardAtClick(userInfo.uid.toString(), roomContext?.getRoomNotice().orEmpty())
            LinkDispatcher.dispatch(context as? FragmentActivity, m.mysterious_man_info?.link)
        }
        // Asks for confirmation before the mysterious state is turned off; see
        // showMysteryOffDialog.
        binding?.tvMysteriousShowUp?.setOnClickFunction {
            AppEventReporter.reportSecretShowClick(roomContext?.getRoomNotice())
            showMysteryOffDialog()
        }
        // A non-empty effect list selects the special panel background. Index 0 is the top effect
        // and index 1 the background effect. Each is reloaded only when its URL differs from the
        // cached field.
        if (m.card_dress_goods?.effect.isNullOrEmpty() == false) {
            binding?.clPanel?.setBackgroundResource(R.drawable.galvavik_security_profile_card_bg)
            if (!m.card_dress_goods?.effect.isNullOrEmpty() && m.card_dress_goods?.effect?.getOrNull(0) != topEffectUrl) {
                topEffectUrl = m.card_dress_goods?.effect?.getOrNull(0).toString()
                binding?.topEffectMysterious?.visibility = View.VISIBLE
                PictureLoader.loadImage(
                    topEffectUrl, binding?.topEffectMysterious, ImageSourceType.ORIGIN_IMAGE
                )
            }
            // The background effect needs at least two entries. A one-entry list leaves the
            // background view as it was on the last bind.
            if ((m.card_dress_goods?.effect?.size ?: 0) > 1 && m.card_dress_goods?.effect?.getOrNull(
                    1
                ).toString() != backgroundEffectUrl
            ) {
                backgroundEffectUrl = m.card_dress_goods?.effect?.getOrNull(1).toString()
                binding?.ivBackgroundMysterious?.visibility = View.VISIBLE
                PictureLoader.loadImage(
                    backgroundEffectUrl,
                    binding?.ivBackgroundMysterious,
                    ImageSourceType.ORIGIN_IMAGE
                )
            }
        } else {
            // Without effects both views are hidden and the plain background is restored. The
            // cached URL fields are not reset.
            binding?.ivBackgroundMysterious?.visibility = View.GONE
            binding?.topEffectMysterious?.visibility = View.GONE
            binding?.clPanel?.setBackgroundResource(R.drawable.galvavik_profile_card_bg)
        }
    }

    /** Part of the normal card that is shown after the given delay */
    private suspend fun updateNormalUserInfoDelayed(
        delay: Long,
        binding: GalvavikRoomUserDialogBinding,
        info: UserInfo,
        m: RoomMiniCard,
    ) {
        if (delay > 0) {
            delay(delay)
        }
        if (!TextUtils.isEmpty(info.flashAvatar)) {
            binding.ivAvatar.loadAvatar(info.flashAvatar)
        }
    }

    /**
     * Binds every section of the normal card: identity, id, levels, roles, VIP, effects, member
     * level, medals, gift wall, couple, follow and family. It returns early when user_basic or the
     * binding is missing.
     */
    private fun bindNormalCard(binding: GalvavikRoomUserDialogBinding?, m: RoomMiniCard, delay: Long) {
        val info = m.user_basic ?: return
        if (binding == null) return

        // The flash avatar wins over the static one. updateNormalUserInfoDelayed loads it a second
        // time after the delay.
        if (!TextUtils.isEmpty(info.flashAvatar)) {
            binding.ivAvatar.loadAvatar(info.flashAvatar)
        } else {
            binding.ivAvatar.loadAvatar(info.avatar)
        }
        // Sizes the dress frame from the avatar view, before the dress image is loaded into it.
        binding.ivAvatarDress.setupSizeWithAvatar(binding.ivAvatar)
        info.getAvatarDress()?.let { PictureLoader.loadImage(it, binding.ivAvatarDress) }
        binding.ivPayAgent.visibility = if (m.IsAgent) View.VISIBLE else View.GONE
        updateFollowButton(binding, m.relation ?: 0)
        binding.tvName.text = info.name
        // Launched in the fragment lifecycle scope, so a pending delay is cancelled when that
        // lifecycle ends.
        lifecycleScope.launch {
            updateNormalUserInfoDelayed(delay, binding, info, m)
        }
        binding.genderView.bind(info.gender, info.getAge())
        // The newbie icon shows only when the server sent one, the viewer's own stored gender
        // equals 2 and the card is not the viewer's own.
        if (!TextUtils.isEmpty(info.newbieIcon)) {
            val mineInfo = GalvavikConfigSp.getUserInfo()
            if (mineInfo != null && mineInfo.gender == 2 && !GalvavikConfigSp.isCurrentUser(
                    info.uid
                )
            ) {
                PictureLoader.loadImage(info.newbieIcon, binding.newbieIcon)
                binding.newbieIcon.visibility = View.VISIBLE
            } else {
                binding.newbieIcon.visibility = View.GONE
            }
        } else {
            binding.newbieIcon.visibility = View.GONE
        }
        binding.ivUserFeatured.visibility = if (info.isFeatured) View.VISIBLE else View.GONE
        val velbeRio = info.velbeRio
        // A non-empty pretty id replaces the "ID:" text. In both cases the same three views are
        // wired to copy whichever id is shown.
        if (velbeRio != null && !TextUtils.isEmpty(velbeRio.velbeRio)) {
            binding.viewVelbeRio.visibility = View.VISIBLE
            binding.tvUserId.visibility = View.GONE
            binding.viewVelbeRio.setVelbeRio(
                velbeRio.velbeRio,
                velbeRio.prettyBg,
                11,
                PrettyLevelHelper.levelStyle(velbeRio.prettyLevel),
            )
            ClickHelper.setClickListener(
                { v, index -> copyVelbeRioToClipboard(velbeRio, v, index) },
                binding.ivCopy,
                binding.tvUserId,
                binding.viewVelbeRio,
            )
        } else {
            binding.viewVelbeRio.visibility = View.GONE
            binding.tvUserId.visibility = View.VISIBLE
            binding.tvUserId.text = "ID: ${info.sid}"
            ClickHelper.setClickListener(
                { v, index -> copySidToClipboard(info, v, index) },
                binding.ivCopy,
                binding.tvUserId,
                binding.viewVelbeRio
            )
        }
        bindLevelInfo(binding, m.charm_info, m.rich_info, m.wealth_info)

        // Agency anchors and owners get their own badge; any other role code hides it.
        if (m.unionRole == AgencyRoleType.ANCHOR.code) {
            binding.ivGroupRole.setImageResource(R.drawable.galvavik_agency_anchor_place_holder)
            binding.ivGroupRole.visibility = View.VISIBLE
        } else if (m.unionRole == AgencyRoleType.OWNER.code) {
            binding.ivGroupRole.setImageResource(R.drawable.galvavik_agency_head_place_holder)
            binding.ivGroupRole.visibility = View.VISIBLE
        } else {
            binding.ivGroupRole.visibility = View.GONE
        }

        // A VIP level above 0 shows the badge with a link to the subscription page. The view is
        // not hidden when the level is 0 or missing.
        if ((m.vip_level ?: 0) > 0) {
            binding.ivVip.visibility = View.VISIBLE
            binding.ivVip.setOnClickFunction {
                ActivityUtils.startActivityWithIntent(
                    activity, VipCenterSubscriptionActivity::class.java
                ) {
                    it.putExtra("source", 1019)
                }
            }
        }

        // Same effect handling as in the mysterious layout, applied to the normal layout's views
        // and sharing the same cached URL fields.
        if (m.card_dress_goods?.effect.isNullOrEmpty() == false) {
            binding.clPanel?.setBackgroundResource(R.drawable.galvavik_security_profile_card_bg)
            if (!m.card_dress_goods?.effect.isNullOrEmpty() && m.card_dress_goods?.effect?.getOrNull(
                    0
                ) != topEffectUrl
            ) {
                topEffectUrl = m.card_dress_goods?.effect?.getOrNull(0).toString()
                binding.ivEffectTop?.visibility = View.VISIBLE
                PictureLoader.loadImage(
                    topEffectUrl, binding.ivEffectTop, ImageSourceType.ORIGIN_IMAGE
                )
            }
            if ((m.card_dress_goods?.effect?.size ?: 0) > 1 && m.card_dress_goods?.effect?.getOrNull(
                    1
                ).toString() != backgroundEffectUrl
            ) {
                backgroundEffectUrl = m.card_dress_goods?.effect?.getOrNull(1).toString()
                binding.effectBackground?.visibility = View.VISIBLE
                PictureLoader.loadImage(
                    backgroundEffectUrl, binding.effectBackground, ImageSourceType.ORIGIN_IMAGE
                )
            }
        } else {
            binding.effectBackground?.visibility = View.GONE
            binding.ivEffectTop?.visibility = View.GONE
            binding.clPanel?.setBackgroundResource(R.drawable.galvavik_profile_card_bg)
        }

        // The member level badge appears only when room_member is present. Tapping it goes through
        // onMemberLevelClick.
        if (m.room_member != null) {
            binding.ivMemberLv.visibility = View.VISIBLE
            binding.ivMemberLv.bindModel(m.room_member)
            binding.ivMemberLv.setOnClickFunction {
                openMemberLevel()
            }
        } else {
            binding.ivMemberLv.visibility = View.GONE
        }

        // The medals are rebuilt from scratch on every bind. removeAllViews stops repeated binds
        // from stacking duplicate labels.
        if (m.medals.isNullOrEmpty()) {
            binding.labelLayout.visibility = View.GONE
        } else {
            binding.labelLayout.visibility = View.VISIBLE
            AppEventReporter.reportUserMedalShow(uid, 1019)
            binding.labelLayout.removeAllViews()
            for (index in m.medals.indices) {
                // No label is created when the fragment has no context; the later calls use ?. and
                // skip that medal.
                val glory = context?.let { UserGloryLabelView(it) }
                glory?.bind(m.medals[index])
                glory?.let { binding.labelLayout.addView(it) }
                glory?.setOnClickFunction { showGloryDetail(m, index) }
            }
            // This is posted to labelLayout rather than called directly. updateGloryLabels
            // needs measured widths, and it does nothing when they are still 0.
            binding.labelLayout.post {
                updateGloryLabels(binding)
            }
        }
        // gift_wall_switch false shows the lock, and the tap handler below ignores taps. A null
        // switch counts as on.
        if (m.gift_wall_switch == false) {
            binding.tvPrinoLiaCount.text = ResourceUtils.resourceString(R.string.galvavik_private_gift_record)
            binding.llPrinoLia.visibility = View.GONE
            binding.ivArrow.visibility = View.GONE
            binding.ivPrinoLiaEmpty.visibility = View.GONE
            binding.ivPrinoLiaLock.visibility = View.VISIBLE
        } else {
            // The count reads "lighted/total", for example "3/12". A lit count with an empty wall
            // list shows the empty image instead of items.
            if ((m.total_lighted ?: 0) > 0) {
                binding.llPrinoLia.removeAllViews()
                binding.tvPrinoLiaCount.text = "${m.total_lighted}/${m.total_gift}"
                if (!m.gift_wall.isNullOrEmpty()) {
                    binding.llPrinoLia.visibility = View.VISIBLE
                    binding.ivArrow.visibility = View.VISIBLE
                    binding.ivPrinoLiaEmpty.visibility = View.GONE
                    binding.ivPrinoLiaLock.visibility = View.GONE
                    for (gift in m.gift_wall) {
                        // A detached fragment returns from the whole bind here. Everything after
                        // the gift wall stays unbound: tap handlers, couple, follow and family.
                        if (activity == null) return
                        val inflate = View.inflate(activity, R.layout.galvavik_item_gift_wall, null)
                        val ivGift = inflate.findViewById<LibxFrescoImageView>(R.id.ivGift)
                        val tvArrow = inflate.findViewById<LibxTextView>(R.id.tvMysteriousIntro)
                        PictureLoader.loadImage(gift?.img, ivGift)
                        // In RTL the multiplier goes after the count ("5x"); otherwise it goes
                        // before it ("x5").
                        tvArrow.text =
                            if (AppCommonSp.isRtl()) "${gift?.count}x" else "x${gift?.count}"
                        binding.llPrinoLia.addView(inflate)
                    }
                } else {
                    binding.llPrinoLia.visibility = View.GONE
                    binding.llPrinoLia.visibility = View.GONE
                    binding.ivArrow.visibility = View.VISIBLE
                    binding.ivPrinoLiaEmpty.visibility = View.VISIBLE
                    binding.ivPrinoLiaLock.visibility = View.GONE
                }
            } else {
                binding.tvPrinoLiaCount.text =  ResourceUtils.resourceString(R.string.galvavik_no_gift_record)
                binding.llPrinoLia.visibility = View.GONE
                binding.llPrinoLia.visibility = View.GONE
                binding.ivArrow.visibility = View.VISIBLE
                binding.ivPrinoLiaEmpty.visibility = View.VISIBLE
                binding.ivPrinoLiaLock.visibility = View.GONE
            }
        }

        binding.clPrinoLia.setOnClickFunction {
            if (m.gift_wall_switch == false) {
                return@setOnClickFunction
            }
            ActivityUtils.startActivityWithIntent(it.context as? Activity, UserPrinoLiaActivity::class.java) { intent ->
                intent.putExtra("userId", info.uid)
                intent.putExtra("source", 1019)
            }
        }

        // A null or single summary shows the one centered avatar. Otherwise the couple group with
        // two avatars and the ring replaces it.
        if (m.summary == null || m.summary.isSingle) {
            binding.groupCouple.visibility = View.GONE
            binding.ivAvatar.visibility = View.VISIBLE
            binding.ivAvatarDress.visibility = View.VISIBLE
        } else {
            binding.groupCouple.visibility = View.VISIBLE
            binding.ivAvatar.visibility = View.GONE
            binding.ivAvatarDress.visibility = View.GONE
            binding.ivAvatarDressLeft.setupSizeWithAvatar(binding.ivLeftAvatar)
            binding.ivAvatarDressRight.setupSizeWithAvatar(binding.ivRightAvatar)
            // The ring stays invisible until its image finishes loading; ringImageCallback then
            // sets alpha back to 1.
            binding.ivRing.alpha = 0f

            /** 情侣戒指 */
            PictureLoader.loadImage(
                m.summary.ringImg,
                binding.ivRing,
                ImageSourceType.LARGE_IMAGE,
                loadListener = { ringImageCallback(binding, m) }
            )
            if (!TextUtils.isEmpty(m.summary.loverFlashAvatar)) {
                binding.ivRightAvatar.loadAvatar(m.summary.loverFlashAvatar)
            } else {
                binding.ivRightAvatar.loadAvatar(m.summary.loverAvatar)
            }
            if (!TextUtils.isEmpty(info.flashAvatar)) {
                binding.ivLeftAvatar.loadAvatar(info.flashAvatar)
            } else {
                binding.ivLeftAvatar.loadAvatar(info.avatar)
            }

            // The left dress reloads only when its URL changed since the last bind. It is shown
            // only if avatarDressUp is non-empty, and is otherwise kept INVISIBLE.
            if (leftAvatarDressUrl != info.getAvatarDress()) {
                binding.ivAvatarDressLeft.setupSizeWithAvatar(binding.ivLeftAvatar)
                leftAvatarDressUrl = info.getAvatarDress().toString()
                if (!info.avatarDressUp.isNullOrEmpty()) {
                    binding.ivAvatarDressLeft.visibility = View.VISIBLE
                    PictureLoader.loadImage(leftAvatarDressUrl, binding.ivAvatarDressLeft)
                } else {
                    binding.ivAvatarDressLeft.visibility = View.INVISIBLE
                }
            }

            // The right dress is cached and compared as the toString of getAvatarDress(). An empty
            // string hides the view and skips the load.
            if (rightAvatarDressUrl != m.summary?.getAvatarDress().toString()) {
                binding.ivAvatarDressRight.setupSizeWithAvatar(binding.ivRightAvatar)
                rightAvatarDressUrl = m.summary?.getAvatarDress().toString()

                if (m.summary?.getAvatarDress().toString().isEmpty()) {
                    binding.ivAvatarDressRight.visibility = View.INVISIBLE
                } else {
                    binding.ivAvatarDressRight.visibility = View.VISIBLE
                    PictureLoader.loadImage(rightAvatarDressUrl, binding.ivAvatarDressRight)
                }
            }
            binding.ivRing.setOnClickFunction {
                // Casts the view context to BaseActivity without a safe cast, so the ring tap
                // expects to be hosted in one.
                CoupleNestActivity.start(it.context as BaseActivity, 1019, m.summary.cpID)
            }
            // Each avatar opens its own user's profile on the Glory tab: the card's uid on the
            // left and loverUID on the right.
            binding.ivLeftAvatar.setOnClickFunction {
                val intent = Intent(activity, UserProfileActivity::class.java)
                intent.putExtra("uid", uid)
                intent.putExtra("tab", ProfileTab.Glory.tab)
                intent.putExtra("TAG_PROFILE_SOURCE", 1019)
                activity?.startActivity(intent)
            }
            binding.ivRightAvatar.setOnClickFunction {
                val intent = Intent(activity, UserProfileActivity::class.java)
                intent.putExtra("uid", m.summary.loverUID)
                intent.putExtra("tab", ProfileTab.Glory.tab)
                intent.putExtra("TAG_PROFILE_SOURCE",1019)
                activity?.startActivity(intent)
            }
            AppEventReporter.reportCpNestEntranceShow(1019, 1)
        }

        binding.btnChat.setOnClickFunction {
            SingleChatActivity.start(it.context as? Activity, 1019, info)
        }
        // Follow is offered only for follow-capable user types and never on the viewer's own card.
        // This overrides the visibility bindContent set.
        if (UserTypeChecker.isFollowable(info.type) && !GalvavikConfigSp.isCurrentUser(
                uid
            )
        ) {
            binding.btnFollow.visibility = View.VISIBLE
            binding.lineFollow.visibility = View.VISIBLE
        } else {
            binding.btnFollow.visibility = View.GONE
            binding.lineFollow.visibility = View.GONE
        }
        // The family block shows the cover, level icon, name and member count on one line, and
        // opens the family detail page on tap.
        if (m.family_info == null) {
            binding.clFamily.visibility = View.GONE
        } else {
            binding.clFamily.visibility = View.VISIBLE
            PictureLoader.loadImage(m.family_info.image, binding.ivFamilyCover)
            PictureLoader.loadImage(m.family_info.familyLevel.levelIcon, binding.ivFamily)
            binding.ivFamily.visibility = View.VISIBLE
            binding.tvFamilyName.visibility = View.VISIBLE
            binding.tvFamilyIntro.visibility = View.VISIBLE
            binding.tvFamilyIntro.maxLines = 1
            binding.tvFamilyName.text = m.family_info.familyName
            binding.tvFamilyIntro.text =
                ResourceUtils.resourceString(R.string.galvavik_family_num, m.family_info.memberNum)
            binding.clFamily.setOnClickFunction {
                FamilyDetailActivity.start(activity, 1019, m.family_info.id)
            }
        }
    }

    /**
     * Forwards to onMemberLevelClick.
     */
    private fun openMemberLevel() {
        onMemberLevelClick()
    }

    private fun onMemberLevelClick() {
        val context = this.roomContext
        // A room status of 0 or a fully muted mic state sends the user through the join-privileges
        // dialog. In any other state the member task screen opens directly.
        val needToJoin = (context?.getRoomStatus() == 0 || context?.isAllMicMuted() == true)
        if (!needToJoin) {
            ActivityUtils.startActivity(
                activity, LantaRenMemberTaskDialog::class.java
            )
            return
        }
        // The privileges dialog's callback joins the room with source 1098; the join result
        // callback is empty.
        LantaRenJoinPrivilegesDialog(context) {
            LantaRenApi.sendJoinRoom2(roomContext?.getRoomNotice(), 1098) {
            }
        }
            .show(childFragmentManager, dialogTag)
    }

    /**
     * Opens the detail sheet for the tapped medal. The index is the position in m.medals captured
     * when the labels were built.
     */
    private fun showGloryDetail(m: RoomMiniCard, index: Int) {
        val gloryListBottomDialog = GloryListBottomDialog(
            m.medals?.get(index),
            1019
        )
        activity?.let {
            gloryListBottomDialog.showInActivity(it, dialogTag)
        }
    }

    private fun onGiftClick(v: View, m: RoomMiniCard) {
        // Builds the gift target from the card's uid, name and avatar, with empty strings when
        // user_basic is missing.
        val giftBean = BaseGiftUserBean(
            uid, m.user_basic?.name ?: "", m.user_basic?.avatar ?: "", -1, -1
        )
        giftBean.isMysterious = m.mysterious_man_info?.is_mysterious_user ?: false

        // Order matters: the gift panel is requested first, the other panels are closed, this card
        // is dismissed, and only then do giftCallback and GiftSendEvent run.
        EventBusProxy.post(PopGiftEvent(giftBean))
        EventBusProxy.post(RankDialogCloseEvent())
        EventBusProxy.post(RankPanelCloseEvent())
        EventBusProxy.post(RankInnerDialogDismissEvent())
        EventBusProxy.post(PrideLixEvent())
        EventBusProxy.post(ProfileEvent())
        dismissDialog()
        giftCallback?.run()
        EventBusProxy.post(GiftSendEvent())
    }

    /**
     * The menu shows whatever options refreshOperationOptions last built; its clicks go to
     * onOptionClick.
     */
    private fun showOptionDialog(v: View) {
        val option = BottomOptionDialog(options)
        option.setOnOptionClick { _, _, item, type ->
            onOptionClick(option, item, type)
        }
        activity?.let { option.showInActivity(it, "") }
    }

    private fun onOptionClick(
        optionDialog: BottomOptionDialog,
        item: OptionDialogEntity,
        type: OptionDialogType
    ) {
        // The menu is closed before any branch runs, so each confirm or picker dialog appears on
        // its own.
        optionDialog.dismissDialog()
        when (type) {
            // Leaving the seat while a track is active needs confirmation. Otherwise an open music
            // player is closed and stopped before the room dialogs and this card are dismissed.
            OptionDialogType.DOWN_SEAT -> {
                // Ask for confirmation while music is playing
                val isPlaying = roomContext?.getMusicPlayer()?.getCurrentMusic()?.isActive ?: false
                if (isPlaying) {
                    showConfirmDialog(ResourceUtils.resourceString(R.string.galvavik_music_use_goodbye)) { onDownSeatConfirmed() }
                    return
                }
                val o = roomContext?.getMusicPlayer()?.isOpen() ?: false
                if (o) {
                    roomContext?.getMusicPlayer()?.let {
                        it.setOpen(false)
                        it.stop(true)
                    }
                    (activity as? LantaRenHostActivity)?.hideMusicCover()
                    AppEventReporter.reportChatroomMusicPlugUse(false)
                }
                roomContext?.dismissDialogs()
                dismissDialog()
            }

            // Opens the report screen for this uid with voice-room content, then reports the
            // more-operate action with 100 and 0.
            OptionDialogType.REPORT -> {
                ActivityUtils.startActivityWithIntent(
                    activity, ReportActivity::class.java
                ) {
                    it.putExtra("TAG_REPORT_ID", uid)
                    it.putExtra("TAG_REPORT_CONTENT", ReportContent.VOICE_ROOM)
                }
                optionDialog.dismissDialog()
                AppEventReporter.reportChatroomMiniCardMoreOperate(
                    uid.toString(),
                    roomContext?.getRoomNotice() ?: "",
                    100,
                    0,
                )
            }

            else -> {
                // Server ops come in three forms. With one time value the op runs directly with
                // it. With several, the user picks one in ForbidTalkFilterDialog. With none, it
                // runs without a time. Every form goes through a confirm dialog first when
                // op_confirm is set.
                val bean = item.extra as? RoomOpBean
                val timesItem = bean?.times_item_new
                if (bean != null && timesItem != null && !timesItem.times.isNullOrEmpty()) {
                    // A single time is applied directly, for example a one-entry list runs
                    // opMiniCard with that entry's time and no picker.
                    if (timesItem.times?.size == 1) {
                        val opId = bean.op_id
                        val confirm = bean.op_confirm
                        if (confirm != null) {
                            showConfirmDialog(
                                confirm.title, confirm.content
                            ) {
                                roomContext?.opMiniCard(
                                    uid, opId, bean.times_item_new?.times?.firstOrNull()?.time, bean.from_high_value_op
                                )
                            }
                            return
                        }
                        roomContext?.opMiniCard(
                            uid, opId, timesItem.times?.firstOrNull()?.time, bean.from_high_value_op
                        )
                        return
                    }
                    // The picker's callback runs the op with the chosen value, dismisses this card
                    // and then the picker.
                    ForbidTalkFilterDialog(
                        timesItem.title,
                        timesItem.explain,
                        timesItem.times,
                    ) { optionValue, dialog ->
                        val opId = bean.op_id
                        val confirm = bean.op_confirm
                        if (confirm != null) {
                            showConfirmDialog(
                                confirm.title, confirm.content
                            ) {
                                roomContext?.opMiniCard(
                                    uid, opId, optionValue?.time, bean.from_high_value_op
                                )
                            }
                        } else {
                            roomContext?.opMiniCard(uid, opId, optionValue?.time, bean.from_high_value_op)
                        }
                        dismissDialog()
                        dialog.dismissDialog()
                    }.show(childFragmentManager, "")
                    return
                }
                // Ops without times go through executeOp, which passes no time argument.
                val confirm = bean?.op_confirm
                if (bean != null && confirm != null) {
                    showConfirmDialog(
                        confirm.title, confirm.content
                    ) {
                        executeOp(bean)
                    }
                    return
                }
                if (bean != null) {
                    executeOp(bean)
                }
                dismissDialog()
            }
        }
    }

    /**
     * Finishes the down-seat path after confirmation by dismissing the room's dialogs and this
     * card.
     */
    private fun onDownSeatConfirmed() {
        roomContext?.dismissDialogs()
        dismissDialog()
    }

    private fun executeOp(bean: RoomOpBean) {
        roomContext?.opMiniCard(
            uid, bean.op_id, high = bean.from_high_value_op,
        )
    }

    /**
     * Builds the shared confirm dialog. content is shown only when non-empty. Both listener paths
     * close the confirm dialog and this card, and only onCancelClick runs b.
     */
    private fun showConfirmDialog(title: String?, content: String? = "", b: Runnable) {
        val dialogBuilder = AppConfirmDialog.Builder()
            .setTitle(title)
            .setConfirmText(ResourceUtils.resourceString(R.string.galvavik_next))
            .setConfirmTextColor(ResourceUtils.resourceColor(R.color.galvavik_ffffff))
            .setCancelText(ResourceUtils.resourceString(R.string.galvavik_cancel))
            .setConfirmBgSrc(R.drawable.galvavik_bg_per_btn)
            .setCancelBgSrc(R.drawable.galvavik_bg_ins_btn)
            .setListener(object : AppConfirmDialog.Listener {
                override fun onConfirmClick(d: BaseCenterDialogFragment) {
                    d.dismissDialog()
                    dismissDialog()
                }

                override fun onCancelClick(d: BaseCenterDialogFragment) {
                    b.run()
                    d.dismissDialog()
                    dismissDialog()
                }
            })
        if (!TextUtils.isEmpty(content)) dialogBuilder.setContent(content.orEmpty())
        val dialog = dialogBuilder.build()
        (context as? FragmentActivity)?.let { dialog.showInActivity(it, "confirmDialog") }
    }

    /**
     * Load listener for the ring image; it restores the alpha that bindNormalCard set to 0.
     */
    private fun ringImageCallback(binding: GalvavikRoomUserDialogBinding, m: RoomMiniCard) {
        binding.ivRing.alpha = 1f
    }

    /** Hides the medal labels that do not fit into one row */
    private fun updateGloryLabels(binding: GalvavikRoomUserDialogBinding) {
        val first = binding.labelLayout.getChildAt(0) ?: return
        // A zero width means layout hasn't happened yet, so nothing is hidden on that pass.
        if (first.width <= 0) return
        val maxVisibleCount = binding.labelLayout.width / first.width
        for (index in 0 until binding.labelLayout.childCount) {
            val view = binding.labelLayout.getChildAt(index) as? UserGloryLabelView
            if (index >= maxVisibleCount) {
                view?.visibility = View.GONE
            } else {
                view?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * EventBus handler: reloads the card so the mysterious state shown matches the server.
     */
    @Subscribe
    fun onPTNtyMisterOffEvent(event: PTNtyMisterOffEvent) {
        loadCardData()
    }

    /**
     * Draws the cached card first, with no delay. The fetch callback then refreshes the options
     * and rebinds. A fetch without a prior cache binds with a 400ms delay for the flash avatar
     * reload; otherwise the delay is 0.
     */
    private fun loadCardData() {
        val card = roomContext?.getMiniCard(uid)
        roomContext?.fetchMiniCard(uid) { card2 ->
            if (card2 != null) {
                if (!card2.very_rich_op_item.isNullOrEmpty()) {
                    refreshOperationOptions(binding, card2.very_rich_op_item)
                } else {
                    refreshOperationOptions(binding, card2.op_item ?: emptyList())
                }
                bindCard(binding, card2, if (card == null) 400L else 0L)
            }
        }
        // The cached bind runs after fetchMiniCard is called. A callback that runs synchronously
        // would be drawn over by this older cached card.
        if (card != null) {
            bindCard(binding, card, 0L)
        }
    }

    /**
     * Refetches and rebinds the card when the bag changes; it does nothing before bindContent has
     * set the binding.
     */
    @Subscribe
    fun onRefreshServerDataEvent(event: RefreshBagEvent) {
        binding?.let {
            roomContext?.fetchMiniCard(uid) { card2 ->
                onRefreshCard(it, card2)
            }
        }
    }

    /**
     * Same refetch and rebind, triggered by couple ring changes.
     */
    @Subscribe
    fun onUpdateRoomMiniCardRingEvent(event: CoupleRingEvent) {
        binding?.let { binding ->
            roomContext?.fetchMiniCard(uid) { card2 ->
                onUpdateRingCard(binding, card2)
            }
        }
    }

    /**
     * Confirms turning off the mysterious state. One listener path only closes the dialog;
     * onCancelClick closes it and calls triggerMysteryOff.
     */
    private fun showMysteryOffDialog() {
        val dialog = AppConfirmDialog.Builder()
            .setTitle(ResourceUtils.resourceString(R.string.galvavik_still_continue_secret))
            .setConfirmText(ResourceUtils.resourceString(R.string.galvavik_next))
            .setConfirmTextColor(ResourceUtils.resourceColor(R.color.galvavik_ffffff))
            .setCancelText(ResourceUtils.resourceString(R.string.galvavik_cancel))
            .setConfirmBgSrc(R.drawable.galvavik_bg_per_btn)
            .setCancelBgSrc(R.drawable.galvavik_bg_ins_btn)
            .setListener(object : AppConfirmDialog.Listener {
                override fun onConfirmClick(d: BaseCenterDialogFragment) {
                    d.dismissDialog()
                }

                override fun onCancelClick(d: BaseCenterDialogFragment) {
                    d.dismissDialog()
                    triggerMysteryOff(roomContext?.getRoomNotice())
                }
            })
            .build()
        (activity?.supportFragmentManager)?.let {
            dialog.show(it, "confirmDialog")
        }
    }

    /**
     * Shows the host's loading state while the request runs. The result is handled in the
     * lifecycle scope, which clears loading and then reloads the card or toasts the error message.
     */
    private fun triggerMysteryOff(roomNotice: String?) {
        (context as? BaseActivity)?.setLoading(true)
        LantaRenApi.disableMystery(roomNotice) {
            lifecycleScope.launch {
                (context as? BaseActivity)?.setLoading(false)
                if (it.isSuccess) {
                    loadCardData()
                } else {
                    ToastUtil.showToast(it.errorMsg)
                }
            }
        }
    }

    /**
     * Rebinds with no delay; a null card from the fetch is ignored.
     */
    private fun onRefreshCard(binding: GalvavikRoomUserDialogBinding?, m: RoomMiniCard?) {
        m?.let {
            bindCard(binding, it, 0)
        }
    }

    /**
     * Same as onRefreshCard, used by the ring event handler.
     */
    private fun onUpdateRingCard(binding: GalvavikRoomUserDialogBinding?, m: RoomMiniCard?) {
        m?.let {
            bindCard(binding, it, 0)
        }
    }

    /** Refreshes the follow button state */
    private fun updateFollowButton(binding: GalvavikRoomUserDialogBinding, relation: Int) {
        // Both the FOLLOW and FRIEND relation codes count as followed, so the button offers
        // unfollow.
        val follow =
            relation == UserRelation.RELATION_FOLLOW.code || relation == UserRelation.RELATION_FRIEND.code
        if (follow) {
            binding.ivFollow.setImageResource(R.drawable.galvavik_ins_unfollow_icon)
            binding.tvFollow.text = ResourceUtils.resourceString(R.string.galvavik_room_un_follow)
        } else {
            binding.ivFollow.setImageResource(R.drawable.galvavik_ins_follow_icon)
            binding.tvFollow.text = ResourceUtils.resourceString(R.string.galvavik_combination_follower)
        }
        // The tap asks for the opposite state. On a non-null new relation the method rebinds
        // itself, which also re-registers this listener with the new state. The report is sent
        // even when the relation comes back null.
        binding.btnFollow.setOnClickFunction {
            roomContext?.setFollowState(uid, !follow) { newRelation ->
                if (newRelation != null) {
                    updateFollowButton(binding, newRelation)
                }
                AppEventReporter.reportRelationFollow(uid, 1019, newRelation)
            }
        }
    }

    /**
     * Drives the bag red point from the stored prop tips. An empty list hides it; other users'
     * cards never change it.
     */
    private fun updateRedPoint(binding: GalvavikRoomUserDialogBinding, list: List<NewPropNotifyBean>) {
        if (!GalvavikConfigSp.isCurrentUser(uid)) return
        if (list.isEmpty()) {
            binding.redPoint.visibility = View.GONE
        } else {
            binding.redPoint.visibility = View.VISIBLE
        }
    }

    /**
     * Run when the @ action closes the card. Returns this for chaining.
     */
    fun setCloseCallback(r: Runnable): LantaRenUserProfileDialog {
        closeCallback = r
        return this
    }

    /**
     * Run after the gift action has dismissed the card and before GiftSendEvent is posted.
     */
    fun setGiftCallback(r: Runnable): LantaRenUserProfileDialog {
        giftCallback = r
        return this
    }

    /**
     * Chooses the reduced button set for users outside the room; it must be set before the
     * dialog's content is bound.
     */
    fun setSameRoom(sameRoom: Boolean): LantaRenUserProfileDialog {
        this.sameRoom = sameRoom
        return this
    }
}

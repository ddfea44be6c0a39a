/*
 * Shows a bottom-sheet mini profile card for one group-chat user and keeps it in step with server
 * data. show() creates the card and stores the uid and source in the fragment arguments;
 * bindContent reads them, sizes the ring effect view and asks GroupChatMiniCardViewModel for the
 * card data. onContentReady observes the view model's loading, card and member-info streams. Each
 * card response goes through bindUserInfo, which hands off to bind helpers that each fill one
 * section of the layout, while a member-info result or certain EventBus events trigger a fresh
 * request. Tapping an item in the bottom option sheet opens the report screen or calls
 * familyMemberPowerUpdate, sometimes after an AppConfirmDialog.
 */
package com.galvavik.android.main.chat.group.ui.dialog

import android.text.TextUtils
import android.view.View
import com.base.sys.utils.ResourceUtils
import com.base.widget.dialog.BaseBottomDialogFragment
import com.base.widget.dialog.BaseCenterDialogFragment
import com.base.widget.toast.ToastUtil
import com.galvavik.android.ResourceIds3
import com.galvavik.android.databinding.GalvavikRoomUserDialogBinding
import com.galvavik.android.main.chat.group.model.GroupMemberInfo
import com.galvavik.android.main.chat.group.model.GroupMiniCardOptModel
import com.galvavik.android.main.chat.group.model.GroupOptionSuccessEvent
import com.galvavik.android.main.chat.group.model.GroupUserMiniCardResponse
import com.galvavik.android.setting.dialog.AppConfirmDialog.AppConfirmDialogListener
import com.galvavik.android.sys.net.ResponseDTO
import com.galvavik.android.widget.BottomOptionDialog
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlin.reflect.KProperty1
import org.greenrobot.eventbus.Subscribe
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Animatable
import android.os.Bundle
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.event.RefreshBagEvent
import app.ui.ClickHelper
import com.base.arch.mvi.model.BaseLoadingViewModel
import com.base.arch.mvi.observeIEvent
import com.base.arch.mvi.observeUIState
import com.base.image.loader.PictureLoader
import com.base.image.loader.options.ImageSourceType
import com.base.sys.link.LinkDispatcher
import com.base.sys.utils.ActivityUtils
import com.base.sys.utils.startActivityWithIntent
import com.galvavik.android.sys.EventBusProxy
import com.base.widget.activity.BaseActivity
import com.base.widget.dialog.BaseFeaturedDialogFragment
import com.base.widget.view.setOnClickFunction
import com.facebook.imagepipeline.image.ImageInfo
import com.galvavik.android.AppResourceIds
import com.galvavik.android.ColorIds
import com.galvavik.android.LayoutIds
import com.galvavik.android.ResourceIds
import com.galvavik.android.StringIds
import com.galvavik.android.agency.model.AgencyRoleType
import com.galvavik.android.charmandwealthlevel.activity.LevelCenterActivity
import com.galvavik.android.commercialization.bag.BagActivity
import com.galvavik.android.couple.activity.CoupleNestActivity
import com.galvavik.android.family.ui.activity.FamilyDetailActivity
import com.galvavik.android.login.api.UserApiService
import com.galvavik.android.login.model.UserRelation
import com.galvavik.android.login.widget.UserGloryLabelView
import com.galvavik.android.main.chat.group.model.DismissIMUserMiniCardEvent
import com.galvavik.android.main.chat.group.viewmodel.GroupChatMiniCardViewModel
import com.galvavik.android.main.chat.group.viewmodel.InputViewModel
import com.galvavik.android.main.chat.ui.SingleChatActivity
import com.galvavik.android.main.chat.user.IMUserRepository
import com.galvavik.android.main.feed.model.ProfileTab
import com.galvavik.android.main.feed.model.ReportContent
import com.galvavik.android.main.feed.ui.UserProfileActivity
import com.galvavik.android.main.gift.model.BaseGiftUserBean
import com.galvavik.android.main.me.dialog.GloryListBottomDialog
import com.galvavik.android.main.me.model.CharmLevel
import com.galvavik.android.main.me.model.RichLevel
import com.galvavik.android.model.NewPropNotifyBean
import com.galvavik.android.room.talrilix.model.VelbeRioLevel
import com.galvavik.android.setting.dialog.AppConfirmDialog
import com.galvavik.android.setting.prinolia.UserPrinoLiaActivity
import com.galvavik.android.setting.justpay.model.UserRichInfo
import com.galvavik.android.setting.ui.ReportActivity
import com.galvavik.android.setting.ui.VipCenterSubscriptionActivity
import com.galvavik.android.sys.AppEventReporter
import com.galvavik.android.sys.mkv.GalvavikBizMkv
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import usertype.UserTypeChecker
import com.galvavik.android.widget.dialog.OptionDialogEntity
import com.galvavik.android.widget.dialog.OptionDialogFactory
import com.galvavik.android.widget.dialog.OptionDialogType
import couple.RoomMiniCardRingEvent
import app.chat.GroupShowPopGiftEvent
import libx.android.common.copyTextToClipboard
import libx.android.design.core.featuring.LibxTextView
import libx.android.image.fresco.listener.FrescoImageLoaderListener
import libx.android.image.fresco.widget.LibxFrescoImageView
import libx.arch.mvi.getFragmentLevelViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.settings.AppCommonSp

/**
 * Owns one GalvavikRoomUserDialogBinding and the user id the card was opened for. Every bind
 * helper writes to that binding, so the helpers only have an effect after bindContent has created
 * it and a card response has arrived.
 */
class IMUserMiniCardDialog : BaseBottomDialogFragment() {
    /**
     * Assigned in bindContent. Reading it earlier throws UninitializedPropertyAccessException,
     * which is why the data request is issued only after the binding exists.
     */
    private lateinit var binding: GalvavikRoomUserDialogBinding

    /**
     * Confirm-dialog listener for one card option. onCancelClick applies the option through the
     * card's view model, using the card's userId and the option's opId, and then closes both the
     * confirm dialog and the option sheet. onConfirmClick closes only the confirm dialog. Because
     * it is a nested class, it reaches the card's private miniCardViewModel and userId through the
     * stored instance.
     */
    class MiniCardConfirmListener(
        private val cardDiaog: IMUserMiniCardDialog,
        private val cardOptModel: GroupMiniCardOptModel,
        private val bottomDialog: BottomOptionDialog
    ) : AppConfirmDialogListener {
        override fun onConfirmClick(dialog: BaseCenterDialogFragment) {
            dialog.dismissDialog()
        }

        override fun onCancelClick(dialog: BaseCenterDialogFragment) {
            this.cardDiaog.miniCardViewModel.familyMemberPowerUpdate(
                this.cardDiaog.userId,
                this.cardOptModel.opId
            )
            dialog.dismissDialog()
            this.bottomDialog.dismissDialog()
        }
    }

    // Runs after the CP ring image has loaded: plays the flash effect if there is one.
    private suspend fun ringEffectCoroutine(response: GroupUserMiniCardResponse) {
        // Requires response.cp to be non-null, because the !! below throws otherwise. The 400 ms
        // wait runs before the ring is hidden.
        delay(400)
        this.binding.ivRing.setAlpha(0.0f)
        val frontFlash = response.cp!!.frontFlash
        // Without a flash resource, the effect view is hidden and the ring returns to full alpha,
        // so the card never ends with a transparent ring.
        if (TextUtils.isEmpty(frontFlash)) {
            this.binding.ringEffectPagView.setVisibility(View.INVISIBLE)
            this.binding.ivRing.setAlpha(1.0f)
            return
        }
        // With a flash, the effect view receives the flash, the ring view and the ring image, and
        // the ring stays transparent while the effect view is visible.
        this.binding.ringEffectPagView.setVisibility(View.VISIBLE)
        this.binding.ivRing.setAlpha(0.0f)
        this.binding.ringEffectPagView.setupWithRing(frontFlash, this.binding.ivRing, response.cp!!.ringImg)
    }

    /**
     * Collects card responses from a shared flow and casts each element, unchecked, to
     * ResponseDTO<GroupUserMiniCardResponse>. A failure or null data shows the server error
     * message and closes the card; otherwise the data goes to bindUserInfo. A SharedFlow never
     * completes, so this call suspends until the collecting coroutine is cancelled.
     */
    private suspend fun userCardEventCoroutine(flow: SharedFlow<*>) {
        flow.collect { value ->
            val responseDTO: ResponseDTO<GroupUserMiniCardResponse> =
                value as ResponseDTO<GroupUserMiniCardResponse>
            if (responseDTO.isFailure || responseDTO.data == null) {
                ToastUtil.showToast(responseDTO.errorMsg)
                dismissDialog()
                return@collect
            }
            val data = responseDTO.data
            bindUserInfo(data as GroupUserMiniCardResponse)
        }
    }

    /**
     * Handles results of a member operation. On failure it shows a toast and closes the whole
     * card. On success it posts GroupOptionSuccessEvent with the member's uid and action, requests
     * the card again so it shows the new state, and shows a success toast.
     */
    private suspend fun groupOptionEventCoroutine(flow: SharedFlow<*>) {
        flow.collect { value ->
            val responseDTO: ResponseDTO<GroupMemberInfo> =
                value as ResponseDTO<GroupMemberInfo>
            if (responseDTO.isFailure || responseDTO.data == null) {
                ToastUtil.showToast(responseDTO.errorMsg)
                dismissDialog()
                return@collect
            }
            responseDTO.data?.let {
                GroupOptionSuccessEvent(it.uid, it.action).post()
                this.miniCardViewModel.requestGroupUserMiniCardData(this.userId)
                ToastUtil.showToast(ResourceUtils.getString(ResourceIds3.operateSuccess))
            }
        }
    }

    /**
     * Sets isCancelable from one Boolean property of each state value. For example, if the
     * property reads true, true, false across three states, distinctUntilChanged passes on only
     * true and then false, so isCancelable is written twice.
     */
    private suspend fun booleanStateCoroutine(
        flow: StateFlow<Any>,
        kProperty1: KProperty1<Any, Boolean>
    ) {
        MappedStateFlow(flow, kProperty1).distinctUntilChanged().collect { data ->
            this.isCancelable = data as Boolean
        }
    }

    // Forwards each state value to the downstream collector as the selected property.
    class MappedStateCollector(
        private val collector: FlowCollector<Boolean>,
        private val kProperty1: KProperty1<Any, Boolean>
    ) :
        FlowCollector<Any> {
        /**
         * Reads the property reflectively from each upstream value. It runs inside the upstream
         * collection, so each state is mapped and handed downstream before the next one is read.
         */
        override suspend fun emit(value: Any): Unit {
            collector.emit(this.kProperty1.get(value))
        }
    }

    /**
     * Cold Flow adapter over the StateFlow. Every collect starts a new collection of the source
     * and routes it through MappedStateCollector, so the Boolean stream holds no state of its own
     * and, like the StateFlow, never completes.
     */
    class MappedStateFlow(
        private val flow: StateFlow<Any>,
        private val kProperty1: KProperty1<Any, Boolean>
    ) : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>): Unit {
            this.flow.collect(
                MappedStateCollector(
                    collector,
                    kProperty1
                )
            )
        }
    }
    /**
     * The card subject's uid, read from the arguments and 0 when the argument is missing. Every
     * request, report and power update uses this value.
     */
    private var userId: Long = 0L
    /**
     * Source code supplied by the caller through the arguments, 0 by default.
     */
    private var source: Int = 0

    /**
     * Created on first access with a fragment-level scope, so it lives with this dialog rather
     * than with the host activity.
     */
    private val miniCardViewModel: GroupChatMiniCardViewModel by lazy {
        createMiniCardViewModel(this)
    }
    /**
     * Shared with the host activity through activityViewModels, so atUser reaches the chat input
     * that belongs to the activity.
     */
    private val inputViewModel: InputViewModel by activityViewModels()
    companion object {
        /**
         * uid
         */
        private const val PARAM_UID = "uid"
        // Puts uid and source in the arguments Bundle rather than in fields, because the framework
        // restores fragment arguments when it recreates the dialog.
        private fun createDialog(
            uid: Long,
            source: Int
        ): IMUserMiniCardDialog {
            val bundle = Bundle().apply {
                putLong(PARAM_UID, uid)
                putInt("source",source)
            }
            return IMUserMiniCardDialog().apply { arguments = bundle }
        }

        // Returns null without showing anything when activity is null. Otherwise it shows the card
        // in the activity's supportFragmentManager, tagged with the class's simple name, and
        // returns it.
        fun show(
            activity: FragmentActivity?,
            uid: Long,
            source: Int
        ): BaseFeaturedDialogFragment? {
            activity ?: return null
            val fragment = createDialog(uid = uid,source=source)
            fragment.show(activity.supportFragmentManager, IMUserMiniCardDialog::class.java.simpleName)
            return fragment
        }

        // Used by the lazy miniCardViewModel delegate. The dialog is passed in because the
        // companion has no instance of its own.
        private fun createMiniCardViewModel(
            dialog: IMUserMiniCardDialog
        ): GroupChatMiniCardViewModel {
            return dialog.getFragmentLevelViewModel(GroupChatMiniCardViewModel::class.java)
        }

        // Copies the velbeRio string of the level model to the clipboard and confirms with a
        // toast.
        private fun copyVelbeRio(levelModel: VelbeRioLevel) {
            levelModel.velbeRio.copyTextToClipboard()
            ToastUtil.showToast(ResourceUtils.resourceString(StringIds.copySuccess))
        }

        // Copies the user's sid, converted with toString, to the clipboard and shows the same copy
        // toast.
        private fun copyUserSid(response: GroupUserMiniCardResponse) {
            response.user?.sid.toString().copyTextToClipboard()
            ToastUtil.showToast(ResourceUtils.resourceString(StringIds.copySuccess))
        }
    }

    /**
     * Registers three observers once the content is ready. The loading state toggles the spinner,
     * a card event drives the binding, and a member-info event with data triggers a new card
     * request, whose result returns through the card observer.
     */
    override fun onContentReady() {
        super.onContentReady()
        observeUIState(
            miniCardViewModel.sharedLoadingState,
            BaseLoadingViewModel.LoadingViewState::showLoading
        ) { isLoading ->
            showLoading(isLoading)
        }

        // A null payload closes the card without a toast; non-null data goes to bindUserInfo.
        observeIEvent(miniCardViewModel.userMiniCardState) { dto ->
            val data = dto.data
            if (data == null) {
                dismissDialog()
                return@observeIEvent
            }
            bindUserInfo(data)
        }
        // A null member-info payload is ignored. Only a non-null one re-requests the card, so the
        // card is fetched again after each member update arrives.
        observeIEvent(miniCardViewModel.memberInfoState) { dto ->
            if (dto.data == null) {
                return@observeIEvent
            }
            miniCardViewModel.requestGroupUserMiniCardData(userId)
        }
    }

    /**
     * Order matters here. The binding must exist before adjustRingEffectSize and the bind helpers
     * touch views, and userId must be read before the request. For the same id, it also asks
     * IMUserRepository to update and notify.
     */
    override fun bindContent(view: View, inflater: LayoutInflater) {
        binding = GalvavikRoomUserDialogBinding.bind(view)
        userId = arguments?.getLong(PARAM_UID) ?: 0
        source = arguments?.getInt("source") ?: 0
        adjustRingEffectSize()
        miniCardViewModel.requestGroupUserMiniCardData(userId)
        IMUserRepository.updateUserInfoAndNotify(userId)

    }

    /**
     * Fills the whole card from one response. It returns at once, leaving the card as it was, when
     * the response has no user. The helpers run in a fixed order: the single avatar is set up
     * first so bindCpInfo can hide it for couples, and bindActionButtons runs last to set the
     * action row for this response.
     */
    private fun bindUserInfo(data: GroupUserMiniCardResponse) {
        val uInfo = data.user ?: return
        binding.let { binding ->
            binding.ivAvatarDress.setupSizeWithAvatar(binding.ivAvatar)
            binding.ivAvatar.loadAvatarWithFlash(uInfo.avatar, uInfo.flashAvatar)
            // Tapping the avatar opens the profile of this card's userId on the Glory tab, with
            // source 1160.
            binding.ivAvatar.setOnClickFunction {
                UserProfileActivity.start(
                    activity,
                    userId,
                    ProfileTab.Glory.tab,1160
                )
            }
            PictureLoader.loadPicture(uInfo.getAvatarDress(), binding.ivAvatarDress)

            binding.ivPayAgent.visibility = if (data.isAgent) View.VISIBLE else View.GONE
            // A missing relation falls back to 0 before it is compared with the follow and friend
            // codes.
            val relation = data.relation ?: 0
            bindFollowButton(binding, relation)

            binding.tvName.text = uInfo.name
            // 等待布局完成后再设置渐变效果
            binding.tvName.post {
                binding.tvName.applyNameStyle(
                    uInfo.uid,
                    data.vip?.vipLevel,
                    data.vip?.hasRichColorfulNick,
                    ColorIds.nameDefaultColor,
                )
            }
            binding.genderView.bind(uInfo.gender, uInfo.getAge())
            // The newbie icon is shown only when all three conditions hold: the icon string is
            // non-empty, the viewer's stored gender equals 2, and the card is not the viewer's
            // own. In every other case it is hidden, so a refresh that no longer qualifies removes
            // it again.
            if (!TextUtils.isEmpty(uInfo.newbieIcon)
                && GalvavikConfigSp.userInfo?.gender == 2
                && !GalvavikConfigSp.isCurrentUser(uInfo.uid)
            ) {
                PictureLoader.loadPicture(uInfo.newbieIcon, binding.newbieIcon)
                binding.newbieIcon.visibility = View.VISIBLE
            } else {
                binding.newbieIcon.visibility = View.GONE
            }

            binding.ivUserFeatured.visibility = if (uInfo.isFeatured) View.VISIBLE else View.GONE
            bindVelbeRio(data)

            // Charm comes from data.charm, while rich and wealth come from data.glory. A null
            // glory passes nulls, and bindLevels then shows level 0 for those tiles.
            bindLevels(binding, data.charm, data.glory?.rich, data.glory?.wealth)
            bindGroupRole(data.unionRole)
            // The VIP badge hides when there is no vip info or its level is 0. The member-level
            // badge is always hidden here.
            binding.ivVip.visibility = if (data.vip == null || data.vip?.vipLevel == 0) View.GONE else View.VISIBLE
            binding.ivMemberLv.visibility = View.GONE
            bindMedals(data)
            bindPrinoLia(data)
            bindCpInfo(data)
            bindCardDress(data)
            bindFamily(data)
            bindActionButtons(data)
        }
    }

    /**
     * Hides the family block when there is no family or its id is 0. Otherwise it shows the cover,
     * level icon, name and member count, limits the intro to one line, and makes a tap open that
     * family's detail screen.
     */
    private fun bindFamily(data: GroupUserMiniCardResponse?) {
        val d = data ?: return
        if (d.userFamilyInfo == null || d.userFamilyInfo?.id == 0L) {
            binding.clFamily.visibility = View.GONE
        } else {
            binding.clFamily.visibility = View.VISIBLE
            PictureLoader.loadPicture(d.userFamilyInfo.image, binding.ivFamilyCover)
            PictureLoader.loadPicture(d.userFamilyInfo.familyLevel.levelIcon, binding.ivFamily)
            binding.ivFamily.visibility = View.VISIBLE
            binding.tvFamilyName.visibility = View.VISIBLE
            binding.tvFamilyIntro.visibility = View.VISIBLE
            binding.tvFamilyIntro.maxLines = 1
            binding.tvFamilyName.text = d.userFamilyInfo.familyName
            binding.tvFamilyIntro.text = ResourceUtils.resourceFormatString(StringIds.familyMemberCount, d.userFamilyInfo.memberNum)
            binding.clFamily.setOnClickFunction {
                FamilyDetailActivity.start(activity,1160, d.userFamilyInfo.id)
            }
        }
    }

    /**
     * Chooses the panel background from the dress effect list. For example, a null or empty list
     * gives the default panel and hides both effect views; ["a"] shows a as the top image and
     * hides the background; ["a","b"] shows a on top and b as the background. Only the first two
     * entries are used.
     */
    fun bindCardDress(data: GroupUserMiniCardResponse?) {
        if (data == null) return
        if (data.cardDressGoods == null || data.cardDressGoods?.effect.isNullOrEmpty()) {
            // 无装扮图
            binding.effectBackground.visibility = View.GONE
            binding.ivEffectTop.visibility = View.GONE
            binding.clPanel.setBackgroundResource(AppResourceIds.panelDefaultBg)
        } else {
            binding.clPanel.setBackgroundResource(AppResourceIds.panelDressBg)
            // 有装扮图
            if (!data.cardDressGoods?.effect.isNullOrEmpty()) {
                binding.ivEffectTop.visibility = View.VISIBLE
                PictureLoader.loadPicture(
                    data.cardDressGoods?.effect?.get(0),
                    binding.ivEffectTop,
                    ImageSourceType.ORIGIN_IMAGE,
                )
            }
            // The background layer needs a second entry; with only one entry it is hidden.
            if ((data.cardDressGoods?.effect?.size ?: 0) > 1) {
                binding.effectBackground.visibility = View.VISIBLE
                PictureLoader.loadPicture(
                    data.cardDressGoods?.effect?.get(1) ?: "",
                    binding.effectBackground,
                    ImageSourceType.ORIGIN_IMAGE,
                )
            } else {
                binding.effectBackground.visibility = View.GONE
            }
        }
    }

    /**
     * Switches between the single avatar and the couple layout. With no cp, or a single cp, it
     * keeps the single avatar and hides the couple group. Otherwise it binds both avatars, their
     * dress frames and the ring, wires taps to the couple nest or either profile, and reports that
     * the cp nest entrance was shown.
     */
    private fun bindCpInfo(response: GroupUserMiniCardResponse?) {
        val d = response ?: return
        binding.also { binding ->
            if (d.cp == null || d.cp?.isSingle == true) {
                //非cp
                binding.groupCouple.visibility = View.GONE
                binding.ivAvatar.visibility = View.VISIBLE
                binding.ivAvatarDress.visibility = View.VISIBLE
                return
            }
            binding.groupCouple.visibility = View.VISIBLE
            binding.ivAvatar.visibility = View.GONE
            binding.ivAvatarDress.visibility = View.GONE
            //头像装扮
            binding.ivAvatarDressLeft.setupSizeWithAvatar(binding.ivLeftAvatar)
            binding.ivAvatarDressRight.setupSizeWithAvatar(binding.ivRightAvatar)
            // The ring starts transparent and fades to full alpha only after its image has loaded.
            // The fade is animated on the main thread in the lifecycle scope of the view's owner.
            binding.ivRing.alpha = 0f
            PictureLoader.loadPicture(d.cp!!.ringImg, binding.ivRing, ImageSourceType.LARGE_IMAGE, listener = object : FrescoImageLoaderListener(){
                override fun onImageLoadComplete(uri: String, imageInfo: ImageInfo?, animatable: Animatable?) {
                    super.onImageLoadComplete(uri, imageInfo, animatable)
                    binding.ivRing.apply {
                        findViewTreeLifecycleOwner()?.lifecycleScope?.launch(Dispatchers.Main) {
                            binding.ivRing.animate().alpha(1f).start()
                        }
                    }
                }
            })

            // Each avatar prefers the flash version and falls back to the static one when the
            // flash string is empty or null.
            if (!TextUtils.isEmpty(d.cp!!.loverFlashAvatar)) {
                binding.ivRightAvatar.loadAvatar(d.cp!!.loverFlashAvatar)
            } else {
                binding.ivRightAvatar.loadAvatar(d.cp!!.loverAvatar)
            }
            if (!TextUtils.isEmpty(d.user?.flashAvatar)) {
                binding.ivLeftAvatar.loadAvatar(d.user?.flashAvatar)
            } else {
                binding.ivLeftAvatar.loadAvatar(d.user?.avatar)
            }
            // Missing dress frames use INVISIBLE rather than GONE, so the frame view still takes
            // its space in the layout.
            if (!d.cp!!.getAvatarDress().isNullOrEmpty()) {
                binding.ivAvatarDressRight.visibility = View.VISIBLE
                PictureLoader.loadPicture(d.cp!!.getAvatarDress(), binding.ivAvatarDressRight)
            } else {
                binding.ivAvatarDressRight.visibility = View.INVISIBLE
            }

            // Visibility depends on whether the user's avatarDressUp is non-empty, while the image
            // itself comes from getAvatarDress().
            if (d.user?.avatarDressUp?.isNullOrEmpty() == false) {
                binding.ivAvatarDressLeft.visibility = View.VISIBLE
                PictureLoader.loadPicture(d.user?.getAvatarDress(), binding.ivAvatarDressLeft)
            } else {
                binding.ivAvatarDressLeft.visibility = View.INVISIBLE
            }

            binding.ivRing.setOnClickFunction {
                // 跳转到情侣窝
                CoupleNestActivity.start(it.context as BaseActivity,1160, d.cp!!.cpID)
            }
            // The left avatar is the card's own user, opened by userId; the right avatar opens
            // loverUID. Both pass the Glory tab and source 1160 as raw intent extras.
            binding.ivLeftAvatar.setOnClickFunction {
                val intent = Intent(activity, UserProfileActivity::class.java)
                intent.putExtra("uid", userId)
                intent.putExtra("tab", ProfileTab.Glory.tab)
                intent.putExtra("TAG_PROFILE_SOURCE", 1160)
                activity?.startActivity(intent)
            }
            binding.ivRightAvatar.setOnClickFunction {
                val intent = Intent(activity, UserProfileActivity::class.java)
                intent.putExtra("uid", d.cp!!.loverUID)
                intent.putExtra("tab", ProfileTab.Glory.tab)
                intent.putExtra("TAG_PROFILE_SOURCE", 1160)
                activity?.startActivity(intent)
            }
            AppEventReporter.reportCpNestEntranceShow(1160,1)
        }
    }

    /**
     * Binds the action row for the card's user and changes nothing when the response has no user.
     * On the viewer's own card, it hides gift, chat, follow, @ and the option button and shows the
     * bag. On other cards, it shows gift, chat and options, shows follow only for followable user
     * types, and hides the bag.
     */
    private fun bindActionButtons(data: GroupUserMiniCardResponse?) {
        val d = data ?: return
        d.user?.also { user ->
            val isFollowVisible = UserTypeChecker.isFollowable(user.type)
            if (isFollowVisible && !GalvavikConfigSp.isCurrentUser(userId)) {
                binding.btnFollow.visibility = View.VISIBLE
                binding.lineFollow.visibility = View.VISIBLE
            } else {
                binding.btnFollow.visibility = View.GONE
                binding.lineFollow.visibility = View.GONE
            }
            // Mentions the user in the activity's shared chat input, then closes the card.
            binding.ivAt.setOnClickFunction {
                inputViewModel.atUser(user.uid, user.name)
                dismissDialog()
            }
            // Set here and again in the own-card branch below; both places hide it for the
            // viewer's own card.
            binding.btnGift.visibility = if (GalvavikConfigSp.isCurrentUser(userId)) View.GONE else View.VISIBLE
            // A gift tap hands uid, name and avatar to whatever handles GroupShowPopGiftEvent and
            // then closes the card. The card does not open the gift panel itself.
            binding.btnGift.setOnClickFunction {
                EventBusProxy.post(
                    GroupShowPopGiftEvent(
                        BaseGiftUserBean(
                            user.uid,
                            user.name,
                            user.avatar,
                        )
                    )
                )
                dismissDialog()
            }
            binding.btnChat.setOnClickFunction {
                SingleChatActivity.start(it.context as? Activity,1160,user)
            }
            binding.ivVip.setOnClickFunction {
                startActivityWithIntent(
                    activity,
                    VipCenterSubscriptionActivity::class.java
                ){
                    putExtra("source",1160)
                }
            }

            // The bag opens only while the dialog still has an activity.
            binding.ivBag.setOnClickFunction {
                val act = this@IMUserMiniCardDialog.activity ?: return@setOnClickFunction
                BagActivity.start(act, source = 1160)
            }

            if (GalvavikConfigSp.isCurrentUser(userId)) {
                binding.btnGift.visibility = View.GONE
                binding.ivBag.visibility = View.VISIBLE
                binding.btnChat.visibility = View.GONE
                binding.lineChat.visibility = View.GONE
                binding.btnFollow.visibility = View.GONE
                binding.lineFollow.visibility = View.GONE
                binding.ivAt.visibility = View.GONE
                binding.idTbActionOption.visibility = View.GONE
            } else {
                binding.ivBag.visibility = View.GONE
                binding.btnGift.visibility = View.VISIBLE
                binding.btnChat.visibility = View.VISIBLE
                binding.lineChat.visibility = View.VISIBLE
                binding.idTbActionOption.visibility = View.VISIBLE
            }
            // The red point follows the stored prop tips list, but bindRedPoint ignores that list
            // unless this is the viewer's own card.
            bindRedPoint(binding, GalvavikBizMkv.getPropRedTips())
            // The options come from d.opItem of the bound response, so a later refresh installs a
            // handler with the new list.
            binding.idTbActionOption.setOnClickFunction {
                showOptions(d.opItem)
            }
        }
    }

    /**
     * Fills the charm, rich and wealth tiles and shows 0 for any missing level. Charm and wealth
     * taps open LevelCenterActivity with a second argument of 1 and 0 respectively, and the rich
     * tap opens a link built from a stored setting.
     */
    @SuppressLint("SetTextI18n")
    private fun bindLevels(
        viewBinding: GalvavikRoomUserDialogBinding,
        charm: CharmLevel?,
        rich: UserRichInfo?,
        wealth: RichLevel?,
    ) {
        viewBinding.charmLevelValue.text = "Lv${charm?.level ?: 0}"
        PictureLoader.loadPicture(charm?.profileIcon, viewBinding.charmEnterIcon)
        PictureLoader.loadPicture(charm?.bg, viewBinding.charmEnterBg)
        viewBinding.charmEnterView.setOnClickFunction {
            LevelCenterActivity.start(viewBinding.root.context,1160,1)
        }

        viewBinding.richEnterView.setOnClickFunction {
            // Appends source=1160 to the stored rich link with ? or &, depending on whether the
            // link already has a query. For example, a/b becomes a/b?source=1160, and a/b?x=1
            // becomes a/b?x=1&source=1160.
            val richUrl = StringBuffer(AppCommonSp.getRichLevel())
            val hasParam = richUrl.contains("?")
            if (!hasParam) {
                richUrl.append("?source=1160")
            }else{
                richUrl.append("&source=1160")
            }
            LinkDispatcher.dispatch(
                viewBinding.root.context as? FragmentActivity,
                richUrl.toString()
            )
        }
        viewBinding.richLevelDesc.text = ResourceUtils.resourceString(StringIds.richLevelTitle)
        val richLevel = rich?.level ?: 0
        // Levels up to 10 show as R plus the level; higher levels show SR plus the last digit. For
        // example, 7 gives R7, 10 gives R10, 13 gives SR3, and 20 gives SR0.
        if (richLevel <= 10) {
            viewBinding.richLevelValue.text = "R$richLevel"
        } else {
            val level = richLevel % 10
            viewBinding.richLevelValue.text = "SR$level"
        }
        PictureLoader.loadPicture(rich?.profileIcon, viewBinding.richEnterIcon)
        PictureLoader.loadPicture(rich?.bg, viewBinding.richEnterBg)
        viewBinding.wealthLevelDesc.text = ResourceUtils.resourceString(StringIds.wealthLevelTitle)
        viewBinding.wealthLevelValue.text = "Lv${wealth?.level ?: 0}"
        PictureLoader.loadPicture(wealth?.bg, viewBinding.wealthEnterBg)
        PictureLoader.loadPicture(wealth?.profileIcon, viewBinding.wealthEnterIcon)
        viewBinding.wealthEnterView.setOnClickFunction {
            LevelCenterActivity.start(viewBinding.root.context,1160,0)
        }
    }

    /**
     * Shows the anchor or owner icon for those two role codes and hides the icon for any other
     * code.
     */
    private fun bindGroupRole(unionRole: Int) {
        if (unionRole == AgencyRoleType.ANCHOR.code) {
            binding.ivGroupRole.setImageResource(AppResourceIds.groupRoleAnchor)
            binding.ivGroupRole.visibility = View.VISIBLE
        } else if (unionRole == AgencyRoleType.OWNER.code) {
            binding.ivGroupRole.setImageResource(AppResourceIds.groupRoleOwner)
            binding.ivGroupRole.visibility = View.VISIBLE
        } else {
            binding.ivGroupRole.visibility = View.GONE
        }

    }

    /**
     * Rebuilds the medal row, or hides it when there are no medals. It first removes old label
     * views so a refresh does not stack duplicates, then gives each medal a label that opens its
     * GloryListBottomDialog. A show event is reported on every such bind.
     */
    private fun bindMedals(data: GroupUserMiniCardResponse?) {
        val d = data ?: return
        if (d.medals.isNullOrEmpty()) {
            binding.labelLayout.visibility = View.GONE
        } else {
            binding.labelLayout.visibility = View.VISIBLE
            AppEventReporter.reportUserMedalShow(userId,1160)
            binding.labelLayout.removeAllViews()
            for (index in d.medals.indices) {
                // Without a context, no label is created for that medal and it is skipped.
                val view = context?.let { UserGloryLabelView(it) }
                view?.bind(d.medals[index])
                if (view != null) {
                    binding.labelLayout.addView(view)
                }
                view?.setOnClickFunction {
                    val fragment: BaseFeaturedDialogFragment =
                        GloryListBottomDialog(d.medals[index], 1160)
                    activity?.let { act ->
                        fragment.showInActivity(
                            act,
                            dialogTag
                        )
                    }
                }
            }

            // Requests focus on the medal row 300 ms later in the fragment's lifecycleScope, so
            // the request is dropped if the fragment is destroyed first.
            lifecycleScope.launch {
                delay(300)
                binding.labelLayout.requestFocus()
            }
        }
    }

    /**
     * Fills the gift wall summary. A non-empty gift list shows received over total, for example
     * 3/10, with one item per gift; an empty list shows the empty text and icon.
     */
    private fun bindPrinoLia(data: GroupUserMiniCardResponse?) {
        val d = data ?: return
        // Another user's wall with showPrinoLia == 2 shows the lock state and returns early. The
        // tap handler repeats the same check, so a locked wall never opens.
        if (!GalvavikConfigSp.isCurrentUser(d.user?.uid)) {
            if (d.privacy?.let { it.showPrinoLia == 2 } == true) {
                binding.tvPrinoLiaCount.text = ResourceUtils.resourceString(StringIds.prinoLiaHidden)
                binding.llPrinoLia.visibility = View.GONE
                binding.ivArrow.visibility = View.GONE
                binding.ivPrinoLiaEmpty.visibility = View.GONE
                binding.ivPrinoLiaLock.visibility = View.VISIBLE
                binding.clPrinoLia.setOnClickFunction {
                    if (!GalvavikConfigSp.isCurrentUser(d.user?.uid) && d.privacy != null) {
                        if (d.privacy!!.showPrinoLia == 2) {
                            return@setOnClickFunction
                        }
                    }
                    startActivityWithIntent(it.context as? Activity,UserPrinoLiaActivity::class.java){
                        putExtra("userId",d.user?.uid)
                        putExtra("source",1160)
                    }
                }
                return
            }
        }
        if ((d.gifts?.size ?: 0) > 0) {
            binding.llPrinoLia.removeAllViews()
            binding.tvPrinoLiaCount.text = "${d.giftsReceiveCount}/${d.totalGift}"
            if (!d.gifts.isNullOrEmpty()) {
                binding.llPrinoLia.visibility = View.VISIBLE
                binding.ivArrow.visibility = View.VISIBLE
                binding.ivPrinoLiaEmpty.visibility = View.GONE
                binding.ivPrinoLiaLock.visibility = View.GONE
                // The ?: return leaves bindPrinoLia itself, not just this gift, when the dialog
                // has no activity, so in that case the wall click handler below is not attached.
                d.gifts?.forEach { giftBean ->
                    val giftView = activity?.let { activity ->
                        View.inflate(
                            activity,
                            LayoutIds.prinoLiaItem,
                            null
                        )
                    } ?: return
                    val ivIcon = giftView.findViewById<LibxFrescoImageView>( ResourceIds.giftIcon)
                    val tvCount = giftView.findViewById<LibxTextView>( ResourceIds.giftCount)
                    PictureLoader.loadPicture(giftBean.img, ivIcon)
                    // Arabic places the count before the x, for example 5x; other languages place
                    // it after, for example x5.
                    val isArabic = AppCommonSp.isArabicLanguage()
                    val count = giftBean.count
                    val content = StringBuilder().apply {
                        if (isArabic) {
                            append(count)
                            append("x")
                        } else {
                            append("x")
                            append(count)
                        }
                    }.toString()
                    tvCount.text = content
                    binding.llPrinoLia.addView(giftView)
                }
            } else {
                binding.llPrinoLia.visibility = View.GONE
                binding.llPrinoLia.visibility = View.GONE
                binding.ivArrow.visibility = View.VISIBLE
                binding.ivPrinoLiaEmpty.visibility = View.VISIBLE
                binding.ivPrinoLiaLock.visibility = View.GONE
            }
        } else {
            binding.tvPrinoLiaCount.text = ResourceUtils.resourceString(StringIds.prinoLiaEmpty)
            binding.llPrinoLia.visibility = View.GONE
            binding.llPrinoLia.visibility = View.GONE
            binding.ivArrow.visibility = View.VISIBLE
            binding.ivPrinoLiaEmpty.visibility = View.VISIBLE
            binding.ivPrinoLiaLock.visibility = View.GONE
        }
        // Own cards and cards without privacy data always open the wall. Otherwise showPrinoLia ==
        // 2 blocks the tap.
        binding.clPrinoLia.setOnClickFunction {
            if (!GalvavikConfigSp.isCurrentUser(d.user?.uid) && d.privacy != null) {
                if (d.privacy!!.showPrinoLia == 2) {
                    return@setOnClickFunction
                }
            }
            startActivityWithIntent(it.context as? Activity,UserPrinoLiaActivity::class.java){
                putExtra("userId",d.user?.uid)
                putExtra("source",1160)
            }
        }
    }

    /**
     * Chooses between the plain ID and the velbeRio view. With no velbeRio string, the ID line
     * shows the sid and copying takes the sid. Otherwise the velbeRio view shows the string with
     * its background and prettyLevel (0 when missing), and copying takes the velbeRio string. Both
     * branches bind the same three views, so the latest call decides the copy action.
     */
    private fun bindVelbeRio(data: GroupUserMiniCardResponse?) {
        val d = data ?: return
        val uInfo = d.user
        if (uInfo?.velbeRio == null || TextUtils.isEmpty(uInfo.velbeRio?.velbeRio)) {
            binding.viewVelbeRio.visibility = View.GONE
            binding.tvUserId.visibility = View.VISIBLE
            binding.tvUserId.text = "ID: ${uInfo?.sid}"
            ClickHelper.bindClick(
                { _, _ ->
                    copyUserSid(d)
                }, binding.ivCopy, binding.tvUserId, binding.viewVelbeRio
            )
        } else {
            binding.viewVelbeRio.visibility = View.VISIBLE
            binding.tvUserId.visibility = View.GONE
            binding.viewVelbeRio.setVelbeRio(
                uInfo.velbeRio?.velbeRio!!,
                uInfo.velbeRio?.prettyBg, 11
                , uInfo.velbeRio?.prettyLevel ?: 0
            )
            ClickHelper.bindClick(
                { _, _ ->
                    uInfo.velbeRio?.let {
                        copyVelbeRio(it)
                    }
                },
                binding.ivCopy, binding.tvUserId, binding.viewVelbeRio
            )
        }
    }

    /**
     * Sets the ring effect view to a square of 72 dp times 2.3, truncated to whole pixels. For
     * example, at 3 px per dp, 72 dp is 216 px and 216 × 2.3 = 496.8, so both sides become 496.
     * Layout params that are not ConstraintLayout params are left unchanged.
     */
    private fun adjustRingEffectSize() {
        (binding.ringEffectPagView.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
            width = (ResourceUtils.dpToPx(72f) * 2.3).toInt()
        }
        (binding.ringEffectPagView.layoutParams as? ConstraintLayout.LayoutParams)
            ?.apply {
                height = (ResourceUtils.dpToPx(72f) * 2.3).toInt()
            }
    }

    /**
     * Only the viewer's own card touches the red point: an empty list hides it and any entry shows
     * it. On other cards it keeps the layout's visibility.
     */
    private fun bindRedPoint(binding: GalvavikRoomUserDialogBinding, list: List<NewPropNotifyBean>) {
        if (!GalvavikConfigSp.isCurrentUser(userId)) {
            return
        }
        if (list.isEmpty()) {
            binding.redPoint.visibility = View.GONE
            return
        }
        binding.redPoint.visibility = View.VISIBLE
    }

    /**
     * Treats both follow and friend as followed. A tap requests the opposite change. On success,
     * the button is rebound with the new relation, which also installs a new click handler for the
     * new state; on failure, the server's message is shown as a toast. The callback switches to
     * Dispatchers.Main in lifecycleScope before touching views.
     */
    private fun bindFollowButton(binding: GalvavikRoomUserDialogBinding, relation: Int) {
        val isFollowed = relation == UserRelation.RELATION_FOLLOW.code || relation == UserRelation.RELATION_FRIEND.code
        if (isFollowed) {
            binding.ivFollow.setImageResource(AppResourceIds.followedIcon)
            binding.tvFollow.text = ResourceUtils.resourceString(StringIds.followed)
        } else {
            binding.ivFollow.setImageResource(AppResourceIds.followIcon)
            binding.tvFollow.text = ResourceUtils.resourceString(StringIds.follow)
        }

        binding.btnFollow.setOnClickFunction {
            UserApiService.updateRelation(userId, !isFollowed) { dto ->
                lifecycleScope.launch(Dispatchers.Main) {
                    if (dto.isSuccess) {
                        val newRelation =
                            if (isFollowed) UserRelation.RELATION_UNFOLLOW.code else UserRelation.RELATION_FOLLOW.code
                        bindFollowButton(binding, newRelation)
                    } else {
                        ToastUtil.showToast(dto.errorMsg)
                    }
                }
            }
        }
    }

    /**
     * Closes the card whenever this event is delivered to it.
     */
    @Subscribe
    fun onDismissIMUserMiniCardEvent(event: DismissIMUserMiniCardEvent) {
        dismissDialog()
    }
    /**
     * A bag refresh re-requests the card so it shows current data.
     */
    @Subscribe
    fun onRefreshServerDataEvent(event: RefreshBagEvent) {
        miniCardViewModel.requestGroupUserMiniCardData(userId)
    }

    /**
     * A ring change re-requests the card, which rebinds the couple section with the new ring.
     */
    @Subscribe
    fun onUpdateRoomMiniCardRingEvent(event: RoomMiniCardRingEvent) {
        miniCardViewModel.requestGroupUserMiniCardData(userId)
    }

    /**
     * Shows the option sheet in childFragmentManager, so it belongs to this dialog. The listener
     * is attached right after show and passes the sheet and the same opItem list to
     * onOptionSelected.
     */
    private fun showOptions(opItem: List<GroupMiniCardOptModel>) {
        val optionDialog = BottomOptionDialog(
            OptionDialogFactory.buildGroupCardOptions(opItem, true),
        )
        optionDialog.show(childFragmentManager, dialogTag)
        optionDialog.setOnOptionClickListener { v, pos, item, type ->
            onOptionSelected(optionDialog, opItem, v, pos, item, type)
        }
    }

    /**
     * REPORT opens the report screen with this user's id and then closes the sheet. Every other
     * type looks up the option by its position in items.
     */
    private fun onOptionSelected(
        dialog: BottomOptionDialog,
        items: List<GroupMiniCardOptModel>?,
        view: View,
        position: Int,
        item: OptionDialogEntity,
        type: OptionDialogType
    ) {
        when (type) {
            OptionDialogType.REPORT -> {
                startActivityWithIntent(this.activity,ReportActivity::class.java){
                    addReportExtras(this)
                }
                dialog.dismissDialog()
            }
            else -> {
                val selectedItem = items?.get(position)
                // An option with opConfirm asks first. The confirm-text button (onCancelClick, see
                // ViewIds) applies it, and the other closes the option sheet. Without opConfirm it
                // applies at once, with opId 0 when no item was found.
                if (selectedItem?.opConfirm != null) {
                    AppConfirmDialog.Builder()
                        .setContent(selectedItem.opConfirm.content)
                        .setTitle(selectedItem.opConfirm.title)
                        .setConfirmText(ResourceUtils.resourceString(StringIds.confirm))
                        .setCancelText(ResourceUtils.resourceString(StringIds.cancel))
                        .setConfirmBgSrc(AppResourceIds.confirmButtonBg)
                        .setCancelBgSrc(AppResourceIds.cancelButtonBg)
                        .setConfirmTextColor(ResourceUtils.resourceColor(ColorIds.confirmTextColor))
                        .setListener(object : AppConfirmDialog.Listener {
                            override fun onCancelClick(confirmDialog: BaseCenterDialogFragment) {
                                miniCardViewModel.familyMemberPowerUpdate(
                                    userId,
                                    selectedItem.opId
                                )
                            }
                            override fun onConfirmClick(confirmDialog: BaseCenterDialogFragment) {
                                dialog.dismissDialog()
                            }
                        })
                        .build()
                        .show(childFragmentManager, dialogTag)
                } else {
                    miniCardViewModel.familyMemberPowerUpdate(
                        userId,
                        selectedItem?.opId ?: 0
                    )
                    dialog.dismissDialog()
                }
            }
        }

    }

    override fun getLayoutResId(): Int {
        return LayoutIds.userMiniCardDialog
    }

    /**
     * The report target is the card's userId, with GROUP_CHAT_USER as its content kind.
     */
    private fun addReportExtras(intent: Intent) {
        intent.putExtra("TAG_REPORT_ID", userId)
        intent.putExtra("TAG_REPORT_CONTENT", ReportContent.GROUP_CHAT_USER)
    }
}

/*
 * Binds the profile header row of a RecyclerView: avatar, name and ID, level and VIP badges,
 * labels, signature, couple ring, room state, social counts and the visitor badge, each with click
 * actions that open other screens. Callers pass a UserInfoProfileResponse to setProfile, which
 * stores it, schedules the delayed perfect-info guide, then runs bindProfileInfo (which calls
 * bindUser first) and bindRelation; updateProfileInfo swaps the response used for the level badges
 * and reruns only bindUser. Two responses are kept: profileInfo feeds the charm, wealth and rich
 * badges, while profileResponse feeds VIP styling, the privacy check and the guide. Whether the
 * bound user is the current user, tested through GalvavikConfigSp and ConversationFilter, decides
 * which counts, entries and edit actions appear. Visitor badge state also travels as
 * MainMeRedTipsEvent: this class posts it, and onVisitorTipsEvent applies incoming ones.
 */
package com.galvavik.android.main.me.ui.me

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Animatable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.base.image.loader.PictureLoader
import com.base.image.loader.options.ImageSourceType
import com.base.sys.link.LinkDispatcher
import com.base.sys.utils.ActivityUtils
import com.base.sys.utils.DensityUtils
import com.base.sys.utils.ResourceUtils
import com.base.sys.utils.ScreenUtils
import com.base.widget.activity.BaseActivity
import com.base.widget.toast.ToastUtil
import com.base.widget.view.loadAsset
import com.base.widget.view.setOnClickFunction
import com.facebook.imagepipeline.image.ImageInfo
import com.galvavik.android.AppResourceIds
import com.galvavik.android.ConversationFilter
import com.galvavik.android.ResourceIds
import com.galvavik.android.ResourceIds3
import com.galvavik.android.StringIds
import com.galvavik.android.agency.model.AgencyRoleType
import com.galvavik.android.charmandwealthlevel.activity.LevelCenterActivity
import com.galvavik.android.couple.activity.CoupleMyNestActivity
import com.galvavik.android.couple.activity.CoupleNestActivity
import com.galvavik.android.databinding.GalvavikLayoutProfileHeaderBinding
import com.galvavik.android.login.model.UserInfo
import com.galvavik.android.login.model.UserInfoProfileResponse
import com.galvavik.android.login.model.UserRelationResponse
import com.galvavik.android.login.model.UserResourceModel
import com.galvavik.android.login.widget.UserLabelAddView
import com.galvavik.android.login.widget.UserLabelArrowView
import com.galvavik.android.login.widget.UserMineLabelView
import com.galvavik.android.main.me.ProfileFragment
import com.galvavik.android.main.me.model.ContactType
import com.galvavik.android.main.me.ui.contact.ContactListActivity
import com.galvavik.android.main.me.ui.visitor.VisitorCenterActivity
import com.galvavik.android.main.me.ui.visitor.VisitorEnterSource
import com.galvavik.android.room.base.RoomManager
import com.galvavik.android.room.talrilix.model.VelbeRioLevel
import com.galvavik.android.setting.ui.UserInfoEditActivity
import com.galvavik.android.setting.ui.UserInfoEditBioActivity
import com.galvavik.android.setting.ui.UserInfoEditLabelsActivity
import com.galvavik.android.setting.ui.UserPerfectInfoActivity
import com.galvavik.android.setting.ui.VipCenterSubscriptionActivity
import com.galvavik.android.sys.AppEventReporter
import com.galvavik.android.sys.mkv.GalvavikBizMkv
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import com.widget.ui.view.TipsCountView
import app.event.MainMeRedTipsEvent
import app.imagenav.ImageNavigator
import span.CenteredImageSpan
import app.settings.AppCommonSp
import app.ui.ClickHelper
import app.ui.NumberFormatter
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import libx.android.common.copyTextToClipboard
import libx.android.design.core.featuring.LibxTextView
import libx.android.image.fresco.listener.FrescoImageLoaderListener

/**
 * fragment supplies the context and activity for most screens opened from this header; profileInfo
 * starts as the constructor argument and is replaced only by updateProfileInfo.
 */
class MeHeaderVH(
    itemView: View,
    private val fragment: ProfileFragment,
    private var profileInfo: UserInfoProfileResponse?
) : RecyclerView.ViewHolder(itemView) {

    /**
     * Bound once to itemView and reused for every bind, so each bind has to set any view state
     * that an earlier bind may have changed.
     */
    private val binding = GalvavikLayoutProfileHeaderBinding.bind(itemView)

    /**
     * Starts from the constructor's profileInfo and is replaced by each bindUser call, so every
     * user?.uid check in this class follows the most recently bound user.
     */
    private var user: UserInfo? = profileInfo?.user
    /**
     * URL of the couple ring image whose load last completed; bindProfileInfo skips reloading when
     * the incoming ringImg equals it, and clears it when there is no couple so a later couple bind
     * reloads.
     */
    private var ringImageUrl = ""
    /**
     * Whether renderLabels shows every label or caps them at two lines; the arrow views flip it
     * and re-render, and since it lives on the holder it carries over to later binds.
     */
    private var labelsExpanded = false
    /**
     * Latest response given to setProfile, null until then; bindUser reads its vip for name
     * styling, bindRelation its privacy, and the guide coroutine its user after the delay.
     */
    private var profileResponse: UserInfoProfileResponse? = null
    /**
     * Animator for the guide pop-in; a new set replaces it each time the guide is shown.
     */
    private var perfectInfoAnimatorSet: AnimatorSet? = null

    /**
     * Handlers set here last for the holder's life and read user at tap time, so they act on
     * whichever user was bound last.
     */
    init {
        binding.layoutSocial.run {
            // The follow list opens only when the bound uid equals GalvavikConfigSp.uid; for
            // anyone else the tap does nothing. The friends and fans handlers below keep the same
            // rule with a different ContactType.
            DensityUtils.setOnClickForViews(arrayOf(tvFollows, tvNumFollows)) {
                user?.let { u ->
                    if (u.uid == GalvavikConfigSp.uid) {
                        val intent = Intent(fragment.context, ContactListActivity::class.java)
                        intent.putExtra("type", ContactType.FOLLOWING)
                        fragment.startActivity(intent)
                    }
                }
            }
            DensityUtils.setOnClickForViews(arrayOf(tvFriends, tvNumFriends)) {
                user?.let { u ->
                    if (u.uid == GalvavikConfigSp.uid) {
                        val intent = Intent(fragment.context, ContactListActivity::class.java)
                        intent.putExtra("type", ContactType.FRIEND)
                        fragment.startActivity(intent)
                    }
                }
            }
            DensityUtils.setOnClickForViews(arrayOf(tvFans, tvNumFans)) {
                user?.let { u ->
                    if (u.uid == GalvavikConfigSp.uid) {
                        val intent = Intent(fragment.context, ContactListActivity::class.java)
                        intent.putExtra("type", ContactType.BE_FOLLOWED)
                        fragment.startActivity(intent)
                    }
                }
            }
            // Opens the visitor center with the profile source and, 96 ms later, hides the badge
            // and posts the cleared event through hideVisitorTips; no user check is made here.
            DensityUtils.setOnClickForViews(arrayOf(flVisitor, tvVisitor)) {
                fragment.activity?.let {
                    VisitorCenterActivity.start(it, VisitorEnterSource.FROM_PROFILE)
                }
                idVisitorTipsCount.postDelayed({ hideVisitorTips(idVisitorTipsCount) }, 96)
            }
        }

        // Reports a VIP entry with the current VIP state, then opens the subscription screen with
        // source extra 1014; the safe cast yields null when the view's context is not an Activity.
        binding.ivVipLevel.setOnClickFunction {
            AppEventReporter.reportVipEnter(1008, GalvavikConfigSp.isVip())
            ActivityUtils.startActivityWithIntent(
                it.context as? Activity, VipCenterSubscriptionActivity::class.java
            ) { intent -> intent.putExtra("source", 1014) }
        }
        (binding.ringEffectPagView.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
            // Sizes the ring effect view to 2.3 times 48 dp on both axes, truncated to whole
            // pixels: if dp(48f) yields 144, width and height become 331 (331.2 cut down). Applies
            // only when the params are ConstraintLayout ones.
            width = (ResourceUtils.dp(48f) * 2.3).toInt()
            height = (ResourceUtils.dp(48f) * 2.3).toInt()
        }
    }

    /* 完善信息引导 */
    private fun showPerfectInfoGuide() {
        // Needs a FragmentActivity for its lifecycleScope, otherwise no guide is shown; the
        // coroutine belongs to the activity, not this holder, so it still runs if the row is
        // rebound during the wait.
        val context = binding.root.context as? FragmentActivity ?: return
        val scope = context.lifecycleScope
        scope.launch {
            // profileResponse is read after the two-second wait, so it reflects any setProfile
            // made meanwhile; each setProfile launches one more such coroutine.
            delay(2000L)
            val shared = GalvavikConfigSp
            // Because of &&, the quota call runs only for the current user's own profile, and it
            // runs before the tips list is checked.
            if (shared.isCurrentUser(profileResponse?.user?.uid) && GalvavikBizMkv.tryConsumePerfectInfoQuota()) {
                if (!shared.completeTips?.items.isNullOrEmpty()) {
                    // The guide scales 0 to 1.06 then settles at 1 on both axes while fading in,
                    // all within 600 ms.
                    perfectInfoAnimatorSet = AnimatorSet()
                    val scaleXAnimator =
                        ObjectAnimator.ofFloat(
                            binding.mainMePerfectInfoView,
                            View.SCALE_X,
                            0f,
                            1.06f,
                            1f
                        )
                    val scaleYAnimator =
                        ObjectAnimator.ofFloat(
                            binding.mainMePerfectInfoView,
                            View.SCALE_Y,
                            0f,
                            1.06f,
                            1f
                        )
                    val alphaAnimator =
                        ObjectAnimator.ofFloat(
                            binding.mainMePerfectInfoView,
                            View.ALPHA,
                            0f,
                            1f
                        )
                    perfectInfoAnimatorSet?.playTogether(
                        scaleXAnimator, scaleYAnimator, alphaAnimator
                    )
                    // Pivot at the left edge and the bottom, so the guide grows out of its
                    // bottom-left corner; height is read now and is 0 if the view has not been
                    // laid out yet.
                    binding.mainMePerfectInfoView.pivotX = 0f
                    binding.mainMePerfectInfoView.pivotY =
                        binding.mainMePerfectInfoView.height.toFloat()
                    perfectInfoAnimatorSet?.duration = 600
                    perfectInfoAnimatorSet?.start()

                    binding.mainMePerfectInfoView.visibility = View.VISIBLE
                    AppEventReporter.reportProfileGuideTrigger(1014)
                    // A tap opens the perfect-info screen with source 1014 when the view's context
                    // is an Activity, and hides the guide either way.
                    binding.mainMePerfectInfoView.setOnClickFunction { t ->
                        (binding.mainMePerfectInfoView.context as? Activity)?.let {
                            ActivityUtils.startActivityWithIntent(
                                it,
                                UserPerfectInfoActivity::class.java
                            ) { intent ->
                                intent.putExtra("source", 1014)
                            }
                        }
                        binding.mainMePerfectInfoView.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * Fills the parts that need the whole response; bindUser goes first because later checks here
     * read user, which it sets from b.user.
     */
    private fun bindProfileInfo(b: UserInfoProfileResponse) {
        bindUser(b.user)
        // Arabic UI mirrors the ring background around the Y axis; other languages reset it to 0
        // so a reused view does not keep the flip.
        if (AppCommonSp.isArabicLanguage) {
            binding.bgRing.rotationY = 180f
        } else {
            binding.bgRing.rotationY = 0f
        }
        // Shown by default; hidden below only for another user without a couple.
        binding.clCpRoot.visibility = View.VISIBLE
        val cp = b.cp
        // Missing couple data and a single status are both treated as no couple.
        if (cp == null || cp.isSingle) {
            // Cleared so a later bind that brings a couple finds a different URL and loads its
            // ring.
            ringImageUrl = ""
            // Own profile without a couple shows the empty nest entry with placeholder texts, and
            // the entrance is reported with 0.
            if (GalvavikConfigSp.isCurrentUser(b.user?.uid)) {
                binding.ivRing.visibility = View.INVISIBLE
                binding.tvRingTitle.text = ResourceUtils.getString(ResourceIds3.cpEmptyTitle)
                binding.tvRingValue.text = ResourceUtils.getString(ResourceIds3.cpEmptyValue)
                binding.ivAvatarLovePartner.visibility = View.INVISIBLE
                binding.bgRing.visibility = View.GONE
                binding.bgRingEmpty.visibility = View.VISIBLE
                // Opens the own nest screen with VIP level, avatar dress and the colorful-nick
                // flag from this response; a missing flag passes false.
                binding.clCpRoot.setOnClickFunction {
                    CoupleMyNestActivity.start(
                        it.context,
                        source = 1008,
                        vipLevel = b.vip?.vipLevel,
                        avatarDress = b.user?.getAvatarDress(),
                        hasRichColorfulNick = b.vip?.hasRichColorfulNick ?: false
                    )
                }
                AppEventReporter.reportCpNestEntranceShow(1008, 0)
            } else {
                binding.clCpRoot.visibility = View.GONE
            }
        } else {
            // Reload only when the ring URL changed. ringImageUrl is set only in the load-complete
            // callback, so while a load has not completed the next bind loads and reports the
            // entrance again.
            if (cp.ringImg != ringImageUrl) {
                binding.ivRing.visibility = View.VISIBLE
                // Kept transparent here; the effect block below decides when the ring is shown.
                binding.ivRing.alpha = 0f
                PictureLoader.loadImageWithListener(
                    cp.ringImg,
                    binding.ivRing,
                    ImageSourceType.LARGE_IMAGE,
                    listener = object : FrescoImageLoaderListener() {
                        override fun onImageLoadComplete(
                            uri: String?,
                            imageInfo: ImageInfo?,
                            animatable: Animatable?
                        ) {
                            super.onImageLoadComplete(uri, imageInfo, animatable)
                            ringImageUrl = cp.ringImg
                        }
                    }
                )
                binding.ivAvatarLovePartner.visibility = View.VISIBLE
                // The animated background switches on only when bgResourcePag is non-empty; with
                // none, bgRing and bgRingEmpty keep whatever visibility an earlier bind left.
                if (!TextUtils.isEmpty(cp.bgResourcePag)) {
                    binding.bgRing.visibility = View.VISIBLE
                    binding.bgRing.setRepeatCount(-1)
                    binding.bgRingEmpty.visibility = View.GONE
                    val bgResourcePag = cp.bgResourcePag
                    if (TextUtils.isEmpty(bgResourcePag)) return
                    PictureLoader.loadPag(bgResourcePag, binding.bgRing)
                }
                AppEventReporter.reportCpNestEntranceShow(1008, 1)
            }

            // Skipped while the effect plays, so a rebind neither restarts a running effect nor
            // touches ivRing's alpha.
            if (!binding.ringEffectPagView.isPlaying) {
                val ringEffectSvgUrl = cp.frontFlash

                binding.ivRing.alpha = 0f
                // Without a frontFlash URL the effect is hidden and the ring shown at full alpha;
                // with one, the ring stays transparent and is passed to setupWithRing together
                // with the URL.
                if (TextUtils.isEmpty(ringEffectSvgUrl)) {
                    binding.ringEffectPagView.visibility = View.INVISIBLE
                    binding.ivRing.alpha = 1f
                } else {
                    binding.ringEffectPagView.visibility = View.VISIBLE
                    binding.ivRing.alpha = 0f
                    binding.ringEffectPagView.setupWithRing(ringEffectSvgUrl, binding.ivRing)
                }
            }
            // Opens the couple nest for this cpID; the view's context has to be a BaseActivity,
            // since the hard cast throws otherwise.
            binding.clCpRoot.setOnClickFunction {
                CoupleNestActivity.start(
                    it.context as BaseActivity,
                    1008,
                    cp.cpID
                )
            }
            // 显示情侣对象头像
            if (!TextUtils.isEmpty(cp.loverFlashAvatar)) {
                // A non-empty flash avatar wins over the static one.
                binding.ivAvatarLovePartner.loadAvatar(cp.loverFlashAvatar)
            } else {
                binding.ivAvatarLovePartner.loadAvatar(cp.loverAvatar)
            }
            binding.tvRingTitle.text = ResourceUtils.getString(ResourceIds3.cpRingTitle)
            // Shows the absolute value of cp.exp, so -1500 and 1500 are formatted alike.
            binding.tvRingValue.text = NumberFormatter.format(Math.abs(cp.exp))
        }
        // Hidden when the user or its isPayAgent flag is null.
        binding.ivPayAgent.visibility = if (b.user?.isPayAgent == true) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // 是否在房间里
        val onLineAvatars = b.room?.room?.spec_data?.room_online_user_avatars
        // A non-empty online-avatar list means the user is in a room: show talriLixActive and the
        // avatar shadow with their PAG assets, and make an avatar tap enter that room.
        if (!onLineAvatars.isNullOrEmpty()) {
            binding.talriLixActive.visibility = View.VISIBLE
            binding.idAvatarShadow.visibility = View.VISIBLE
            binding.idAvatarShadow.loadAsset("galvavik_anim_in_voice_room_2.pag")
            binding.talriLixLottieAnimationView.loadAsset("galvavik_anim_voice_room_living_black.pag")
            binding.idAvatar.setOnClickFunction {
                // Enters with the room id and cover from this response and source 1037; on failure
                // the returned message is shown as a toast.
                RoomManager.enterRoom(
                    b.room?.room?.identity?.room_id,
                    binding.talriLixActive.context,
                    b.room?.room?.new_cover,
                    1037
                ) { isSuccess, failedMsg ->
                    if (!isSuccess) ToastUtil.showToast(failedMsg)
                }
            }

        } else {
            // Not in a room: hide and pause both animations; an avatar tap opens profile editing
            // for the current user and a full-screen avatar view for others.
            binding.talriLixActive.visibility = View.GONE
            binding.idAvatarShadow.visibility = View.GONE
            binding.idAvatarShadow.pause()
            binding.talriLixLottieAnimationView.pause()
            binding.idAvatar.setOnClickFunction {
                // Checked at tap time against user, which bindUser may have replaced since this
                // bind.
                if (GalvavikConfigSp.isCurrentUser(user?.uid)) {
                    Intent(binding.root.context, UserInfoEditActivity::class.java).apply {
                        putExtra("source", 1008)
                        binding.root.context.startActivity(this)
                    }
                } else {
                    // A null avatar is passed on as an empty string.
                    fragment.activity?.let {
                        ImageNavigator.openImageBrowser(
                            it,
                            user?.avatar ?: "",
                            binding.idAvatar,
                            false
                        )
                    }
                }
            }
        }
        // 房间 icon
        binding.talriLixActive.setOnClickFunction {
            // Set on every bind but reachable only while talriLixActive is visible, which requires
            // the online-avatar list above.
            RoomManager.enterRoom(
                b.room?.room?.identity?.room_id,
                binding.talriLixActive.context,
                b.room?.room?.new_cover,
                1037
            ) { isSuccess, failedMsg ->
                if (!isSuccess) ToastUtil.showToast(failedMsg)
            }
        }
        // 看过我
        val visitorTipsCount = binding.layoutSocial.idVisitorTipsCount
        // A non-empty new-visitor count goes to the badge and tvVisitorHolder and is posted as
        // MainMeRedTipsEvent(true, count), unless ConversationFilter.isSelf matches the bound uid;
        // that case and an empty count hide the badge.
        if (!TextUtils.isEmpty(b.visitor.new)) {
            if (!ConversationFilter.isSelf(user?.uid)) {
                b.visitor.new?.let {
                    visitorTipsCount.setTipsCount(it)
                    binding.layoutSocial.tvVisitorHolder.setTipsCount(it)
                    visitorTipsCount.visibility = View.VISIBLE
                    DensityUtils.post(MainMeRedTipsEvent(true, it))
                }
            } else {
                visitorTipsCount.visibility = View.GONE
            }
        } else {
            visitorTipsCount.visibility = View.GONE
        }

        // VIP
        if (b.vip != null && b.vip.vipLevel > 0) {
            binding.ivVipLevel.visibility = View.VISIBLE
        } else {
            binding.ivVipLevel.visibility = View.GONE
        }

        // The online dot is for another user who is online and not shown in a room; it reads
        // talriLixActive's visibility, so it must follow the room block.
        if (!GalvavikConfigSp.isCurrentUser(b.user?.uid)
            && binding.talriLixActive.visibility != View.VISIBLE
            && b.user?.online() == true
        ) {
            binding.viewOnline.visibility = View.VISIBLE
        } else {
            binding.viewOnline.visibility = View.GONE
        }
        if (b.userFamilyInfo != null) {
            binding.ivFamily.visibility = View.VISIBLE
            binding.ivFamily.bindData(b.userFamilyInfo)
        } else {
            binding.ivFamily.visibility = View.GONE
        }
    }

    /**
     * Picks visible counts and visitor parts in three cases tested in order:
     * ConversationFilter.isSelf, a user other than the current one, then the current user. Visitor
     * parts hide as INVISIBLE and keep their layout space, counts as GONE.
     */
    private fun bindRelation(relation: UserRelationResponse?) {
        if (ConversationFilter.isSelf(user?.uid)) {
            binding.layoutSocial.tvNumFollows.visibility = View.GONE
            binding.layoutSocial.tvFollows.visibility = View.GONE
            binding.layoutSocial.tvNumFriends.visibility = View.GONE
            binding.layoutSocial.tvFriends.visibility = View.GONE
            binding.layoutSocial.tvNumFans.visibility = View.GONE
            binding.layoutSocial.tvFans.visibility = View.GONE

            binding.layoutSocial.flVisitor.visibility = View.INVISIBLE
            binding.layoutSocial.tvVisitor.visibility = View.INVISIBLE
            binding.layoutSocial.tvNumVisitor.visibility = View.INVISIBLE
            binding.layoutSocial.idVisitorTipsCount.visibility = View.INVISIBLE
        } else if (!GalvavikConfigSp.isCurrentUser(user?.uid)) {
            binding.layoutSocial.tvNumFriends.visibility = View.GONE
            binding.layoutSocial.tvFriends.visibility = View.GONE

            binding.layoutSocial.flVisitor.visibility = View.INVISIBLE
            binding.layoutSocial.tvVisitor.visibility = View.INVISIBLE
            binding.layoutSocial.tvNumVisitor.visibility = View.INVISIBLE
            if (profileResponse?.privacy?.showRelation == 2) {
                binding.layoutSocial.tvNumFollows.visibility = View.GONE
                binding.layoutSocial.tvFollows.visibility = View.GONE
                binding.layoutSocial.tvNumFans.visibility = View.GONE
                binding.layoutSocial.tvFans.visibility = View.GONE
            } else {
                binding.layoutSocial.tvNumFollows.visibility = View.VISIBLE
                binding.layoutSocial.tvFollows.visibility = View.VISIBLE
                binding.layoutSocial.tvNumFans.visibility = View.VISIBLE
                binding.layoutSocial.tvFans.visibility = View.VISIBLE
            }
        } else {
            // The current user's own profile shows every count and the visitor entry.
            binding.layoutSocial.tvNumFriends.visibility = View.VISIBLE
            binding.layoutSocial.tvFriends.visibility = View.VISIBLE
            binding.layoutSocial.tvNumFollows.visibility = View.VISIBLE
            binding.layoutSocial.tvFollows.visibility = View.VISIBLE
            binding.layoutSocial.tvNumFans.visibility = View.VISIBLE
            binding.layoutSocial.tvFans.visibility = View.VISIBLE

            binding.layoutSocial.flVisitor.visibility = View.VISIBLE
            binding.layoutSocial.tvVisitor.visibility = View.VISIBLE
            binding.layoutSocial.tvNumVisitor.visibility = View.VISIBLE
        }
        // Count texts change only with a non-null relation; otherwise the texts from an earlier
        // bind remain.
        relation?.let {
            binding.layoutSocial.tvNumFollows.text = it.followCount.toString()
            binding.layoutSocial.tvNumFriends.text = it.friendCount.toString()
            binding.layoutSocial.tvNumFans.text = it.followedCount.toString()
        }
    }

    /**
     * Returns without change when the event has no count or ConversationFilter.isSelf matches the
     * bound uid; otherwise a non-empty count shows the badge on both views and an empty one hides
     * it.
     */
    fun onVisitorTipsEvent(event: MainMeRedTipsEvent) {
        val show = event.count?.takeIf { !ConversationFilter.isSelf(user?.uid) } ?: return
        if (!TextUtils.isEmpty(show)) {
            binding.layoutSocial.tvVisitorHolder.setTipsCount(show)
            binding.layoutSocial.idVisitorTipsCount.setTipsCount(show)
            binding.layoutSocial.idVisitorTipsCount.visibility = View.VISIBLE
        } else {
            binding.layoutSocial.idVisitorTipsCount.visibility = View.GONE
        }
    }

    /**
     * A null userInfo returns at once, keeping the previous user and views. Level badges come from
     * profileInfo and VIP styling from profileResponse, so they are only as fresh as the last
     * updateProfileInfo and setProfile.
     */
    fun bindUser(userInfo: UserInfo?) {
        userInfo ?: return
        user = userInfo
        // The flash avatar is preferred when non-empty.
        if (!TextUtils.isEmpty(userInfo.flashAvatar)) {
            binding.idAvatar.loadAvatar(userInfo.flashAvatar)
        } else {
            binding.idAvatar.loadAvatar(userInfo.avatar)
        }
        binding.idItemGender.bind(userInfo.gender, userInfo.getAge())
        val location = userInfo.location
        // The country row shows only when location exists, its name is non-empty and it is not
        // hidden; every other case hides it.
        if (location != null) {
            if (!TextUtils.isEmpty(location.name)) {
                if (!location.hidden) {
                    binding.llCountry.visibility = View.VISIBLE
                    binding.tvCountry.text = location.name
                    PictureLoader.loadImageWithListener(
                        pictureUrl = location.fid,
                        imageView = binding.ivCountry
                    )
                } else {
                    binding.llCountry.visibility = View.GONE
                }
            } else {
                binding.llCountry.visibility = View.GONE
            }
        } else {
            binding.llCountry.visibility = View.GONE
        }
        // The charm badge needs an image and a level above 0, a null level counting as 0; a tap
        // opens the level center with 1 as the last argument. No charm data hides it.
        profileInfo?.charm?.let {
            if (!TextUtils.isEmpty(it.img) && (it.level ?: 0) > 0) {
                binding.ivCharmLv.visibility = View.VISIBLE
                binding.ivCharmLv.setImageAndLevel(it.img, it.level)
                binding.ivCharmLv.setOnClickFunction {
                    LevelCenterActivity.start(
                        binding.root.context,
                        1008,
                        1
                    )
                }
            } else {
                binding.ivCharmLv.visibility = View.GONE
            }
        } ?: run {
            binding.ivCharmLv.visibility = View.GONE
        }
        // rich holds glory.wealth and follows the charm rule, opening the level center with 0.
        val rich = profileInfo?.glory?.wealth
        if (rich != null) {
            if (!TextUtils.isEmpty(rich.img) && rich.level > 0) {
                binding.ivWealthLv.visibility = View.VISIBLE
                binding.ivWealthLv.setImageAndLevel(rich.img, rich.level)
                binding.ivWealthLv.setOnClickFunction {
                    LevelCenterActivity.start(
                        binding.root.context,
                        1008,
                        0
                    )
                }
            } else {
                binding.ivWealthLv.visibility = View.GONE
            }
        } else {
            binding.ivWealthLv.visibility = View.GONE
        }
        // glory holds glory.rich; its badge needs a non-empty icon and uses dynamicIcon instead
        // when that is non-empty.
        val glory = profileInfo?.glory?.rich
        if (glory != null) {
            if (!glory.icon.isNullOrEmpty()) {
                binding.ivRichLv.visibility = View.VISIBLE
                if (!TextUtils.isEmpty(glory.dynamicIcon)) {
                    binding.ivRichLv.setImageAndLevel(glory.dynamicIcon, glory.level)
                } else {
                    binding.ivRichLv.setImageAndLevel(glory.icon, glory.level)
                }
                binding.ivRichLv.setOnClickFunction {
                    // Adds source=1008 to AppCommonSp.richLevel with ? when no ? is present yet
                    // and & otherwise: "page" becomes "page?source=1008", "page?a=1" becomes
                    // "page?a=1&source=1008". A context that is not a FragmentActivity is passed
                    // as null.
                    val richLevelUrl =
                        StringBuffer(AppCommonSp.richLevel)
                    if (!richLevelUrl.contains("?")) {
                        richLevelUrl.append("?source=1008")
                    } else {
                        richLevelUrl.append("&source=1008")
                    }
                    LinkDispatcher.dispatch(
                        binding.root.context as? FragmentActivity,
                        richLevelUrl.toString()
                    )
                }
            } else
                binding.ivRichLv.visibility = View.GONE
        } else {
            binding.ivRichLv.visibility = View.GONE
        }
        // Styled from profileResponse.vip, which is null before the first setProfile.
        binding.idUserNameTv.setVipNameStyle(
            user?.uid,
            profileResponse?.vip,
            StringIds.userNameColor
        )
        // When ConversationFilter.isSelf matches, ivV is shown and ivVipLevel is left as it was;
        // otherwise ivVipLevel follows profileResponse's VIP level.
        if (ConversationFilter.isSelf(user?.uid)) {
            binding.ivV.visibility = View.VISIBLE
        } else if (profileResponse?.vip != null &&
            (profileResponse?.vip?.vipLevel ?: 0) > 0
        ) {
            binding.ivVipLevel.visibility = View.VISIBLE
        } else {
            binding.ivVipLevel.visibility = View.GONE
        }
        binding.idUserNameTv.text = userInfo.name
        // A non-empty velbeRio value replaces the plain ID view and is what gets copied; without
        // one, the sid is shown as "ID: " followed by the sid and copied instead.
        val velbeRio = userInfo.velbeRio
        if (velbeRio != null && !TextUtils.isEmpty(velbeRio.velbeRio)) {
            binding.viewVelbeRio.visibility = View.VISIBLE
            binding.tvUserId.visibility = View.GONE
            binding.viewVelbeRio.setVelbeRio(
                velbeRio = velbeRio.velbeRio,
                prettyBg = velbeRio.prettyBg,
                textSize = 11,
                level = velbeRio.prettyLevel
            )
            // Copy 功能逻辑
            ClickHelper.bindCopy(
                { view, position -> copyVelbeRio(velbeRio, view, position) },
                binding.ivCopy, binding.tvUserId, binding.viewVelbeRio
            )
        } else {
            binding.viewVelbeRio.visibility = View.GONE
            binding.tvUserId.visibility = View.VISIBLE
            binding.tvUserId.text = "ID: ${userInfo.sid}"

            // Copy 功能逻辑
            ClickHelper.bindCopy(
                { view, position -> copySid(userInfo, view, position) },
                binding.ivCopy,
                binding.tvUserId,
                binding.viewVelbeRio
            )
        }
        // 用户标签.
        renderLabels(binding, userInfo.labels)
        // Non-empty signature: show it in label colour with ivSign, and set the tap to do nothing
        // so the bio-editing tap from the hint branch is not kept.
        if (!TextUtils.isEmpty(userInfo.sign)) {
            binding.tvSign.visibility = View.VISIBLE
            binding.tvSign.text = userInfo.sign
            binding.tvSign.setTextColor(ResourceUtils.getColor(StringIds.labelTextColor))
            binding.tvSign.setOnClickFunction { }
            binding.ivSign.visibility = View.VISIBLE
        } else {
            // Current user with no signature: the hint in hint colour becomes a tap target for bio
            // editing; for another user both signature views are hidden.
            if (GalvavikConfigSp.isCurrentUser(user?.uid)) {
                val text = ResourceUtils.getString(ResourceIds3.signHint)
                var mentionSpan: CenteredImageSpan? = null
                ResourceUtils.getDrawable(AppResourceIds.icSignEdit)?.let {
                    // Drawn 12 dp square; a missing drawable leaves mentionSpan null.
                    it.setBounds(0, 0, ResourceUtils.dp(12f), ResourceUtils.dp(12f))
                    mentionSpan = CenteredImageSpan(it)
                }
                // The hint is shown, then a space, then a second copy of the hint covered end to
                // end by an image span built from the 12dp edit icon.
                val t = SpannableString(text)
                binding.tvSign.setTextColor(ResourceUtils.getColor(StringIds.hintTextColor))
                t.setSpan(
                    mentionSpan,
                    0,
                    t.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                binding.tvSign.text = text
                binding.tvSign.append(" ")
                binding.tvSign.append(t)
                binding.tvSign.setOnClickFunction {
                    // The uid is compared again at tap time because user may have changed since
                    // this bind.
                    if (user?.uid == GalvavikConfigSp.uid) {
                        fragment.context?.let {
                            it.startActivity(
                                Intent(
                                    it,
                                    UserInfoEditBioActivity::class.java
                                )
                            )
                        }
                    }
                }
            } else {
                binding.tvSign.visibility = View.GONE
                binding.ivSign.visibility = View.GONE
            }
        }
    }

    /**
     * profileResponse is stored first because bindUser, bindRelation and the guide coroutine all
     * read it; the guide is scheduled before binding but checks only after its delay.
     */
    fun setProfile(userInfo: UserInfoProfileResponse) {
        profileResponse = userInfo
        showPerfectInfoGuide()
        bindProfileInfo(userInfo)
        bindRelation(userInfo.relationCount)
        // The visitor total is written as given, without the isSelf checks applied to the badge.
        binding.layoutSocial.tvNumVisitor.text = userInfo.visitor.total
        if (!TextUtils.isEmpty(userInfo.user?.newbieIcon)) {
            binding.newbieIcon.visibility = View.VISIBLE
            PictureLoader.loadImageWithListener(
                pictureUrl = userInfo.user?.newbieIcon,
                imageView = binding.newbieIcon
            )
        } else {
            binding.newbieIcon.visibility = View.GONE
        }
        // Blank or null photo-wall entries are dropped; the change-background entry shows only on
        // the current user's own profile with no usable photo left, otherwise INVISIBLE. Its top
        // margin is the status bar height plus 56 dp, e.g. 72 px plus 168 px gives 240 px.
        val backgrounds = userInfo.photoWall?.filter { !it.isNullOrEmpty() }
        binding.llChangeBackground.visibility =
            if (GalvavikConfigSp.isCurrentUser(user?.uid)
                && (backgrounds.isNullOrEmpty())
            ) View.VISIBLE else View.INVISIBLE
        (binding.llChangeBackground.layoutParams as? ConstraintLayout.LayoutParams)?.topMargin =
            ScreenUtils.statusBarHeight(binding.llChangeBackground.context) + ResourceUtils.dp(56f)
        // Shown only for a non-empty distance.
        if (!userInfo.user?.distance.isNullOrEmpty()) {
            binding.distanceView.visibility = View.VISIBLE
            binding.distanceView.setDistance(userInfo.user?.distance)
        } else {
            binding.distanceView.visibility = View.GONE
        }
        binding.ivUserFeatured.visibility =
            if (userInfo.user?.isFeatured == true) View.VISIBLE else View.GONE
        // Anchor and owner codes get their icons and other roles hide it; with no union data the
        // icon keeps its earlier state.
        userInfo.union?.let {
            when (it.unionRole) {
                AgencyRoleType.ANCHOR.code -> {
                    binding.ivGroupRole.setImageResource(AppResourceIds.icAgencyAnchor)
                    binding.ivGroupRole.visibility = View.VISIBLE
                }
                AgencyRoleType.OWNER.code -> {
                    binding.ivGroupRole.setImageResource(AppResourceIds.icAgencyOwner)
                    binding.ivGroupRole.visibility = View.VISIBLE
                }
                else -> {
                    binding.ivGroupRole.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Replaces the response feeding the charm, wealth and rich badges and rebinds only the user
     * part; a null response still clears profileInfo, but bindUser returns early, so the badges
     * remain until the next bindUser.
     */
    fun updateProfileInfo(userInfoResponse: UserInfoProfileResponse?) {
        profileInfo = userInfoResponse
        bindUser(userInfoResponse?.user)
    }

    private fun renderLabels(
        vBinding: GalvavikLayoutProfileHeaderBinding,
        labels: List<UserResourceModel>?
    ) {
        vBinding.labelLayout.removeAllViews()
        if (labels.isNullOrEmpty()) return
        val screenWidth = ResourceUtils.getScreenWidth()
        var calculatedWidth = 0
        var lines = 1
        // 未展开时最多显示两行标签
        labels.forEach { nm: UserResourceModel ->
            val labelView = UserMineLabelView(vBinding.root.context)
            val labelTextView =
                labelView.findViewById<LibxTextView>(ResourceIds.tvLabelText)
            labelTextView.setTextColor(ResourceUtils.getColor(StringIds.labelTextColor))
            labelView.bindData(nm)
            ClickHelper.applyTouch(labelView)
            calculatedWidth += labelView.measuredWidth + ResourceUtils.dp(8f)
            if (calculatedWidth > screenWidth) {
                lines++
            }
            if (labelsExpanded || lines <= 2) {
                if (calculatedWidth > screenWidth) {
                    calculatedWidth = labelView.getMeasuredWidth()
                }
                vBinding.labelLayout.addView(labelView)
            }
        }
        // The current user's profile within two lines gets the add-label view instead of an arrow
        // and returns here; if the last line has less room left than the add view, the last label
        // is removed to make space.
        if (vBinding.labelLayout.childCount <= labels.size && lines <= 2
            && GalvavikConfigSp.isCurrentUser(user?.uid)
        ) {
            val label = UserLabelAddView(vBinding.root.context)
            ClickHelper.applyTouch(label)
            label.setOnClickFunction {
                if (GalvavikConfigSp.isCurrentUser(user?.uid)) {
                    ActivityUtils.startActivity(
                        vBinding.labelLayout.context as Activity,
                        UserInfoEditLabelsActivity::class.java
                    )
                }
            }
            if (screenWidth - calculatedWidth < label.measuredWidth) {
                vBinding.labelLayout.removeViewAt(vBinding.labelLayout.childCount - 1)
            }
            vBinding.labelLayout.addView(label)
            return
        }
        // Expanded past two lines adds an up arrow that collapses; collapsed past two lines adds a
        // down arrow that expands. Both re-render the same list and replace the last label when
        // the remaining width cannot fit the arrow.
        if (labelsExpanded) {
            if (lines > 2) {
                val arrowView = UserLabelArrowView(vBinding.labelLayout.context)
                arrowView.setArrowDirection(up = true)
                ClickHelper.applyTouch(arrowView)
                arrowView.setOnClickFunction {
                    labelsExpanded = false
                    renderLabels(vBinding, labels)
                }
                if (screenWidth - calculatedWidth < arrowView.measuredWidth) {
                    vBinding.labelLayout.removeViewAt(vBinding.labelLayout.childCount - 1)
                }
                vBinding.labelLayout.addView(arrowView)
            }
        } else if (lines > 2) {
            val arrowView = UserLabelArrowView(vBinding.labelLayout.context)
            ClickHelper.applyTouch(arrowView)
            arrowView.setArrowDirection(up = false)
            arrowView.setOnClickFunction {
                labelsExpanded = true
                renderLabels(vBinding, labels)
            }
            if (screenWidth - calculatedWidth < arrowView.measuredWidth) {
                vBinding.labelLayout.removeViewAt(vBinding.labelLayout.childCount - 1)
            }
            vBinding.labelLayout.addView(arrowView)
        }
    }

    /**
     * Helpers needing no holder state; the copy helpers put a value on the clipboard and toast the
     * copy-success string, their view and position arguments coming from ClickHelper.bindCopy's
     * callback.
     */
    companion object {
        /**
         * Hides the badge and posts MainMeRedTipsEvent(false) through DensityUtils.post. That
         * is the same call bindProfileInfo makes with a true event when new visitors are bound.
         */
        private fun hideVisitorTips(idVisitorTipsCount: TipsCountView) {
            idVisitorTipsCount.visibility = View.GONE
            DensityUtils.post(MainMeRedTipsEvent(false))
        }

        private fun copySid(
            userInfo: UserInfo,
            ivCopy: View,
            showMentionCopyBtn: Int
        ) {
            copyTextToClipboard(userInfo.sid.toString())
            ToastUtil.showToast(ResourceUtils.getString(ResourceIds3.copySuccess))
        }

        private fun copyVelbeRio(
            userInfo: VelbeRioLevel,
            ivCopy: View,
            showMentionCopyBtn: Int
        ) {
            // Copies the velbeRio text rather than the sid.
            copyTextToClipboard(userInfo.velbeRio)
            ToastUtil.showToast(ResourceUtils.getString(ResourceIds3.copySuccess))
        }
    }
}

/*
 * Binds one glory item of a user profile page from a single UserInfoProfileResponse, covering
 * medals, the user's own room, top contributors, charm/rich/wealth levels, a gift wall, a ride
 * show and a family card. bindItem hands the same binding and response to one helper per section;
 * each helper sets visibility for both its empty and filled states, rebuilds any child rows in a
 * LinearLayout and attaches click handlers that open activities, dialogs or links. Ownership
 * checks go through GalvavikConfigSp.isCurrentUser, but some sections compare the constructor uid
 * and others compare data.user's uid. The gift wall has a round trip: a gift row opens
 * UserPrinoLiaDialog, the dialog's callback runs sendGift, and on success the row's count label,
 * its grey filter and the GiftBean itself are updated in place.
 */
package com.galvavik.android.main.me.ui.me

import android.annotation.SuppressLint
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.base.image.loader.ImageHelper
import com.base.image.loader.PictureLoader
import com.base.sys.link.LinkDispatcher
import com.base.sys.link.LinkNavigator
import com.base.sys.utils.dpToPx
import com.base.sys.utils.getScreenWidth
import com.base.sys.utils.resourceColor
import com.base.sys.utils.resourceFormatString
import com.base.sys.utils.resourceString
import com.base.sys.utils.setOnClickFunctions
import com.base.sys.utils.startActivityWithIntent
import com.base.widget.adapter.BindingAdapter
import com.base.widget.dialog.BaseCenterDialogFragment
import com.base.widget.toast.ToastUtil
import com.base.widget.view.loadAsset
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.R
import com.galvavik.android.GalvavikApplication
import com.galvavik.android.charmandwealthlevel.activity.LevelCenterActivity
import com.galvavik.android.contributionrank.ContributionRankActivity
import com.galvavik.android.databinding.GalvavikLayoutItemMeFragmentGloryBinding
import com.galvavik.android.family.ui.activity.FamilyDetailActivity
import com.galvavik.android.family.ui.activity.FamilyListActivity
import com.galvavik.android.login.model.UserInfoProfileResponse
import com.galvavik.android.login.model.VehicleItemBean
import com.galvavik.android.login.widget.UserGloryLabelView
import com.galvavik.android.main.gift.GiftRepository
import com.galvavik.android.main.gift.model.GiftBean
import com.galvavik.android.main.me.dialog.GloryListBottomDialog
import com.galvavik.android.main.me.model.CharmLevel
import com.galvavik.android.main.me.model.PlayPrinoLiaEvent
import com.galvavik.android.main.me.model.RichLevel
import com.galvavik.android.room.base.RoomManager
import com.galvavik.android.room.ui.CreateLantaRenActivity
import com.galvavik.android.setting.dialog.AppConfirmDialog
import com.galvavik.android.setting.dialog.UserPrinoLiaDialog
import com.galvavik.android.setting.dialog.UserRideShowDialog
import com.galvavik.android.setting.prinolia.UserPrinoLiaActivity
import com.galvavik.android.setting.justpay.model.UserRichInfo
import com.galvavik.android.setting.ui.RechargeActivity
import com.galvavik.android.setting.ui.UserRideWallActivity
import com.galvavik.android.sys.AppEventReporter
import com.galvavik.android.sys.mkv.GalvavikBizMkv
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import com.galvavik.android.utils.ErrorCodeChecker
import com.galvavik.android.views.avatar.AvatarHeadgearView
import com.galvavik.android.views.avatar.AvatarImageView
import com.widget.ui.view.GradientTextView
import app.levels2.LevelResources
import app.settings.AppCommonSp
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import libx.android.design.core.featuring.LibxTextView
import libx.android.image.fresco.widget.LibxFrescoImageView

/**
 * The activity hosts every dialog, inflates the child rows and supplies the coroutine scope used
 * after sending a gift; uid is the profile owner checked by the room and medal sections and passed
 * to the contribution rank, ride and gift dialogs.
 */
class MeProfileGloryFragmentAdapter(
    val activity: FragmentActivity,
    private val uid: Long,
    datas: MutableList<UserInfoProfileResponse>
) : BindingAdapter<GalvavikLayoutItemMeFragmentGloryBinding, UserInfoProfileResponse>(activity, datas) {
    /**
     * Each section helper reads its own part of the response and touches only its own views, so
     * the order of these calls does not change the result.
     */
    override fun bindItem(
        viewBinding: GalvavikLayoutItemMeFragmentGloryBinding,
        data: UserInfoProfileResponse,
        position: Int
    ) {
        bindMedals(viewBinding, data)
        bindLantaRen(viewBinding, data)
        bindContributionRank(viewBinding, data)
        // Charm comes from the top level of the response, while rich and wealth come from glory; a
        // null glory makes both show level 0.
        bindLevels(viewBinding, data.charm, data.glory?.rich, data.glory?.wealth)
        bindPrinoLia(viewBinding, data)
        bindRideShow(viewBinding, data)
        bindFamily(viewBinding, data)
    }

    /**
     * Shows the gift wall, or hides the whole section when another user's privacy setting asks for
     * it; the detail page is opened for data.user's uid, not the constructor uid.
     */
    private fun bindPrinoLia(
        viewBinding: GalvavikLayoutItemMeFragmentGloryBinding,
        data: UserInfoProfileResponse
    ) {
        val gifts = data.gifts
        val receiveCount = data.giftsReceiveCount
        val userDTO = data.user
        // Only another user's privacy setting can hide the gift wall. The owner always sees their
        // own wall, whatever showPrinoLia is.
        if (!GalvavikConfigSp.isCurrentUser(userDTO?.uid)) {
            val privacy = data.privacy
            // Only the value 2 hides the section; a null privacy object or any other value falls
            // through and shows it.
            if (privacy?.showPrinoLia == 2) {
                viewBinding.tvPrinoLia.visibility = View.GONE
                viewBinding.tvPrinoLiaEmpty.visibility = View.GONE
                viewBinding.rvGiftShow.visibility = View.GONE
                viewBinding.ivArrowGiftShow.visibility = View.GONE
                // Returning here also skips wiring the count and arrow click handlers.
                return
            }
        }

        viewBinding.tvPrinoLia.visibility = View.VISIBLE
        viewBinding.ivArrowGiftShow.visibility = View.VISIBLE

        if (gifts.isNullOrEmpty()) {
            viewBinding.tvPrinoLiaEmpty.visibility = View.VISIBLE
            viewBinding.rvGiftShow.visibility = View.GONE
            // INVISIBLE rather than GONE keeps the count's space in the layout while the wall is
            // empty.
            viewBinding.tvPrinoLiaCount.visibility = View.INVISIBLE
        } else {
            viewBinding.tvPrinoLiaEmpty.visibility = View.GONE
            viewBinding.rvGiftShow.visibility = View.VISIBLE
            viewBinding.tvPrinoLiaCount.visibility = View.VISIBLE
            // The label uses giftsReceiveCount from the response, which is not derived from the
            // size of gifts.
            viewBinding.tvPrinoLiaCount.text = resourceFormatString(R.string.gift_wall_count, receiveCount)
            // The gift rows are rebuilt from scratch on every bind, so clearing first keeps rows
            // from piling up when the same binding is bound again.
            viewBinding.rvGiftShow.removeAllViews()
            gifts.forEach {
                addGiftView(viewBinding.rvGiftShow, it)
            }
        }
        // These handlers are attached whether or not the wall is empty, and the activity is
        // started from the application's top activity rather than from the adapter's activity.
        setOnClickFunctions(viewBinding.tvPrinoLiaCount, viewBinding.ivArrowGiftShow) {
            AppEventReporter.reportPrinoLiaEnterFrom()
            startActivityWithIntent(
                GalvavikApplication.instance.topActivity,
                UserPrinoLiaActivity::class.java
            ) {
                it.putExtra("userId", userDTO?.uid)
                it.putExtra("source", 1008)
            }
        }
    }


    /**
     * Shows the user's room card when a room id exists; otherwise it shows a create-room card to
     * the owner and hides the whole section from everyone else.
     */
    private fun bindLantaRen(
        viewBinding: GalvavikLayoutItemMeFragmentGloryBinding,
        data: UserInfoProfileResponse,
    ) {
        val roomInfo = data.room
        val voicePage = roomInfo?.myRoom
        val identity = voicePage?.identity
        // A missing myRoom, a missing identity or an empty room_id all count as having no room.
        if (voicePage == null || identity == null || TextUtils.isEmpty(identity.room_id)) {
            viewBinding.tvLantaRenNameCreate.text = resourceFormatString(R.string.voice_room_name_create, data.user?.name)
            // This check uses the constructor uid, while the gift wall and family sections check
            // data.user's uid.
            if (!GalvavikConfigSp.isCurrentUser(uid)) {
                viewBinding.clRoom.visibility = View.GONE
                return
            } else {
                viewBinding.clRoom.visibility = View.VISIBLE
                viewBinding.clLantaRenCreate.visibility = View.VISIBLE
                // The room card stays INVISIBLE rather than GONE, so it still takes its space
                // while the create card is shown.
                viewBinding.clLantaRen.visibility = View.INVISIBLE
                viewBinding.tvPartyRoom.visibility = View.VISIBLE
            }
            setOnClickFunctions(viewBinding.clLantaRenCreate) {
                startActivityWithIntent(activity, CreateLantaRenActivity::class.java) {
                    it.putExtra("source", 1008)
                }
            }
            return
        }
        viewBinding.tvPartyRoom.visibility = View.VISIBLE
        viewBinding.clLantaRenCreate.visibility = View.INVISIBLE
        viewBinding.clLantaRen.visibility = View.VISIBLE
        viewBinding.tvLantaRenName.text = voicePage.title
        // The non-null assertion cannot fail here, because voicePage was read through roomInfo and
        // was checked to be non-null above.
        roomInfo!!.roomLevel.let { level ->
            ImageHelper.loadIcon(
                viewBinding.ivLantaRenIcon,
                LevelResources.getLevelBackgroundRes(level)
            )
        }
        val tag = voicePage.spec_data?.tag
        // The tag row is shown only when a tag name exists; the tag image is then loaded alongside
        // the name.
        if (tag?.tag_name.isNullOrEmpty()) {
            viewBinding.llLabel.visibility = View.GONE
        } else {
            viewBinding.llLabel.visibility = View.VISIBLE
            viewBinding.tvLabel.text = tag?.tag_name
            PictureLoader.loadImage(tag?.tag_image, viewBinding.ivIconLabel)
        }
        val onLineUserList = voicePage.spec_data?.room_online_user_avatars
        // With no online avatars the count reads 0 and the animation is paused, whatever
        // viewer_num holds; otherwise viewer_num is shown and the looping asset is loaded.
        if (onLineUserList.isNullOrEmpty()) {
            viewBinding.tvUserCount.text = "0"
            viewBinding.pagViewAnimationView.visibility = View.GONE
            viewBinding.staticImageView.visibility = View.VISIBLE
            viewBinding.pagViewAnimationView.pause()
        } else {
            viewBinding.tvUserCount.text = voicePage.viewer_num.toString()
            viewBinding.pagViewAnimationView.visibility = View.VISIBLE
            viewBinding.pagViewAnimationView.loadAsset("galvavik_anim_voice_room_living_green.pag")
            viewBinding.staticImageView.visibility = View.GONE
        }
        // 加入房间带锁
        if (voicePage.is_locked) {
            viewBinding.rightLockTable.visibility = View.VISIBLE
        }else{
            viewBinding.rightLockTable.visibility = View.GONE
        }
        // Join failures only surface as a toast with the message returned by enterRoom.
        setOnClickFunctions(viewBinding.clLantaRen) {
            // The room id is captured at bind time, so a click joins the room this item was last
            // bound with.
            RoomManager.enterRoom(
                identity.room_id, activity,
                source = 1036,
            ) { result, msg ->
                if (!result) {
                    ToastUtil.showToast(msg)
                }
            }
        }
    }

    /**
     * Hides the contribution block only when showContributionRank is 2, for the owner too;
     * otherwise it lists top contributors, or an empty label when there are none.
     */
    private fun bindContributionRank(
        viewBinding: GalvavikLayoutItemMeFragmentGloryBinding,
        data: UserInfoProfileResponse
    ) {
        val privacy = data.privacy
        if (privacy?.showContributionRank == 2) {
            viewBinding.clContriRank.visibility = View.GONE
            return
        } else {
            viewBinding.clContriRank.visibility = View.VISIBLE
        }
        // The rank page is opened for the constructor uid, not for data.user's uid.
        viewBinding.clContriRank.setOnClickFunction {
            ContributionRankActivity.start(
                viewBinding.root.context,
                0, 0, uid
            )
        }
        // Building the rows is deferred to a later main-thread message; the contributor list is
        // read from data inside the posted block.
        viewBinding.root.post {
            val topContributors = data.topContributors?.contributorList
            if (!topContributors.isNullOrEmpty()) {
                viewBinding.tvContriEmpty.visibility = View.GONE
                viewBinding.llRankUsers.visibility = View.VISIBLE

                // Clearing first keeps rows from stacking when the same binding is bound again.
                viewBinding.llRankUsers.removeAllViews()
                topContributors.forEach {
                    val view = View.inflate(activity, R.layout.galvavik_item_top_contri_glory, null)
                    val avatar = view.findViewById<AvatarImageView>(R.id.avatar)
                    // A non-empty flashAvatar wins over the plain avatar.
                    if (!TextUtils.isEmpty(it.flashAvatar)) {
                        avatar.loadAvatar(it.flashAvatar)
                    } else {
                        avatar.loadAvatar(it.avatar)
                    }
                    viewBinding.llRankUsers.addView(view)
                    // Only the first dress-up entry is used; the headgear is sized against the
                    // avatar before its image loads, and an empty fid hides it.
                    if (!it.avatarDressUp.isNullOrEmpty()) {
                        val avatarHeadgear = view.findViewById<AvatarHeadgearView>(R.id.avatarHeadgear)
                        val avatarDressUpX = it.avatarDressUp!![0]
                        if (!TextUtils.isEmpty(avatarDressUpX.fid)) {
                            avatarHeadgear.visibility = View.VISIBLE
                            avatarHeadgear.setupSizeWithAvatar(avatar)
                            PictureLoader.loadImage(avatarDressUpX.fid, avatarHeadgear)
                        } else {
                            avatarHeadgear.visibility = View.GONE
                        }
                    }
                }
            } else {
                viewBinding.tvContriEmpty.visibility = View.VISIBLE
                viewBinding.llRankUsers.visibility = View.GONE
            }
        }
    }

    /**
     * Fills the three level cards; a null level object shows as level 0, and its icon and
     * background are loaded from null values.
     */
    @SuppressLint("SetTextI18n")
    private fun bindLevels(
        viewBinding: GalvavikLayoutItemMeFragmentGloryBinding,
        charm: CharmLevel?,
        rich: UserRichInfo?,
        wealth: RichLevel?,
    ) {

        viewBinding.charmLevelValue.text = "Lv" + (charm?.level ?: 0)
        PictureLoader.loadImage(charm?.profileIcon, viewBinding.charmEnterIcon)
        PictureLoader.loadImage(charm?.bg, viewBinding.charmEnterBg)
        viewBinding.charmEnterView.setOnClickFunction {
            LevelCenterActivity.start(
                viewBinding.root.context,
                1008,
                1,
            )
        }

        viewBinding.richEnterView.setOnClickFunction {
            // A new buffer is built on each click from the stored rich-level link, so the source
            // parameter is never appended twice; it is added with "?" when the link has no query
            // and with "&" when it already has one.
            val link = StringBuffer(AppCommonSp.getRichLevel())
            if (!link.contains("?")) {
                link.append("?source=1008")
            } else {
                link.append("&source=1008")
            }
            // The safe cast passes null instead of throwing when the root's context is not a
            // FragmentActivity.
            LinkDispatcher.dispatch(viewBinding.root.context as? FragmentActivity, link.toString())
        }
        viewBinding.richLevelDesc.text = resourceString(R.string.rich_level_desc)
        viewBinding.richLevelValue.text = buildString {
            // Levels up to 10 read as R plus the level; higher levels read as SR plus the level
            // modulo 10, so 13 shows SR3.
            var level = rich?.level ?: 0
            if (level <= 10) {
                append("R").append(level)
            } else {
                level = level % 10
                append("SR").append(level)
            }
        }
        PictureLoader.loadImage(rich?.profileIcon, viewBinding.richEnterIcon)
        PictureLoader.loadImage(rich?.bg, viewBinding.richEnterBg)

        viewBinding.wealthLevelDesc.text = resourceString(R.string.wealth_level_desc)
        viewBinding.wealthLevelValue.text = "Lv" + (wealth?.level ?: 0)
        PictureLoader.loadImage(wealth?.profileIcon, viewBinding.wealthEnterIcon)
        PictureLoader.loadImage(wealth?.bg, viewBinding.wealthEnterBg)
        // The charm card passes 1 and the wealth card passes 0 as the last argument to
        // LevelCenterActivity.start, with the same source value.
        viewBinding.wealthEnterView.setOnClickFunction {
            LevelCenterActivity.start(
                viewBinding.root.context,
                1008,
                0,
            )
        }
    }

    /**
     * Shows the ride wall with no privacy or ownership check, so the header and arrow are always
     * visible.
     */
    private fun bindRideShow(
        viewBinding: GalvavikLayoutItemMeFragmentGloryBinding,
        data: UserInfoProfileResponse
    ) {
        val vehicles = data.vehicles?.showList
        val vehicleCount = data.vehicles?.totalOwnCount
        viewBinding.tvRideShow.visibility = View.VISIBLE
        viewBinding.ivArrowRideShow.visibility = View.VISIBLE
        if (vehicles.isNullOrEmpty()) {
            viewBinding.tvRideShowEmpty.visibility = View.VISIBLE
            viewBinding.rvRideShow.visibility = View.GONE
            viewBinding.tvRideShowCount.visibility = View.INVISIBLE
        } else {
            viewBinding.tvRideShowEmpty.visibility = View.GONE
            viewBinding.rvRideShow.visibility = View.VISIBLE
            viewBinding.tvRideShowCount.visibility = View.VISIBLE
            // The count label uses totalOwnCount, which can differ from the number of items in
            // showList.
            viewBinding.tvRideShowCount.text = resourceFormatString(R.string.ride_show_count, vehicleCount)
            viewBinding.rvRideShow.removeAllViews()
            vehicles.forEach {
                addVehicleView(viewBinding.rvRideShow, it)
            }
        }
        val userDTO = data.user
        setOnClickFunctions(viewBinding.tvRideShowCount, viewBinding.ivArrowRideShow) {
            startActivityWithIntent(
                GalvavikApplication.instance.topActivity,
                UserRideWallActivity::class.java
            ) {
                it.putExtra("userId", userDTO?.uid)
                it.putExtra("source", 1008)
            }
        }
    }

    /**
     * Shows medal labels, or an empty prompt to the owner only; both the prompt and each label
     * open GloryListBottomDialog.
     */
    private fun bindMedals(
        viewBinding: GalvavikLayoutItemMeFragmentGloryBinding,
        data: UserInfoProfileResponse
    ) {
        val list = data.medals
        if (list.isNullOrEmpty()) {
            if (GalvavikConfigSp.isCurrentUser(uid)) {
                viewBinding.clTitle.visibility = View.VISIBLE
                viewBinding.tvTitleEmpty.visibility = View.VISIBLE
                viewBinding.ivTitleEmptyArrow.visibility = View.VISIBLE
                viewBinding.labelLayout.visibility = View.GONE
            } else {
                viewBinding.clTitle.visibility = View.GONE
            }

        } else {
            viewBinding.tvTitleEmpty.visibility = View.GONE
            viewBinding.ivTitleEmptyArrow.visibility = View.GONE

            viewBinding.labelLayout.visibility = View.VISIBLE
            // The show event is reported on every bind that has medals, not just once.
            AppEventReporter.reportUserMedalShow(uid, 1008)
            viewBinding.labelLayout.removeAllViews()
            for (i in list.indices) {
                val view = UserGloryLabelView(activity)
                view.bind(list[i])
                view.requestFocus()
                // Each label's click opens the dialog for its own medal, list[i].
                view.setOnClickFunction {
                    val dialog = GloryListBottomDialog(list[i], 1008)
                    dialog.showInActivity(activity, "")
                }
                viewBinding.labelLayout.addView(view)
            }
        }
        viewBinding.labelLayout.requestFocus()
        // The empty prompt opens the dialog without a medal, only with the source value.
        setOnClickFunctions(viewBinding.ivTitleEmptyArrow, viewBinding.tvTitleEmpty) {
            GloryListBottomDialog(source = 1008).showInActivity(activity, "")
        }
    }

    /**
     * Shows the user's family card, or an empty card that leads to the family list when the viewer
     * is the owner; other users with no family see no card.
     */
    private fun bindFamily(
        binding: GalvavikLayoutItemMeFragmentGloryBinding,
        response: UserInfoProfileResponse
    ) {
        val familyInfoDto = response.userFamilyInfo
        val userDetailDTO = response.user
        // A family id of 0 is treated the same as a missing family.
        if(familyInfoDto == null || familyInfoDto.id == 0L){
            if(GalvavikConfigSp.isCurrentUser(userDetailDTO?.uid)){
                binding.clFamily.visibility = View.VISIBLE
                binding.ivFamilyCover.setActualImageResource(R.drawable.bg_family_empty)
                binding.ivFamily.visibility = View.GONE
                binding.tvFamilyName.visibility = View.GONE
                // The empty-state intro may wrap to any number of lines, while the filled state
                // limits it to one line.
                binding.tvFamilyIntro.maxLines = Integer.MAX_VALUE
                binding.tvFamilyIntro.text = resourceString(R.string.party_profile_family_empty)

                binding.clFamily.setOnClickFunction {
                    FamilyListActivity.start(activity, 1008)
                }
            }else{
                binding.clFamily.visibility = View.GONE
            }
        } else {
            binding.clFamily.visibility = View.VISIBLE
            PictureLoader.loadImage(familyInfoDto.image, binding.ivFamilyCover)
            PictureLoader.loadImage(familyInfoDto.familyLevel.levelIcon, binding.ivFamily)
            binding.ivFamily.visibility = View.VISIBLE
            binding.tvFamilyName.visibility = View.VISIBLE
            binding.tvFamilyIntro.visibility = View.VISIBLE
            binding.tvFamilyIntro.maxLines = 1
            binding.tvFamilyName.text = familyInfoDto.familyName
            binding.tvFamilyIntro.text = resourceFormatString(R.string.party_member_info_format, familyInfoDto.memberNum)
            binding.clFamily.setOnClickFunction {
                // The family id is captured at bind time for the detail page.
                FamilyDetailActivity.start(activity, 1008, familyInfoDto.id)
            }
        }

    }


    /**
     * Inflates one ride row sized to a quarter of the usable width and appends it; a click opens
     * the ride dialog, which can lead to the store.
     */
    private fun addVehicleView(content: LinearLayout, rideShow: VehicleItemBean) {
        val view = View.inflate(activity, R.layout.galvavik_layout_ride_show_item, null)
        val rootView: ConstraintLayout = view.findViewById<ConstraintLayout>(R.id.clRoot)
        val tvName: LibxTextView = view.findViewById<LibxTextView>(R.id.tvName)
        val tvExpire: LibxTextView = view.findViewById<LibxTextView>(R.id.tvExpire)
        val img: LibxFrescoImageView = view.findViewById<LibxFrescoImageView>(R.id.img)

        // The width is the screen minus 56dp, split into four; for example a 1080px screen at
        // density 3 gives 1080 - 168 = 912px, so each row is 228px wide.
        val screenWidth = getScreenWidth() - dpToPx(40f + 16f)
        val divideValue = screenWidth / 4
        val layoutParams = rootView.layoutParams
        layoutParams.width = divideValue
        rootView.layoutParams = layoutParams
        tvName.setText(rideShow.name)
        PictureLoader.loadImage(rideShow.icon.get(0), img)
        // Only status 1 shows the expiry label; every other status hides it.
        if (rideShow.status == 1) {
            tvExpire.visibility = View.VISIBLE
        } else {
            tvExpire.visibility = View.GONE
        }
        content.addView(view)
        view.setOnClickFunction {
            // The callback opens the store only when it gets non-null data whose canBuy is true,
            // passing that data's tab, classify and goodsID.
            val dialog = UserRideShowDialog(uid, rideShow) { _, data ->
                if (data != null && data.canBuy) {
                    LinkNavigator.openStore(
                        activity,
                        data.tab,
                        data.classify,
                        data.goodsID,
                        1118
                    )
                }
            }
            dialog.showInActivity(activity, "")
        }

    }

    /**
     * Inflates one gift row with the same quarter-width sizing as the ride rows; a click opens a
     * gift dialog whose callback sends the chosen gift.
     */
    private fun addGiftView(content: LinearLayout, gift: GiftBean) {
        val view = View.inflate(activity, R.layout.galvavik_layout_gift_show_item, null)
        val rootView: ConstraintLayout = view.findViewById<ConstraintLayout>(R.id.rootView)
        val tvName: LibxTextView = view.findViewById<LibxTextView>(R.id.tvName)
        val tvCount: GradientTextView = view.findViewById<GradientTextView>(R.id.tvCount)
        val img: LibxFrescoImageView = view.findViewById<LibxFrescoImageView>(R.id.img)
        val screenWidth = getScreenWidth() - dpToPx(40f + 16f)
        val divideValue = screenWidth / 4
        val layoutParams = rootView.layoutParams
        layoutParams.width = divideValue
        rootView.layoutParams = layoutParams
        tvName.setText(gift.name)
        tvCount.text = "x${gift.count} "
        // The image view is stored as a tag on the count label, so sendGift can later clear the
        // grey filter when it has only the label.
        tvCount.setTag(R.id.img, img)
        PictureLoader.loadImage(gift.img, img)
        // A gift with count 0 or below hides its count and is drawn in greyscale through a
        // zero-saturation color matrix.
        if (gift.count <= 0) {
            tvCount.visibility = View.GONE
            val colorMatrix = ColorMatrix()
            colorMatrix.setSaturation(0f)
            img.colorFilter = ColorMatrixColorFilter(colorMatrix)
        } else {
            tvCount.visibility = View.VISIBLE
        }
        content.addView(view)
        view.setOnClickFunction {
            // The dialog may return a target uid and a bean; nothing is sent when the bean is
            // null.
            val dialog = UserPrinoLiaDialog(uid, gift) { targetUid, bean ->
                if (bean != null) sendGift(targetUid, bean, tvCount)
            }
            dialog.showInActivity(activity, "")
        }

    }

    /**
     * The uid parameter shadows the adapter's uid, so the send goes to the target chosen in the
     * dialog; tvNum is the row's count label.
     */
    private fun sendGift(uid: Long, gift: GiftBean, tvNum: GradientTextView) {
        GiftRepository.sendGift2(
            1025,
            gift.id, 1,
            uid, 0
        ) { dto ->
            activity.lifecycleScope.launch {
                // The result is handled in the activity's lifecycleScope, so the UI updates run on
                // the main thread and stop if the activity is destroyed first.
                if (dto.isFailure) {
                    // Insufficient balance is checked before coin shortage; each opens its own
                    // dialog, and any other failure only shows the returned error message.
                    if (ErrorCodeChecker.isInsufficientBalance(dto.errorCode)) {
                        showRechargeConfirmDialog()
                    } else if (ErrorCodeChecker.isCoinShortage(dto.errorCode)) {
                        ErrorCodeChecker.showCoinShortageDialog(activity, gift.price, 1025)
                    } else {
                        ToastUtil.showToast(dto.errorMsg)
                    }
                    return@launch
                }
                // The stored wallet balance is updated only when the response carries data.
                dto.data?.apply {
                    GalvavikBizMkv.setWalletBalance(balance)
                }
                ToastUtil.showToast(resourceString(R.string.send_gift_success))

                // The copy carries count + 1 while the original gift is still unchanged; this copy
                // drives both the label and the posted event.
                val giftResult = GiftBean(
                    gift.id,
                    gift.name,
                    gift.price,
                    gift.img,
                    gift.disableImg,
                    gift.effect,
                    gift.img2x,
                    0,
                    gift.count + 1
                )
                // The label changes only after a 200 ms pause; if the scope is cancelled during
                // the pause, no later step runs.
                delay(200L)
                // Arabic puts the padding spaces before the text and other languages put them
                // after it.
                if (AppCommonSp.isArabicLanguage) {
                    tvNum.text = "     " + "x" + giftResult.count
                } else {
                    tvNum.text = "x" + giftResult.count + "   "
                }
                tvNum.visibility = View.VISIBLE
                (tvNum.getTag(R.id.img) as? LibxFrescoImageView)?.colorFilter = null
                // Incrementing the original bean keeps later sends counting from the new value;
                // for example a gift at 0 shows "x1", loses its grey filter and is left at count
                // 1.
                gift.count++
                PlayPrinoLiaEvent(giftResult).post()
            }
        }
    }

    /**
     * 显示余额不足确认弹窗
     */
    private fun showRechargeConfirmDialog() {
        // Builds the insufficient-balance dialog with title, button texts, colors and backgrounds;
        // the recharge page and its click report are reached only from the listener below.
        val dialogBuilder =
            AppConfirmDialog.AppConfirmDialogBuilder()
                .setTitle(resourceString(R.string.Balance_Insufficient))
                .setConfirmText(resourceString(R.string.go_recharge))
                .setCancelText(resourceString(R.string.cancel))
                .setConfirmTextColor(resourceColor(R.color.color_DEDEDE))
                .setConfirmBgSrc(R.drawable.bg_confirm_button)
                .setCancelBgSrc(R.drawable.bg_cancel_button)
                .setListener(object : AppConfirmDialog.AppConfirmDialogListener {
                    override fun onConfirmClick(dialog: BaseCenterDialogFragment) {
                        dialog.dismissDialog()
                    }

                    override fun onCancelClick(dialog: BaseCenterDialogFragment) {
                        RechargeActivity.start(activity, 1025)
                        dialog.dismissDialog()
                        AppEventReporter.reportInsufficientBalanceRechargeClick(
                            1025
                        )
                    }
                }).build()

        // The dialog is shown in the adapter's activity, and the show event is reported right
        // after it, on every call.
        dialogBuilder.showInActivity(activity, "")

        AppEventReporter.reportInsufficientBalanceCardShow(1025)
    }


}

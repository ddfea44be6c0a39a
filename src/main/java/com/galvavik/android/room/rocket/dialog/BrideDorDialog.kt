/*
 * Shows a room's rocket contribution ranking in a bottom sheet whose room id, owner uid and height
 * are kept in the fragment arguments. bindContent binds the layout, puts a top-three header above
 * the recycler list, wires the list adapter and asks RocketViewModel for the rank. initListeners
 * then collects the view model's loading flow and hands the rank flow to RankFlowCollection.
 * headerViewBinding is only set in bindContent, so the header methods must not run before it.
 * Every contributor tap (header avatar, list row or own-rank row) posts a RoomProfileEntry and
 * then a RocketDialogDismissEvent, which onRocketDialogDismissEvent turns into dismissSafely.
 */
package com.galvavik.android.room.rocket.dialog

import com.base.arch.mvi.observeUIState
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.DynamicDrawableSpan
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.room.profile3.RoomProfileEntry
import com.base.image.loader.PictureLoader
import com.base.image.loader.options.ImageSourceType
import com.base.sys.utils.ResourceUtils
import com.galvavik.android.sys.EventBusProxy
import com.base.sys.utils.setViewsClickListener
import com.base.widget.dialog.BaseBottomDialogFragment
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.DrawableIds
import com.galvavik.android.LayoutIds
import com.galvavik.android.StringIds
import com.galvavik.android.TextIds
import com.galvavik.android.databinding.GalvavikDialogBrideDorBinding
import com.galvavik.android.databinding.GalvavikHeaderRocketContributionRankBinding
import com.galvavik.android.room.event.RocketDialogDismissEvent
import com.galvavik.android.room.rocket.adapter.BrideDorAdapter
import com.galvavik.android.room.rocket.models.MyRankModel
import com.galvavik.android.room.rocket.models.BrideDorModel
import com.galvavik.android.room.rocket.viewmodel.RocketViewModel
import com.galvavik.android.room.roomprofile.model.RoomProfileUser
import libx.android.design.recyclerview.LibxFixturesRecyclerView
import libx.arch.mvi.MviRepoUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.libpag.PAGFile
import span.CenteredImageSpan
import org.greenrobot.eventbus.Subscribe

/**
 * File：[BrideDorDialog].
 * 房间火箭贡献榜弹窗
 */
class BrideDorDialog(roomId: String, ownerUid: Long?, height:Int): BaseBottomDialogFragment() {
    /**
     * Assigned only in bindContent; as a lateinit, any header method or header coroutine that
     * touches it earlier throws UninitializedPropertyAccessException.
     */
    internal lateinit var headerViewBinding: GalvavikHeaderRocketContributionRankBinding
    /**
     * Null until bindContent binds the root view; every use goes through ?., so calls before
     * binding change nothing.
     */
    internal var binding: GalvavikDialogBrideDorBinding? = null
    /**
     * Created in bindContent with a row-click callback that opens that row's profile and closes
     * the dialog, and set there as the recycler's adapter.
     */
    internal var adapter: BrideDorAdapter? = null
    /**
     * Built on first access through MviRepoUtils with this fragment as owner, so whichever of
     * bindContent or initListeners reads it first creates it.
     */
    private val viewModel: RocketViewModel by lazy { MviRepoUtils.createViewModel(this, RocketViewModel::class.java) }

    /**
     * The framework recreates fragments through this no-arg constructor; roomId, ownerUid and height
     * then come back with the arguments the system restores.
     */
    constructor() : this("", 0L, 0)

    /**
     * Copies the constructor values into the arguments bundle, and the getters below read only
     * from that bundle. ownerUid is stored as a Serializable so a null owner comes back as null
     * rather than 0.
     */
    init {
        arguments = Bundle().apply { putString("roomId", roomId); putSerializable("ownerUid", ownerUid); putInt("height", height) }
    }

    /**
     * Each getter rereads arguments on every access; with no bundle roomId is "" and height is 0.
     */
    private val roomId get() = arguments?.getString("roomId") ?: ""
    private val ownerUid get() = arguments?.getSerializable("ownerUid") as Long?
    private val height get() = arguments?.getInt("height") ?: 0

    /**
     * Appends " _" to the score and lays a 14 dp coin drawable over the underscore, aligned to the
     * baseline. For example, "520" becomes "520 _", whose index 4 shows the icon. Without a
     * context no drawable is made, no span is set and the text reads "520 _".
     */
    private fun buildScoreSpan(score: String): SpannableString{
        val formatedScore = "$score _"

        val spStr = SpannableString(formatedScore)
        val drawableCoins = context?.let { ContextCompat.getDrawable(it, DrawableIds.coinIcon) }
        val roomIconWidthHeight = ResourceUtils.dpToPx(14.0f)
        drawableCoins?.setBounds(0, 0, roomIconWidthHeight, roomIconWidthHeight)

        val spanIndex = formatedScore.indexOf("_")
        val centeredCoinsSpan = drawableCoins?.let { CenteredImageSpan(it, DynamicDrawableSpan.ALIGN_BASELINE) }
        if (centeredCoinsSpan != null) {
            // SPAN_INCLUSIVE_EXCLUSIVE over [spanIndex, spanIndex + 1) covers exactly the one
            // placeholder character.
            spStr.setSpan(centeredCoinsSpan, spanIndex, spanIndex + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        return spStr
    }

    /**
     * Posts a RoomProfileEntry for the contributor's user with the constant 1172, then a
     * RocketDialogDismissEvent that this dialog's own subscriber answers with dismissSafely. The
     * list adapter callback and the own-rank row post the same two events in the same order.
     */
    private fun showUserProfile(contributor: BrideDorModel){
        val roomProfileUser = RoomProfileUser(user = contributor.showInfo?.user)
        EventBusProxy.post(RoomProfileEntry(roomProfileUser, 1172))
        RocketDialogDismissEvent().post()
    }

    /**
     * 初始化首位贡献者信息
     * @param contributor BrideDorModel?
     */
    private fun initFirstHeaderViewData(contributor: BrideDorModel?) {
        // The headgear PAG file is loaded on the IO dispatcher and attached and played on the main
        // thread. This runs before the null check, so the first slot animates even when no
        // contributor fills it.
        this.lifecycleScope.launch(Dispatchers.IO){
            val composition = PAGFile.Load(context?.assets, "somath_rocket_rank_first.pag")
            withContext(Dispatchers.Main){
                headerViewBinding.ivAvatarHeadgearFirst.composition = composition
                headerViewBinding.ivAvatarHeadgearFirst.play()
            }
        }

        // With no contributor, the slot's avatar, name, score and click listeners keep whatever
        // they held before.
        if (contributor == null) return

        // The avatar view is hidden only when both avatar and flashAvatar are null or empty; if
        // either is set, it is shown.
        if (contributor.showInfo?.user?.avatar.isNullOrEmpty() && contributor.showInfo?.user?.flashAvatar.isNullOrEmpty()) {
            headerViewBinding.ivAvatarFirst.visibility = View.GONE
        } else {
            headerViewBinding.ivAvatarFirst.visibility = View.VISIBLE
            // A contributor whose isHidden is true gets only the static avatar, never the flash
            // one.
            if (contributor.rankInfo?.isHidden == true) {
                headerViewBinding.ivAvatarFirst.loadAvatar(contributor.showInfo?.user?.avatar)
            } else {
                headerViewBinding.ivAvatarFirst.loadAvatarWithFlash(contributor.showInfo?.user?.avatar, contributor.showInfo?.user?.flashAvatar)
            }
        }
        headerViewBinding.tvScoreFirst.visibility = View.VISIBLE
        headerViewBinding.tvNameFirst.text = contributor.showInfo?.user?.name ?: ResourceUtils.getString(TextIds.defaultUserName)
        // A null or empty score shows a single space instead of the coin span.
        if(contributor.rankInfo?.score.isNullOrEmpty()){
            headerViewBinding.tvScoreFirst.text = " "
        } else {
            headerViewBinding.tvScoreFirst.text = buildScoreSpan("${contributor.rankInfo?.score}")
        }

        // Both the avatar and its headgear animation open the same profile.
        setViewsClickListener(headerViewBinding.ivAvatarFirst, headerViewBinding.ivAvatarHeadgearFirst) {
            showUserProfile(contributor)
        }
    }

    /**
     * 初始化次位贡献者信息
     * @param contributor BrideDorModel?
     */
    private fun initSecondHeaderViewData(contributor: BrideDorModel?) {
        // Same steps as initFirstHeaderViewData, for the second slot with its own PAG asset and
        // views.
        this.lifecycleScope.launch(Dispatchers.IO){
            val composition = PAGFile.Load(context?.assets, "somath_rocket_rank_second.pag")
            withContext(Dispatchers.Main){
                headerViewBinding.ivAvatarHeadgearSecond.composition = composition
                headerViewBinding.ivAvatarHeadgearSecond.play()
            }
        }

        if (contributor == null) return

        if (contributor.showInfo?.user?.avatar.isNullOrEmpty() && contributor.showInfo?.user?.flashAvatar.isNullOrEmpty()) {
            headerViewBinding.ivAvatarSecond.visibility = View.GONE
        } else {
            headerViewBinding.ivAvatarSecond.visibility = View.VISIBLE
            if (contributor.rankInfo?.isHidden == true) {
                headerViewBinding.ivAvatarSecond.loadAvatar(contributor.showInfo?.user?.avatar)
            } else {
                headerViewBinding.ivAvatarSecond.loadAvatarWithFlash(contributor.showInfo?.user?.avatar, contributor.showInfo?.user?.flashAvatar)
            }
        }
        headerViewBinding.tvScoreSecond.visibility = View.VISIBLE
        headerViewBinding.tvNameSecond.text = contributor.showInfo?.user?.name ?: ResourceUtils.getString(TextIds.defaultUserName)
        if(contributor.rankInfo?.score.isNullOrEmpty()){
            headerViewBinding.tvScoreSecond.text = " "
        } else {
            headerViewBinding.tvScoreSecond.text = buildScoreSpan("${contributor.rankInfo?.score}")
        }

        setViewsClickListener(headerViewBinding.ivAvatarSecond, headerViewBinding.ivAvatarHeadgearSecond) {
            showUserProfile(contributor)
        }
    }

    /**
     * 初始化第三位贡献者信息
     * @param contributor BrideDorModel?
     */
    private fun initThirdHeaderViewData(contributor: BrideDorModel?) {
        // Same steps as initFirstHeaderViewData, for the third slot with its own PAG asset and
        // views.
        this.lifecycleScope.launch(Dispatchers.IO){
            val composition = PAGFile.Load(context?.assets, "somath_rocket_rank_third.pag")
            withContext(Dispatchers.Main){
                headerViewBinding.ivAvatarHeadgearThird.composition = composition
                headerViewBinding.ivAvatarHeadgearThird.play()
            }
        }

        if (contributor == null) return

        if (contributor.showInfo?.user?.avatar.isNullOrEmpty() && contributor.showInfo?.user?.flashAvatar.isNullOrEmpty()) {
            headerViewBinding.ivAvatarThird.visibility = View.GONE
        } else {
            headerViewBinding.ivAvatarThird.visibility = View.VISIBLE
            if (contributor.rankInfo?.isHidden == true) {
                headerViewBinding.ivAvatarThird.loadAvatar(contributor.showInfo?.user?.avatar)
            } else {
                headerViewBinding.ivAvatarThird.loadAvatarWithFlash(contributor.showInfo?.user?.avatar, contributor.showInfo?.user?.flashAvatar)
            }
        }
        headerViewBinding.tvScoreThird.visibility = View.VISIBLE
        headerViewBinding.tvNameThird.text = contributor.showInfo?.user?.name ?: ResourceUtils.getString(TextIds.defaultUserName)

        if(contributor.rankInfo?.score.isNullOrEmpty()){
            headerViewBinding.tvScoreThird.text = " "
        } else {
            headerViewBinding.tvScoreThird.text = buildScoreSpan("${contributor.rankInfo?.score}")
        }

        setViewsClickListener(headerViewBinding.ivAvatarThird, headerViewBinding.ivAvatarHeadgearThird) {
            showUserProfile(contributor)
        }
    }

    /**
     * 初始化头部前三名数据
     * @param rankList List<BrideDorModel>?
     */
    internal fun initHeaderViewData(rankList: List<BrideDorModel>?) {
        // Fills the three slots from the front of the list. Sizes 0, 1 and 2 pass null for each
        // empty slot. A null list has a null size and falls to else, where every rankList?.get
        // yields null, so all three slots get null. With three or more entries only indices 0 to 2
        // are read here.
        when(rankList?.size) {
            0 -> {
                initFirstHeaderViewData(null)
                initSecondHeaderViewData(null)
                initThirdHeaderViewData(null)
            }
            1 -> {
                initFirstHeaderViewData(rankList[0])
                initSecondHeaderViewData(null)
                initThirdHeaderViewData(null)
            }
            2 -> {
                initFirstHeaderViewData(rankList[0])
                initSecondHeaderViewData(rankList[1])
                initThirdHeaderViewData(null)
            }
            else -> {
                initFirstHeaderViewData(rankList?.get(0))
                initSecondHeaderViewData(rankList?.get(1))
                initThirdHeaderViewData(rankList?.get(2))
            }
        }
    }

    /**
     * 初始化排名数据
     * @param rank MyRankModel?
     */
    internal fun initMineRankData(rank: MyRankModel?){
        // A null rank leaves the own-rank row as it was.
        if (rank == null) return

        val avatarDressUp = rank.showInfo?.user?.avatarDressUp
        // Only the first dress-up entry's fid is loaded into the head frame. With no entries the
        // frame is INVISIBLE, which keeps its layout space, unlike GONE.
        if(avatarDressUp != null && !avatarDressUp.isEmpty()){
            binding?.layoutMineRank?.rankHeadFrame?.visibility = View.VISIBLE
            val fid = rank.showInfo?.user?.avatarDressUp?.get(0)?.fid

            PictureLoader.loadPicture(fid, binding?.layoutMineRank?.rankHeadFrame,
                ImageSourceType.SMALL_IMAGE)
        } else {
            binding?.layoutMineRank?.rankHeadFrame?.visibility = View.INVISIBLE
        }

        // Users off the rank see "-" instead of a number. The score falls back to 0, so "0" shows
        // when rankInfo or score is null.
        if (rank.isOnRank) {
            binding?.layoutMineRank?.rankNumber?.text = "${rank.rankInfo?.rank}"
        } else {
            binding?.layoutMineRank?.rankNumber?.text = "-"
        }
        binding?.layoutMineRank?.rankHotNumber?.text = "${rank.rankInfo?.score ?: 0}"

        binding?.layoutMineRank?.rankTitle?.text = rank.showInfo?.user?.name

        // The rich badge is hidden when icon is null or blank. When it is shown, a non-empty
        // dynamicIcon is used in place of icon, with the same level either way.
        val richIcon = rank.showInfo?.glory?.rich?.icon
        if (richIcon.isNullOrBlank()){
            binding?.layoutMineRank?.ivRichLv?.visibility = View.GONE
        } else {
            binding?.layoutMineRank?.ivRichLv?.visibility = View.VISIBLE
            rank.showInfo?.glory?.rich?.apply {
                if (TextUtils.isEmpty(this.dynamicIcon)) {
                    binding?.layoutMineRank?.ivRichLv?.setRichIcon(this.icon, this.level)
                } else {
                    binding?.layoutMineRank?.ivRichLv?.setRichIcon(this.dynamicIcon, this.level)
                }
            }
        }

        binding?.layoutMineRank?.rankHead?.loadAvatarWithFlash(rank.showInfo?.user?.avatar, rank.showInfo?.user?.flashAvatar)

        // On-rank positions 1, 2 and 3 each get their own shimmer colour pair plus a third colour.
        // Any other on-rank position gets a shared pair and also the VIP name style. Users off the
        // rank get only the VIP name style, so their shimmer colours are not set here.
        if (rank.isOnRank){
            when (rank.rankInfo?.rank) {
                3 -> {
                    binding?.layoutMineRank?.rankTitle?.setShimmerColors(listOf(ResourceUtils.getColor(StringIds.stringIdUpperF1), ResourceUtils.getColor(StringIds.stringIdUpperF1)), ResourceUtils.getColor(StringIds.stringIdUpperQ1))
                }
                2 -> {
                    binding?.layoutMineRank?.rankTitle?.setShimmerColors(listOf(ResourceUtils.getColor(StringIds.stringIdUpperH1), ResourceUtils.getColor(StringIds.stringIdUpperH1)), ResourceUtils.getColor(StringIds.stringIdUpperP1))
                }
                1 -> {
                    binding?.layoutMineRank?.rankTitle?.setShimmerColors(listOf(ResourceUtils.getColor(StringIds.stringIdUpperI1), ResourceUtils.getColor(StringIds.stringIdUpperI1)), ResourceUtils.getColor(StringIds.stringIdUpperP))
                }
                else -> {
                    val color1 = ResourceUtils.getColor(StringIds.stringIdUpperA)
                    val color2 = ResourceUtils.getColor(StringIds.stringIdUpperA)
                    val shape = ResourceUtils.getColor(StringIds.stringIdUpperP1)
                    binding?.layoutMineRank?.rankTitle?.setShimmerColors(listOf(color1, color2), shape)
                    binding?.layoutMineRank?.rankTitle?.setVipNameStyle(rank.showInfo?.user?.uid, rank.showInfo?.glory?.vip)
                }
            }
        } else {
            binding?.layoutMineRank?.rankTitle?.setVipNameStyle(rank.showInfo?.user?.uid, rank.showInfo?.glory?.vip)
        }

        // The whole own-rank row opens this user's profile and closes the dialog, using the same
        // two events as showUserProfile.
        binding?.clMineRank?.setOnClickFunction {
            val roomProfileUser = RoomProfileUser(user = rank.showInfo?.user)
            EventBusProxy.post(RoomProfileEntry(roomProfileUser, 1172))
            RocketDialogDismissEvent().post()
        }
    }

    /**
     * The loading flow is narrowed to its showLoading field, which is passed on to showLoading.
     */
    override fun initListeners() {
        super.initListeners()

        val loadingStateUiStateFlow = viewModel.sharedLoadingState
        observeUIState(loadingStateUiStateFlow, { it.showLoading }) { showLoading(it) }

        val rankStateFlow = viewModel.rankStateFlow
        // Every rank response fills the list from the fourth entry on, and redraws the header top
        // three and the own-rank row.
        lifecycleScope.launch { RankFlowCollection(rankStateFlow, this@BrideDorDialog).run() }

        // The toolbar's back button closes the dialog the same way the dismiss event does.
        binding?.idFixedToolbar?.setNavigationOnClickListener {
            dismissSafely()
        }

    }

    override fun bindContent(view: View, inflater: LayoutInflater) {
        binding = GalvavikDialogBrideDorBinding.bind(view)

        // Inflated with no parent and added as a header view of the recycler, so it scrolls with
        // the list. From here on headerViewBinding is usable.
        headerViewBinding = GalvavikHeaderRocketContributionRankBinding.inflate(LayoutInflater.from(context))
        (binding?.swipeRefresh?.refreshView as LibxFixturesRecyclerView?)?.addHeaderView(headerViewBinding.root)

        adapter = BrideDorAdapter(context) {
            val roomProfileUser = RoomProfileUser(user = it?.showInfo?.user)
            EventBusProxy.post(RoomProfileEntry(roomProfileUser, 1172))
            RocketDialogDismissEvent().post()
        }

        (binding?.swipeRefresh?.refreshView as LibxFixturesRecyclerView?)?.adapter = adapter

        // Requests the rank for the room and owner read from the arguments; the results come back
        // through the flows collected in initListeners.
        viewModel.fetchRocketFuelRank(roomId, ownerUid)

        // 在根布局的post中设置弹框高度
        binding?.root?.post {
            binding?.root?.layoutParams?.height = height
            // Assigning layoutParams back to the view makes it request a new layout, so the
            // changed height takes effect; changing the field alone would not.
            binding?.root?.layoutParams = binding?.root?.layoutParams
        }
    }

    override fun getLayoutResId(): Int {
        return LayoutIds.dialogBrideDor
    }

    /**
     * Handles any RocketDialogDismissEvent on the bus, including those this dialog posts after a
     * profile tap, by closing through dismissSafely.
     */
    @Subscribe
    fun onRocketDialogDismissEvent(event: RocketDialogDismissEvent){
        dismissSafely()
    }
}

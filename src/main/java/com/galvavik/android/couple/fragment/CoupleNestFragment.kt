/*
 * Shows a couple's nest screen: both partners' avatars, avatar frames and names, the current ring
 * with an optional animation, the days counter, the affection value, and a ring list in a
 * RecyclerView. onViewBindingCreated creates the adapter first, then binds whatever model was
 * passed in, starts collecting the view model's flows and reports the page show. Each model the
 * view model emits replaces the stored model and reruns the whole binding pass, which also reposts
 * the couple state on the event bus. A CoupleRing event from the bus opens a confirm dialog whose
 * callback asks the view model to change the ring.
 */
package com.galvavik.android.couple.fragment

import org.greenrobot.eventbus.Subscribe
import app.couple.CoupleNestAdapter
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.transition.TransitionManager
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.base.image.loader.PictureLoader
import com.base.sys.utils.ResourceUtils
import com.base.widget.dialog.BaseCenterDialogFragment
import com.base.widget.fragment.BaseViewBindingFragment
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.couple.model.CoupleNestModel
import com.galvavik.android.couple.viewmodel.CoupleNestViewModel
import com.galvavik.android.databinding.GalvavikFragmentCoupleNestBinding
import com.galvavik.android.AppResourceIds
import com.galvavik.android.ResourceIds
import com.galvavik.android.ResourceIds3
import com.galvavik.android.StringIds
import com.galvavik.android.main.feed.ui.UserProfileActivity
import com.galvavik.android.setting.dialog.AppConfirmDialog
import com.galvavik.android.sys.AppEventReporter
import com.galvavik.android.sys.EventBusProxy
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import couple.CoupleRing
import couple.CoupleNestState
import app.ui.NumberFormatter
import kotlinx.coroutines.launch
import kotlin.math.abs

/**
 * 情人窝：展示情侣双方信息、戒指与亲密值，并支持切换戒指、跳转用户主页。
 *
 * @param source 来源页（用于上报）
 * @param cpId 情侣关系 id
 * @param model 页面模型
 */
class CoupleNestFragment(
    private var source:Int = 0,
    private var cpId: Long = 0,
    private var model: CoupleNestModel? = null
) : BaseViewBindingFragment<GalvavikFragmentCoupleNestBinding>() {

    /**
     * Created once by setupRecycler and reused when the view is rebuilt; it stays null when no
     * context is attached, and then every adapter?. call below does nothing.
     */
    private var adapter: CoupleNestAdapter? = null
    private val viewModel: CoupleNestViewModel by viewModels()

    /** 是否已结成 CP（自己是 leftUser 或 rightUser） */
    private var coupled: Boolean = false

    override fun onViewBindingCreated(
        viewBinding: GalvavikFragmentCoupleNestBinding,
        savedInstanceState: Bundle?,
        inflater: LayoutInflater
    ) {
        // Must run before initData, because refreshCoupleState and refreshRings push data through
        // the adapter, and those calls do nothing until it exists.
        setupRecycler()
        initData()
        subscribeData()
        reportPageSource()
    }

    /**
     * Only stores the model; the screen shows it on the next initData, either when the view is
     * created or when the view model emits.
     */
    fun setModel(model: CoupleNestModel?) {
        this.model = model
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * 初始化：双方头像/昵称/VIP/亲密值，戒指图，并下放 coupled、CP id。
     */
    private fun initData() {
        // Computed first so the adapter has the ownership flag and CP id before refreshRings hands
        // it the ring list.
        refreshCoupleState()
        bindHeads()
        refreshRings()
        bindHeadClicks()
    }

    /**
     * 计算是否已结成 CP（自己是 leftUser 或 rightUser），并下放给 Adapter；同时发布 [CoupleNestState]。
     */
    private fun refreshCoupleState() {
        // True when the current user is either partner; viewing another couple's nest leaves both
        // checks false.
        coupled = GalvavikConfigSp.isCurrentUser(model?.leftUser?.user?.uid)
                || GalvavikConfigSp.isCurrentUser(model?.rightUser?.user?.uid)
        adapter?.setMyCoupleNest(coupled)
        adapter?.setCpId(model?.cpID ?: 0L)
        // Posted on every initData run, so subscribers receive a state after each reload, even
        // when the value has not changed.
        EventBusProxy.post(CoupleNestState(coupled))
    }

    /**
     * 绑定左右 CP 用户：动态框与头像、昵称（VIP 样式）、中央戒指图与亲密天数/亲密值。
     */
    private fun bindHeads() {
        // let runs even on a null list; null and empty both hide the frame with INVISIBLE, which
        // keeps its layout space so the avatar does not move. Only the first frame's fid is
        // loaded.
        model?.leftUser?.user?.avatarDressUp.let {
            if (it.isNullOrEmpty()) {
                binding?.leftHeadFrameView?.visibility = View.INVISIBLE
            } else {
                binding?.leftHeadFrameView?.visibility = View.VISIBLE

                //动态框
                PictureLoader.loadPicture(model?.leftUser?.user?.avatarDressUp?.get(0)?.fid, binding?.leftHeadFrameView)
            }
        }

        //头像
        model?.leftUser?.user?.flashAvatar.let {
            // Uses the flash avatar when it has text and falls back to the static avatar when it
            // is null or empty.
            if (!TextUtils.isEmpty(it)) {
                binding?.leftHeadView?.loadAvatar(it)
            } else {
                binding?.leftHeadView?.loadAvatar(model?.leftUser?.user?.avatar)
            }
        }

        //昵称
        binding?.leftNameView?.text = model?.leftUser?.user?.name
        binding?.leftNameView?.setVipNameStyle(model?.leftUser?.user?.uid, model?.leftUser?.vip, StringIds.nameColor)


        // Same rule as the left frame: null or empty hides it, otherwise only the first entry is
        // loaded.
        model?.rightUser?.user?.avatarDressUp.let {
            if (it.isNullOrEmpty()) {
                binding?.rightHeadFrameView?.visibility = View.INVISIBLE
            } else {
                binding?.rightHeadFrameView?.visibility = View.VISIBLE

                //动态框
                PictureLoader.loadPicture(model?.rightUser?.user?.avatarDressUp?.get(0)?.fid, binding?.rightHeadFrameView)
            }
        }

        //头像
        model?.rightUser?.user?.flashAvatar.let {
            if (!TextUtils.isEmpty(it)) {
                binding?.rightHeadView?.loadAvatar(it)
            } else {
                binding?.rightHeadView?.loadAvatar(model?.rightUser?.user?.avatar)
            }
        }

        //昵称
        binding?.rightNameView?.text = model?.rightUser?.user?.name
        binding?.rightNameView?.setVipNameStyle(model?.rightUser?.user?.uid, model?.rightUser?.vip, StringIds.nameColor)

        //中间戒指
        PictureLoader.loadPicture(model?.currentRing?.img, binding?.ringImageView)
        //爱情值和爱情时间
        binding?.timeNumberView?.text = model?.days?.toString() ?: "0"
        // A null value shows as 0, and abs makes a negative value read like its positive
        // counterpart, so -1200 and 1200 produce the same text.
        binding?.loverPointValueView?.text = NumberFormatter.format(abs(model?.exp ?: 0L))
        // Made transparent here and set again below, once it is known whether an animation will
        // cover it.
        binding?.ringImageView?.alpha = 0f
        //设置PAG的大小：宽高为 72dp 的 2.3 倍
        (binding?.ringEffectPagView?.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
            // Both sides are 72dp times 2.3; if dpToPx(72f) gives 216 pixels, width and height
            // become 496 after truncation.
            width = (ResourceUtils.dpToPx(72f) * 2.3).toInt()
            height = (ResourceUtils.dpToPx(72f) * 2.3).toInt()
            topMargin = 0
        }

        val cs = ConstraintSet()
        // Cloned from the container's current constraints, so only the animation view's four edges
        // change and all other views keep theirs.
        cs.clone(binding?.topViewContainer)
        // Together these four connections center the animation view vertically on the ring image
        // and horizontally in the parent.
        cs.connect(ResourceIds.ringEffectPagView, ConstraintSet.TOP, ResourceIds.ringImageView, ConstraintSet.TOP)
        cs.connect(ResourceIds.ringEffectPagView, ConstraintSet.BOTTOM, ResourceIds.ringImageView, ConstraintSet.BOTTOM)
        cs.connect(ResourceIds.ringEffectPagView, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
        cs.connect(ResourceIds.ringEffectPagView, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
        // Called before applyTo so the constraint change animates instead of jumping.
        TransitionManager.beginDelayedTransition(binding?.topViewContainer)
        cs.applyTo(binding?.topViewContainer)

        // 动态戒指：有 frontFlash 时播放动效，否则只显示静态戒指图
        val frontFlash = model?.currentRing?.frontFlash ?: ""
        // A null ring and a missing frontFlash both become an empty string here and take the
        // static branch.
        if (TextUtils.isEmpty(frontFlash)) {
            binding?.ringEffectPagView?.visibility = View.INVISIBLE
            binding?.ringImageView?.alpha = 1f
        } else {
            binding?.ringEffectPagView?.visibility = View.VISIBLE
            binding?.ringImageView?.alpha = 0f
            // The image stays transparent underneath; the animation view receives the image view
            // and the static picture.
            binding?.ringEffectPagView?.setupWithRing(frontFlash, binding?.ringImageView, model?.currentRing?.img)
        }
    }

    /**
     * 初始化 RecyclerView 与 Adapter。
     */
    private fun setupRecycler() {
        if (adapter == null) {
            adapter = context?.let { CoupleNestAdapter(it) }
        }
        // Set on every call, because a recreated view has a new RecyclerView.
        binding?.coupleNestRecyclerView?.adapter = adapter
        //设置头像框的大小
        binding?.leftHeadFrameView?.setupSizeWithAvatar(binding?.leftHeadView)
        binding?.rightHeadFrameView?.setupSizeWithAvatar(binding?.rightHeadView)
    }

    /**
     * 上报情人窝页来源。
     */
    private fun reportPageSource() {
        // Sends the constructor's source with a fixed second argument of 1.
        AppEventReporter.reportCpNestPageShow(source, 1)
    }

    /**
     * 订阅 ViewModel：收到情人窝信息后更新界面；加载失败时结束加载状态。
     */
    private fun subscribeData() {
        // Bound to the view's lifecycle, so both collectors stop when the view is destroyed and
        // start again with a new view.
        viewLifecycleOwner.lifecycleScope.launch {
            // collect suspends for as long as its flow runs, so each flow needs its own child
            // coroutine for the two to be collected together.
            launch {
                viewModel.nestInfoState.collect {
                    showLoading(false)
                    model = it
                    // Rebinding everything reruns refreshCoupleState, so the event bus receives a
                    // new CoupleNestState for each emission.
                    initData()
                }
            }
            launch {
                // A failure only ends the loading state; the model bound earlier stays on screen.
                viewModel.nestLoadFailedState.collect {
                    showLoading(false)
                }
            }
        }
    }

    /**
     * 事件总线：收到 [CoupleRing] 即弹出更换戒指确认框。
     */
    @Subscribe
    fun onChangeRingEvent(changeRingEvent: CoupleRing) {
        // Uses the ids carried by the event, not the fragment's own cpId field.
        showChangeRingDialog(changeRingEvent.cpId, changeRingEvent.ringId)
    }

    /**
     * 更换戒指确认对话框：由回调调用 [CoupleNestViewModel.changeCoupleRing] 更换戒指。
     */
    private fun showChangeRingDialog(cpId: Long, ringId: Long) {
        val builder = AppConfirmDialog.Builder()
            .setTitle(ResourceUtils.getString(ResourceIds3.changeRingTitle))
            .setConfirmText(ResourceUtils.getString(ResourceIds3.changeRingConfirm))
            .setCancelText(ResourceUtils.getString(ResourceIds3.changeRingCancel))
            .setConfirmBgSrc(AppResourceIds.confirmButtonBg)
            .setCancelBgSrc(AppResourceIds.cancelButtonBg)
            .setConfirmTextColor(ResourceUtils.getColor(StringIds.confirmTextColor))
            .setListener(object : AppConfirmDialog.AppConfirmDialogListener {
                override fun onConfirmClick(dialog: BaseCenterDialogFragment) {
                    dialog.dismissDialog()
                }

                override fun onCancelClick(dialog: BaseCenterDialogFragment) {
                    //更换戒指
                    viewModel.changeCoupleRing(cpId, ringId)
                    dialog.dismissDialog()
                }

            })
        // build may return null, and the ?. call below then shows nothing.
        val dialog = builder.build()
        dialog?.showInFragment(this@CoupleNestFragment, "changeRingConfirmDialog")
    }

    /**
     * 头像点击打开用户主页：左头像/右头像分别打开对应用户主页。
     */
    private fun bindHeadClicks() {
        binding?.leftHeadParentView?.setOnClickFunction({
            val intent = Intent(context, UserProfileActivity::class.java)
            // The model is read when the click happens, so after a reload the latest uid is sent.
            intent.putExtra("uid", model?.leftUser?.user?.uid)
            intent.putExtra("TAG_PROFILE_SOURCE", 1079)
            context?.startActivity(intent)
        })

        binding?.rightHeadParentView?.setOnClickFunction ({
            val intent = Intent(context, UserProfileActivity::class.java)
            intent.putExtra("uid", model?.rightUser?.user?.uid)
            intent.putExtra("TAG_PROFILE_SOURCE", 1079)
            context?.startActivity(intent)
        })
    }

    /**
     * 刷新戒指列表到 RecyclerView：将 model 中的戒指列表交给 Adapter 展示。
     */
    private fun refreshRings() {
        // A null list returns early and leaves the adapter's previous list on screen.
        if (model?.ringList == null) {
            return
        }
        adapter?.setDataList(model?.ringList!!)
    }
}

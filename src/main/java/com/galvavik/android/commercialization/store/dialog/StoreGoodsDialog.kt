/*
 * A bottom-sheet dialog that previews one store good, lets the user pick one of its price plans
 * and then requests the purchase. newInstance puts the sub-tab key and the good into the fragment
 * arguments. bindContent then binds the views, reads the arguments to show the preview that
 * matches the sub-tab, builds the horizontal price list, shows the wallet balance and marks the
 * first plan as chosen. The chosen plan is kept twice, as priceIndex and as the select flags on
 * the good's plan items, and both are updated together on each click. Buying posts an event with
 * the sub-tab, good id, plan index and price, then closes the dialog.
 */
package com.galvavik.android.commercialization.store.dialog

import android.app.Activity
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.transition.TransitionManager
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.settings.AppCommonSp
import app.store.event.StoreBuyGoodEventWrapper
import com.base.image.loader.ImageHelper
import com.base.image.loader.PictureLoader
import com.base.sys.utils.ResourceUtils
import com.base.widget.dialog.BaseBottomDialogFragment
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.R
import com.galvavik.android.commercialization.store.adpater.StorePricePlanAdapter
import com.galvavik.android.commercialization.store.model.StoreBuyGoodEventBean
import com.galvavik.android.commercialization.store.model.StoreGoodBean
import com.galvavik.android.commercialization.store.type.StoreSubTabType
import com.galvavik.android.commercialization.ui.DialogApproachEnterRoomView
import com.galvavik.android.commercialization.ui.StoreAndBagRoomChatBubbleView
import com.galvavik.android.databinding.GalvavikStoreGoodsDialogBinding
import com.galvavik.android.setting.justpay.api.PayApiService
import com.galvavik.android.setting.ui.RechargeActivity
import com.galvavik.android.sys.EventBusProxy
import com.galvavik.android.sys.mkv.GalvavikBizMkv
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import com.galvavik.android.utils.ErrorCodeChecker
import com.galvavik.android.views.XShapeImageView
import com.galvavik.android.views.avatar.AvatarHeadgearView
import com.galvavik.android.views.avatar.AvatarImageView
import com.galvavik.android.views.avatar.RingEffectPagView
import com.widget.ui.view.GradientTextView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import libx.android.common.CommonLog
import libx.android.design.core.featuring.LibxImageView
import libx.android.design.core.featuring.LibxTextView
import libx.android.design.dialog.ContainerDialog
import libx.android.image.fresco.widget.LibxFrescoImageView

/**
 * Each view field is nullable and is set only in bindViews. Every later use goes through ?., so a
 * call made before bindContent does nothing instead of throwing.
 */
class StoreGoodsDialog : BaseBottomDialogFragment() {

    //mini card effect
    private var miniCardEffectImage: LibxFrescoImageView? = null
    private var miniCardBackgroundImage: LibxFrescoImageView? = null
    private var miniCardAvatar: AvatarImageView? = null
    private var miniCardEffectLayout: ConstraintLayout? = null

    //房间背景
    private var backgroundShadowView: ImageView? = null

    //气泡
    private var bubbleParentLayout: ConstraintLayout? = null
    private var bubbleView: StoreAndBagRoomChatBubbleView? = null

    //骑乘
    private var rideLayout: ConstraintLayout? = null
    private var rideCoverImage: LibxFrescoImageView? = null


    //戒指
    private var ringImage: LibxFrescoImageView? = null
    private var ringStartEffect: RingEffectPagView? = null

    private var goodsNameView: LibxTextView? = null
    private var descView: LibxTextView? = null
    private var priceRecyclerView: RecyclerView? = null
    private var actionButton: LibxTextView? = null
    private var balanceLayout: ConstraintLayout? = null
    private var balanceNumberView: TextView? = null
    private var balanceRechargeView: TextView? = null
    private var balanceFirstChargeView: GradientTextView? = null
    private var balanceGotoIcon: LibxImageView? = null
    private var priceAdapter: StorePricePlanAdapter? = null
    private var storeGoodBean: StoreGoodBean? = null
    /**
     * Index into storeGoodBean.pricePlan of the chosen plan. It starts at 0 to match
     * selectFirstPricePlan and changes only through the price item click callback.
     */
    private var priceIndex = 0
    /**
     * Cached wallet balance, reloaded from GalvavikBizMkv on each updateBalanceViews call.
     */
    private var balance = 0L
    /**
     * Compared with balance to choose between the number and the recharge prompt. Nothing here
     * reassigns it, so any balance above 0 counts as over the threshold.
     */
    private var threshold = 0

    private var binding: GalvavikStoreGoodsDialogBinding? = null

    //头像框
    private var headParentLayout: ConstraintLayout? = null
    private var avatarImage: AvatarImageView? = null
    private var frameImage: AvatarHeadgearView? = null

    //进场特效
    private var approachEnterRoomView: DialogApproachEnterRoomView? = null

    //房间背景
    private var backgroundImage: XShapeImageView? = null

    /**
     * Empty until initData reads it from the arguments. It picks the preview branch, is passed to
     * the price adapter and goes into the buy event.
     */
    private var subTab: String = ""

    companion object Factory {
        /**
         * Values are stored in the arguments Bundle rather than in fields, so a fragment recreated
         * by the system still has them. initData reads them back under the same two keys, which
         * must stay in sync with these.
         */
        fun newInstance(subTab: String, storeGoodBean: StoreGoodBean): StoreGoodsDialog {
            val dialog = StoreGoodsDialog()
            val bundle = Bundle()
            bundle.putSerializable("subTab", subTab)
            bundle.putSerializable("storeGoodBean", storeGoodBean)
            dialog.arguments = bundle
            return dialog
        }

    }

    /**
     * The base class inflates this layout, and bindViews binds the result through the generated
     * binding, so the view ids used there must exist in it.
     */
    override fun getLayoutResId(): Int {
        return R.layout.galvavik_store_goods_dialog
    }

    /**
     * Dims the content behind the sheet to 70 percent, on a scale where 0 is no dimming and 1 is
     * fully dark.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): ContainerDialog {
        return super.onCreateDialog(savedInstanceState).apply {
            window?.setDimAmount(0.7f)
        }
    }

    /**
     * The order matters. bindViews must come first because every later step reads the view fields.
     * initData must run before initPriceRecycleView, which passes subTab to the adapter, and
     * before selectFirstPricePlan, which reads storeGoodBean.
     */
    override fun bindContent(view: View, inflater: LayoutInflater) {
        bindViews(view)
        initData()
        initPriceRecycleView()
        initBalanceLayout()
        selectFirstPricePlan()
        bindClickListeners()
    }

    fun initData() {
        // Both casts are to non-null types. The dialog therefore has to be created through
        // newInstance, because missing arguments or a missing key make these lines throw.
        subTab = arguments?.getSerializable("subTab") as String
        storeGoodBean = arguments?.getSerializable("storeGoodBean") as StoreGoodBean

        // Each branch sets the visibility of every preview group, so only its own group stays
        // visible. Room background also shows the shadow, and ring also shows its start effect. A
        // sub-tab that matches no branch hides all of them.
        if (subTab == StoreSubTabType.PRIVILEGE_TOOLS.type) {
            headParentLayout?.visibility = View.GONE
            approachEnterRoomView?.visibility = View.GONE
            backgroundImage?.visibility = View.GONE
            backgroundShadowView?.visibility = View.GONE
            bubbleParentLayout?.visibility = View.GONE
            rideLayout?.visibility = View.VISIBLE
            ringStartEffect?.visibility = View.GONE
            miniCardEffectLayout?.visibility = View.GONE
            ringImage?.visibility = View.GONE
            // Only a null icon list falls back to the empty string. An empty list makes get(0)
            // throw. Privilege tools reuse the ride layout to show their cover image.
            val icon = storeGoodBean?.icon?.get(0) ?: ""
            PictureLoader.loadImage(icon, rideCoverImage)
        } else if (subTab == StoreSubTabType.MINI_CARD_EFFECT.type) {
            headParentLayout?.visibility = View.GONE
            approachEnterRoomView?.visibility = View.GONE
            backgroundImage?.visibility = View.GONE
            backgroundShadowView?.visibility = View.GONE
            bubbleParentLayout?.visibility = View.GONE
            ringStartEffect?.visibility = View.GONE
            rideLayout?.visibility = View.GONE
            ringImage?.visibility = View.GONE
            miniCardEffectLayout?.visibility = View.VISIBLE

            // effect[0] is the card effect and effect[1] the card background. With one entry only
            // the effect loads; with two or more, both load. Any extra entries are ignored.
            storeGoodBean?.effect?.let {
                if (it.isNotEmpty()) {
                    val image = it[0]
                    PictureLoader.loadImage(image, miniCardEffectImage)
                }
            }

            var extraSize = storeGoodBean?.effect?.size?: 0
            if (extraSize > 1) {
                val bg = storeGoodBean?.effect?.get(1) ?: ""
                PictureLoader.loadImage(bg, miniCardBackgroundImage)
            }

            // Prefers flashAvatar when it is non-empty and otherwise uses avatar. If userInfo is
            // null, loadAvatar receives null.
            GalvavikConfigSp.userInfo.also {
                if (!TextUtils.isEmpty(it?.flashAvatar)) {
                    miniCardAvatar?.loadAvatar(it?.flashAvatar)
                } else {
                    miniCardAvatar?.loadAvatar(it?.avatar)
                }
            }
        } else if (subTab == StoreSubTabType.AVATARFRAME.type) {
            headParentLayout?.visibility = View.VISIBLE
            approachEnterRoomView?.visibility = View.GONE
            backgroundImage?.visibility = View.GONE
            backgroundShadowView?.visibility = View.GONE
            bubbleParentLayout?.visibility = View.GONE
            ringStartEffect?.visibility = View.GONE
            rideLayout?.visibility = View.GONE
            ringImage?.visibility = View.GONE
            miniCardEffectLayout?.visibility = View.GONE

            GalvavikConfigSp.userInfo.also {
                if (!TextUtils.isEmpty(it?.flashAvatar)) {
                    avatarImage?.loadAvatar(it?.flashAvatar)
                } else {
                    avatarImage?.loadAvatar(it?.avatar)
                }
            }
            // The frame image comes from effect[0] when effects exist, and from icon[0] otherwise.
            if (!storeGoodBean?.effect.isNullOrEmpty()) {
                val icon = storeGoodBean?.effect?.get(0) ?: ""
                PictureLoader.loadImage(icon, frameImage)
            } else {
                val icon = storeGoodBean?.icon?.get(0) ?: ""
                PictureLoader.loadImage(icon, frameImage)
            }
        } else if (subTab == StoreSubTabType.ENTEREFFECT.type) {
            headParentLayout?.visibility = View.GONE
            approachEnterRoomView?.visibility = View.VISIBLE
            backgroundImage?.visibility = View.GONE
            backgroundShadowView?.visibility = View.GONE
            bubbleParentLayout?.visibility = View.GONE
            ringStartEffect?.visibility = View.GONE
            miniCardEffectLayout?.visibility = View.GONE
            rideLayout?.visibility = View.GONE
            ringImage?.visibility = View.GONE

            // The entry view receives the whole list plus the good's type, defaulting to 0.
            // Effects win over icons when both exist. If both are null, setData is never called.
            if (!storeGoodBean?.effect.isNullOrEmpty()) {
                storeGoodBean?.effect?.let {
                    val userName = GalvavikConfigSp.userInfo?.name ?: ""
                    approachEnterRoomView?.setData(userName, it, storeGoodBean?.type ?: 0)
                }
            } else {
                storeGoodBean?.icon?.let {
                    val userName = GalvavikConfigSp.userInfo?.name ?: ""
                    approachEnterRoomView?.setData(userName, it, storeGoodBean?.type ?: 0)
                }
            }
        } else if (subTab == StoreSubTabType.ROOMBACKGROUND.type) {
            headParentLayout?.visibility = View.GONE
            approachEnterRoomView?.visibility = View.GONE
            backgroundImage?.visibility = View.VISIBLE
            backgroundShadowView?.visibility = View.VISIBLE
            bubbleParentLayout?.visibility = View.GONE
            miniCardEffectLayout?.visibility = View.GONE
            ringStartEffect?.visibility = View.GONE
            rideLayout?.visibility = View.GONE
            ringImage?.visibility = View.GONE

            // The room background is loaded from icon[0], and the shadow view made visible above
            // sits on top of it.
            val icon = storeGoodBean?.icon?.get(0) ?: ""
            PictureLoader.loadImage(icon, backgroundImage)
        } else if (subTab == StoreSubTabType.BUBBLE.type) {
            headParentLayout?.visibility = View.GONE
            approachEnterRoomView?.visibility = View.GONE
            backgroundImage?.visibility = View.GONE
            backgroundShadowView?.visibility = View.GONE
            bubbleParentLayout?.visibility = View.VISIBLE
            rideLayout?.visibility = View.GONE
            miniCardEffectLayout?.visibility = View.GONE
            ringStartEffect?.visibility = View.GONE
            ringImage?.visibility = View.GONE

            // The bubble view receives the whole icon list and is left untouched when the list is
            // null.
            storeGoodBean?.icon?.let {
                bubbleView?.setData(it)
            }
        } else if (subTab == StoreSubTabType.RIDE.type) {
            headParentLayout?.visibility = View.GONE
            approachEnterRoomView?.visibility = View.GONE
            backgroundImage?.visibility = View.GONE
            backgroundShadowView?.visibility = View.GONE
            bubbleParentLayout?.visibility = View.GONE
            rideLayout?.visibility = View.VISIBLE
            miniCardEffectLayout?.visibility = View.GONE
            ringStartEffect?.visibility = View.GONE
            ringImage?.visibility = View.GONE
            val icon = storeGoodBean?.icon?.get(0) ?: ""
            PictureLoader.loadImage(icon, rideCoverImage)
        } else if (subTab == StoreSubTabType.RING.type) {
            headParentLayout?.visibility = View.GONE
            approachEnterRoomView?.visibility = View.GONE
            backgroundImage?.visibility = View.GONE
            backgroundShadowView?.visibility = View.GONE
            bubbleParentLayout?.visibility = View.GONE
            miniCardEffectLayout?.visibility = View.GONE
            rideLayout?.visibility = View.GONE
            ringImage?.visibility = View.VISIBLE
            ringStartEffect?.visibility = View.VISIBLE

            // pic is effect[0] when there are effects, otherwise icon[0]. It can be null when icon
            // is null, and it is also handed to setupWithRing below.
            val pic = if (!storeGoodBean?.effect.isNullOrEmpty()) storeGoodBean?.effect?.get(0) else storeGoodBean?.icon?.get(0)
            PictureLoader.loadImage(pic, ringImage)
            (ringStartEffect?.layoutParams as? ConstraintLayout.LayoutParams)?.run {
                // The effect is sized to 2.3 times 88 dp, about 202 dp, and its top margin is
                // cleared. For example, if dpToPx(88f) gives 264, width and height become 607 px
                // after truncation.
                width = ResourceUtils.dpToPx(88f).times(2.3).toInt()
                height = ResourceUtils.dpToPx(88f).times(2.3).toInt()
                topMargin = 0
            }


            // center the ring image on the ring effect
            val set = ConstraintSet()
            // The current constraints of the container are cloned, and the ring image is tied on
            // all four sides to the effect view. beginDelayedTransition must be called before
            // applyTo so the move from its previous position is animated.
            set.clone(binding?.container)
            set.connect(R.id.ring_image_view, ConstraintSet.TOP, R.id.ring_start_effect, ConstraintSet.TOP)
            set.connect(R.id.ring_image_view, ConstraintSet.BOTTOM, R.id.ring_start_effect, ConstraintSet.BOTTOM)
            set.connect(R.id.ring_image_view, ConstraintSet.START, R.id.ring_start_effect, ConstraintSet.START)
            set.connect(R.id.ring_image_view, ConstraintSet.END, R.id.ring_start_effect, ConstraintSet.END)
            TransitionManager.beginDelayedTransition(binding?.container)
            set.applyTo(binding?.container)

            // This is the same view as ringImage. It is made transparent first, and the frontFlash
            // check below decides whether it reappears.
            binding?.ringImageView?.run {
                alpha = 0f

            }
            val frontFlash = storeGoodBean?.frontFlash ?: ""
            // With no frontFlash, the effect becomes INVISIBLE rather than GONE, so it keeps its
            // size and the ring centered on it stays in place. The ring is then shown directly.
            // Otherwise the ring stays transparent and setupWithRing is given the flash, the ring
            // view and pic.
            if (TextUtils.isEmpty(frontFlash)) {
                ringStartEffect?.visibility = View.INVISIBLE
                ringImage?.alpha = 1f

            } else {
                ringStartEffect?.visibility = View.VISIBLE
                ringImage?.alpha = 0f
                ringStartEffect?.setupWithRing(frontFlash, ringImage, pic)
            }
        } else {
            headParentLayout?.visibility = View.GONE
            ringStartEffect?.visibility = View.GONE
            approachEnterRoomView?.visibility = View.GONE
            miniCardEffectLayout?.visibility = View.GONE
            backgroundImage?.visibility = View.GONE
            backgroundShadowView?.visibility = View.GONE
            bubbleParentLayout?.visibility = View.GONE
            rideLayout?.visibility = View.GONE
            ringImage?.visibility = View.GONE
        }
        // Name and description apply to every sub-tab. A null or empty description hides its view
        // instead of leaving a blank line.
        goodsNameView?.text = storeGoodBean?.name
        if (storeGoodBean?.desc.isNullOrEmpty()) {
            descView?.visibility = View.GONE
        } else {
            descView?.visibility = View.VISIBLE
            descView?.text = storeGoodBean?.desc
        }


    }

    fun bindViews(view: View) {
        binding = GalvavikStoreGoodsDialogBinding.bind(view).also {
            headParentLayout = it.headParentLayout
            miniCardEffectLayout = it.clMiniCardEffect
            miniCardEffectImage = it.ivMiniCardEffect
            miniCardBackgroundImage = it.ivMiniCardBackground
            miniCardAvatar = it.ivMiniCardAvatar

            avatarImage = it.avatarImageView
            frameImage = it.frameImageView

            // Called right after both views are bound, because the frame is set up using the
            // avatar view.
            frameImage?.setupSizeWithAvatar(avatarImage)

            approachEnterRoomView = it.approachEnterRoomView
            backgroundImage = it.backgroundImageView
            backgroundShadowView = it.backgroundImageViewShadow
            bubbleParentLayout = it.bubbleViewParent
            bubbleView = it.bubbleView
            rideLayout = it.rideView
            rideCoverImage = it.rideCoverImageView
            ringImage = it.ringImageView
            ringStartEffect = it.ringStartEffect
            goodsNameView = it.goodsName
            descView = it.projectDesc
            priceRecyclerView = it.priceRecyclerView
            actionButton = it.actionBtn
            balanceLayout = it.balanceLayout
            balanceNumberView = it.balanceNumberView
            balanceRechargeView = it.balanceRechargeView
            balanceFirstChargeView = it.balanceFirstChargeView
            balanceGotoIcon = it.balanceGotoIv
            // The go-to arrow gets its image in code, through ImageHelper.
            balanceGotoIcon?.let { it1 -> ImageHelper.setImageRes(it1, R.drawable.ic_balance_goto) }

        }

    }

    fun bindClickListeners() {
        // The buy button passes the clicked view on, though onBuyClick builds its event only from
        // this dialog's state.
        actionButton?.setOnClickFunction {
            onBuyClick(it)
        }
        balanceNumberView?.setOnClickFunction {
            // All four balance views open recharge with the same value 1045. context is cast to
            // Activity, so this throws if the dialog is detached or hosted outside an Activity.
            RechargeActivity.launcher.start(context as Activity, 1045)
        }
        balanceRechargeView?.setOnClickFunction {
            RechargeActivity.launcher.start(context as Activity, 1045)
        }
        balanceFirstChargeView?.setOnClickFunction {
            RechargeActivity.launcher.start(context as Activity, 1045)
        }
        balanceGotoIcon?.setOnClickFunction {
            RechargeActivity.launcher.start(context as Activity, 1045)
        }
    }

    private fun initPriceRecycleView() {
        // Reuses an existing adapter and otherwise creates one wired to
        // storeGoodsPriceItemClickCallBack. subTab must already be set because the adapter
        // receives it here.
        val adapter = priceAdapter ?: StorePricePlanAdapter(context, ::storeGoodsPriceItemClickCallBack, subTab).also { priceAdapter = it }
        priceRecyclerView?.adapter = adapter
        priceRecyclerView?.addItemDecoration(object : RecyclerView.ItemDecoration() {
            // Computed once per decoration, as pixels for 12 dp.
            private val spacing = ResourceUtils.dpToPx(12F)
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                // getChildAdapterPosition can return NO_POSITION (-1) for a view being removed.
                // That never equals 0 or the last index, so such a view gets the spacing.
                val position = parent.getChildAdapterPosition(view)


                // right-to-left layouts leave the spacing off the last item, others off the first
                val needSpacing =
                    if (AppCommonSp.isArabicLanguage) {
                        // With three items, offsets are 12 dp, 12 dp, 0 in Arabic and 0, 12 dp, 12
                        // dp otherwise. Either way there is one gap between neighbours and none at
                        // the outer edge.
                        if (position == priceRecyclerView?.adapter?.itemCount?.minus(1)) {
                            0
                        } else {
                            spacing
                        }
                    } else {
                        if (position != 0) {
                            spacing
                        } else {
                            0
                        }
                    }
                // Only the left inset is set, and top, right and bottom stay 0.
                outRect.set(needSpacing, 0, 0, 0)
            }
        })
        // A horizontal layout with reverseLayout false. The plans keep list order, and the
        // decoration above handles the direction-dependent edge.
        priceRecyclerView?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    }

    /**
     * Marks index 0 as selected to match the initial priceIndex of 0. A null plan list gives the
     * adapter an empty list.
     */
    private fun selectFirstPricePlan() {
        storeGoodBean?.pricePlan?.forEachIndexed { index, pricePlanItemBean ->
            pricePlanItemBean.select = index == 0
        }
        priceAdapter?.setDataList(storeGoodBean?.pricePlan ?: emptyList())
    }

    /**
     * For a click on index 2 of three plans, priceIndex becomes 2 and the flags become false,
     * false, true. The full list is then resent, so the adapter redraws from the flags.
     */
    private fun storeGoodsPriceItemClickCallBack(index: Int, price: Int) {
        priceIndex = index
        storeGoodBean?.pricePlan?.forEachIndexed { i, pricePlanItemBean ->
            pricePlanItemBean.select = index == i
        }
        // The adapter only reflects the new choice after the list is sent again.
        refreshPriceAdapter()
    }

    private fun refreshPriceAdapter() {
        priceAdapter?.setDataList(storeGoodBean?.pricePlan ?: emptyList())
    }

    private fun onBuyClick(view: View) {
        // The price comes from the plan at priceIndex, and a null plan list, plan or price gives
        // 0. A null good id also becomes 0. Whoever subscribes to StoreBuyGoodEventWrapper handles
        // the purchase itself.
        val storeBuyGoodEventBean = StoreBuyGoodEventBean(subTab, storeGoodBean?.id
                ?: 0, priceIndex, storeGoodBean?.pricePlan?.get(priceIndex)?.price ?: 0)
        EventBusProxy.post(StoreBuyGoodEventWrapper(storeBuyGoodEventBean))
        // The event is posted before dismiss, so it still goes out if dismiss fails. Any Throwable
        // from dismiss is logged under the safeThrowable tag instead of crashing.
        try {
            dismiss()
        } catch (e: Throwable) {
            CommonLog.e("safeThrowable", e)
        }
    }

    private fun initBalanceLayout() {
        // Shows the cached balance at once, then requests the wallet balance. The callback redraws
        // using whatever value GalvavikBizMkv then holds.
        updateBalanceViews()
        PayApiService.getWalletBalance {
            onBalanceResponse()
        }
    }

    private fun onBalanceResponse() {
        // The callback may not arrive on the main thread, so the redraw is switched to Main. Using
        // lifecycleScope cancels the work once the dialog's lifecycle is destroyed.
        lifecycleScope.launch(Dispatchers.Main) {
            updateBalanceViews()
        }
    }

    private fun updateBalanceViews() {
        balance = GalvavikBizMkv.getWalletBalance()
        // The first-charge prompt wins when the reward flag is set and the balance is 0 or less.
        // Otherwise a balance above threshold shows the number and anything else shows recharge.
        // For example, 0 with the flag shows first charge, 0 without it shows recharge, and 50
        // shows the number.
        if (GalvavikBizMkv.hasFirstPayReward && GalvavikBizMkv.getWalletBalance() <= 0L) {
            balanceNumberView?.visibility = View.GONE
            balanceRechargeView?.visibility = View.GONE
            balanceFirstChargeView?.visibility = View.VISIBLE
        } else {
            if (balance > threshold) {
                balanceNumberView?.visibility = View.VISIBLE
                balanceRechargeView?.visibility = View.GONE
                balanceFirstChargeView?.visibility = View.GONE
            } else {
                balanceNumberView?.visibility = View.GONE
                balanceRechargeView?.visibility = View.VISIBLE
                balanceFirstChargeView?.visibility = View.GONE
            }
        }
        // The formatted text is set even when the number view is hidden, so it is already correct
        // if a later refresh shows it.
        balanceNumberView?.text = ErrorCodeChecker.formatBalance(balance, true)
    }
}

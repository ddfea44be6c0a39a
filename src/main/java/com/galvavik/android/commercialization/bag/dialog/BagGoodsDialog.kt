/*
 * Shows a centered dialog that previews one bag item and lets the user act on it or close it.
 * newInstance stores a sub-tab string and a BagGoodBean in the fragment arguments. bindContent
 * copies the views out of the generated binding into fields, then calls initData, then
 * bindClickListeners; initData writes through those fields, so they must be assigned first.
 * initData reads both arguments back into subTab and bagGoodBean, shows the preview group that
 * matches the sub-tab and fills in the name, remaining time and action label. The click handlers
 * read bagGoodBean at click time, post an event bus message and dismiss the dialog.
 */
package com.galvavik.android.commercialization.bag.dialog

import android.os.Bundle
import android.text.TextUtils
import android.transition.TransitionManager
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import bag.ui.BagGoodsUseEvents
import bag.ui.BagGoodsUnSnatchEvents
import com.base.image.loader.PictureLoader
import com.base.sys.utils.ResourceUtils
import com.base.widget.dialog.BaseCenterDialogFragment
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.ResourceIds
import com.galvavik.android.ResourceIds2
import com.galvavik.android.ResourceIds3
import com.galvavik.android.StringIds
import com.galvavik.android.commercialization.bag.model.BagGoodBean
import com.galvavik.android.commercialization.bag.type.BagSubTabType
import com.galvavik.android.commercialization.store.type.StoreSubTabType
import com.galvavik.android.commercialization.ui.DialogApproachEnterRoomView
import com.galvavik.android.commercialization.ui.StoreAndBagRoomChatBubbleView
import com.galvavik.android.databinding.GalvavikBagGoodsDialogBinding
import com.galvavik.android.sys.EventBusProxy
import com.galvavik.android.sys.AppEventReporter
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import com.galvavik.android.views.XShapeImageView
import com.galvavik.android.views.avatar.AvatarHeadgearView
import com.galvavik.android.views.avatar.AvatarImageView
import com.galvavik.android.views.avatar.RingEffectPagView
import libx.android.common.CommonLog
import libx.android.design.core.featuring.LibxTextView
import libx.android.design.dialog.ContainerDialog
import libx.android.image.fresco.widget.LibxFrescoImageView
import org.libpag.PAGFile
import org.libpag.PAGView

/**
 * Every view field is nullable and is only filled in by bindContent, so every access goes through
 * the safe-call operator and does nothing before binding.
 */
class BagGoodsDialog : BaseCenterDialogFragment() {
    /**
     * The layout inflated for this dialog; bindContent later wraps the same view with
     * GalvavikBagGoodsDialogBinding.
     */
    override fun getLayoutResId()= ResourceIds2.galvavikBagGoodsDialog
    /**
     * 子tab
     */
    private var subTab = ""
    /**
     * Filled in by initData from the arguments, and changed there for rebate and pretty-ID cards,
     * which get leftTimeDesc copied in. The click handlers read this same instance, so its status
     * field decides which event is posted.
     */
    private var bagGoodBean: BagGoodBean? = null

    /**
     * Kept after bindContent because the RING branch needs binding.container to clone and apply
     * constraints.
     */
    private var binding: GalvavikBagGoodsDialogBinding? = null

    //头像相关
    private var headParentLayout: ConstraintLayout? = null
    /**
     * The user's avatar, which is loaded under the headgear frame in the AVATARFRAME preview.
     */
    private var avatarImageView: AvatarImageView? = null
    /**
     * Sized from avatarImageView in bindContent, so the frame image lines up with the avatar it
     * surrounds.
     */
    private var frameImageView: AvatarHeadgearView? = null
    //mini card 特效
    private var ivMiniCardEffect: LibxFrescoImageView? = null
    /**
     * Receives the second entry of the item's effect list, when there is one, in the mini-card
     * preview.
     */
    private var ivMiniCardBackground: LibxFrescoImageView? = null
    /**
     * Shows the user's flash avatar, or the plain avatar, inside the mini-card preview.
     */
    private var ivMiniCardAvatar: AvatarImageView? = null
    /**
     * Parent of the three mini-card views; it is shown only for the MINI_CARD_EFFECT sub-tab.
     */
    private var clMiniCardEffect: ConstraintLayout? = null




    //进场特效
    private var approachEnterRoomView: DialogApproachEnterRoomView? = null
    //房间背景
    private var backgroundImageView: XShapeImageView? = null
    /**
     * Shown only together with backgroundImageView, in the ROOMBACKGROUND branch.
     */
    private var backgroundImageViewShadow: ImageView? = null

    //气泡
    private var bubbleViewParent: ConstraintLayout? = null
    /**
     * Receives the item's full icon list in the BUBBLE branch.
     */
    private var bubbleView: StoreAndBagRoomChatBubbleView? = null

    //坐骑
    private var rideView: ConstraintLayout? = null
    /**
     * Receives the first icon of the item in the RIDE branch; its parent rideView controls whether
     * it is visible.
     */
    private var rideCoverImageView: LibxFrescoImageView? = null

    //戒指
    private var ringImageView: LibxFrescoImageView? = null
    /**
     * In the RING branch this view is resized, centered on ringImageView through constraints, and
     * set up with the flash effect.
     */
    private var ringStartEffect: RingEffectPagView? = null

    private var goodsName: LibxTextView? = null //商品名称
    private var goodsContent: LibxTextView? = null //商品描述
    //到期时间提醒
    private var leftTime: LibxTextView? = null
    //特权道具图标：有PAGtag时用PAG预览特效，否则用图片
    private var privilegeToolsIcon: LibxFrescoImageView? = null
    /**
     * Shown instead of privilegeToolsIcon when the rebate card info has a non-empty previewPagTag.
     */
    private var privilegeToolsIconPag: PAGView? = null
    //确认按钮
    private var actionBtn: LibxTextView? = null
    //取消按钮
    private var cancelBtn: LibxTextView? = null

    /**
     * Called with the inflated layout view. It caches every child view in a field and then runs
     * initData and bindClickListeners, in that order.
     */
    override fun bindContent(view: View, inflater: LayoutInflater) {
        binding = GalvavikBagGoodsDialogBinding.bind(view)
        headParentLayout = binding?.headParentLayout
        avatarImageView = binding?.avatarImageView
        frameImageView = binding?.frameImageView
        clMiniCardEffect = binding?.clMiniCardEffect
        ivMiniCardEffect = binding?.ivMiniCardEffect
        ivMiniCardBackground = binding?.ivMiniCardBackground
        ivMiniCardAvatar = binding?.ivMiniCardAvatar
        // Runs before initData loads any images, so the frame is already sized to the avatar when
        // content arrives.
        frameImageView?.setupSizeWithAvatar(avatarImageView)

        approachEnterRoomView = binding?.approachEnterRoomView
        backgroundImageView = binding?.backgroundImageView
        backgroundImageViewShadow = binding?.backgroundImageViewShadow
        bubbleViewParent = binding?.bubbleViewParent
        bubbleView = binding?.bubbleView
        rideView = binding?.rideView
        privilegeToolsIcon = binding?.privilegeToolsIcon
        privilegeToolsIconPag = binding?.privilegeToolsIconPag
        rideCoverImageView = binding?.rideCoverImageView
        ringImageView = binding?.ringImageView
        ringStartEffect = binding?.ringStartEffect
        goodsName = binding?.goodsName
        goodsContent = binding?.goodsContent
        leftTime = binding?.leftTime
        actionBtn = binding?.actionBtn
        cancelBtn = binding?.cancelBtn
        // Must come after all field assignments above, because initData only reaches the views
        // through these fields.
        initData()
        bindClickListeners()
    }

    /**
     * The action button's behavior depends on bagGoodBean.status at the moment of the click, so it
     * follows any changes initData made to the bean.
     */
    fun bindClickListeners() {
        actionBtn?.setOnClickFunction {
            // Status 1 posts BagGoodsUnSnatchEvents, with no usage report. Any other status reports the
            // click and posts BagGoodsUseEvents. Status 1 also selects the actionActive label in
            // initData.
            if (bagGoodBean?.status == 1) {
                EventBusProxy.post(BagGoodsUnSnatchEvents(bagGoodBean))
            } else {
                AppEventReporter.reportResourceUseClick(bagGoodBean?.classify,bagGoodBean?.id)
                EventBusProxy.post(BagGoodsUseEvents(bagGoodBean))
            }
            // Any Throwable from dismiss is logged with the tag safeThrowable instead of leaving
            // the click handler.
            try {
                dismiss()
            } catch (e: Throwable) {
                CommonLog.e("safeThrowable", e)
            }
        }
        // Cancel only closes the dialog; it posts no event and sends no report.
        cancelBtn?.setOnClickFunction {
            try {
                dismiss()
            } catch (e: Throwable) {
                CommonLog.e("safeThrowable", e)
            }
        }
    }


    /**
     * Each sub-tab branch sets the visibility of the preview groups it handles, then loads that
     * group's content. The shared tail then sets the name, the remaining-time label with its
     * color, and the action button label and enabled state.
     */
    fun initData() {
        // Both casts are non-null, so the dialog needs arguments holding both keys, as newInstance
        // provides; a missing value makes the cast throw here.
        subTab = arguments?.getSerializable(KEY_SUBTAB) as String
        bagGoodBean = arguments?.getSerializable(KEY_BAG_GOODS_BEAN) as BagGoodBean

        // subTab chooses which preview layout is shown, while bagGoodBean.classify, checked
        // further down, chooses the button text; the two values are compared separately.
        if (subTab == BagSubTabType.AVATARFRAME.type) {
            headParentLayout?.visibility = View.VISIBLE
            approachEnterRoomView?.visibility = View.GONE
            backgroundImageView?.visibility = View.GONE
            backgroundImageViewShadow?.visibility = View.GONE
            bubbleViewParent?.visibility = View.GONE
            rideView?.visibility = View.GONE
            privilegeToolsIcon?.visibility = View.GONE
            privilegeToolsIconPag?.visibility = View.GONE
            ringImageView?.visibility = View.GONE
            clMiniCardEffect?.visibility = View.GONE
            ringStartEffect?.visibility = View.GONE

            // A non-empty flashAvatar takes precedence over the static avatar. If both are absent,
            // loadAvatar receives null.
            if (!TextUtils.isEmpty(GalvavikConfigSp.getUserInfo()?.flashAvatar)) {
                avatarImageView?.loadAvatar(GalvavikConfigSp.getUserInfo()?.flashAvatar)
            } else {
                avatarImageView?.loadAvatar(GalvavikConfigSp.getUserInfo()?.avatar)
            }
            // The first effect image is preferred as the frame; with no effect list the first icon
            // is used, and an empty string is passed when icon is null.
            if (!bagGoodBean?.effect.isNullOrEmpty()) {
                PictureLoader.loadPicture(bagGoodBean?.effect?.get(0) ?: "", frameImageView)
            } else {
                PictureLoader.loadPicture(bagGoodBean?.icon?.get(0) ?: "", frameImageView)
            }
        } else if (subTab == BagSubTabType.PRIVILEGE_TOOLS.type) {
            headParentLayout?.visibility = View.GONE
            approachEnterRoomView?.visibility = View.GONE
            backgroundImageView?.visibility = View.GONE
            clMiniCardEffect?.visibility = View.GONE
            backgroundImageViewShadow?.visibility = View.GONE
            bubbleViewParent?.visibility = View.GONE
            rideView?.visibility = View.GONE
            ringImageView?.visibility = View.GONE
            ringStartEffect?.visibility = View.GONE
            //没有PAGTag就用图标
            if (bagGoodBean?.rebateCardShowInfo == null ||
                TextUtils.isEmpty(bagGoodBean?.rebateCardShowInfo?.previewPagTag)) {
                privilegeToolsIcon?.visibility = View.VISIBLE
                privilegeToolsIconPag?.visibility = View.GONE
                PictureLoader.loadPicture(bagGoodBean?.icon?.get(0) ?: "", privilegeToolsIcon)
            } else {
                privilegeToolsIcon?.visibility = View.GONE
                privilegeToolsIconPag?.visibility = View.VISIBLE
                // After the PAG file is downloaded, the callback loads it, replaces the text of
                // layer index 0 with previewPagTag, then sets the composition on
                // privilegeToolsIconPag and plays it. Any failure in these steps is logged and the
                // view stays empty.
                PictureLoader.downloadPagBackground(bagGoodBean?.rebateCardShowInfo?.previewPag) {
                    try {
                        val pagFile = PAGFile.Load(it)
                        val qrData = pagFile.getTextData(0)
                        qrData.text = bagGoodBean?.rebateCardShowInfo?.previewPagTag
                        pagFile.replaceText(0, qrData)
                        privilegeToolsIconPag?.setComposition(pagFile)
                        privilegeToolsIconPag?.play()
                    } catch (e: Throwable) {
                        CommonLog.e("safeThrowable", e)
                        null
                    }
                }
            }
            // For the two rebate-card classifies the remaining-time text and description come from
            // rebateCardShowInfo; for PRETTY_ID_CARD they come from instantConsumableShowInfo. Any
            // other classify leaves goodsContent and leftTimeDesc as they were.
            if (bagGoodBean?.classify == BagSubTabType.REBATE_CARD_PAY.type
                || bagGoodBean?.classify == BagSubTabType.REBATE_CARD_RICH_EXP.type
            ) {
                // Writing into the bean lets the shared leftTime code after the branches show this
                // value. A null show-info stores an empty string, which hides leftTime.
                bagGoodBean?.leftTimeDesc = bagGoodBean?.rebateCardShowInfo?.leftTimeDesc ?: ""
                // The description is shown only when the show-info exists and its desc is
                // non-empty; otherwise it is hidden, although its text is still set.
                goodsContent?.visibility = if (bagGoodBean?.rebateCardShowInfo != null
                    && !TextUtils.isEmpty(bagGoodBean?.rebateCardShowInfo?.desc)) View.VISIBLE else View.GONE
                goodsContent?.text = bagGoodBean?.rebateCardShowInfo?.desc
            } else if (bagGoodBean?.classify == BagSubTabType.PRETTY_ID_CARD.type) {
                bagGoodBean?.leftTimeDesc = bagGoodBean?.instantConsumableShowInfo?.leftTimeDesc ?: ""
                goodsContent?.visibility = if (bagGoodBean?.instantConsumableShowInfo != null
                    && !TextUtils.isEmpty(bagGoodBean?.instantConsumableShowInfo?.desc)) View.VISIBLE else View.GONE
                goodsContent?.text = bagGoodBean?.instantConsumableShowInfo?.desc
            }
        } else if (subTab == BagSubTabType.ENTEREFFECT.type) {
            headParentLayout?.visibility = View.GONE
            approachEnterRoomView?.visibility = View.VISIBLE
            backgroundImageView?.visibility = View.GONE
            clMiniCardEffect?.visibility = View.GONE
            ringStartEffect?.visibility = View.GONE
            backgroundImageViewShadow?.visibility = View.GONE
            privilegeToolsIcon?.visibility = View.GONE
            privilegeToolsIconPag?.visibility = View.GONE
            bubbleViewParent?.visibility = View.GONE
            rideView?.visibility = View.GONE
            ringImageView?.visibility = View.GONE
            if (!bagGoodBean?.effect.isNullOrEmpty()) {
                bagGoodBean?.effect?.let {
                    approachEnterRoomView?.setData(GalvavikConfigSp.getUserInfo()?.name ?: "", it, bagGoodBean?.type ?: 0)
                }
            } else {
                bagGoodBean?.icon?.let {
                    approachEnterRoomView?.setData(GalvavikConfigSp.getUserInfo()?.name ?: "", it, bagGoodBean?.type ?: 0)
                }
            }
        } else if (subTab == BagSubTabType.ROOMBACKGROUND.type) {
            headParentLayout?.visibility = View.GONE
            approachEnterRoomView?.visibility = View.GONE
            backgroundImageView?.visibility = View.VISIBLE
            privilegeToolsIcon?.visibility = View.GONE
            privilegeToolsIconPag?.visibility = View.GONE
            clMiniCardEffect?.visibility = View.GONE
            ringStartEffect?.visibility = View.GONE
            backgroundImageViewShadow?.visibility = View.VISIBLE
            bubbleViewParent?.visibility = View.GONE
            rideView?.visibility = View.GONE
            ringImageView?.visibility = View.GONE
            PictureLoader.loadPicture(bagGoodBean?.icon?.get(0) ?: "", backgroundImageView)
        } else if (subTab == BagSubTabType.BUBBLE.type) {
            headParentLayout?.visibility = View.GONE
            approachEnterRoomView?.visibility = View.GONE
            backgroundImageView?.visibility = View.GONE
            privilegeToolsIcon?.visibility = View.GONE
            privilegeToolsIconPag?.visibility = View.GONE
            clMiniCardEffect?.visibility = View.GONE
            ringStartEffect?.visibility = View.GONE
            backgroundImageViewShadow?.visibility = View.GONE
            bubbleViewParent?.visibility = View.VISIBLE
            rideView?.visibility = View.GONE
            ringImageView?.visibility = View.GONE
            bagGoodBean?.icon?.let { bubbleView?.setData(it) }
        } else if (subTab == BagSubTabType.RIDE.type) {
            headParentLayout?.visibility = View.GONE
            approachEnterRoomView?.visibility = View.GONE
            backgroundImageView?.visibility = View.GONE
            privilegeToolsIcon?.visibility = View.GONE
            privilegeToolsIconPag?.visibility = View.GONE
            clMiniCardEffect?.visibility = View.GONE
            ringStartEffect?.visibility = View.GONE
            backgroundImageViewShadow?.visibility = View.GONE
            bubbleViewParent?.visibility = View.GONE
            rideView?.visibility = View.VISIBLE
            ringImageView?.visibility = View.GONE
            PictureLoader.loadPicture(bagGoodBean?.icon?.get(0) ?: "", rideCoverImageView)
        } else if (subTab == BagSubTabType.RING.type) {
            headParentLayout?.visibility = View.GONE
            approachEnterRoomView?.visibility = View.GONE
            backgroundImageView?.visibility = View.GONE
            clMiniCardEffect?.visibility = View.GONE
            privilegeToolsIcon?.visibility = View.GONE
            privilegeToolsIconPag?.visibility = View.GONE
            backgroundImageViewShadow?.visibility = View.GONE
            bubbleViewParent?.visibility = View.GONE
            rideView?.visibility = View.GONE
            ringImageView?.visibility = View.VISIBLE
            val ringIcon =  if (!bagGoodBean?.effect.isNullOrEmpty())bagGoodBean?.effect?.get(0) else bagGoodBean?.icon?.get(0)
            PictureLoader.loadPicture(ringIcon, ringImageView)

            // 手动设置 ringStartEffect 的宽高，并将其居中对齐到 ringImageView
            (ringStartEffect?.layoutParams as? ConstraintLayout.LayoutParams)?.let {
                // The effect view is made square at 2.3 times 88dp. For example, at a density of
                // 2, 88dp is 176px, and 176 × 2.3 = 404.8, which toInt truncates to 404px for both
                // width and height.
                it.width = (ResourceUtils.dpToPx(88f) * 2.3).toInt()
                it.height = (ResourceUtils.dpToPx(88f) * 2.3).toInt()
                it.topMargin = 0
            }
            // The container's current constraints are cloned, and all four edges of
            // ringStartEffect are tied to the same edges of ringImageView. Opposing constraints
            // center the larger effect view over the ring on both axes.
            val constraintSet = ConstraintSet()
            constraintSet.clone(binding?.container)
            constraintSet.connect(
                ResourceIds.ringStartEffect, ConstraintSet.TOP,
                ResourceIds.ringImageView, ConstraintSet.TOP
            )
            constraintSet.connect(
                ResourceIds.ringStartEffect, ConstraintSet.BOTTOM,
                ResourceIds.ringImageView, ConstraintSet.BOTTOM
            )
            constraintSet.connect(
                ResourceIds.ringStartEffect, ConstraintSet.START,
                ResourceIds.ringImageView, ConstraintSet.START
            )
            constraintSet.connect(
                ResourceIds.ringStartEffect, ConstraintSet.END,
                ResourceIds.ringImageView, ConstraintSet.END
            )

            // Must be called before applyTo so that the constraint change is animated instead of
            // jumping.
            TransitionManager.beginDelayedTransition(binding?.container)
            constraintSet.applyTo(binding?.container)

            // The ring is hidden first. It becomes opaque again only when there is no front flash;
            // otherwise ringImageView is handed to setupWithRing while still at alpha 0.
            ringImageView?.alpha = 0F
            val flashIcon = bagGoodBean?.frontFlash ?: ""
            if (TextUtils.isEmpty(flashIcon)) {// 没有特效时只显示ringImageView，ringStartEffect做隐藏
                ringStartEffect?.visibility = View.INVISIBLE
                ringImageView?.alpha = 1F
            } else {
                // 有特效时显示ringStartEffect并播放
                ringStartEffect?.visibility = View.VISIBLE
                ringImageView?.alpha = 0F
                ringStartEffect?.setupWithRing(
                    effectFid = flashIcon,
                    ringView = ringImageView,
                    ringFid = ringIcon
                )
            }
        } else if (subTab == StoreSubTabType.MINI_CARD_EFFECT.type) {
            headParentLayout?.visibility = View.GONE
            approachEnterRoomView?.visibility = View.GONE
            backgroundImageView?.visibility = View.GONE
            backgroundImageViewShadow?.visibility = View.GONE
            bubbleViewParent?.visibility = View.GONE
            ringStartEffect?.visibility = View.GONE
            rideView?.visibility = View.GONE
            ringImageView?.visibility = View.GONE
            clMiniCardEffect?.visibility = View.VISIBLE
            privilegeToolsIcon?.visibility = View.GONE
            privilegeToolsIconPag?.visibility = View.GONE
            if (!bagGoodBean?.effect.isNullOrEmpty()) {
                PictureLoader.loadPicture(bagGoodBean?.effect?.get(0) ?: "", ivMiniCardEffect)
            }
            if ((bagGoodBean?.effect?.size ?: 0) > 1) {
                PictureLoader.loadPicture(bagGoodBean?.effect?.get(1) ?: "", ivMiniCardBackground)
            }

            if (!TextUtils.isEmpty(GalvavikConfigSp.getUserInfo()?.flashAvatar)) {
                ivMiniCardAvatar?.loadAvatar(GalvavikConfigSp.getUserInfo()?.flashAvatar)
            } else {
                ivMiniCardAvatar?.loadAvatar(GalvavikConfigSp.getUserInfo()?.avatar)
            }
        } else {
            headParentLayout?.visibility = View.GONE
            approachEnterRoomView?.visibility = View.GONE
            backgroundImageView?.visibility = View.GONE
            ringStartEffect?.visibility = View.GONE
            clMiniCardEffect?.visibility = View.GONE
            privilegeToolsIcon?.visibility = View.GONE
            privilegeToolsIconPag?.visibility = View.GONE
            backgroundImageViewShadow?.visibility = View.GONE
            bubbleViewParent?.visibility = View.GONE
            rideView?.visibility = View.GONE
        }
        // Runs for every sub-tab. For rebate and pretty-ID cards, leftTimeDesc here is the value
        // copied from show-info above.
        goodsName?.text = bagGoodBean?.name
        if (bagGoodBean?.leftTimeDesc.isNullOrEmpty()) {
            leftTime?.visibility = View.GONE
        } else {
            leftTime?.visibility = View.VISIBLE
            leftTime?.text = bagGoodBean?.leftTimeDesc
        }
        // The remind color marks an item whose leftRemind is true; false or null uses the normal
        // color.
        if (bagGoodBean?.leftRemind == true) {
            leftTime?.setTextColor(ResourceUtils.getColor(StringIds.leftTimeRemindColor))
        } else {
            leftTime?.setTextColor(ResourceUtils.getColor(StringIds.leftTimeNormalColor))
        }
        // The label is chosen by classify rather than subTab. Privilege tools and pretty-ID cards
        // are always enabled, each with its own label.
        if (bagGoodBean?.classify == BagSubTabType.PRIVILEGE_TOOLS.type) {
            actionBtn?.isEnabled = true
            actionBtn?.text = ResourceUtils.getString(ResourceIds3.actionDefault)
        } else if (bagGoodBean?.classify == BagSubTabType.PRETTY_ID_CARD.type) {
            actionBtn?.isEnabled = true
            actionBtn?.text = ResourceUtils.getString(ResourceIds3.actionVelbeRioCard)
        } else if (bagGoodBean?.classify == BagSubTabType.REBATE_CARD_PAY.type
            || bagGoodBean?.classify == BagSubTabType.REBATE_CARD_RICH_EXP.type) {
            // A rebate card that is in use gets a disabled button reading "(" + prefix + current +
            // "/" + limit + ")"; for example, current 3 and limit 5 give "(prefix3/5)". A card not
            // in use gets the default label and is enabled.
            if (bagGoodBean?.rebateCardShowInfo?.isInUsing == true) {
                val current = bagGoodBean?.rebateCardShowInfo?.current
                val limit = bagGoodBean?.rebateCardShowInfo?.limit
                actionBtn?.text = "(${ResourceUtils.getString(ResourceIds3.rebateCardInUsingPrefix)}$current/$limit)"
                actionBtn?.isEnabled = false
            } else {
                actionBtn?.text = ResourceUtils.getString(ResourceIds3.actionDefault)
                actionBtn?.isEnabled = true
            }
        } else {
            actionBtn?.isEnabled = true
            // A status of 1 shows the actionActive label, which pairs with the click handler
            // posting BagGoodsUnSnatchEvents for that same status.
            actionBtn?.text = ResourceUtils.getString(if (bagGoodBean?.status == 1) ResourceIds3.actionActive else ResourceIds3.actionDefault)
        }
    }

    /**
     * The argument keys used both by newInstance to write and by initData to read; they must stay
     * identical.
     */
    companion object {
        private const val KEY_SUBTAB = "subTab"
        private const val KEY_BAG_GOODS_BEAN = "bagGoodBean"

        /**
         * Both values are stored as Serializable, which requires BagGoodBean to implement
         * Serializable; initData reads them back with non-null casts.
         */
        fun newInstance(subTab: String, bagGoodBean: BagGoodBean): BagGoodsDialog {
            return BagGoodsDialog().apply {
                arguments = Bundle().apply {
                    putSerializable(KEY_SUBTAB, subTab)
                    putSerializable(KEY_BAG_GOODS_BEAN, bagGoodBean)
                }
            }
        }
    }

    /**
     * The dim behind the dialog is set to 0.7 on a scale from 0 (no dim) to 1 (fully dark).
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): ContainerDialog {
        return super.onCreateDialog(savedInstanceState).apply {
            window?.let {
                it.setDimAmount(0.7f)
            }
        }
    }
}

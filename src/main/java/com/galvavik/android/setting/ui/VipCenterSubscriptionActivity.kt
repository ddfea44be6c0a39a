/*
 * Shows the VIP subscription center: it fetches the user's VIP info from the server and then sells
 * membership either through Google Play subscriptions or with in-app coins, depending on the
 * server's openSub flag. requestVipInfo drives everything. In subscription mode it calls
 * onSubscribeInfoLoaded, which connects a BillingClient, queries one subscription product and
 * merges its offers into the server list through mergeProductList before building the product
 * adapter. In coin mode it builds the adapter straight from the server list. The methods share
 * selectedInfo, productAdapter, productDetails, billingClient and vipInfo, so launchBillingFlow
 * can only start a purchase after the product query has filled productDetails and the selected
 * item's googleDetail. Finished purchases come back through purchasesListener into
 * onPurchasesUpdated, which acknowledges them, reports them to the server and calls requestVipInfo
 * again.
 */
package com.galvavik.android.setting.ui

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import app.adapter.VipPrivilegeAdapter
import app.adapter.VipSubscriptionGoodsAdapter as VipProductAdapter


import click.BaseClickHandler

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.base.sys.utils.ResUtils
import com.base.widget.activity.BaseActivity
import com.base.widget.activity.BaseMixToolbarVBActivity
import com.base.widget.dialog.BaseCenterDialogFragment
import com.base.widget.toast.ToastUtil
import com.base.widget.view.releasePag
import com.base.widget.view.setOnClickFunction
import com.google.common.collect.ImmutableList
import com.galvavik.android.R
import com.galvavik.android.databinding.GalvavikActivityVipSubscriptionCenterBinding
import com.galvavik.android.databinding.GalvavikHeaderVipSubscriptCenterBinding
import com.galvavik.android.login.api.UserApiService
import com.galvavik.android.setting.dialog.AppConfirmDialog
import com.galvavik.android.setting.dialog.VipPreviligeIntroBottomDialog
import com.galvavik.android.setting.justpay.model.Privilege
import com.galvavik.android.setting.justpay.model.VipInfoResponse
import com.galvavik.android.setting.justpay.model.VipSubscribeInfo
import com.galvavik.android.sys.AppEventReporter
import com.galvavik.android.sys.AppLog
import com.galvavik.android.sys.mkv.GalvavikBizMkv
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import com.galvavik.android.utils.ErrorCodeChecker

import app.settings.AppCommonSp

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import libx.android.common.CommonLog
import libx.android.design.statusbar.SystemBarCompat

import org.libpag.PAGFile

import span.ClickHandlerSpan

import app.webview2.WebViewLauncher

class VipCenterSubscriptionActivity :
    BaseMixToolbarVBActivity<GalvavikActivityVipSubscriptionCenterBinding>() {
    private val logTag = "VipCenterSubscriptionActivity"

    /**
     * The product that the coin dialog and the billing flow act on. It is set to the first item in
     * coin mode, to the server-flagged item in mergeProductList, and to the tapped item in
     * onProductClick.
     */
    private var selectedInfo: VipSubscribeInfo? = null
    /**
     * Replaced by a new adapter on every requestVipInfo in coin mode, and after each successful
     * product query in subscription mode.
     */
    private var productAdapter: VipProductAdapter? = null
    /**
     * Inflated once in onViewBindingCreated and added as the header of the privilege list. It
     * holds the avatar, name, VIP badge, expiry text, product list and protocol text that
     * requestVipInfo updates.
     */
    private var headerBinding: GalvavikHeaderVipSubscriptCenterBinding? = null
    private var privilegeAdapter: VipPrivilegeAdapter? = null

    /**
     * 会员信息
     */
    private var vipInfo: VipInfoResponse? = null

    /**
     * Read from the "source" intent extra (default 0) and passed unchanged to subscribeVip,
     * buyVipByCoins and the recharge-button event report.
     */
    private var source: Int = 0

    // -------------------------- billing ------------------------------------------------
    private var billingClient: BillingClient? = null
    /**
     * The first ProductDetails returned by queryProductDetailsAsync. launchBillingFlow does
     * nothing while this is null, so no purchase can start before the query succeeds.
     */
    private var productDetails: ProductDetails? = null


    // 当前的滚动偏移量
    private var scrollOffset: Int = 0

    /**
     * The header must be attached before requestVipInfo sets the adapters, because its views
     * receive the product list and the membership state. The PAG background and the scroll
     * listener only depend on the main binding.
     */
    override fun onViewBindingCreated(
        viewBinding: GalvavikActivityVipSubscriptionCenterBinding,
        savedInstanceState: Bundle?
    ) {
        window?.setBackgroundDrawableResource(R.color.vip_center_bg)
        source = intent.getIntExtra("source", 0)
        headerBinding =
            GalvavikHeaderVipSubscriptCenterBinding.inflate(
                LayoutInflater.from(this)
            )
        headerBinding?.root?.let { viewBinding.rcVipPrevilige.addHeaderView(it) }
        // The flashAvatar URL is preferred, and the plain avatar is used only when flashAvatar is
        // null or empty.
        if (!TextUtils.isEmpty(GalvavikConfigSp.getUserInfo()?.flashAvatar)){
            headerBinding?.ivAvatar?.loadAvatar(GalvavikConfigSp.getUserInfo()?.flashAvatar)
        } else{
            headerBinding?.ivAvatar?.loadAvatar(GalvavikConfigSp.getUserInfo()?.avatar)
        }
        headerBinding?.tvName?.text = GalvavikConfigSp.getUserInfo()?.name
        // Styles the protocol text once here; requestVipInfo later shows it only in subscription
        // mode.
        setupTermsText(
            headerBinding?.idAppProtocolTv,
            ResUtils.resourceColor(R.color.vip_protocol_highlight),
            Typeface.BOLD_ITALIC
        )

        val pagLayoutParams = viewBinding.pagAnimationView.layoutParams
        pagLayoutParams.width = ResUtils.screenWidth()
        // The height keeps an 810:1125 ratio to the screen width using integer math, e.g. a width
        // of 1080 gives 1080 * 810 / 1125 = 777.
        pagLayoutParams.height = ResUtils.screenWidth() * 810 / 1125
        viewBinding.pagAnimationView.layoutParams = pagLayoutParams

        // The request is asynchronous, so the animation and scroll listener below are set up
        // before any VIP data arrives.
        requestVipInfo()

        //PAG动画
        viewBinding.pagAnimationView.apply {
            val pagFile = PAGFile.Load(context.assets, "galvavik_anim_vip_subscript_bg.pag")
            composition = pagFile
            setRepeatCount(-1)
            play()
        }
        // 添加RecyclerView滚动监听
        viewBinding.rcVipPrevilige.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // dy is summed across all scroll events, giving the total vertical scroll of the
                // list. Negating it moves the background up by the same amount: after scrolling
                // 300 px down, translationY is -300.
                scrollOffset += dy
                // 根据滚动偏移量调整PAG动画的位置以实现跟随效果
                viewBinding.pagAnimationView.translationY = -scrollOffset.toFloat()
            }
        })
    }

    /**
     * Makes the title bar sit below the system bar by using a margin.
     */
    override fun getSystemBarConfig(): SystemBarCompat.BarConfig {
        return BaseActivity.createBarConfig(R.id.vip_center_title_bar, SystemBarCompat.FitsMode.MARGIN)
    }

    /**
     * Closes the Play billing connection opened in onSubscribeInfoLoaded, drops the stored state
     * listener and releases the PAG animation resources.
     */
    override fun onDestroy() {
        super.onDestroy()
        billingClient?.endConnection()
        billingListener = null
        binding?.pagAnimationView?.releasePag()
    }

    // ---------------------------------billing start-----------------------------------------------
    private var billingListener: BillingClientStateListener? = null
    /**
     * Passed to the BillingClient builder in onSubscribeInfoLoaded, so every purchase result from
     * Play arrives here and goes to onPurchasesUpdated.
     */
    private val purchasesListener =
        PurchasesUpdatedListener { billingResult, list ->
            onPurchasesUpdated(this, billingResult, list);
        }

    /**
     * @param vipSubscribeInfos 网络请求所得的商品内容
     */
    private fun mergeProductList(
        vipSubscribeInfos: List<VipSubscribeInfo>?,
        productDetails: List<ProductDetails.SubscriptionOfferDetails>?
    ): List<VipSubscribeInfo>? {
        // An offer is matched to a server item when the offer's basePlanId equals the item's name
        // and its offerId (null treated as "") equals offerID. For example, an item named
        // "monthly" with offerID "" matches the monthly base plan with no offer. The items are
        // changed in place, and the same list is returned.
        vipSubscribeInfos?.forEach { vipSubscribeInfo ->
            productDetails?.forEach { productDetails ->
                if (productDetails.basePlanId == vipSubscribeInfo.name) {
                    //商品id相同
                    if (vipSubscribeInfo.offerID == productDetails.offerId.orEmpty()) {
                        vipSubscribeInfo.googleDetail = productDetails
                        // The price comes from the first pricing phase in micros divided by one
                        // million, e.g. 4990000 becomes 4.99f. It is 0f when that value is
                        // missing.
                        vipSubscribeInfo.googlePrice =
                            productDetails.pricingPhases?.pricingPhaseList?.get(0)?.priceAmountMicros?.div(1000000f) ?: 0f
                        vipSubscribeInfo.googlePriceFormat =
                            productDetails.pricingPhases?.pricingPhaseList?.get(0)?.formattedPrice
                        // When the offer has a second pricing phase, that phase's formatted price
                        // is stored as the old price. With a single phase the old price is the
                        // empty string.
                        if (productDetails.pricingPhases.pricingPhaseList.size > 1) {
                            vipSubscribeInfo.googlePriceOld =
                                productDetails.pricingPhases.pricingPhaseList[1].formattedPrice
                        } else {
                            vipSubscribeInfo.googlePriceOld = ""
                        }
                    }
                }
                // This check sits inside the offer loop, so an item flagged isSelected becomes
                // selectedInfo only when the offer list is non-null and non-empty. If several
                // items are flagged, the last one wins.
                if (vipSubscribeInfo.isSelected) {  //默认选中项
                    selectedInfo = vipSubscribeInfo
                }
            }
        }
        AppLog.infoWithTag(logTag, "mergeProductList size= ${vipSubscribeInfos?.size}")
        return vipSubscribeInfos
    }

    /**
     * Only handles response code 0, the billing library's OK code, with a non-empty list. Only the
     * first purchase in the list is used. A purchase that is already acknowledged is neither
     * acknowledged again nor sent to the server.
     */
    private fun onPurchasesUpdated(
        activity: VipCenterSubscriptionActivity,
        billingResult: BillingResult,
        list: List<Purchase>?
    ) {
        AppLog.infoWithTag(
            activity.logTag,
            "purchasesUpdatedListener billingResult = ${billingResult.responseCode} , ${billingResult.debugMessage} , purchases size = ${list?.size}"
        )
        if (billingResult.responseCode == 0) {
            if (list != null && list.isEmpty()) {
                //理论上不会进来，防止push返回为空内容
            } else {
                if (list != null) {
                    list[0]?.let { purchases ->
                        AppLog.infoWithTag(activity.logTag, "purchasesUpdatedListener purchases = $purchases")
                        if (!purchases.isAcknowledged) {
                            // The acknowledge call is started from a coroutine on the main
                            // dispatcher. Its result callback runs whatever the response code is.
                            lifecycleScope.launch(Dispatchers.Main) {
                                val iParams =
                                    AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchases.purchaseToken)
                                billingClient?.acknowledgePurchase(iParams.build()) { billingResult ->
                                    AppLog.infoWithTag(activity.logTag,
                                        "purchasesUpdatedListener acknowledgePurchase = ${billingResult.responseCode} , ${billingResult.debugMessage}"
                                    )
                                    // The token and the purchase's string form are stored locally
                                    // before the server call. They are cleared only inside the
                                    // subscribeVip callback, so if that callback never runs, both
                                    // values stay in local storage.
                                    GalvavikBizMkv.setGooglePayPurchaseToken(list[0]?.purchaseToken)
                                    GalvavikBizMkv.setGooglePayPurchaseExtra(list[0]?.toString())
                                    // The callback clears the stored values, shows the success
                                    // toast and reloads VIP info, which rebuilds the adapters and
                                    // the membership UI.
                                    UserApiService.subscribeVip(
                                        list[0]?.purchaseToken,
                                        list[0].toString(),
                                        source
                                    ) {
                                        // 将本地保存的购买信息清空
                                        GalvavikBizMkv.setGooglePayPurchaseToken("")
                                        GalvavikBizMkv.setGooglePayPurchaseExtra("")
                                        ToastUtil.showToast(ResUtils.resourceString(R.string.vip_subscribe_success))
                                        activity.requestVipInfo()
                                    }
                                }
                            }

                        }
                    }
                }
            }
        }
    }

    // ---------------------------------billing end-------------------------------------------------

    private fun requestVipInfo() {
        // Shows the loading state; each branch below clears it, and in subscription mode it is
        // cleared by the billing connection callbacks.
        lifecycleScope.launch {
            setLoading(true)
        }
        UserApiService.fetchVipInfo { result ->
            lifecycleScope.launch {
                // On failure it only shows the error message. The previous adapters, buttons and
                // membership UI stay as they were.
                if (result.isFailure) {
                    setLoading(false)
                    ToastUtil.showToast(result.errorMsg)
                    return@launch
                }
                // When openSub is true, products are only shown after the Play connection and
                // product query succeed, inside onSubscribeInfoLoaded.
                if (result.data?.openSub == true) {
                    //开启了订阅，走Google订阅
                    onSubscribeInfoLoaded(this@VipCenterSubscriptionActivity, result.data.subscribeInfo)
                } else {
                    //未开启订阅，使用币购买
                    productAdapter = VipProductAdapter(
                        this@VipCenterSubscriptionActivity,
                        result.data?.subscribeInfo
                    )
                    // Coin mode: the server list is shown directly and is not merged with any Play
                    // offer data.
                    headerBinding?.recyclerViewGoods?.adapter = productAdapter
                    productAdapter?.setItemClickListener {
                            view, position, item ->
                        onProductClick(this@VipCenterSubscriptionActivity, view, position, item)
                    }
                    setLoading(false)
                    // 默认选中第一个
                    if (productAdapter?.getDataList() != null && productAdapter?.getDataList()?.isNotEmpty() == true) {
                        val info = productAdapter?.getDataList()?.get(0)
                        selectedInfo = info
                    }
                }
                // Saves the user VIP info to local config before the UI below reads it.
                GalvavikConfigSp.saveVipInfo(result.data?.userVipInfo)
                vipInfo = result.data
                // A null userVipInfo or a vipLevel of 0 or less is treated as non-member. Members
                // get the expiry line, the gradient name and the renew label on the purchase
                // button.
                if (result.data?.userVipInfo == null || result.data.userVipInfo.vipLevel <= 0) {//判断是不是会员，设置对应UI
                    headerBinding?.ivVipSubscription?.setImageResource(R.drawable.vip_subscription_non_member)
                    headerBinding?.tvTime?.text = ResUtils.resourceString(R.string.vip_not_member)
                    headerBinding?.tvTime?.setTextColor(ResUtils.resourceColor(R.color.vip_time_non_member))
                    binding.tvUpVip.text = ResUtils.resourceString(R.string.vip_open)
                    headerBinding?.tvName?.setGradientColors(
                        ResUtils.resourceColor(R.color.vip_name_non_member),
                        ResUtils.resourceColor(R.color.vip_name_non_member),
                        true
                    )
                } else {
                    headerBinding?.ivVipSubscription?.setImageResource(R.drawable.vip_subscription_member)
                    headerBinding?.tvTime?.text =
                        (ResUtils.resourceString(R.string.vip_expire_prefix) + " " + result.data.userSubscribe?.expire)
                    headerBinding?.tvTime?.setTextColor(ResUtils.resourceColor(R.color.vip_time_member))
                    headerBinding?.tvName?.setGradientColors(
                        ResUtils.resourceColor(R.color.vip_name_gradient_start),
                        ResUtils.resourceColor(R.color.vip_name_gradient_end),
                        true
                    )
                    // 修改基础文本
                    binding.tvUpVip.text = ResUtils.resourceString(R.string.vip_renew)
                }

                // The terms and privacy links appear only in subscription mode, matching the
                // visibility of tvUpVip below.
                headerBinding?.idAppProtocolTv?.visibility = if (result.data?.openSub == true) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                // Both click handlers are set again on every refresh. tvUpVip starts the Play
                // billing flow, and tvUpVipCoins opens the coin confirmation dialog.
                binding.tvUpVip.setOnClickFunction {
                    AppLog.infoWithTag(logTag, "tvUpVip click")
                    launchBillingFlow(this@VipCenterSubscriptionActivity)
                }
                binding.tvUpVipCoins.setOnClickFunction {
                    AppLog.infoWithTag(logTag, "tvUpVipCoins click")
                    onUpVipClick(
                        this@VipCenterSubscriptionActivity
                    )
                }
                // The Play purchase button is hidden in coin mode, leaving only the coin path.
                binding.tvUpVip.visibility =
                    if (result.data?.openSub == true) View.VISIBLE else View.GONE

                //设置特权列表
                privilegeAdapter = VipPrivilegeAdapter(
                    this@VipCenterSubscriptionActivity,
                    result.data?.privileges
                )
                // The privilege list is rebuilt from the latest response each time, and a tap
                // opens the intro dialog at that position.
                binding?.rcVipPrevilige?.adapter = privilegeAdapter
                privilegeAdapter?.setItemClickListener { view, position, item ->
                    onPrivilegeClick(
                        this@VipCenterSubscriptionActivity,
                        view,
                        position,
                        item
                    )
                }
            }
        }
    }

    /**
     * 点击某个特权条目
     */
    private fun onPrivilegeClick(
        activity: VipCenterSubscriptionActivity,
        view: View,
        position: Int,
        item: Privilege
    ) {
        // The dialog is shown first and then given the full privilege list from vipInfo plus the
        // tapped position, not only the tapped item.
        val dialog = VipPreviligeIntroBottomDialog()
        dialog.show(activity.supportFragmentManager, activity.classTag)
        dialog.showPrivileges(activity.vipInfo?.privileges, position)
    }

    /**
     * The same style, click and color spans are put on both keywords. If a keyword is missing,
     * indexOf returns -1 and setSpan throws. The inner catch then logs it, the TextView keeps its
     * old text, and the highlight and movement settings below are still applied.
     */
    private fun setupTermsText(termsTv: TextView?, @ColorInt primaryColor: Int, textStyles: Int) {
        if (termsTv == null) return
        try {
            // 1. 构建完整文本
            val fullText = ResUtils.resourceString(R.string.vip_protocol_text)

            // 2. 提取关键词
            val termsKeyword = ResUtils.resourceString(R.string.vip_protocol_terms)
            val privacyKeyword = ResUtils.resourceString(R.string.vip_protocol_privacy)

            // 3. 创建 SpannableString
            val spannableString = SpannableString(fullText)

            // 4. 查找服务条款和隐私政策关键词的位置
            val termsStart = fullText.indexOf(termsKeyword)
            // End offsets are exclusive, e.g. the keyword "Terms" found at index 5 spans 5 to 10.
            val termsEnd = termsStart + termsKeyword.length
            val privacyStart = fullText.indexOf(privacyKeyword)
            val privacyEnd = privacyStart + privacyKeyword.length

            try {
                // 服务条款点击事件
                val termsHighlightStyle = TermsSpan(this, 1)
                val termsClickSpan = ClickHandlerSpan(termsHighlightStyle)
                spannableString.setSpan(
                    StyleSpan(textStyles),
                    termsStart,
                    termsEnd,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannableString.setSpan(
                    termsClickSpan,
                    termsStart,
                    termsEnd,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE

                )
                spannableString.setSpan(
                    ForegroundColorSpan(primaryColor),
                    termsStart,
                    termsEnd,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                // 5. 隐私政策点击事件
                val privacyHighlightStyle = TermsSpan(this, 2)
                val privacyClickSpan = ClickHandlerSpan(privacyHighlightStyle)
                spannableString.setSpan(
                    StyleSpan(textStyles),
                    privacyStart,
                    privacyEnd,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                spannableString.setSpan(
                    privacyClickSpan,
                    privacyStart,
                    privacyEnd,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannableString.setSpan(
                    ForegroundColorSpan(primaryColor),
                    privacyStart,
                    privacyEnd,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // The text is only set after all six spans were added without an exception.
                termsTv.text = spannableString
            } catch (e: Throwable) {
                CommonLog.e("safeThrowable", e)
            }
            // 6. 移除高亮背景色
            termsTv.highlightColor = Color.TRANSPARENT
            // LinkMovementMethod lets a TextView deliver taps to the clickable spans in its text.
            // Without it, tapping the keywords does nothing.
            termsTv.movementMethod = LinkMovementMethod.getInstance()

        } catch (e: Throwable) {
            AppLog.error(e)
        }
    }
    /**
     * Opens a web view for the terms link when spanType is 1 and for the privacy link when it is
     * 2; any other value ignores the click.
     */
    private class TermsSpan(
        activity: BaseActivity,
        private val spanType: Int
    ) : BaseClickHandler(activity) {
        override fun onClick(view: View, activity: BaseActivity) {
            when (spanType) {
                1 -> {
                    //协议
                    WebViewLauncher.openWebView(
                        activity,
                        AppCommonSp.getLinkTerms()
                    )
                }

                2 -> {
                    //隐私
                    WebViewLauncher.openWebView(
                        activity,
                        AppCommonSp.getLinkPrivacy()
                    )
                }
            }
        }
    }

    /**
     * 连接Google Play并查询订阅商品
     * @param body 当前业务用户的订阅内容列表
     */
    private fun onSubscribeInfoLoaded(activity: VipCenterSubscriptionActivity, body: ArrayList<VipSubscribeInfo>?) {
        // A new BillingClient is built on every call, and requestVipInfo calls this on each
        // subscription-mode refresh. The client sends purchase results to purchasesListener.
        activity.billingClient = BillingClient.newBuilder(activity)
            .setListener(activity.purchasesListener)
            .enablePendingPurchases()
            .build()
        // The last non-empty productID in the server list wins, e.g. IDs "a", "" and "b" give "b".
        // Only that one subscription product is queried.
        var productId = ""
        body?.forEach {
            if (!TextUtils.isEmpty(it.productID)) {
                productId = it.productID
            }
        }
        // Without any productID, it clears loading and stops; no billing connection is opened and
        // no products are shown.
        if (TextUtils.isEmpty(productId)) {
            AppLog.infoWithTag(activity.logTag, "productId is empty")
            activity.setLoading(false)
            return
        }
        AppLog.infoWithTag(activity.logTag, "productId = $productId")
        // Product type "subs" asks Play for subscription details, which carry the base plans and
        // offers that mergeProductList matches against.
        val productList = ImmutableList.of(
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(productId)
                .setProductType("subs")
                .build()
        )
        if (!productList.isEmpty() && productList.size != 0) {
            val queryParams = QueryProductDetailsParams.newBuilder()
                .setProductList(productList)
                .build()
            // Both callbacks clear loading. Only a setup result of 0 (OK) leads to the product
            // query. Only the first returned ProductDetails is used, and its offers must be
            // non-empty for the product list to appear.
            val stateListener = object : BillingClientStateListener {
                override fun onBillingServiceDisconnected() {
                    activity.setLoading(false)
                    AppLog.infoWithTag(activity.logTag, "onBillingServiceDisconnected")
                }

                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    activity.setLoading(false)
                    AppLog.infoWithTag(
                        activity.logTag,
                        "onBillingSetupFinished billingResult.responseCode = ${billingResult.responseCode}"
                    )
                    if (billingResult.responseCode == 0) {
                        activity.billingClient?.queryProductDetailsAsync(queryParams) { result, productDetailsList ->
                            AppLog.infoWithTag(
                                activity.logTag,
                                "queryProductDetailsAsync billingResult = $result , productDetailsList.size = ${productDetailsList.size}"
                            )
                            if (result.responseCode == 0 && productDetailsList.isNotEmpty()) {
                                val offerDetails = productDetailsList[0].subscriptionOfferDetails
                                if (offerDetails != null && offerDetails.isNotEmpty()) {
                                    // The merge and the adapter swap run in lifecycleScope, so
                                    // they are skipped once the activity's lifecycle has ended.
                                    activity.lifecycleScope.launch {
                                        val list = mergeProductList(
                                            body,
                                            productDetailsList[0].subscriptionOfferDetails
                                        )
                                        // Stored here so launchBillingFlow can build its params.
                                        // This happens in the same block that sets the offer
                                        // details on the matched items.
                                        activity.productDetails = productDetailsList[0]
                                        // 创建适配器并设置数据
                                        activity.productAdapter = VipProductAdapter(activity, list)
                                        activity.headerBinding?.recyclerViewGoods?.adapter = activity.productAdapter
                                        activity.productAdapter?.setItemClickListener {
                                                view, position, item ->
                                            onProductClick(activity, view, position, item)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Kept in a field so onDestroy can drop the reference when it ends the connection.
            activity.billingListener = stateListener
            activity.billingClient?.startConnection(stateListener)
        }
    }

    /**
     * 点击了商品某项
     */
    private fun onProductClick(
        activity: VipCenterSubscriptionActivity,
        view: View,
        position: Int,
        item: VipSubscribeInfo
    ) {
        // selectedInfo is read from the adapter list at the tapped position. All flags are then
        // cleared and only the tapped item is flagged, and the whole list is redrawn so exactly
        // one item shows as selected.
        activity.selectedInfo = activity.productAdapter?.getDataList()?.get(position)
        activity.productAdapter?.getDataList()?.forEach {
            it.isSelected = false
        }
        item.isSelected = true
        activity.productAdapter?.notifyDataSetChanged()
    }

    /**
     * 确认用币开通VIP的弹窗
     */
    private fun onUpVipClick(activity: VipCenterSubscriptionActivity) {
        // Nothing happens until a product is selected. The title is filled with the selected
        // item's days.
        if (selectedInfo == null) {
            return
        }
        AppConfirmDialog.Builder()
            .setTitle(ResUtils.formatResourceString(R.string.vip_coins_confirm_title, selectedInfo?.days))
            .setConfirmText(ResUtils.resourceString(R.string.vip_coins_confirm))
            .setCancelText(ResUtils.resourceString(R.string.common_cancel))
            .setConfirmBgSrc(R.drawable.confirm_dialog_confirm_bg)
            .setCancelBgSrc(R.drawable.confirm_dialog_cancel_bg)
            .setConfirmTextColor(ResUtils.resourceColor(R.color.confirm_dialog_text))
            .setListener(object : AppConfirmDialog.Listener {
                // The button labelled with the confirm text only closes the dialog. The coin
                // purchase runs from onCancelClick below.
                override fun onConfirmClick(dialog: BaseCenterDialogFragment) {
                    dialog.dismissDialog()
                }

                override fun onCancelClick(dialog: BaseCenterDialogFragment) {
                    activity.subscribeVipByCoins()
                    dialog.dismissDialog()
                }
            }).build().showInActivity(activity, "RechargeDialog")
    }

    /**
     * 用Coin升级会员
     */
    private fun subscribeVipByCoins() {
        // Shows loading and reports the click with false and 2 before the server call. The reply
        // is handled on lifecycleScope.
        if (selectedInfo == null) {
            return
        }
        setLoading(true)
        AppEventReporter.reportVipRechargeButtonClick(false, source, selectedInfo?.period, 2)
        UserApiService.buyVipByCoins(selectedInfo?.period, source) { result ->
            lifecycleScope.launch {
                setLoading(false)
                // The error checks run in this order: insufficient balance opens the recharge
                // prompt, insufficient gold shows the gold dialog with the item's gold cost (0 if
                // null), and any other failure shows a toast. Success shows a toast and reloads
                // VIP info.
                if (ErrorCodeChecker.isInsufficientBalance(result.errorCode)) {
                    // 余额不足，提示充值
                    onUpVipCoinsClick(this@VipCenterSubscriptionActivity)
                } else if (ErrorCodeChecker.isInsufficientGold(result.errorCode)) {
                    val coins = selectedInfo?.gold
                    ErrorCodeChecker.showGoldNotEnough(this@VipCenterSubscriptionActivity, coins ?:0 , 1137)
                } else if (result.isFailure) {
                    ToastUtil.showToast(result.errorMsg)
                } else {
                    ToastUtil.showToast(ResUtils.resourceString(R.string.vip_subscribe_success))
                    requestVipInfo()
                }
            }
        }
    }

    /**
     * 余额不足，提示去充值的弹窗
     */
    private fun onUpVipCoinsClick(activity: VipCenterSubscriptionActivity) {
        // As in onUpVipClick, the confirm-labelled button only dismisses. onCancelClick opens
        // RechargeActivity and reports the click. The show event is reported right after the
        // dialog is built.
        AppConfirmDialog.Builder()
            .setTitle(ResUtils.resourceString(R.string.balance_not_enough_title))
            .setConfirmText(ResUtils.resourceString(R.string.go_recharge))
            .setCancelText(ResUtils.resourceString(R.string.common_cancel))
            .setConfirmBgSrc(R.drawable.confirm_dialog_confirm_bg)
            .setCancelBgSrc(R.drawable.confirm_dialog_cancel_bg)
            .setConfirmTextColor(ResUtils.resourceColor(R.color.confirm_dialog_text))
            .setListener(object : AppConfirmDialog.Listener {
                override fun onConfirmClick(dialog: BaseCenterDialogFragment) {
                    dialog.dismissDialog()
                }

                override fun onCancelClick(dialog: BaseCenterDialogFragment) {
                    RechargeActivity.start(activity, 1137)
                    dialog.dismissDialog()
                    AppEventReporter.reportInsufficientBalanceRechargeClick(1137)
                }
            }).build().showInActivity(activity, "RechargeDialog")
        AppEventReporter.reportInsufficientBalanceCardShow(1137)
    }

    /**
     * 开启billing支付流程
     */
    private fun launchBillingFlow(activity: VipCenterSubscriptionActivity) {

        // Both guard branches write the same log line and return without starting a purchase. The
        // flow needs the queried productDetails and the selected item's matched offer.
        if (activity.productDetails == null) {
            AppLog.infoWithTag(logTag, "subscriptVip == null")
        } else if (activity.selectedInfo?.googleDetail == null) {
            AppLog.infoWithTag(logTag, "subscriptVip == null")
        } else {
            // A purchase counts as a renewal when the user already has vipLevel above 0, e.g.
            // level 2 gives true and a missing userVipInfo gives false.
            val isRenewBuy = activity.vipInfo?.userVipInfo != null &&
                (activity.vipInfo?.userVipInfo?.vipLevel ?: 0) > 0
            AppEventReporter.reportVipRechargeButtonClick(isRenewBuy, activity.source, activity.selectedInfo?.period, 1)
            // A one-element list holding the queried product together with the offer token of the
            // selected item's matched Play offer.
            val productDetailsParamsList =
                listOf(
                    //商品参数
                    selectedInfo?.googleDetail?.offerToken?.let { offerToken ->
                        BillingFlowParams.ProductDetailsParams.newBuilder()
                            .setProductDetails(activity.productDetails!!)
                            .setOfferToken(offerToken)
                            .build()
                    }
                )
            val billingFlowParams =
                BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(productDetailsParamsList)
                    .build()
            //拉起付款
            activity.billingClient?.launchBillingFlow(activity, billingFlowParams)
        }
    }

}

/*
 * Shows recommended users as a full-screen carousel that loops, and lets the user greet the user
 * on the current card. The dialog builds a RecommendUserAdapter from the shared signals list. A
 * page-change callback and setupPager report each new pager position once. Greeting either opens a
 * chat directly or sends a say-hi request. The request's response is handled on the main thread
 * and branches to a recharge flow, a toast, a gift dialog, or an in-place card update. A
 * successful greet sets canGreeting to false on the same SignalResponse objects the adapter reads.
 */
package com.galvavik.android.main.social.dialog

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.base.sys.utils.ResourceUtils
import com.base.widget.activity.BaseActivity
import com.base.widget.dialog.BaseCenterDialogFragment
import com.base.widget.toast.ToastUtil
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.R
import com.galvavik.android.databinding.GalvavikDialogRecommendGoodUserBinding
import com.galvavik.android.login.api.UserApiService
import com.galvavik.android.login.model.UserInfo
import com.galvavik.android.main.chat.ui.SingleChatActivity
import com.galvavik.android.main.chat.ui.dialog.ChatGiftGreetingDialog
import com.galvavik.android.main.chat.ui.dialog.ChatSayHiGiftDialog
import com.galvavik.android.main.social.adapter.RecommendUserAdapter
import com.galvavik.android.main.social.model.ChatConf
import com.galvavik.android.main.social.model.SignalResponse
import com.galvavik.android.setting.dialog.AppConfirmDialog
import com.galvavik.android.setting.ui.RechargeActivity
import com.galvavik.android.sys.AppEventReporter
import com.galvavik.android.sys.mkv.GalvavikBizMkv
import com.galvavik.android.sys.net.ResponseDTO
import com.galvavik.android.utils.ErrorCodeChecker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import libx.android.common.CommonLog
import com.galvavik.android.main.social.widget.BannerPageTransformer

/**
 * signals may be null or empty. Its items are changed in place when a greet succeeds, so the
 * adapter and this dialog always see the same canGreeting state.
 */
class RecommendGoodUserDialog(val signals: ArrayList<SignalResponse>? = arrayListOf()) : BaseCenterDialogFragment() {
    private var binding: GalvavikDialogRecommendGoodUserBinding? = null
    /**
     * Holds raw pager positions, not item indexes. With 3 signals, positions 30000 and 30003 both
     * show item 0, and each is reported once.
     */
    private val shownPositions = HashSet<Int>()

    private var adapter: RecommendUserAdapter? = null

    /**
     * Reports an exposure for every newly selected page. The callback is unregistered in onDestroy
     * so the pager does not keep calling into a destroyed dialog.
     */
    private val pageCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            recordExposure(position)
        }
    }

    override fun getLayoutResId(): Int = R.layout.galvavik_dialog_recommend_good_user

    override fun onContentReady() {
        super.onContentReady()

        binding?.ivClose?.setOnClickFunction(this@RecommendGoodUserDialog::onCloseClicked)
        binding?.pagerRecycleView?.registerOnPageChangeCallback(pageCallback)
    }

    override fun bindContent(rootView: View, inflater: LayoutInflater) {
        binding = GalvavikDialogRecommendGoodUserBinding.bind(rootView)
        setupPager()
    }


    /**
     * Unregisters while binding is still set, before the base class tears down.
     */
    override fun onDestroy() {
        binding?.pagerRecycleView?.unregisterOnPageChangeCallback(pageCallback)
        super.onDestroy()
    }

    /**
     * Makes the window cover the whole screen and draw behind the system bars. The background is
     * transparent with a 0.7 dim, so only the cards and the dim layer are visible.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->

            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)


            // setDecorFitsSystemWindows exists only from API 30. The systemUiVisibility flags
            // below are still applied on every version.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                window.setDecorFitsSystemWindows(false)
            }
            window.decorView.systemUiVisibility = (
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    )

            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            val params = window.attributes

            params?.dimAmount = 0.7f


            // These explicit screen dimensions replace the MATCH_PARENT values set above.
            params.width = ResourceUtils.screenWidth()
            params.height = ResourceUtils.screenHeight()

            window.attributes = params
        }

    }


    /**
     * Wires the pager once the binding exists: transformer, side padding, adapter, then a jump to
     * the starting page.
     */
    private fun setupPager() {
        adapter = RecommendUserAdapter(requireContext(), signals, this::onPagerGreetRequested)
        adapter?.let {
            binding?.pagerRecycleView?.setPageTransformer(BannerPageTransformer())
            // Keeps one neighbouring page on each side laid out, so the padded side cards are
            // visible rather than blank.
            binding?.pagerRecycleView?.offscreenPageLimit = 1
            // ViewPager2's first child is its internal RecyclerView. If the cast yields null, the
            // padding step is skipped.
            val recyclerView = binding?.pagerRecycleView?.getChildAt(0) as? androidx.recyclerview.widget.RecyclerView

            // 设置内边距，使两侧的卡片能够露出一部分
            val paddingPx = ResourceUtils.dpToPx(32f)
            recyclerView?.setPadding(paddingPx, 0, paddingPx, 0)
            recyclerView?.clipToPadding = false

            binding?.pagerRecycleView?.adapter = it
            // Start far into the looping pager so the user can swipe in both directions
            val initial = (signals?.size ?: 0) * 10000
            binding?.pagerRecycleView?.setCurrentItem(initial, false)
            // Reported directly as well as through the callback. shownPositions keeps this to one
            // report even if both fire.
            recordExposure(initial)
        }
    }

    private fun onCloseClicked(view: View) {
        dismissDialog()
    }

    /**
     * Adapter callback for a card's greet action. A null item is ignored.
     */
    private fun onPagerGreetRequested(item: SignalResponse?, position: Int) {
        item?.let { sayHi(it, position) }
    }



    /**
     * Maps a raw position to an item by modulo. Any exception from the lookup or the report is
     * logged and dropped, and the position stays marked as shown.
     */
    private fun recordExposure(position: Int) {
        if (!shownPositions.contains(position)) {
            shownPositions.add(position)
            try {
                val i = adapter?.items?.let {
                    it[position % (adapter?.items?.size ?: 1)]
                }
                AppEventReporter.reportSocialRecommendCardShow(i?.uid, i?.recommendType)
            } catch (e: Throwable) {
                CommonLog.e("safeThrowable", e)
            }

        }

    }

    /**
     * Source code 1165 is passed to the event report, the request, and the chat launch alike.
     * Loading is turned on here and turned off in onSayHiResponse.
     */
    private fun sayHi(data: SignalResponse, position: Int) {
        if (data.canGreeting) {
            val context = this.context as? BaseActivity
            context?.setLoading(true)
            val source = 1165
            AppEventReporter.reportP2pFastChat(data.uid, source)
            UserApiService.sayHi(data.uid, source) { response ->
                onSayHiResponse(data, position, response)
            }
        } else {
            // Chat opens with a UserInfo that carries only the uid.
            val info = UserInfo().apply {
                uid = data.uid
            }
            SingleChatActivity.start(this@RecommendGoodUserDialog.context as Activity, 1165, info)
        }
    }

    /**
     * The response may arrive on any thread, so handling runs on Main inside lifecycleScope and
     * stops if the dialog is detached. The insufficient-balance check comes before isFailure, so
     * that error gets a recharge flow rather than a plain error toast.
     */
    private fun onSayHiResponse(signalResponse: SignalResponse, position: Int, response: ResponseDTO<ChatConf?>) {
        lifecycleScope.launch(Dispatchers.Main) {
            if (context == null) return@launch
            val context = this@RecommendGoodUserDialog.context as? BaseActivity
            context?.setLoading(false)
            when {
                ErrorCodeChecker.isInsufficientBalanceCode(response.errorCode) -> {
                    // The stored flag picks between the pack dialog and the confirm dialog.
                    if (GalvavikBizMkv.getCanBuyPayPack()) {
                        ToastUtil.showToastRes(R.string.insufficient_balance)
                        RechargePackHelper.showRechargePackDialog(activity as? BaseActivity, 1151, 2, 1)
                    } else {
                        showRechargeConfirm()
                    }
                }

                response.isFailure -> {
                    ToastUtil.showToast(response.errorMsg)
                }

                // Limit code 0 means the greeting was sent. The item is found by modulo: with 4
                // signals, position 40002 maps to item 2.
                response.data?.chatLimitCode == 0  -> {
                    if (this@RecommendGoodUserDialog.context != null) {
                        ToastUtil.showToastRes(R.string.say_hi_sent)
                        val item = signals?.let { it[position % it.size] }
                        item?.canGreeting = false
                        // Current page is read before the adapter is replaced, then restored
                        // without animation.
                        val current = binding?.pagerRecycleView?.currentItem ?: position
                        // A fresh adapter redraws every card from the changed signals.
                        adapter = RecommendUserAdapter(requireContext(), signals, ::onPagerGreetRequested)
                        binding?.pagerRecycleView?.adapter = adapter
                        binding?.pagerRecycleView?.setCurrentItem(current, false)
                    }
                }

                // Needs the gift list from the response. Without it, nothing is shown. The host
                // checks keep childFragmentManager from being used on a detached fragment.
                response.data?.chatLimitCode == 1011021 -> {
                    if (host == null) return@launch
                    (response.data ?: return@launch).let {
                        (it.greetingGiftConf?.giftList ?: return@launch).let {
                            if (host == null) return@launch
                            val dialog = ChatGiftGreetingDialog(
                                signalResponse.uid,
                                response.data,
                                it
                            ) { success ->
                                if (success) {
                                    // On success only this card is redrawn; the adapter is not
                                    // rebuilt.
                                    signalResponse.canGreeting = false
                                    adapter?.notifyItemChanged(position)
                                }
                            }
                            dialog.show(childFragmentManager, dialogTag)
                        }
                    }
                }

                // This branch and the one for 1011019 differ only in the boolean passed to
                // ChatSayHiGiftDialog.
                response.data?.chatLimitCode == 1011013 -> {
                    if (host == null) return@launch
                    (response.data ?: return@launch).let {
                        val dialog = ChatSayHiGiftDialog(it.unlockChatConf, signalResponse.uid, false) { success ->
                            if (success) {
                                signalResponse.canGreeting = false
                                adapter?.notifyItemChanged(position)
                            }
                        }
                        dialog.show(childFragmentManager, dialogTag)
                    }
                }

                response.data?.chatLimitCode == 1011019 -> {
                    if (host == null) return@launch
                    (response.data ?: return@launch).let {
                        val dialog = ChatSayHiGiftDialog(it.unlockChatConf, signalResponse.uid, true) { success ->
                            if (success) {
                                signalResponse.canGreeting = false
                                adapter?.notifyItemChanged(position)
                            }
                        }
                        dialog.show(childFragmentManager, dialogTag)
                    }
                }

                else -> {
                    // Any other limit code shows the server's limit reason as a toast.
                    ToastUtil.showToast(response.data?.chatLimitReason)
                }
            }
        }
    }

    /**
     * Builds the insufficient-balance prompt. It is shown, and its show event reported, only when
     * the context is a FragmentActivity.
     */
    private fun showRechargeConfirm() {
        this@RecommendGoodUserDialog.context?.let { context ->
            AppConfirmDialog.Builder()
                .setTitle(ResourceUtils.resourceString(R.string.insufficient_balance))
                .setConfirmText(ResourceUtils.resourceString(R.string.insufficient_balance_confirm))
                .setCancelText(ResourceUtils.resourceString(R.string.insufficient_balance_cancel))
                .setConfirmTextColor(ResourceUtils.getColor(R.color.confirm_text))
                .setConfirmBgSrc(R.drawable.confirm_button_bg)
                .setCancelBgSrc(R.drawable.cancel_button_bg)
                .setListener(RechargeConfirmListener(context, 1165))
                .build().apply {
                    if (this@RecommendGoodUserDialog.context is FragmentActivity) {
                        showInActivity(this@RecommendGoodUserDialog.context as FragmentActivity, dialogTag)
                        AppEventReporter.reportInsufficientBalanceCardShow(1165)
                    }
                }
        }
    }

    /**
     * The cancel button opens RechargeActivity with amount and reports the click. The confirm
     * button only dismisses the prompt.
     */
    class RechargeConfirmListener(private val context: Context, private val amount: Int) : AppConfirmDialog.AppConfirmDialogListener {
        override fun onConfirmClick(fragment: BaseCenterDialogFragment) {
            fragment.dismissDialog()
        }

        override fun onCancelClick(fragment: BaseCenterDialogFragment) {
            RechargeActivity.start(context as Activity, amount)
            fragment.dismissDialog()
            AppEventReporter.reportInsufficientBalanceRechargeClick(amount)
        }
    }


}

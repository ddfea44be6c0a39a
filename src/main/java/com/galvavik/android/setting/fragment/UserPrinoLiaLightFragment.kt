/*
 * Shows a user's gifts in a three-column grid, either as the lit set or the unlit set depending on
 * the "light" argument, and lets the viewer send one of them. Tapping a cell opens
 * UserPrinoLiaDialog, whose confirm callback blocks rings sent to oneself and may ask for
 * confirmation on self-gifts before sendGift calls GiftApiService. A successful send saves the
 * returned balance and posts a RefreshPrinoLiaEvent carrying the gift with its count raised by
 * one. Each instance that receives that event reacts to it: a lit instance updates or appends the
 * gift, and an unlit instance removes it, so one send moves the gift from one list to the other.
 */
package com.galvavik.android.setting.fragment

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import appconfig.LanguageConfig
import appconfig.UserSession
import com.base.sys.utils.resourceString
import com.base.widget.dialog.BaseCenterDialogFragment
import com.base.widget.fragment.BaseViewBindingFragment
import com.base.widget.toast.ToastUtil
import com.galvavik.android.R
import com.galvavik.android.databinding.GalvavikFragmentUserPrinoLiaBinding
import com.galvavik.android.main.gift.GiftApiService
import com.galvavik.android.main.gift.effect.EffectPlayBean
import com.galvavik.android.main.gift.model.GiftBean
import com.galvavik.android.main.me.model.RefreshPrinoLiaEvent
import com.galvavik.android.setting.adapter.PrinoLiaAdapter
import com.galvavik.android.setting.dialog.AppConfirmDialog
import com.galvavik.android.setting.dialog.AppNoTipsDialog
import com.galvavik.android.setting.dialog.UserPrinoLiaDialog
import com.galvavik.android.setting.ui.RechargeActivity
import com.galvavik.android.setting.ui.UserPrinoLiaActivity
import com.galvavik.android.sys.AppEventReporter
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import com.galvavik.android.sys.mkv.GalvavikBizMkv
import com.galvavik.android.widget.GalvavikEmptyView
import org.greenrobot.eventbus.Subscribe
import android.view.animation.OvershootInterpolator
import java.io.Serializable
import kotlinx.coroutines.launch
import libx.android.design.core.multiple.MultipleStatusView
import libx.android.design.recyclerview.LibxFixturesRecyclerView

/**
 * Expects its arguments to be set by newInstance, because onViewBindingCreated reads them by the
 * same keys and has no other source for the gift list, target uid or flags.
 */
class UserPrinoLiaLightFragment : BaseViewBindingFragment<GalvavikFragmentUserPrinoLiaBinding>() {

    /**
     * Starts empty and is replaced first from the "data" argument, then by updateGifts.
     */
    private var gifts: List<com.galvavik.android.main.gift.model.GiftBean> = ArrayList()
    /**
     * Stays null when the fragment has no activity at view creation; every later use goes through
     * safe calls, so those calls then do nothing.
     */
    private var adapter: PrinoLiaAdapter? = null
    private var prinoLiaDialog: UserPrinoLiaDialog? = null

    /**
     * Receiver uid passed to every UserPrinoLiaDialog; 0 when the argument is missing.
     */
    private var targetUid: Long = 0
    /**
     * True for the lit list. It decides both the empty-state text and how refreshPrinoLiaEvent
     * changes the list.
     */
    private var lightLabel: Boolean = false
    /**
     * Kept in a field so the listener built in showRechargeDialog can dismiss the same dialog it
     * belongs to.
     */
    private var confirmDialog: AppConfirmDialog? = null

    override fun onViewBindingCreated(
        binding: GalvavikFragmentUserPrinoLiaBinding,
        savedInstanceState: Bundle?,
        inflater: LayoutInflater
    ) {
        val emptyView =
            binding.mRecyclerView.findViewById<GalvavikEmptyView>(R.id.mEmptyView)
        emptyView?.setEmptyIcon(R.drawable.galvavik_icon_empty_gift)
        // Removes the top margin of the empty view inside its FrameLayout parent.
        val layoutParams = emptyView?.layoutParams as FrameLayout.LayoutParams
        layoutParams.topMargin = 0

        gifts = arguments?.getSerializable("data") as List<GiftBean>
        targetUid = arguments?.getLong("uid", 0L) ?: 0
        lightLabel = arguments?.getBoolean("light", false) ?: false
        // When set, sending to oneself first shows the no-tips dialog unless the user has already
        // ticked it.
        val selfGiftLimit = arguments?.getBoolean("SELF_GIFT_LIMIT", false) ?: false

        adapter = activity?.let { it1 ->
            PrinoLiaAdapter(it1, gifts) { prinoLiaItemUi, prinoLiaItem ->
                prinoLiaDialog = UserPrinoLiaDialog(targetUid, prinoLiaItemUi, onConfirm = { targetId, giftItem ->
                    if (GalvavikConfigSp.isCurrentUser(targetId) && giftItem.isRing) {
                        // A ring aimed at the current user is refused outright, before the
                        // self-gift check below, so the no-tips dialog never appears for rings.
                        ToastUtil.showRes(R.string.galvavik_hint_cannot_send_ring_to_self)
                        return@UserPrinoLiaDialog
                    }
                    if (selfGiftLimit && !UserSession.isNoTipsChecked() && GalvavikConfigSp.isCurrentUser(targetId)) {
                        // On this path the send happens only from the dialog's confirm button, and
                        // ticking the box persists the choice so later self-gifts skip this
                        // dialog.
                        AppNoTipsDialog()
                            .setContent(resourceString(R.string.galvavik_string_no_rebase_tips))
                            .setCheckText(resourceString(R.string.galvavik_string_no_tips))
                            .setOnCheckChanged { ignore -> UserSession.setNoTipsChecked(ignore) }
                            .setOnConfirm { sendGift(targetId, giftItem) }
                            .showIn(this, "AppNoTipsDialog")
                        // Returns so the send is not also made directly, which would send the gift
                        // before or without the user's confirmation.
                        return@UserPrinoLiaDialog
                    }
                    sendGift(targetId, giftItem)
                })

                prinoLiaDialog?.show(childFragmentManager, pageTag())

                AppEventReporter.reportGiftIconClick(null, 1025, prinoLiaItemUi.id)

            }
        }
        (binding.mRecyclerView.getRefreshView() as LibxFixturesRecyclerView).overScrollMode =
            View.OVER_SCROLL_NEVER

        (binding.mRecyclerView.getRefreshView() as LibxFixturesRecyclerView).adapter = adapter
        (binding.mRecyclerView.getRefreshView() as LibxFixturesRecyclerView).layoutManager = GridLayoutManager(activity, 3)
        // Status follows the initial list. The empty text is set afterwards, so it is in place
        // whichever status is shown.
        if (gifts.isEmpty()) {
            binding.mRecyclerView.setStatus(MultipleStatusView.Status.EMPTY)
        } else {
            binding.mRecyclerView.setStatus(MultipleStatusView.Status.NORMAL)
        }
        if (lightLabel) {
            emptyView?.setEmptyContent(resourceString(R.string.galvavik_string_gift_wall_null_tips))
        } else {
            emptyView?.setEmptyContent(resourceString(R.string.galvavik_string_gift_wall_unlitgh_null_tips))
        }

    }

    /**
     * Replaces both the local list and the adapter data and recomputes the status. The empty-state
     * text chosen at view creation is left as it is.
     */
    fun updateGifts(data: List<GiftBean>) {
        this.gifts = data

        adapter?.setDataList(data)
        if (data.isEmpty()) {
            currentBinding()?.mRecyclerView?.setStatus(MultipleStatusView.Status.EMPTY)
        } else {
            currentBinding()?.mRecyclerView?.setStatus(MultipleStatusView.Status.NORMAL)
        }
    }

    @Subscribe
    fun refreshPrinoLiaEvent(event: RefreshPrinoLiaEvent) {
        // Every step below uses safe calls, so an event arriving with no view or adapter changes
        // nothing.
        val binding = currentBinding()
        val recyclerView = binding?.mRecyclerView?.getRefreshView() as LibxFixturesRecyclerView?
        val layoutManager = recyclerView?.layoutManager
        if (lightLabel) {
            // With an empty lit list, the list becomes just this gift, and the status switches
            // from EMPTY to NORMAL so the grid is shown.
            if (adapter?.dataList?.isEmpty()==true) {
                adapter?.setDataList(mutableListOf(event.gift))
                binding?.mRecyclerView?.setStatus(MultipleStatusView.Status.NORMAL)
                return
            }
            // Scans the adapter data for a gift with the same id; only the first match is handled.
            adapter?.dataList?.indices?.let {
                for (i in it) {
                    if (adapter?.dataList?.get(i)?.id == event.gift.id) {
                        // findViewByPosition returns null for a row that is not laid out, so the
                        // label and animation below are skipped for it, while the count is still
                        // updated.
                        val itemView = layoutManager?.findViewByPosition(i)
                        val giftTextView = itemView?.findViewById<TextView>(R.id.giftText)
                        if (LanguageConfig.isRtl()) {
                            // The padding goes before the count in RTL and after it otherwise. For
                            // example, an event count of 3 shows "     x3" in RTL and "x3   " in
                            // LTR.
                            giftTextView?.text = "     x${event.gift.count}"
                        } else {
                            giftTextView?.text = "x${event.gift.count}   "
                        }


                        adapter?.dataList?.get(i)?.let { form ->

                            form.count = event.gift.count
                        }
                        //  添加跳动动画
                        playBounceAnimation(giftTextView)
                        return
                    }

                }
                // No match means the gift was not lit yet, so it is appended and the whole grid is
                // redrawn.
                adapter?.dataList?.add(event.gift)
                adapter?.notifyDataSetChanged()
            }
        } else {
            // In the unlit list the event only removes items, so an empty list has nothing to do.
            if (adapter?.dataList?.isEmpty()==true) {
                return
            }
            adapter?.dataList?.indices?.let {
                for (i in it) {
                    if (adapter?.dataList?.get(i)?.id == event.gift.id) {
                        // Returns right after removing, because the index range was fixed before
                        // the loop and would overrun the shortened list.
                        adapter?.dataList?.removeAt(i)
                        adapter?.notifyDataSetChanged()
                        return
                    }

                }
            }
        }

    }

    /**
     * Both axes scale 1 to 1.4 and back over 3000 ms, with an overshoot tension of 0.6 applied to
     * the whole curve.
     */
    private fun playBounceAnimation(view: View?) {
        if (view == null) return
        
        // 创建缩放动画
        val scaleXAnimator = ObjectAnimator.ofFloat(view, View.SCALE_X, 1f, 1.4f, 1f)
        val scaleYAnimator = ObjectAnimator.ofFloat(view, View.SCALE_Y, 1f, 1.4f, 1f)
        
        // 组合动画
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(scaleXAnimator, scaleYAnimator)
        animatorSet.duration = 3000
        animatorSet.interpolator = OvershootInterpolator(0.6f)
        
        // 开始动画
        animatorSet.start()
    }

    private fun sendGift(
        uid: Long,
        gift: com.galvavik.android.main.gift.model.GiftBean,
    ) {
        // Always sends a count of 1 with event id 1025 and source 0. The response callback hops
        // into lifecycleScope, which runs on the main thread and is cancelled with the fragment.
        GiftApiService.sendGift(
            eventId = 1025,
            giftId = gift.id,
            sendGiftCount = 1,
            receiverUid = uid,
            sourceId = 0
        ) { resp ->
            lifecycleScope.launch {
                if (resp.isFailure) {
                    // This error code opens the recharge dialog; any other failure shows the
                    // server's message as a toast.
                    if (resp.errorCode == 1061403) {
                        showRechargeDialog()
                    } else {
                        ToastUtil.showText(resp.errorMsg)
                    }
                    return@launch
                }
                // The balance is saved only when the response carries one.
                resp.data?.balance?.let {
                    GalvavikBizMkv.saveBalance(it)
                }
                ToastUtil.showText(resourceString(R.string.getCashreward_Thankyou))
                // 礼物赠送成功后，给自己播放动画

                val sendGift = com.galvavik.android.main.gift.model.GiftBean(gift.id, gift.name, gift.price,
                    gift.img, gift.disableImg, gift.effect, gift.img2x, 0, gift.count + 1)
                // The posted copy has count + 1. For example, a gift at count 2 posts 3, which the
                // lit list shows and stores as its new count.
                RefreshPrinoLiaEvent(sendGift).post()
                // The effect and the sent callback run only when the host is UserPrinoLiaActivity.
                val up = activity as? UserPrinoLiaActivity
                if (up != null) {
                    up.playGiftEffect(EffectPlayBean(gift.effect, gift.img, 1))
                    up.onGiftSent()
                }
            }
        }
    }

    /**
     * The listener refers to confirmDialog, so dismissal works only after this assignment
     * completes.
     */
    private fun showRechargeDialog() {
        confirmDialog = AppConfirmDialog.AppConfirmDialogBuilder()
            .setContent(resourceString(R.string.lackofbalance))
            .setConfirmText(resourceString(R.string.galvavik_string_gift_recharge))
            .setCancelText(resourceString(R.string.dail_top_up))
            .setConfirmBackground(R.drawable.galvavik_rectangle_verify_contact_bg)
            .setCancelBackground(R.drawable.galvavik_bg_stroke_violet)
            .setListener(object : AppConfirmDialog.AppConfirmListener {
                override fun onCancel(baseDialog: BaseCenterDialogFragment) {
                    confirmDialog?.dismissDialog()
                }

                override fun onConfirm(baseDialog: BaseCenterDialogFragment) {
                    // Casts context to Activity; the recharge screen opens with the same event id
                    // 1025 used by sendGift.
                    RechargeActivity.start(this@UserPrinoLiaLightFragment.context as Activity, 1025)
                    confirmDialog?.dismissDialog()
                    AppEventReporter.reportInsufficientBalanceRechargeClick(1025)

                }

            }).build()
        // The dialog is shown only while the fragment is attached, but the show event on the next
        // line is reported either way.
        activity?.let { confirmDialog?.showDialog(it, pageTag()) }

        AppEventReporter.reportInsufficientBalanceCardShow(1025)
    }

    companion object {
        /**
         * Writes the keys that onViewBindingCreated reads, so the key strings on both sides must
         * stay identical.
         */
        fun newInstance(
            uid: Long,
            gifts: List<GiftBean>,
            lightLabel: Boolean,
            selfGiftLimit: Boolean
        ): UserPrinoLiaLightFragment {
            return UserPrinoLiaLightFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("data", gifts as Serializable)
                    putLong("uid", uid)
                    putBoolean("light", lightLabel)
                    putBoolean("SELF_GIFT_LIMIT", selfGiftLimit)
                }
            }
        }
    }

}

/*
 * Shows one gift wall as a three-column grid and lets the viewer send a gift from it. The wall
 * holds either the lit or the unlit gifts of a target user. Wall data comes from the
 * PrinoLiaViewModel shared with the activity. Each emission builds a fresh adapter from the
 * lighted or unLight list, chosen by the light argument. Tapping a gift opens UserPrinoLiaDialog,
 * whose callback sends the gift through GiftRepository. A failed send leads to a recharge path or
 * an error toast. A successful send stores the new balance, posts a RefreshPrinoLiaEvent and plays
 * an effect. Receiving that event bumps or adds the gift on a lit wall and removes it from an
 * unlit wall.
 */
package com.galvavik.android.setting.prinolia.fragment

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.adapter.PrinoLiaAdapter
import ui.carousel.ElasticInterpolator
import org.greenrobot.eventbus.Subscribe
import app.settings.AppCommonSp

import com.base.sys.utils.ResourceUtils
import com.base.widget.dialog.BaseCenterDialogFragment
import com.base.widget.fragment.BaseViewBindingFragment
import com.base.widget.toast.ToastUtil
import com.galvavik.android.R
import com.galvavik.android.databinding.GalvavikFragmentUserPrinoLiaBinding
import com.galvavik.android.main.gift.GiftRepository
import com.galvavik.android.main.gift.effect.EffectPlayBean
import com.galvavik.android.main.gift.model.GiftBean
import com.galvavik.android.main.gift.model.SendGiftResult
import com.galvavik.android.main.me.model.RefreshPrinoLiaEvent
import com.galvavik.android.main.social.model.UserPrinoLiaModel
import com.galvavik.android.setting.dialog.AppConfirmDialog
import com.galvavik.android.setting.dialog.UserPrinoLiaDialog
import com.galvavik.android.setting.prinolia.UserPrinoLiaActivity
import com.galvavik.android.setting.prinolia.viewmodel.PrinoLiaViewModel
import com.galvavik.android.setting.ui.RechargeActivity
import com.galvavik.android.sys.AppEventReporter
import com.galvavik.android.sys.mkv.GalvavikBizMkv
import com.galvavik.android.sys.net.ResponseDTO
import com.galvavik.android.utils.ErrorCodeChecker
import com.galvavik.android.widget.GalvavikEmptyView

import kotlinx.coroutines.launch

import libx.android.design.core.multiple.MultipleStatusView
import libx.android.design.recyclerview.LibxFixturesRecyclerView

class UserPrinoLiaLightFragment : BaseViewBindingFragment<GalvavikFragmentUserPrinoLiaBinding>() {

    // 共享上级的 ViewModel
    private val viewModel: PrinoLiaViewModel by activityViewModels()

    /** 礼物墙 */
    private var mAdapter :PrinoLiaAdapter? = null

    //目标用户id 用于礼物赠送
    private var mUid = 0L
    /**
     * True selects the lighted list, the lit empty text and the add-or-bump refresh rules; false
     * selects unLight, its own empty text and the removal rule.
     */
    private var mLight = false
    companion object{
        /**
         * These keys must match the ones read in onViewBindingCreated.
         */
        fun newInstance(targetUID: Long, light: Boolean) = UserPrinoLiaLightFragment().apply {
            arguments = Bundle().apply {
                putLong("uid", targetUID)
                putBoolean("light", light)
            }
        }
    }
    override fun initListeners() {
        super.initListeners()
        // 监听礼品墙数据
        viewModel.prinoLiaResult.observe(viewLifecycleOwner) {
            onPrinoLiaLoaded(it)
        }
    }

    private fun onPrinoLiaLoaded(result: ResponseDTO<UserPrinoLiaModel>) {
        // With null data, gifts is null. The adapter is then built with null, and the status
        // becomes NORMAL, because the empty check below matches only a non-null empty list.
        val gifts = if (mLight) result.data?.lighted else result.data?.unLight
        // Each emission replaces the adapter. Without an activity, mAdapter becomes null, and
        // later refresh events then change nothing.
        mAdapter=activity?.let { PrinoLiaAdapter(it, gifts) { gift, view -> onGiftClicked(gift, view) } }
        // The inner list of the status view gets overscroll disabled, the new adapter and a new
        // three-column GridLayoutManager on every emission.
        getViewBinding()?.mRecyclerView?.refreshView.apply {
            (this as? LibxFixturesRecyclerView)?.overScrollMode = View.OVER_SCROLL_NEVER
        }
        getViewBinding()?.mRecyclerView?.refreshView.apply {
            (this as? LibxFixturesRecyclerView)?.adapter = mAdapter
        }
        getViewBinding()?.mRecyclerView?.refreshView.apply {
            (this as? LibxFixturesRecyclerView)?.layoutManager = GridLayoutManager(getActivity(), 3)
        }
        if (gifts?.isEmpty() == true) {
            getViewBinding()?.mRecyclerView?.setStatus(MultipleStatusView.Status.EMPTY)
        } else {
            getViewBinding()?.mRecyclerView?.setStatus(MultipleStatusView.Status.NORMAL)
        }
    }

    /**
     * 礼物点击
     */
    private fun onGiftClicked(gift: GiftBean, view: View) {
        // The dialog may hand back a null gift, and only a non-null one is sent. The uid used is
        // the one the dialog returns.
        UserPrinoLiaDialog(mUid, gift) { uid, gift ->
            gift?.let { onGiftSendRequested(uid, it) }
        }.show(childFragmentManager, getPageTag())

        AppEventReporter.reportGiftIconClick(null, 1025, gift.id)
    }

    /**
     * 礼物发送请求
     */
    private fun onGiftSendRequested(uid: Long, gift: GiftBean) {
        sendGift(uid,gift)//发送礼物
    }

    /**
     * 发送礼物
     */
    private fun sendGift(uid: Long, gift: GiftBean) {
        // Requests one unit of this gift for uid. The 1025 value is the same one passed to the
        // click, quick-recharge and recharge calls in this class.
        GiftRepository.sendGift2(
            1025,
            gift.id,
            1,
            uid,
            0,
            callback = { result ->
                onSendGiftResponse(gift, result)
            })
    }

    /**
     * 发送礼物结果
     */
    private fun onSendGiftResponse(gift: GiftBean, result: ResponseDTO<SendGiftResult>) {
        // The repository callback is handled inside the fragment's lifecycleScope. That scope runs
        // on the main thread and is cancelled when the fragment is destroyed, so no toast, dialog
        // or effect follows a destroyed fragment.
        lifecycleScope.launch {
            if (result.isFailure) {
                // An insufficient-balance code opens the recharge dialog. A quick-recharge code
                // opens quick recharge priced at gift.price. Any other failure shows the server's
                // message.
                when {
                    ErrorCodeChecker.isInsufficientBalance(result.errorCode) -> showRechargeConfirmDialog()
                    ErrorCodeChecker.needsQuickRecharge(result.errorCode) -> {ErrorCodeChecker.showQuickRecharge(activity, gift.price, 1025)}
                    else -> ToastUtil.showToast(result.errorMsg)
                }
            } else {
                // The stored wallet balance changes only when the success response carries data.
                result.data?.let { GalvavikBizMkv.setWalletBalance(it.balance) }
                ToastUtil.showToast(ResourceUtils.resourceString(R.string.galvavik_give_gift_success))

                // This is a copy of the sent gift with its count raised by one, for example 4
                // becomes 5. refreshPrinoLiaEvent uses it to update or move the entry.
                val bean = GiftBean(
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

                // A subscriber such as refreshPrinoLiaEvent reacts by wall type: a lit wall
                // updates or appends this gift, while an unlit wall drops it.
                RefreshPrinoLiaEvent(bean).post()//发送礼物后,数量+1

                //播放礼物动画
                val activity = (this@UserPrinoLiaLightFragment.activity as? UserPrinoLiaActivity)
                // Effects play only when the host is UserPrinoLiaActivity. Otherwise the success
                // toast and wall refresh still happen.
                activity?.playEffect(EffectPlayBean(gift.effect, gift.img, 1))


            }
        }
    }


    /**
     * 播放缩放动画
     */
    private fun playScaleAnimation(target: View?) {
        // The count view is null when the gift's cell is not laid out, and then nothing animates.
        if (target == null) return
        // 放大缩小动画
        val animatorX: ObjectAnimator = ObjectAnimator.ofFloat(target, FrameLayout.SCALE_X, 1.0f, 1.4f, 1.0f)
        val animatorY: ObjectAnimator = ObjectAnimator.ofFloat(target, FrameLayout.SCALE_Y, 1.0f, 1.4f, 1.0f)

        // 创建动画集合，将放大缩小动画添加到集合中
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(animatorX, animatorY)
        //动画表现属性
        animatorSet.duration = 3000 // 动画持续时间
        animatorSet.interpolator =
            ElasticInterpolator(0.6f) // 插值器
        animatorSet.start()
    }

    private fun showRechargeConfirmDialog() {
        val dialog = AppConfirmDialog.Builder()
            .setTitle(ResourceUtils.resourceString(R.string.galvavik_insufficient_balance_recharge))
            .setConfirmText(ResourceUtils.resourceString(R.string.galvavik_confirm))
            .setCancelText(ResourceUtils.resourceString(R.string.galvavik_cancel))
            .setConfirmTextColor(ResourceUtils.resourceColor(R.color.color_lower_function_item_bg_tv_passive))
            .setConfirmBgSrc(R.drawable.galvavik_bg_dialog_confirm)
            .setCancelBgSrc(R.drawable.galvavik_bg_dialog_cancel)
            .setListener(object : AppConfirmDialog.Listener {
                // Confirm only closes the dialog.
                override fun onConfirmClick(dialog: BaseCenterDialogFragment) {
                    dialog.dismissDialog()
                }

                // Cancel is the button that opens RechargeActivity and reports the recharge click.
                override fun onCancelClick(dialog: BaseCenterDialogFragment) {
                    RechargeActivity.start(context as Activity,1025)
                    dialog.dismissDialog()
                    AppEventReporter.reportInsufficientBalanceRechargeClick(1025)
                }
            }).build()
        // The dialog shows only while an activity is attached, but the card-show event is reported
        // either way.
        activity?.let { dialog.showInActivity(it, getPageTag()) }
        AppEventReporter.reportInsufficientBalanceCardShow(1025)
    }

    override fun onViewBindingCreated(
        viewBinding: GalvavikFragmentUserPrinoLiaBinding,
        savedInstanceState: Bundle?,
        inflater: LayoutInflater
    ) {
        val emptyView = viewBinding.mRecyclerView.findViewById<GalvavikEmptyView>(R.id.empty_view)
        emptyView?.setEmptyIcon(R.drawable.galvavik_ic_gift_wall_empty)
        // The non-null cast requires the empty view to exist and to carry FrameLayout params.
        // Otherwise this line throws before the arguments are read.
        val params = emptyView?.layoutParams as FrameLayout.LayoutParams
        params.topMargin = 0
        // The target uid and the lit flag are read here from the keys set in newInstance, so
        // onPrinoLiaLoaded and refreshPrinoLiaEvent depend on this having run first; with no
        // arguments they fall back to 0 and the unlit wall.
        mUid = arguments?.getLong("uid", 0) ?: 0
        mLight =  arguments?.getBoolean("light", false) ?: false
        // The lit and unlit walls show different empty texts under the same gift icon.
        if (mLight) {
            emptyView?.setEmptyContent(ResourceUtils.resourceString(R.string.galvavik_gift_wall_empty_container))
        } else {
            emptyView?.setEmptyContent(ResourceUtils.resourceString(R.string.galvavik_gift_wall_empty_title))
        }
    }

    /**
     * 刷新礼物墙数据
     */
    @Subscribe
    fun refreshPrinoLiaEvent(event: RefreshPrinoLiaEvent) {
        // The refresh changes the adapter's own list in place, relying on getDataList returning
        // that list.
        val recyclerView = getViewBinding()?.mRecyclerView?.refreshView as? LibxFixturesRecyclerView
        val layoutManager=recyclerView?.layoutManager
        if (mLight) {
            // On an empty lit wall, the sent gift becomes its only entry.
            if (mAdapter?.getDataList()?.isEmpty() == true) {
                mAdapter?.setDataList(mutableListOf(event.gift))
                return
            }
            mAdapter?.getDataList()?.forEachIndexed { i, data ->
                if (data?.id == event.gift.id) {
                    // The cell is found by adapter position. For an off-screen gift, the view is
                    // null, so only the stored count changes.
                    val lastItem = layoutManager?.findViewByPosition(i)
                    val giftCount= lastItem?.findViewById<TextView?>(R.id.gift_number)
                    // Padding goes before the x for Arabic and after the count otherwise. For
                    // example, count 5 shows "     x5" or "x5   ".
                    if (AppCommonSp.isArabicLanguage()) {
                        giftCount?.text = "     x"+event.gift.count
                    }else{
                        giftCount?.text = "x"+event.gift.count+"   "
                    }
                    // The stored count is also updated so that a later rebind shows it. This path
                    // sets the visible text directly and does not notify the adapter.
                    mAdapter?.getDataList()?.get(i)?.count = event.gift.count
                    playScaleAnimation(giftCount)
                    // This return leaves refreshPrinoLiaEvent itself, so the append below runs
                    // only when no id matched.
                    return
                }
            }
            // A gift not yet on the lit wall is appended at the end, and the whole list is
            // redrawn.
            mAdapter?.getDataList()?.add(event.gift)
            mAdapter?.notifyDataSetChanged()
        } else {
            // An unlit wall never gains entries from this event, so an empty one has nothing to
            // remove.
            if (mAdapter?.getDataList()?.isEmpty() == true) return
            mAdapter?.getDataList()?.forEachIndexed { i, data ->
                if (data?.id == event.gift.id) {
                    // Only the first entry with a matching id is removed. Returning right after
                    // removeAt stops the loop before it walks the changed list.
                    mAdapter?.getDataList()?.removeAt(i)
                    mAdapter?.notifyDataSetChanged()
                    return@refreshPrinoLiaEvent
                }
            }
        }
    }

    /**
     * Returns null before the binding exists, or when the inner view is not a
     * LibxFixturesRecyclerView.
     */
    fun getRecyclerView(): RecyclerView? {
        return getViewBinding()?.mRecyclerView?.refreshView as? LibxFixturesRecyclerView?
    }
}

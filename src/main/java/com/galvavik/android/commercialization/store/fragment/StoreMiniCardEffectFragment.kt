/*
 * Runs the store's buy-then-use flow for one tab by answering event-bus posts. A
 * StoreBuyGoodEventWrapper opens a confirm dialog; its cancel callback posts a
 * StoreBuyGoodEventHolder, which calls buyGoods. A good result updates the stored wallet balance
 * and offers a use-now dialog. That dialog's cancel callback posts a StoreBuyGoodBeanHolder, which
 * calls operateGoods with USE. Each handler checks isResumed first, so instances that are not in
 * the foreground ignore the shared posts.
 */
package com.galvavik.android.commercialization.store.fragment

import android.app.Activity
import android.util.Log
import androidx.lifecycle.lifecycleScope
import app.event.RefreshBagEvent
import app.store.event.PlaceholderMarker
import app.store.event.StopRefreshStoreActivityEvent
import app.store.event.StoreBuyGoodBeanHolder
import app.store.event.StoreBuyGoodEventHolder
import app.store.event.StoreBuyGoodEventWrapper
import bag.ui.RefreshBalanceEvent
import com.base.sys.utils.DensityUtils
import com.base.sys.utils.ResourceUtils
import com.base.widget.dialog.BaseCenterDialogFragment
import com.base.widget.toast.ToastUtil
import com.galvavik.android.AppResourceIds
import com.galvavik.android.ResourceIds3
import com.galvavik.android.StringIds
import com.galvavik.android.commercialization.bag.type.BagOptionType
import com.galvavik.android.commercialization.store.model.StoreBuySuccessBean
import com.galvavik.android.setting.dialog.AppConfirmDialog
import com.galvavik.android.setting.ui.RechargeActivity
import com.galvavik.android.sys.AppEventReporter
import com.galvavik.android.sys.EventBusProxy
import com.galvavik.android.sys.mkv.GalvavikBizMkv
import com.galvavik.android.sys.net.ResponseDTO
import com.galvavik.android.utils.ErrorCodeChecker
import com.galvavik.android.commercialization.bag.api.BagGoodsApi
import org.greenrobot.eventbus.Subscribe
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import libx.android.design.recyclerview.LibxFixturesRecyclerView

/**
 * The source value is passed unchanged as the last argument of every buyGoods call that this
 * instance makes.
 */
class StoreMiniCardEffectFragment(
  tab: String = "",
  subTab: String = "",
  private var source: Int = 0,
) : StoreBaseFragment(
  tab,
  subTab
) {

  /**
   * On success it posts a RefreshBagEvent so that bag views reload after the use; on failure it
   * only shows the server message.
   */
  private fun onActionGoodsResult(response: ResponseDTO<*>) {
    if (response.isSuccess) {
      ToastUtil.showToast(ResourceUtils.resourceString(ResourceIds3.useSuccess))
      DensityUtils.postEvent(
        RefreshBagEvent()
      );
    } else {
      ToastUtil.showToast(response.errorMsg);
    }
  }

  /**
   * Takes the fragment explicitly because it runs inside the network callback. UI work is launched
   * on the main dispatcher in the fragment's lifecycleScope, which is cancelled when the lifecycle
   * is destroyed.
   */
  private fun onStoreBuyGoodsResult(
    fragment: StoreMiniCardEffectFragment,
    storeBuyGoodsEvent: StoreBuyGoodEventHolder,
    response: ResponseDTO<*>
  ) {
    if (response.isSuccess && response.data != null) {
      fragment.lifecycleScope.launch(Dispatchers.Main) {
        // isResumed is checked again inside the coroutine because the fragment can leave the
        // foreground while the request is in flight.
        if(fragment.isResumed){
          AppConfirmDialog.Builder()
            .setTitle(ResourceUtils.resourceString(ResourceIds3.useAfterBuyTitle))
            .setConfirmText(ResourceUtils.resourceString(ResourceIds3.useAfterBuyConfirm))
            .setCancelText(ResourceUtils.resourceString(ResourceIds3.dialogCancel))
            .setConfirmBgSrc(AppResourceIds.confirmButtonBg)
            .setCancelBgSrc(AppResourceIds.cancelButtonBg)
            .setConfirmTextColor(ResourceUtils.resourceColor(StringIds.confirmTextColor))
            .setListener(object : AppConfirmDialog.AppConfirmDialogListener {
              override fun onConfirmClick(dialog: BaseCenterDialogFragment) {
                dialog.dismiss()
              }

              // Only this callback continues the flow, by posting the bought bean for
              // onActionGoodsEvent; the confirm callback just dismisses the dialog.
              override fun onCancelClick(dialog: BaseCenterDialogFragment) {
                EventBusProxy.post(StoreBuyGoodBeanHolder(storeBuyGoodsEvent.bean))
                dialog.dismiss()
              }
            })
            .build()
            ?.showInFragment(fragment, "StoreGoodsConfirmDialog")
        }
      }
      // This runs right after launch returns, without waiting for the dialog. The cast assumes
      // that a successful buy response always carries a StoreBuySuccessBean.
      val balance = (response.data as StoreBuySuccessBean).balance
      GalvavikBizMkv.setWalletBalance(balance)

      EventBusProxy.post(RefreshBalanceEvent())
    } else {
      // Failure routing is checked in order: recharge first, then pay guide, and otherwise the
      // server's error text.
      if (ErrorCodeChecker.needRecharge(response.errorCode)) {
        fragment.lifecycleScope.launch(Dispatchers.Main) {
          fragment.showRechargeConfirmDialog()
        }
      } else {
        if (ErrorCodeChecker.needPayGuide(response.errorCode)) {
          fragment.lifecycleScope.launch(Dispatchers.Main) {
            // The same fixed 1045 is passed here as in the recharge launch and both report calls.
            ErrorCodeChecker.showPayGuide(
              fragment.activity,
              storeBuyGoodsEvent.bean.price,
              1045
            )
          }
        } else {
          ToastUtil.showToast(response.errorMsg)
        }
      }
    }
  }

  /**
   * Shows nothing unless the fragment is resumed, so the show report is also skipped then.
   */
  private fun showRechargeConfirmDialog(){
    if (isResumed) {
      AppConfirmDialog.Builder()
        .setTitle(ResourceUtils.resourceString(ResourceIds3.rechargeDialogTitle))
        .setConfirmText(ResourceUtils.resourceString(ResourceIds3.rechargeDialogConfirm))
        .setCancelText(ResourceUtils.resourceString(ResourceIds3.dialogCancel))
        .setConfirmBgSrc(AppResourceIds.confirmButtonBg)
        .setCancelBgSrc(AppResourceIds.cancelButtonBg)
        .setConfirmTextColor(ResourceUtils.resourceColor(StringIds.confirmTextColor))
        .setListener(object : AppConfirmDialog.AppConfirmDialogListener {
          override fun onConfirmClick(dialog: BaseCenterDialogFragment) {
            dialog.dismiss()
          }

          // The recharge launch happens on the cancel callback. It casts context to Activity, so
          // the fragment must be attached to an Activity.
          override fun onCancelClick(dialog: BaseCenterDialogFragment) {
            RechargeActivity.launcher.start(
              context as Activity,
              1045
            )
            dialog.dismiss()
            AppEventReporter.reportInsufficientBalanceRechargeClick(1045)
          }

        })
        .build()
        ?.showInFragment(this, "StoreBaseFragment")
      // Reported once for each shown dialog, not for each button click.
      AppEventReporter.reportInsufficientBalanceCardShow(1045)
    }
  }

  override fun registerEventBus() {
    EventBusProxy.register(this)
  }

  @Subscribe
  fun onActionGoodsEvent(actionGoodsEvent: StoreBuyGoodBeanHolder) {
    if (isResumed) {
      Log.d("TAG123456", "onActionGoodsEvent: StoreBackGroundFragment " + this.hashCode());
      // The result callback only shows toasts and posts an event, so this method does not switch
      // dispatchers.
      BagGoodsApi.operateGoods(actionGoodsEvent.bean.goodsID, BagOptionType.USE.code) { response ->
        onActionGoodsResult(response)
      }
    }
  }

  @Subscribe
  fun onStopRefreshStoreActivityEvent(stopRefreshStoreActivityEvent: StopRefreshStoreActivityEvent) {
    if (isResumed) {
      // Only the resumed fragment stops its own refresh indicator.
      setRefreshing(false);
    }
  }

  @Subscribe
  fun onStoreBuyGoodsEvent(storeBuyGoodsEvent: StoreBuyGoodEventHolder) {
    if (isResumed) {
      Log.d("TAG123456", "onStoreBuyGoodsEvent: StoreBackGroundFragment " + this.hashCode());
      // The fragment is captured so that the result handler can reach its lifecycleScope and
      // activity.
      val fragment = this
      // The classify, goodsID and priceIndex values come straight from the posted bean. The price
      // from that bean is used later only for the pay guide.
      BagGoodsApi.buyGoods(
        storeBuyGoodsEvent.bean.classify,
        storeBuyGoodsEvent.bean.goodsID,
        storeBuyGoodsEvent.bean.priceIndex,
        source
      ) { response ->
        onStoreBuyGoodsResult(fragment, storeBuyGoodsEvent, response)
      }
    }
  }

  @Subscribe
  fun onStoreGoodsConfirmDialogEvent(storeGoodsConfirmDialogEvent: StoreBuyGoodEventWrapper) {
    if (isResumed) {
      AppConfirmDialog.Builder()
        .setTitle(ResourceUtils.resourceString(ResourceIds3.buyConfirmTitle))
        .setConfirmText(ResourceUtils.resourceString(ResourceIds3.buyConfirmButton))
        .setCancelText(ResourceUtils.resourceString(ResourceIds3.dialogCancel))
        .setConfirmBgSrc(AppResourceIds.confirmButtonBg)
        .setCancelBgSrc(AppResourceIds.cancelButtonBg)
        .setConfirmTextColor(ResourceUtils.resourceColor(StringIds.confirmTextColor))
        .setListener(object : AppConfirmDialog.AppConfirmDialogListener {
          override fun onConfirmClick(dialog: BaseCenterDialogFragment) {
            dialog.dismiss()
          }

          override fun onCancelClick(dialog: BaseCenterDialogFragment) {
            // Re-posts the same bean wrapped as StoreBuyGoodEventHolder, so the purchase goes
            // through onStoreBuyGoodsEvent rather than calling buyGoods directly.
            EventBusProxy.post(StoreBuyGoodEventHolder(storeGoodsConfirmDialogEvent.bean))
            dialog.dismiss()
          }
        })
        .build()
        ?.showInFragment(this, "StoreGoodsConfirmDialog")
    }
  }

  @Subscribe
  fun onStoreScrollToTopEvent(
    @Suppress("UNUSED_PARAMETER")
    storeScrollToTopEvent: PlaceholderMarker
  ){
    // Both refreshLayout() and its refreshView may be null, and then the safe calls skip the
    // scroll.
    if (isResumed) {
      (refreshLayout()?.refreshView as LibxFixturesRecyclerView?)?.scrollToPosition(0)
    }
  }

}

/*
 * Shows a GiftPanelFragment built from the GIFT_SOURCE, GIFT_UID and isBack intent extras, and
 * forwards its gift count changes to a GiftCountListener taken from KeyValueStore under
 * GIFT_CLICK. The panel's onPanelShow runs after the content is built and again on each resume. A
 * root click, HideGiftPanelEvent or FinishEvent closes the screen with the giftPanelExit
 * animation.
 */
package com.galvavik.android.main.gift

import android.os.Build
import android.os.Bundle
import event.FinishEvent
import app.event.callback.KeyValueStore
import app.gift.GiftCountListener
import com.galvavik.android.main.gift.model.GiftBean
import com.galvavik.android.main.gift.context.GiftContextImpl
import com.base.widget.activity.BaseMixToolbarVBActivity
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.AttrIds
import com.galvavik.android.AppResourceIds
import com.galvavik.android.databinding.GalvavikActivityGiftBinding
import com.galvavik.android.sys.AppLog
import evvinor.HideGiftPanelEvent

class GiftActivity : BaseMixToolbarVBActivity<GalvavikActivityGiftBinding>() {

    private var giftPanel : GiftPanelFragment? = null

    override fun onViewBindingCreated(viewBinding: GalvavikActivityGiftBinding, savedInstanceState: Bundle?) {
        // Any click that reaches the root view closes the activity.
        viewBinding.root.setOnClickFunction {
            finish()
        }
        window.setBackgroundDrawableResource(AppResourceIds.giftWindowBackground)
        // Missing extras default to 0, and isBack defaults to false.
        val source = intent.getIntExtra("GIFT_SOURCE", 0)
        val sourceUid = intent.getLongExtra("GIFT_UID", 0)
        val giftCountListener = KeyValueStore.take<GiftCountListener?>("GIFT_CLICK")
        val isBack = intent.getBooleanExtra("isBack", false)
        giftPanel = GiftPanelFragment(isBack).setGiftContext(GiftContextImpl()).setEnterSourceAndTarget(source, sourceUid).setSendListener(object : GiftCountListener {
            override fun onGiftCountChanged(position: Int, giftBean: GiftBean, giftCount: Int) {
                AppLog.infoWithTag(tag, "onClickGift:$giftBean")
                // A listener must have been stored under GIFT_CLICK, or the !! throws when the
                // panel reports a change.
                giftCountListener!!.onGiftCountChanged(position, giftBean, giftCount)
            }
        })
        supportFragmentManager.beginTransaction().replace(viewBinding.idFragmentContentFl.id, giftPanel!!).commit()
        // This content is built after the first onResume, so the panel is shown here the first time.
        giftPanel?.onPanelShow()
    }

    override fun showToolbar(): Boolean {
        return false
    }

    override fun finish() {
        super.finish()
        // This is called after super.finish, so the transition applies to this closing, with no
        // animation for the screen that comes back.
        overridePendingTransition(0, AttrIds.giftPanelExit)
    }

    @org.greenrobot.eventbus.Subscribe
    fun hideGiftPanel(event: HideGiftPanelEvent) {
        finish()
    }

    @org.greenrobot.eventbus.Subscribe
    fun onFinishEvent(event: FinishEvent) {
        finish()
    }

    /**
     * This runs on every resume, so onPanelShow is called again each time the activity returns to
     * the foreground.
     */
    override fun onResume() {
        super.onResume()
        giftPanel?.onPanelShow()
    }

    // Orientation requests are ignored on API 26.
    override fun setRequestedOrientation(requestedOrientation: Int) {
        if (android.os.Build.VERSION.SDK_INT == android.os.Build.VERSION_CODES.O) {
            AppLog.info("PublishSignalActivity, fuck, how did do it?")
        } else {
            super.setRequestedOrientation(requestedOrientation)
        }
    }

    /**
     * This is set when the activity is constructed, so it is ready before the send listener logs
     * with it.
     */
    private val tag = "GiftActivity"

}

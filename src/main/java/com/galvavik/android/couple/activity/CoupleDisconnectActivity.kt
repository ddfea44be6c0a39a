/*
 * Screen hosting the couple disconnect flow: start packs source, cpID and an optional model into
 * the intent, and once the view binding exists the activity reads them back and places a
 * CoupleDisconnectFragment built from them in its container. It also handles a UserIdHolder event
 * by opening a single chat with that uid and closing itself.
 */
package com.galvavik.android.couple.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.base.widget.activity.BaseMixToolbarVBActivity
import com.galvavik.android.ResourceIds
import com.galvavik.android.couple.fragment.CoupleDisconnectFragment
import com.galvavik.android.couple.model.CoupleDisconnectModel
import com.galvavik.android.databinding.GalvavikActivityCoupleDisconnectBinding
import com.galvavik.android.login.model.BaseUserInfo
import com.galvavik.android.main.chat.ui.SingleChatActivity
import couple.UserIdHolder
import org.greenrobot.eventbus.Subscribe

class CoupleDisconnectActivity : BaseMixToolbarVBActivity<GalvavikActivityCoupleDisconnectBinding>() {

    companion object Launcher {
        fun start(
            context: Context,
            source: Int,
            cpID: Long,
            coupleDisconnectModel: CoupleDisconnectModel?
        ) {
            val intent = Intent(context, CoupleDisconnectActivity::class.java)
            intent.putExtra("source", source)
            intent.putExtra("cpID", cpID)
            intent.putExtra("model", coupleDisconnectModel)
            context.startActivity(intent)
        }
    }

    private var source = 0

    private var cpId = 0L

    private var model: CoupleDisconnectModel? = null

    @SuppressLint("CommitTransaction")
    private fun addFragment(layoutResId: Int, fragment: Fragment) {
        supportFragmentManager
            .beginTransaction()
            .replace(layoutResId, fragment, fragment::class.simpleName)
            .commitAllowingStateLoss()
    }

    override fun onViewBindingCreated(viewBinding: GalvavikActivityCoupleDisconnectBinding, savedInstanceState: Bundle?) {
        readIntentExtras()
        showDisconnectFragment()
    }

    /**
     * Missing extras fall back to source 0 and cpId 0; the model becomes null when it is absent or
     * not a CoupleDisconnectModel.
     */
    private fun readIntentExtras() {
        source = intent.getIntExtra("source", 0)
        cpId = intent.getLongExtra("cpID", 0L)
        val serializableExtra = intent.getSerializableExtra("model")
        model = serializableExtra as? CoupleDisconnectModel
    }

    private fun showDisconnectFragment() {
        addFragment(ResourceIds.disconnectContainer, CoupleDisconnectFragment(source, cpId, model))
    }

    @Subscribe
    fun onJumpSingleChatEvent(jumpSingleChatEvent: UserIdHolder) {
        SingleChatActivity.start(this, 0, BaseUserInfo(jumpSingleChatEvent.uid))
        // Finishing removes this screen, so going back from the chat skips it.
        finish()
    }
}

/*
 * Shows the couple nest tools screen for one couple, opened through start with source and cpID
 * extras. Once the view binding exists, a disassociate row and a help icon get click handlers.
 * Disassociate turns on loading, asks CoupleApi for disconnect info for coupleId, and opens
 * CoupleDisconnectActivity on a successful response with data. Help dispatches the couple nest
 * link stored in AppCommonSp.
 */
package com.galvavik.android.couple.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.base.sys.link.LinkDispatcher
import com.base.sys.utils.ResourceUtils
import com.base.widget.activity.BaseMixToolbarVBActivity
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.StringResourceIds
import com.galvavik.android.couple.model.CoupleDisconnectModel
import com.galvavik.android.databinding.GalvavikActivityCoupleNestToolsBinding
import com.galvavik.android.sys.net.ResponseDTO
import app.settings.AppCommonSp
import couple.api.CoupleApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CoupleNestToolsActivity : BaseMixToolbarVBActivity<GalvavikActivityCoupleNestToolsBinding>() {

    companion object Starter {
        fun start(context: Context, source: Int, cpId: Long) {
            val intent = Intent(context, CoupleNestToolsActivity::class.java)
            intent.putExtra("source", source)
            // These keys must match the ones readIntent reads.
            intent.putExtra("cpID", cpId)
            context.startActivity(intent)
        }
    }

    private var source                 = 0
    /**
     * Stays 0L when the intent has no cpID extra, and that value is then what the disconnect
     * request sends.
     */
    private var coupleId: Long         = 0L

    private fun readIntent() {
        source = intent.getIntExtra("source", 0)
        coupleId = intent.getLongExtra("cpID", 0)
    }

    private fun bindTitle() {
        binding.settingItemDisassociate.tvTitle.text = ResourceUtils.getString(StringResourceIds.coupleDisassociate)
    }

    private fun onDisassociateClick(v: View) {
        // Loading stays on until onDisassociateResult runs.
        setLoading(true)
        CoupleApi.fetchDisconnectInfo(coupleId) {
            onDisassociateResult(it)
        }
    }

    private fun onDisassociateResult(rspDTO: ResponseDTO<CoupleDisconnectModel>) {
        // Runs on the main thread in this activity's lifecycle scope. Loading is cleared on every
        // result, but a failed response or null data does nothing more, and no message is shown.
        lifecycleScope.launch(Dispatchers.Main) {
            setLoading(false)
            val model = rspDTO.data
            if (rspDTO.isSuccess && model != null) {
                // Passes 0 as the disconnect screen's source, together with the couple id and the
                // fetched model.
                CoupleDisconnectActivity.start(this@CoupleNestToolsActivity, 0, coupleId, model)
            }
        }
    }

    private fun onHelpClick(v: View) {
        LinkDispatcher.dispatch(this, AppCommonSp.getCoupleNest())
    }

    fun initClickEvent() {
        binding.settingItemDisassociate.root.setOnClickFunction {
            onDisassociateClick(it)
        }
        binding.coupleNestToolsHelpIcon.setOnClickFunction {
            onHelpClick(it)
        }
    }

    override fun onViewBindingCreated(viewBinding: GalvavikActivityCoupleNestToolsBinding, savedInstanceState: Bundle?) {
        // The id is read before the click handlers are set, so a disassociate click always sends
        // the value from the intent.
        readIntent()
        bindTitle()
        initClickEvent()
    }
}

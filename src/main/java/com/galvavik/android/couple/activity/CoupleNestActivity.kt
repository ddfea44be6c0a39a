/*
 * Opens a couple nest screen only after its info has been fetched. The static start turns on
 * loading, asks CoupleApi for the nest of a cpId, and on a successful response whose model has
 * status 2 launches this activity with source, cpId and the model as extras; otherwise it shows a
 * toast. The activity reads those extras, hosts a CoupleNestFragment built from them, and plays a
 * PAG background loaded on an IO thread. Each CoupleNestState event delivered to the @Subscribe
 * handler picks the toolbar icon and whether clicking it opens the tools screen or dispatches a
 * link from AppCommonSp, and this class sets no icon click handler before the first such event.
 */
package com.galvavik.android.couple.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.base.widget.activity.BaseActivity
import com.base.widget.activity.BaseMixToolbarVBActivity
import com.base.widget.toast.ToastUtil
import com.base.sys.link.LinkDispatcher
import com.base.sys.utils.ResourceUtils
import com.base.widget.view.releasePag
import com.base.widget.view.setOnClickFunction
import com.base.image.loader.ImageHelper
import com.galvavik.android.AppResourceIds
import com.galvavik.android.ResourceIds
import com.galvavik.android.StringResourceIds
import com.galvavik.android.couple.fragment.CoupleNestFragment
import com.galvavik.android.couple.model.CoupleNestModel
import com.galvavik.android.databinding.GalvavikActivityCoupleNestBinding
import com.galvavik.android.sys.net.ResponseDTO
import couple.CoupleNestState
import couple.api.CoupleApi
import app.settings.AppCommonSp
import org.greenrobot.eventbus.Subscribe
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import libx.android.design.statusbar.SystemBarCompat
import org.libpag.PAGFile

class CoupleNestActivity : BaseMixToolbarVBActivity<GalvavikActivityCoupleNestBinding>(),
                           SystemBarCompat.InsetsHandler {

    companion object {
        /**
         * Loading is turned on before the request, and launchStart turns it off whatever the
         * result, so every response clears it.
         */
        fun start(context: BaseActivity, source: Int, cpId: Long) {
            context.setLoading(true)
            CoupleApi.fetchNestInfo(cpId) {
                launchStart(context, source, cpId, it)
            }

        }

        private fun launchStart(activity: BaseActivity, source: Int, cpId: Long, dto: ResponseDTO<CoupleNestModel>) {
            // Result handling runs on Dispatchers.Main in the caller's lifecycle scope, so the
            // toast and startActivity run on the main thread and the work is cancelled if the
            // caller's lifecycle ends first.
            activity.lifecycleScope.launch(Dispatchers.Main) {
                activity.setLoading(false)
                val model: CoupleNestModel? = dto.data
                if (dto.isSuccess && model != null) {
                    // Only status 2 opens the screen; any other status on a successful response
                    // shows the unavailable toast instead.
                    if (model.status == 2) {
                        val intent = Intent(activity, CoupleNestActivity::class.java)
                        intent.putExtra("source", source)
                        intent.putExtra("cpID", cpId)
                        // readIntent reads this back with getSerializableExtra under the same key,
                        // so the key strings here and there must stay identical.
                        intent.putExtra("model", model)
                        activity.startActivity(intent)
                    } else {
                        ToastUtil.showToast(ResourceUtils.getString(StringResourceIds.coupleNestUnavailable))
                    }
                } else {
                    ToastUtil.showToast(dto.errorMsg)
                }
            }
        }
    }

    /**
     * Filled by readIntent; the defaults 0, 0 and null stay when an extra is missing.
     */
    private var source                               = 0
    private var cpId: Long                           = 0
    private var model                                : CoupleNestModel? = null
    /**
     * Holds the value from the latest CoupleNestState event and is read when the icon is clicked.
     */
    private var settingIconOn: Boolean = false

    @SuppressLint("CommitTransaction")
    private fun replaceFragment(layoutResID: Int, fragment: Fragment) {
        // The fragment's simple class name serves as its tag, and commitAllowingStateLoss lets the
        // commit proceed even after the activity state has been saved.
        supportFragmentManager.beginTransaction().replace(layoutResID, fragment, fragment::class.simpleName).commitAllowingStateLoss()
    }

    private fun readIntent() {
        source = intent.getIntExtra("source", 0)
        cpId = intent.getLongExtra("cpID", 0)
        // The safe cast gives null instead of throwing when the extra is absent or of another
        // type, and the fragment then gets a null model.
        model = intent.getSerializableExtra("model") as? CoupleNestModel
    }

    private fun initUI() {
        replaceFragment(ResourceIds.coupleNestFragmentContainer, CoupleNestFragment(source, cpId, model))

        // Load the background animation off the main thread, then show and play it on the main thread.
        lifecycleScope.launch(Dispatchers.IO) {
            val pagFile = PAGFile.Load(assets, "galvavik_cp_bg_love.pag")
            withContext(Dispatchers.Main) {
                // The binding is read with safe calls, so nothing is shown or played if it is null
                // by the time the file has loaded.
                binding?.pagAnimationViewBg?.apply {
                    visibility = View.VISIBLE
                    composition = pagFile
                    setRepeatCount(-1)
                    play()
                }
            }
        }
    }

    private fun onSettingIconClick(v: View) {
        if (settingIconOn) {
            CoupleNestToolsActivity.start(this, 1079, cpId)
        } else {
            LinkDispatcher.dispatch(this, AppCommonSp.getCoupleNest())
        }
    }

    override fun onViewBindingCreated(viewBinding: GalvavikActivityCoupleNestBinding, savedInstanceState: Bundle?) {
        // readIntent must run first, because initUI builds the fragment from the fields it fills.
        readIntent()
        initUI()
    }

    @Subscribe
    fun onCoupleNestActivitySettingIconEvent(coupleNestActivitySettingIconEvent: CoupleNestState) {
        settingIconOn = coupleNestActivitySettingIconEvent.myCoupleNest
        if (settingIconOn) {
            ImageHelper.setImageRes(binding.coupleNestToolsIcon, AppResourceIds.iconCoupleNestTools)
        } else {
            ImageHelper.setImageRes(binding.coupleNestToolsIcon, AppResourceIds.iconCoupleNestHelp)
        }

        // The listener is set again on each event; it checks settingIconOn at click time, so the
        // latest event decides the target.
        binding.coupleNestToolsIcon.setOnClickFunction {
            onSettingIconClick(it)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The safe calls skip the release when the binding is already null.
        binding?.pagAnimationViewBg?.releasePag()
    }

    override fun getSystemBarConfig(): SystemBarCompat.BarConfig {
        return BaseActivity.createBarConfig(ResourceIds.coupleNestToolbar, SystemBarCompat.FitsMode.MARGIN)
    }
}

/*
 * Shows the settings menu of the "me" page as a bottom dialog. bindContent binds the views once.
 * Each row opens its screen and then dismisses the dialog. The bag row's red dot is set from the
 * stored new-prop tips. The binding is kept in a nullable field so that updateBagPoint can reach
 * the views; before bindContent runs, those calls do nothing.
 */
package com.galvavik.android.main.me.dialog

import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.config2.ConfigRepository
import app.support.SobotSupport
import com.base.sys.utils.ActivityUtils
import com.base.widget.dialog.BaseBottomDialogFragment
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.ResourceIds2
import com.galvavik.android.commercialization.bag.BagActivity
import com.galvavik.android.commercialization.store.StoreActivity
import com.galvavik.android.databinding.GalvavikDialogMainMeSettingBinding
import com.galvavik.android.model.NewPropNotifyBean
import com.galvavik.android.setting.SettingsActivity
import com.galvavik.android.setting.ui.UserInfoEditActivity
import com.galvavik.android.sys.mkv.GalvavikBizMkv
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.launch

/**
 * 我的页的设置列表 BottomDialog
 */
class MainMeSettingDialog : BaseBottomDialogFragment() {

    /**
     * Null until bindContent binds the inflated view.
     */
    private var binding: GalvavikDialogMainMeSettingBinding? = null

    override fun getLayoutResId(): Int {
        return ResourceIds2.galvavik_dialog_main_me_setting
    }

    override fun bindContent(view: View, inflater: LayoutInflater) {

        binding = GalvavikDialogMainMeSettingBinding.bind(view)

        binding?.settingItemEdit?.setOnClickFunction {
            // 编辑信息
            ActivityUtils.startActivity(activity, UserInfoEditActivity::class.java)
            // The activity is started before the dismissal because the start uses the dialog's
            // activity reference.
            dismissDialog()
        }

        binding?.settingItemSetting?.setOnClickFunction {
            // 系统设置
            ActivityUtils.startActivity(activity, SettingsActivity::class.java)
            dismissDialog()
        }

        binding?.settingItemContactUs?.setOnClickFunction {
            // 客服中心
            startContactUs()
            // startContactUs only starts an asynchronous config fetch, so the dialog closes at
            // once and the fetch keeps its own reference to the activity.
            dismissDialog()
        }

        binding?.settingItemStore?.setOnClickFunction {
            // When the fragment is detached the activity is null and nothing is started, but the
            // dialog is still dismissed. Both the store row and the bag row pass source 1014.
            activity?.let { activity ->
                StoreActivity.start(activity, source = 1014)
            }
            dismissDialog()
        }

        binding?.settingItemBag?.setOnClickFunction {
            activity?.let { activity ->
                BagActivity.start(activity, source = 1014)
            }
            dismissDialog()
        }

        // Read once when the views are bound; the dot does not update while the dialog stays open.
        updateBagPoint(GalvavikBizMkv.getPropRedTips())
    }

    /**
     * 有新道具时显示背包红点，否则隐藏
     */
    private fun updateBagPoint(newProps: List<NewPropNotifyBean>) {
        // An empty list hides the dot, and any stored prop shows it.
        if (newProps.isEmpty()) {
            binding?.pointBag?.visibility = View.GONE
        } else {
            binding?.pointBag?.visibility = View.VISIBLE
        }
    }

    /**
     * 拉起客服系统，进入客服中心
     */
    private fun startContactUs() {
        // The config arrives through a callback, and the service center opens inside the host
        // activity's lifecycleScope.
        val host = activity
        ConfigRepository.fetchSobotConfig {
            host?.lifecycleScope?.launch {
                // A failed fetch ends the coroutine silently, and the service center is not
                // opened.
                if (it.isFailure) {
                    return@launch
                }
                // The host activity captured when the request was made.
                SobotSupport.openServiceCenter(host, it.data)
            }
        }
    }
}

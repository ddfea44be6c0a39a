/*
 * Binds single privacy settings as rows showing the setting name and an on or off label. A tap
 * passes the item and the row's root view to the optional callback.
 */
package app.adapter

import android.content.Context
import android.view.View
import com.base.sys.utils.ResourceUtils
import com.base.widget.adapter.BindingAdapter
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.ResourceIds3
import com.galvavik.android.databinding.GalvavikItemPrivacyBinding
import com.galvavik.android.setting.model.PrivacySettingItemModel

class PrivacySettingAdapter(context: Context, list: MutableList<PrivacySettingItemModel>?, private val callBack: ((PrivacySettingItemModel, View) -> Unit)?) :
    BindingAdapter<GalvavikItemPrivacyBinding, PrivacySettingItemModel>(context, list) {

    override fun bindItem(itemVBinding: GalvavikItemPrivacyBinding, data: PrivacySettingItemModel, position: Int) {
        itemVBinding.apply {
            settingItemRoot.tvTitle.text = data.name
            // Direction and alignment are set to inherit, so the title follows the parent's layout
            // direction, including right-to-left.
            settingItemRoot.tvTitle.textDirection = View.TEXT_DIRECTION_INHERIT
            settingItemRoot.tvTitle.textAlignment = View.TEXT_ALIGNMENT_INHERIT
            settingItemRoot.tvSwitch.visibility = View.VISIBLE
            // Only settingSwitch equal to 1 shows the on string. Zero and any other value show
            // off.
            settingItemRoot.tvSwitch.text =  ResourceUtils.getString(if (data.settingSwitch == 1) ResourceIds3.settingSwitchOn else ResourceIds3.settingSwitchOff)
            settingItemRoot.root.setOnClickFunction { dispatchSettingClick( data, itemVBinding, it)}
        }
    }

    private fun dispatchSettingClick(giftBean: PrivacySettingItemModel, binding: GalvavikItemPrivacyBinding,  callView: View){
        // The click listener sits on settingItemRoot.root, so the view passed here is the same
        // view that was tapped.
        callBack?.invoke(giftBean, binding.settingItemRoot.root)
    }

}

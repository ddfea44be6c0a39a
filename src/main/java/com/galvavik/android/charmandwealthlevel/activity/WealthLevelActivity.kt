/*
 * Shows the wealth level screen. The source number comes from the intent and is handed to a
 * WealthLevelFragment placed in the content container, with the header mirrored for right-to-left
 * layouts. Back closes the screen, help opens a web page and reports the source, and an EventBus
 * event swaps the header and footer images.
 */
package com.galvavik.android.charmandwealthlevel.activity

import com.base.image.loader.ImageLoader
import android.annotation.SuppressLint
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.webview2.WebViewLauncher
import com.base.widget.activity.BaseMixToolbarVBActivity
import com.base.widget.view.setClickAction
import com.galvavik.android.R
import com.galvavik.android.charmandwealthlevel.fragment.WealthLevelFragment
import com.galvavik.android.databinding.GalvavikActivityWealthLevelBinding
import com.galvavik.android.sys.AppEventReporter
import direction.LayoutDirectionHelper
import app.settings.AppCommonSp
import org.greenrobot.eventbus.Subscribe
import com.galvavik.android.event.UpdateLevelColorEvent

class WealthLevelActivity : BaseMixToolbarVBActivity<GalvavikActivityWealthLevelBinding>() {

    /**
     * Stays 0 if the intent has no "source" extra. Both the fragment and the help report use it.
     */
    private var source = 0

    companion object

    private fun readIntentSource() {
        source = intent.getIntExtra("source", 0)
        setupContent()
    }

    private fun setupContent() {
        // Mirror the header background for right-to-left layouts
        if (LayoutDirectionHelper.isRtl()) {
            // A scaleX of -1 mirrors the header horizontally. Setting 1 otherwise keeps
            // left-to-right layouts unflipped.
            viewBinding.topBgIcon.scaleX = -1f
        } else {
            viewBinding.topBgIcon.scaleX = 1f
        }
        // replace removes whatever fragment is already in the container, so running this again
        // does not stack fragments. The tag is the fragment's simple class name.
        replaceFragment(R.id.activity_charm_level_view_content, WealthLevelFragment(source))
    }

    fun initClickListeners() {
        viewBinding.wealthLevelBackIcon.setClickAction {
            finish()
        }
        viewBinding.wealthLevelHelpParent.setClickAction {
            WebViewLauncher.openWebView(this, AppCommonSp.wealthLevel)
            onHelpClicked()
        }
    }

    /**
     * Runs only while the activity is registered with EventBus. It loads bgUp into the header and
     * bgDown into the footer.
     */
    @SuppressLint("Range")
    @Subscribe
    fun onUpdateCharmLevelColorEvent(updateWealthLevelColorEvent: UpdateLevelColorEvent) {
        ImageLoader.load(updateWealthLevelColorEvent.bgUp, viewBinding.topBgIcon)
        ImageLoader.load(updateWealthLevelColorEvent.bgDown, viewBinding.bottomIconView)
    }

    override fun onViewBindingCreated(viewBinding: GalvavikActivityWealthLevelBinding, savedInstanceState: Bundle?) {
        readIntentSource()
        initClickListeners()
    }

    @SuppressLint("CommitTransaction")
    private fun replaceFragment(id: Int, fragment: Fragment) {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(id, fragment, fragment::class.simpleName)
        // Does not throw if called after the state is saved, but the change may then be lost on
        // restore.
        transaction.commitAllowingStateLoss()
    }

    private fun onHelpClicked() {
        AppEventReporter.reportWealthLevelIntroductionPageShow(source)
    }
}

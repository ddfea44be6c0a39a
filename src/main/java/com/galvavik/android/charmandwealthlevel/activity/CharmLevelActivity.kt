/*
 * Shows the charm level screen. It reads a source number from the launching intent, mirrors the
 * header for right-to-left layouts, and places a CharmLevelFragment built with that source in the
 * content container. The help button opens an explanation page and reports the source, and an
 * EventBus event swaps the header and footer images.
 */
package com.galvavik.android.charmandwealthlevel.activity

import com.base.image.loader.ImageLoader
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.webview2.WebViewLauncher
import com.base.widget.activity.BaseMixToolbarVBActivity
import com.base.widget.view.setClickAction
import com.galvavik.android.R
import com.galvavik.android.charmandwealthlevel.fragment.CharmLevelFragment
import com.galvavik.android.databinding.GalvavikActivityCharmLevelBinding
import com.galvavik.android.sys.AppEventReporter
import direction.LayoutDirectionHelper
import app.settings.AppCommonSp
import org.greenrobot.eventbus.Subscribe
import com.galvavik.android.event.UpdateLevelColorEvent

class CharmLevelActivity : BaseMixToolbarVBActivity<GalvavikActivityCharmLevelBinding>() {

    /**
     * Holds the origin code passed to start. It stays 0 when the intent carries no extra, and it
     * is reused for the fragment and the help report.
     */
    private var source = 0

    companion object {
        fun start(context: Context, source: Int) {
            val intent = Intent(context, CharmLevelActivity::class.java)
            intent.putExtra("source", source)
            context.startActivity(intent)
        }
    }

    private fun readIntentSource() {
        // Read before setupContent because the fragment is built with this value.
        source = intent.getIntExtra("source", 0)
        setupContent()
    }

    private fun setupContent() {
        // Mirror the header background for right-to-left layouts
        if (LayoutDirectionHelper.isRtl()) {
            // A scaleX of -1 flips the image horizontally. The else branch sets it back to 1 so
            // the view matches the current direction.
            viewBinding.topBgIcon.scaleX = -1f
        } else {
            viewBinding.topBgIcon.scaleX = 1f
        }
        replaceFragment(R.id.activity_charm_level_view_content, CharmLevelFragment(source))
    }

    fun initClickListeners() {
        viewBinding.charmLevelBackIcon.setClickAction {
            finish()
        }
        viewBinding.charmLevelHelpParent.setClickAction {
            WebViewLauncher.openWebView(this, AppCommonSp.charmExplain)
            onHelpClicked()
        }
    }

    /**
     * EventBus delivers to this method only while the activity is registered with the bus. bgUp
     * loads into the header and bgDown into the footer.
     */
    @SuppressLint("Range")
    @Subscribe
    fun onUpdateCharmLevelColorEvent(updateCharmLevelColorEvent: UpdateLevelColorEvent) {
        ImageLoader.load(updateCharmLevelColorEvent.bgUp, viewBinding.topBgIcon)
        ImageLoader.load(updateCharmLevelColorEvent.bgDown, viewBinding.bottomIconView)
    }

    override fun onViewBindingCreated(viewBinding: GalvavikActivityCharmLevelBinding, savedInstanceState: Bundle?) {
        readIntentSource()
        initClickListeners()
    }

    @SuppressLint("CommitTransaction")
    private fun replaceFragment(id: Int, fragment: Fragment) {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(id, fragment, fragment::class.simpleName)
        // Allows the commit after the state is saved without throwing, at the cost that the
        // replacement can be lost on state restore.
        transaction.commitAllowingStateLoss()
    }

    private fun onHelpClicked() {
        AppEventReporter.reportCharmLevelIntroductionPageShow(source)
    }

}

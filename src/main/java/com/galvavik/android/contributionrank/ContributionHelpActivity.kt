/*
 * Shows the contribution help text, formatting the time string passed to start into a string
 * resource. start puts the time in the intent under extraKey, and onViewBindingCreated reads it
 * back with the same key.
 */
package com.galvavik.android.contributionrank

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.base.sys.utils.ResourceUtils
import com.base.widget.activity.BaseMixToolbarVBActivity
import com.galvavik.android.ResourceIds3
import com.galvavik.android.databinding.GalvavikActivityContributionHelpBinding

/**
 * 贡献榜说明页
 */
class ContributionHelpActivity : BaseMixToolbarVBActivity<GalvavikActivityContributionHelpBinding>() {

    companion object Launcher {
        /**
         * The class's simple name is the extra key, shared by start and onViewBindingCreated.
         */
        private val extraKey = ContributionHelpActivity::class.java.simpleName

        fun start(context: Context, time: String) {
            val intent = Intent(context, ContributionHelpActivity::class.java)
            intent.putExtra(extraKey, time)
            context.startActivity(intent)
        }
    }

    override fun onViewBindingCreated(viewBinding: GalvavikActivityContributionHelpBinding, savedInstanceState: Bundle?) {
        // Null when the activity is launched without the extra.
        val time = intent.getStringExtra(extraKey)
        viewBinding.tvContent.setText(ResourceUtils.formatString(ResourceIds3.contribution_help_content, time))
    }
}

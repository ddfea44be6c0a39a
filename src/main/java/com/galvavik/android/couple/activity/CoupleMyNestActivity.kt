/*
 * Shows the couple nest: the stored user's avatar and name on the left, a CPBuddyListFragment in
 * the buddy list container, and a tools icon that dispatches a link taken from common settings.
 * start passes source, vipLevel, avatar dress and the colorful-nick flag as extras;
 * onViewBindingCreated reads them, styles the left side and reports a page-show event.
 * setDescription lets other code change the description text later.
 */
package com.galvavik.android.couple.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.base.image.loader.PictureLoader
import com.base.sys.link.LinkDispatcher
import com.base.widget.activity.BaseActivity
import com.base.widget.activity.BaseMixToolbarVBActivity
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.ResourceIds
import com.galvavik.android.StringIds
import com.galvavik.android.couple.fragment.CPBuddyListFragment
import com.galvavik.android.databinding.GalvavikActivityCpMyNestBinding
import com.galvavik.android.login.model.UserInfo
import com.galvavik.android.main.feed.ui.UserProfileActivity
import com.galvavik.android.sys.AppEventReporter
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import app.settings.AppCommonSp
import libx.android.design.statusbar.SystemBarCompat

class CoupleMyNestActivity : BaseMixToolbarVBActivity<GalvavikActivityCpMyNestBinding>() {


    companion object Launcher {

        fun start(
            context: Context,
            source: Int,
            vipLevel: Int?,
            avatarDress: String?,
            hasRichColorfulNick: Boolean
        ) {
            val intent = Intent(context, CoupleMyNestActivity::class.java)
            intent.putExtra("source", source)
            // A null vipLevel is stored as a null boxed extra, which getIntExtra later reads back
            // as -1.
            intent.putExtra("vipLevel", vipLevel)
            intent.putExtra("avatar", avatarDress)
            intent.putExtra("hasRichColorfulNick", hasRichColorfulNick)
            context.startActivity(intent)
        }
    }

    override fun getSystemBarConfig(): SystemBarCompat.BarConfig {
        return BaseActivity.createBarConfig(
            ResourceIds.llNestRoot,
            SystemBarCompat.FitsMode.MARGIN
        )
    }

    override fun onViewBindingCreated(viewBinding: GalvavikActivityCpMyNestBinding, savedInstanceState: Bundle?) {

        viewBinding.leftHeadView.hideRing()
        viewBinding.rightHeadView.hideRing()


        viewBinding.leftHeadFrameView.setupSizeWithAvatar(viewBinding.leftHeadView)
        viewBinding.rightHeadFrameView.setupSizeWithAvatar(viewBinding.rightHeadView)

        val info = GalvavikConfigSp.userInfo

        // Without stored user info, the left avatar, name and profile click are all left unset.
        info?.let {
            viewBinding.leftHeadView.loadAvatar(it.avatar)
            viewBinding.leftNameView.text = it.name

            setOnClickFunction(viewBinding.leftHeadView) {
                openUserProfile(it, info)
            }
        }

        setOnClickFunction(viewBinding.coupleNestToolsIcon) {
            openNestTools(it)
        }


        // Committed allowing state loss, so it does not throw if state has already been saved.
        val fragment = CPBuddyListFragment(true, true, null)
        supportFragmentManager.beginTransaction().replace(
            ResourceIds.buddyListContainer,
            fragment
        ).commitAllowingStateLoss()

        val source = intent.getIntExtra("source", 0)
        initIntentData(viewBinding, info)

        AppEventReporter.reportCpNestPageShow(source, 0)

    }

    private fun initIntentData(
        viewBinding: GalvavikActivityCpMyNestBinding,
        info: UserInfo?
    ) {
        val vipLevel = intent.getIntExtra("vipLevel", -1)
        val avatarDress = intent.getStringExtra("avatar")
        val hasColorfulNick = intent.getBooleanExtra("hasRichColorfulNick", false)

        // Without an avatar dress extra, the frame view keeps whatever it already shows.
        if (avatarDress != null) {
            PictureLoader.loadPicture(avatarDress, viewBinding.leftHeadFrameView)
        }

        // Restyles the name set earlier from user info; a missing user passes a null uid, vipLevel
        // defaults to -1 and the colorful-nick flag to false, with StringIds.defaultNickName
        // passed alongside.
        viewBinding.leftNameView.applyNameStyle(info?.uid, vipLevel, hasColorfulNick, StringIds.defaultNickName)

    }

    private fun openUserProfile(view: View, info: UserInfo) {
        val intent = Intent(this, UserProfileActivity::class.java)
        intent.putExtra("uid", info.uid)
        intent.putExtra("TAG_PROFILE_SOURCE", 1075)
        startActivity(intent)
    }

    private fun openNestTools(view: View) {
        LinkDispatcher.dispatch(this, AppCommonSp.coupleNest)
    }

    fun setDescription(des: String) {
        // Does nothing when no binding is currently available.
        currentBinding()?.tvDesc?.text = des
    }


}

/*
 * Builds a developer test screen. setupContent registers labelled entries through addItemView from
 * the base test activity, each with a click action that opens a screen, shows a dialog filled with
 * hand-built sample data, dispatches an in-app link or calls an SDK. Most entries are independent
 * one-shot actions. The environment entry is the exception: it goes through showNetworkEnvDialog,
 * whose option callback calls switchEnvironment. That method resets the API clients, stores the
 * chosen flags, wipes cached data and sessions, then relaunches the splash screen and kills the
 * current process after a short delay.
 */
package com.galvavik.android.test

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.annotation.RequiresApi
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.settings.AppCommonSp
import app.webview2.WebViewLauncher
import com.applovin.sdk.AppLovinSdk
import com.base.okhttp.api.biz.BizService
import com.base.okhttp.api.secure.normal.LiveSocialApiService
import com.base.okhttp.api.secure.normal.SecureApiClient
import com.base.sys.link.LinkDispatcher
import com.base.sys.utils.ActivityUtils
import com.base.widget.toast.ToastUtil
import com.google.firebase.messaging.FirebaseMessaging
import com.lanvalix.gim.sdk.im.GimManager
import com.galvavik.android.GalvavikApplication
import com.galvavik.android.family.ui.activity.FamilyListActivity
import com.galvavik.android.login.PhoneLoginActivity
import com.galvavik.android.login.PhoneLoginDelegate.PhoneLoginStep
import com.galvavik.android.main.feed.ui.NewMsgActivity
import com.galvavik.android.main.me.invite.UnionInviteActivity
import com.galvavik.android.main.me.oasis.model.OasisRewardModel
import com.galvavik.android.main.me.oasis.model.OasisRewardResponse
import com.galvavik.android.main.me.oasis.ui.dialog.OasisRewardDialog
import com.galvavik.android.main.me.oasis.ui.dialog.OasisTaskDialog
import com.galvavik.android.main.me.ui.pretty.VelbeRioCardListActivity
import com.galvavik.android.main.social.dialog.InviteVideoMatchingBDialog
import com.galvavik.android.main.social.dialog.PhoneCallDialog
import com.galvavik.android.main.social.dialog.RechargePackHelper
import com.galvavik.android.main.social.dialog.RecommendGoodUserDialog
import com.galvavik.android.main.social.dialog.VideoCallDialog
import com.galvavik.android.main.social.event.AppPausedEvent
import com.galvavik.android.main.social.model.SignalResponse
import com.galvavik.android.room.ui.task.ui.dialog.TaskRewardDialog
import com.galvavik.android.splash.SplashActivity
import com.galvavik.android.sys.AppLog
import com.galvavik.android.sys.mkv.GalvavikBizMkv
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import com.galvavik.android.widget.BottomOptionDialog
import com.galvavik.android.widget.dialog.OptionDialogFactory
import com.galvavik.android.widget.dialog.OptionDialogType
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.PopInteraction
import unnamed.TaskReward

/**
 * Holds only debug entries; the page tag and item creation come from GalvavikBaseTestActivity.
 */
class GalvavikTestActivity : GalvavikBaseTestActivity() {
    /**
     * Supplies the title for the base screen; the text reads test page.
     */
    override fun getPageTitle(): String {
        return "测试页面"
    }

    /**
     * Entries are registered in the order of the addItemView calls below, and the whole method is
     * marked for API 23 and up.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    override fun setupContent(savedInstanceState: Bundle?) {
        addItemView("App Info") {
            ActivityUtils.startActivity(this, GalvavikTestAppInfoActivity::class.java)
        }
        // Opens the network environment picker; choosing release or debug restarts the app
        // process.
        addItemView("切换网络环境") {
            showNetworkEnvDialog()
        }
        addItemView("修改MCC") {
            ActivityUtils.startActivity(this, TestMccActivity::class.java)
        }
        // This entry and the eight after it each open the phone login screen directly at one step
        // of the flow, so a single step can be checked without walking through the earlier ones.
        addItemView("登录验证码页面") {
            PhoneLoginActivity.launcher.start(this, step = PhoneLoginStep.STEP_PHONE_VERIFY_CODE)
        }
        addItemView("登录设置密码页面") {
            PhoneLoginActivity.launcher.start(this, step = PhoneLoginStep.STEP_SET_PASSWORD)
        }
        addItemView("登录密码页面") {
            PhoneLoginActivity.launcher.start(this, step = PhoneLoginStep.STEP_INPUT_PASSWORD)
        }
        addItemView("登录设置昵称页面") {
            PhoneLoginActivity.launcher.start(this, step = PhoneLoginStep.STEP_SET_NICKNAME)
        }
        addItemView("登录设置生日页面") {
            PhoneLoginActivity.launcher.start(this, step = PhoneLoginStep.STEP_SET_BIRTHDAY)
        }
        addItemView("登录设置头像页面") {
            PhoneLoginActivity.launcher.start(this, step = PhoneLoginStep.STEP_SET_AVATAR)
        }
        addItemView("登录设置完成页面") {
            PhoneLoginActivity.launcher.start(this, step = PhoneLoginStep.STEP_SET_COMPLETE)
        }
        addItemView("登录设置labels页面") {
            PhoneLoginActivity.launcher.start(this, step = PhoneLoginStep.STEP_SET_LABEL)
        }
        addItemView("登录设置性别页面") {
            PhoneLoginActivity.launcher.start(this, step = PhoneLoginStep.STEP_SET_GENDER)
        }
        // Only disconnects the IM client and leaves the app session in place, unlike the full IM
        // logout done in switchEnvironment.
        addItemView("手动IM下线") {
            GimManager.getInstance().disconnect()
            ToastUtil.showToast("下线成功")
        }
        addItemView("测试图片切换") {
            ActivityUtils.startActivity(this, ImageSwitchTestActivity::class.java)
        }
        // Loads the deeplink test page inside the in-app web view, while the next entry hands the
        // same page to the system through ACTION_VIEW so an outside handler opens it.
        addItemView("deeplink 测试页面") {
            WebViewLauncher.openWebView(this," https://web-app-test.example/app/deeplink.html")
        }
        addItemView("deeplink 外部测试页面") {
            val uri = Uri.parse("https://web-app-test.example/app/deeplink.html")
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        }
        addItemView("deeplink 内部测试页面") {
            ActivityUtils.startActivity(this, GalvavikDeepLinkTestActivity::class.java)
        }
        // The token arrives asynchronously; on failure the exception is logged and the listener
        // returns early, otherwise the token text goes to the info log.
        addItemView("获取fcm token") {
            FirebaseMessaging.getInstance().token
            FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                if (!task.isSuccessful) {
                    AppLog.errorWithTag("FirebaseMessaging", task.exception)
                    return@addOnCompleteListener
                }
                val token = task.result
                AppLog.infoWithTag("xxxxxxxxxxxxxxx", "token = $token")
            }
        }
        addItemView("老动态通知页") {
            startActivity(Intent(this, NewMsgActivity::class.java))
        }
        addItemView("打开广告测试工具") {
            // Shows the AppLovin mediation debugger for checking the ad setup.
            AppLovinSdk.getInstance(this).showMediationDebugger()
        }
        addItemView("测试匹配弹窗") {
            // Builds an invitation of type 1 with a pop duration of 10000 and shows it in the
            // application's current top activity rather than necessarily in this one.
            val inviteVideoMatchingBDialog = InviteVideoMatchingBDialog()
            inviteVideoMatchingBDialog.setData(
                PopInteraction.newBuilder().setType(1).setPopDuration(10000).build()
            )
            val activity = com.galvavik.android.GalvavikApplication.getApplication().topActivity
            // The as? cast yields null when the top activity is absent or not a FragmentActivity,
            // and then no dialog is shown.
            val fragmentActivity = activity as? FragmentActivity
            if (fragmentActivity != null) {
                inviteVideoMatchingBDialog.showInActivity(fragmentActivity, "InviteVideoMatchingBDialog")
            }
        }

        addItemView("首充") {
            RechargePackHelper.showRechargePackDialog(this, -1, 1, 1)
        }
        addItemView("每日礼包") {
            // These entries pass custom-scheme links to LinkDispatcher, so the path and any query
            // parameters are handled as the dispatcher parses them.
            LinkDispatcher.dispatch(this, "somatchweb://galvavik/dailyPackage")
        }
        addItemView("活体检测") {
            // The liveness settings travel as query parameters: taskNum 6, totalDuration 60,
            // singleTaskDuration 10 and type 4.
            val uri =
                "somatchweb://galvavik/liveness?taskNum=6&totalDuration=60&singleTaskDuration=10&type=4"
            LinkDispatcher.dispatch(this, uri)
        }
        addItemView("deeplink分享") {
            LinkDispatcher.dispatch(this, "somatchweb://galvavik/shareToSystem?content=lskjflkdjasdflf")
        }
        addItemView("家族大厅") {
            ActivityUtils.startActivity(this, FamilyListActivity::class.java)
        }
        addItemView("推荐用户弹窗") {
            // Adds nine references to one record built from the stored user info, not nine
            // distinct users. With no stored user, name, avatar and birthday become the text null
            // through toString, uid falls back to 0, and gender is always set to 1.
            var userList = ArrayList<SignalResponse>()
            val userInfo = GalvavikConfigSp.userInfo
            val mode = SignalResponse()
            mode.name = userInfo?.name.toString()
            mode.avatar = userInfo?.avatar.toString()
            mode.uid = userInfo?.uid ?: 0;
            mode.birthday = userInfo?.birthday.toString();
            mode.labels = userInfo?.labels;
            mode.location = userInfo?.location ?: null;
            mode.gender = 1
            userList.add(mode);
            userList.add(mode);
            userList.add(mode);
            userList.add(mode);
            userList.add(mode);
            userList.add(mode);
            userList.add(mode);
            userList.add(mode);
            userList.add(mode);
            RecommendGoodUserDialog(userList).show(supportFragmentManager, getPageTag());
        }
        addItemView("钻石任务奖励弹窗") {
            // Task type 1 gives the diamond variant and type 2 below gives the coin variant; both
            // use the current user's avatar as the reward icon.
            val data = TaskReward.newBuilder()
                .setTaskType(1) // 钻石
                .setRewardIcon(GalvavikConfigSp.userInfo?.avatar)
                .setRewardName("x100 diamond")
                .setRewardContent("Give gifts in the voice room")
                .build()
            TaskRewardDialog(data).show(supportFragmentManager, getPageTag())
        }
        addItemView("金币任务奖励弹窗") {
            val data = TaskReward.newBuilder()
                .setTaskType(2) // 金币
                .setRewardIcon(GalvavikConfigSp.userInfo?.avatar)
                .setRewardName("x100 coins")
                .setRewardContent("Give gifts in the voice room")
                .build()
            TaskRewardDialog(data).show(supportFragmentManager, getPageTag())
        }
        addItemView("师徒奖励弹窗-1") {
            // Builds a reward response holding a single frame item with the text 3days and a cover
            // image path.
            var modelList = ArrayList<OasisRewardModel>()
            modelList.add(
                OasisRewardModel(
                    "3days", "party/preview/cover_default3.jpg", "Frame"
                ), // 头像框
            )
            val oasisRewardResponse = OasisRewardResponse(false, 1, modelList)
            OasisRewardDialog(oasisRewardResponse).show(supportFragmentManager, getPageTag())
        }
        addItemView("打电话") {
            PhoneCallDialog().show(supportFragmentManager, getPageTag())
        }
        addItemView("打视频电话") {
            VideoCallDialog().show(supportFragmentManager, getPageTag())
        }
        addItemView("h5预加载") {
            WebViewLauncher.openWebView(this, "https://web-app-test.example/preload-page.html?fullPage=true")
        }
        addItemView("师徒任务") {
            // Opens the mentor task dialog with a fixed id and name.
            OasisTaskDialog(100453, "tester").show(supportFragmentManager, getPageTag())
        }
        addItemView("性能测试") {
            ActivityUtils.startActivity(this, PerformanceTestActivity::class.java)
        }
        addItemView("邀请他人") {
            ActivityUtils.startActivity(this, UnionInviteActivity::class.java)
        }
        addItemView("靓号卡选择页面") {
            ActivityUtils.startActivity(this, VelbeRioCardListActivity::class.java)
        }

        addItemView("测试") {
            // Opens the bridge test page with the launcher's third argument set to false, unlike
            // the two-argument calls above.
            WebViewLauncher.openWebView(this, "https://web-app-test.example/test-bridge.html", false)
        }
    }

    /**
     * 切换网络环境
     *
     * @param isDebug true: 切换成测试环境，false: 切换成正式环境
     */
    private fun switchEnvironment(isDebug: Boolean) {
        // Host overrides are cleared and both API clients reset before the new flags are stored,
        // so no client built for the old environment is kept.
        AppCommonSp.clearHostOverrides()
        // 重置接口服务
        SecureApiClient.reset()
        BizService.reset()
        // 设置是否是 debug 环境
        AppCommonSp.setGalvavikDebug(isDebug)
        // 设置 api 环境
        AppCommonSp.setApiEnv(isDebug)
        // Posts the pause event before the session state below is torn down.
        AppPausedEvent().post()
        // 清除用户信息缓存
        GalvavikConfigSp.clear();
        GalvavikBizMkv.clear()
        // logout, clearSession and resetState tear down the app-level session, and the IM logout
        // that follows ends the messaging session too.
        GalvavikApplication.getApplication().logout()
        GalvavikApplication.getApplication().clearSession()
        GalvavikApplication.getApplication().resetState();
        GimManager.getInstance().logout()
        ToastUtil.showToast("正在切换，请稍后～")
        // The 300 ms delay gives the toast a moment to appear before the process dies. The
        // coroutine is bound to this activity's lifecycle, so it is cancelled if the activity is
        // destroyed first.
        lifecycleScope.launch {
            delay(300)
            // 重启进程
            val intent = Intent(this@GalvavikTestActivity, SplashActivity::class.java)
            // NEW_TASK starts the splash screen in its own task; because the process is killed
            // right after, the splash screen comes up in a new process that reads the newly stored
            // flags.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent)
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }

    /**
     * 切换网络环境
     */
    private fun showNetworkEnvDialog() {
        // The listener is attached after show. Only NET_RELEASE and NET_DEBUG react; any other
        // type falls into the empty else branch and leaves the dialog open.
        val dialog = BottomOptionDialog(OptionDialogFactory.buildNetEnvOptions())
        dialog.show(supportFragmentManager, getPageTag())
        dialog.setOnOptionClickListener { _, _, _, optionDialogType ->
            when (optionDialogType) {
                OptionDialogType.NET_RELEASE -> {
                    // Release maps to false and debug to true, and the dialog is dismissed while
                    // the delayed restart is still pending.
                    switchEnvironment(false);
                    dialog.dismissDialog()
                }
                OptionDialogType.NET_DEBUG -> {
                    switchEnvironment(true);
                    dialog.dismissDialog()
                }
                else -> {}
            }
        }
    }
}

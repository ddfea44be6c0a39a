/*
 * Routes in-app links for the "galvavik" scheme by matching the exact path and opening a screen,
 * showing a dialog, caching the link or posting an event. handleLink is the single entry point: it
 * logs the link, picks a branch by path, reads any query parameters, and either acts at once or
 * launches a coroutine in the activity's lifecycleScope. Several routes parse numbers, and a
 * failed parse is caught and logged inside that branch. Only the report, user-edit, task-center
 * and sign-in branches use the private helpers below to fill intents or handle the sign-in
 * response.
 */
package com.base.sys.link

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.base.sys.utils.ActivityUtils
import com.base.sys.utils.ResourceUtils
import com.base.widget.activity.BaseActivity
import com.galvavik.android.AppResourceIds
import com.galvavik.android.ResourceIds3
import com.galvavik.android.StringIds
import com.galvavik.android.commercialization.bag.BagActivity
import com.galvavik.android.commercialization.store.StoreActivity
import com.galvavik.android.main.MainActivity
import com.galvavik.android.main.chat.nofitypage.IMNotificationActivity
import com.galvavik.android.main.feed.model.ReportContent
import com.galvavik.android.main.gift.event.TargetGiftEvent
import com.galvavik.android.main.me.model.ContactType
import com.galvavik.android.main.me.ui.contact.ContactListActivity
import com.galvavik.android.main.me.ui.visitor.VisitorCenterActivity
import com.galvavik.android.main.me.ui.visitor.VisitorEnterSource
import com.galvavik.android.main.social.dialog.RechargePackHelper
import com.galvavik.android.room.ui.task.TaskCenterActivity
import com.galvavik.android.setting.dialog.AppConfirmDialog
import com.galvavik.android.setting.model.ReportType
import com.galvavik.android.setting.model.GalvavikReportItemModel
import com.galvavik.android.setting.ui.RechargeActivity
import com.galvavik.android.setting.ui.ReportEditActivity
import com.galvavik.android.setting.ui.UserInfoEditActivity
import com.galvavik.android.setting.ui.UserInfoEditNickNameActivity
import com.galvavik.android.sys.AppEventReporter
import com.galvavik.android.sys.AppLog
import com.galvavik.android.sys.EventBusProxy
import com.galvavik.android.room.bean.RoomSignList
import com.galvavik.android.sys.net.ResponseDTO
import com.galvavik.android.utils.ErrorCodeChecker
import cylatia.LantaRenApi
import app.bonus.RedPacketRainEvent
import app.deeplink.DeepLinkCache
import app.share2.ShareUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import libx.android.common.CommonLog

/**
 * Passes "galvavik" to LinkProcessor; all routing in this class is done by the path string in
 * handleLink.
 */
class GalvavikLinkProcessor : LinkProcessor("galvavik") {

    /**
     * The getter builds a new empty mutable list on every read, so this processor declares no
     * match paths here.
     */
    override val matchPaths: List<String>
        get() = mutableListOf()

    /**
     * Returns true whenever the path matches a route, even if a later parse fails or a launched
     * coroutine has not finished. It returns false only for an unknown path, a missing or blank
     * share content, or "/cylaTia" on an activity that is not a BaseActivity.
     */
    override fun handleLink(activity: FragmentActivity, link: String, uri: Uri, path: String): Boolean {
        // Logs the raw link, the parsed Uri and the path before any branch runs, so every call is
        // logged, including unknown paths.
        AppLog.infoWithTag("GalvavikLinkProcessor", "link = $link , uri = $uri , path = $path")

        // Matching is on the exact path string, so the query is not part of the match. Coroutine
        // branches return true right after launch and are cancelled with the activity's
        // lifecycleScope if the activity is destroyed first.
        when (path) {

            "/visitorPage" -> VisitorCenterActivity.start(activity, VisitorEnterSource.FROM_PUSH)

            "/chatPage" ->{
                activity.lifecycleScope.launch { openChatFromLink(uri, link, activity) }
            }

            //跳转到动态详情
            "/feedPage/momentDetail" -> {
                activity.lifecycleScope.launch { uri.openMomentDetail(activity) }
            }

            "/party/rocket" -> {
                activity.lifecycleScope.launch { postRocketShowEvent() }
            }

            //打开火箭榜单
            "/party/rocket/rewardList" -> {
                activity.lifecycleScope.launch { uri.openRocketRewardList(activity) }
            }

            //分享到系统
            "/shareToSystem" -> {
                // If "content" is absent, the method returns false before sharing; an activity
                // that is not a BaseActivity reaches shareText as null.
                val share = uri.getQueryParameter("content") ?: return false
                if (share.isBlank()) return false
                ShareUtils.shareText(activity as? BaseActivity, share)
            }

            //点击充值
            "/recharge" -> {
                try {
                    // Any non-numeric "source" or "coins_not_enough" throws NumberFormatException,
                    // which the catch below logs, and the method still returns true.
                    val source = uri.getQueryParameter("source")?.toInt() ?: 0
                    val openRecharge = uri.getQueryParameter("coins_not_enough")?.toInt() ?: 1
                    // A missing "coins_not_enough" defaults to 1 and opens RechargeActivity
                    // directly. For example, "?source=5&coins_not_enough=0" skips that and builds
                    // the confirm dialog with source 5.
                    if (openRecharge == 1) {
                        RechargeActivity.start(activity, source)
                    } else {
                        val builder = AppConfirmDialog.Builder()
                            .setTitle(ResourceUtils.resourceString(ResourceIds3.rechargeConfirmTitle))
                            .setConfirmText(ResourceUtils.resourceString(ResourceIds3.rechargeConfirmOk))
                            .setCancelText(ResourceUtils.resourceString(ResourceIds3.rechargeConfirmCancel))
                            .setConfirmBgSrc(AppResourceIds.confirmButtonBg)
                            .setCancelBgSrc(AppResourceIds.cancelButtonBg)
                            .setConfirmTextColor(ResourceUtils.resourceColor(StringIds.confirmTextColor))
                            .setListener(RechargeConfirmListener(activity, source))
                        val buildDialog = builder.build()
                        // Set before the dialog is shown, so it cannot be dismissed by back press
                        // or outside touch and only the listener's buttons close it.
                        buildDialog.isCancelable = false
                        activity?.lifecycleScope?.launch { showRechargeDialog(activity, buildDialog) }
                        // Reported when the show coroutine is launched, not when the dialog
                        // actually appears.
                        AppEventReporter.reportInsufficientBalanceCardShow(source)
                    }
                } catch (e: Throwable) {
                    CommonLog.e("safeThrowable", e)
                }
            }

            //跳转家族
            "/familyDetail" -> {
                activity.lifecycleScope.launch { openFamilyDetail(uri, activity) }
            }

            "/union/invite/check" -> {
                activity.lifecycleScope.launch { uri.bindUnionInvite(activity) }
            }

            "/union/invite/callback" -> {
                activity.lifecycleScope.launch { uri.saveAppsflyerUic() }
            }

            //跳转公会
            "/agencyDetail" -> {
                activity.lifecycleScope.launch { openAgencyDetail(uri, activity) }
            }

            //跳转公会大厅
            "/agencyHall" -> {
                activity.lifecycleScope.launch { openAgencyList(uri, activity) }
            }


            //跳转家族
            "/familyHall" -> {
                activity.lifecycleScope.launch { openFamilyList(uri, activity) }
            }

            //跳转关系列表 关注 ,粉丝,好友
            "/relationPage" -> {
                // Compared against each ContactType code in turn. A missing or unknown tab adds no
                // "type" extra, but ContactListActivity is still started.
                val tab = uri.getQueryParameter("tab")
                val intent = Intent(activity, ContactListActivity::class.java)
                if (tab == ContactType.FOLLOWING.code) {
                    intent.putExtra("type", ContactType.FOLLOWING)
                } else if (tab == ContactType.FRIEND.code) {
                    intent.putExtra("type", ContactType.FRIEND)
                } else if (tab == ContactType.BE_FOLLOWED.code) {
                    intent.putExtra("type", ContactType.BE_FOLLOWED)
                }
                activity.startActivity(intent)
            }

            //我的任务
            "/taskCenter" -> {
                try {
                    // A missing "fromPage" becomes 0, and the value is stored under the "source"
                    // extra by putTaskCenterSource.
                    val source = uri.getQueryParameter("fromPage")?.toInt() ?: 0
                    ActivityUtils.startActivityWithIntent(activity, TaskCenterActivity::class.java) {
                        putTaskCenterSource(source, it)
                    }
                } catch (e: Throwable) {
                    CommonLog.e("safeThrowable", e)
                }
            }

            //跳转关注房间列表
            "/room/followPage" -> {
                // The whole link, query included, is cached before MainActivity is started; the
                // next four routes do the same.
                DeepLinkCache.saveCachedLink(link)
                ActivityUtils.startActivity(activity, MainActivity::class.java)
            }

            //跳转推荐房间列表
            "/room/recommendPage" -> {
                DeepLinkCache.saveCachedLink(link)
                ActivityUtils.startActivity(activity, MainActivity::class.java)
            }

            //主页社交广场
            "/socialPage" -> {
                DeepLinkCache.saveCachedLink(link)
                ActivityUtils.startActivity(activity, MainActivity::class.java)
            }

            "/feedPage" -> {
                DeepLinkCache.saveCachedLink(link)
                ActivityUtils.startActivity(activity, MainActivity::class.java)
            }

            "/roomPage" -> {
                DeepLinkCache.saveCachedLink(link)
                ActivityUtils.startActivity(activity, MainActivity::class.java)
            }

            //跳转群聊
            "/groupChat" -> {
                activity.lifecycleScope.launch { openGroupChatFromLink(uri, link, activity) }
            }

            //跳转家族任务
            "/familyTask" -> {
                activity.lifecycleScope.launch { openFamilyTaskFromLink(uri, link, activity) }
            }

            //家族设置页面
            "/familySetting" -> {
                activity.lifecycleScope.launch { openFamilySetting(uri, activity) }
            }

            //编辑个人资料页面
            "/userEdit" -> {
                try {
                    val fromPage = uri.getQueryParameter("fromPage")?.toInt() ?: 0
                    ActivityUtils.startActivityWithIntent(activity, UserInfoEditActivity::class.java){ ctx ->
                        putUserEditSource(fromPage, ctx)
                    }
                } catch (e: Throwable) {
                    CommonLog.e("safeThrowable", e)
                }
            }

            //修改昵称
            "/changeUserName" -> {
                ActivityUtils.startActivity(activity, UserInfoEditNickNameActivity::class.java)
            }

            //勋章列表，打开个人中心的 glory 标签
            "/medalList" -> {
                // Parses a fixed URI, so the tab is always "glory". The cached link is the fixed
                // "/mainProfile", not the incoming link.
                val pTag = Uri.parse("/mainProfile?tab=glory").getQueryParameter("tab").toString()
                DeepLinkCache.saveProfileTab(pTag)
                DeepLinkCache.saveCachedLink("/mainProfile")
                ActivityUtils.startActivity(activity, MainActivity::class.java)
                // Runs in GlobalScope on Dispatchers.Default, so unlike the other coroutine routes
                // it is not tied to the activity's lifecycle and keeps running after the activity
                // is gone.
                GlobalScope.launch(Dispatchers.Default) {
                    showGloryListDialog(uri, path)
                }
            }

            // 开启福包雨
            "/redPacketRain" -> {
                // Takes no query parameters; it only posts a new event on the event bus.
                EventBusProxy.post(RedPacketRainEvent())
            }

            //打开新手任务完成弹窗
            "/welcomeNewbieTaskDialog" -> {
                activity.lifecycleScope.launch { uri.openWelcomeNewbieTask(activity) }
            }

            //每日签到
            "/cylaTia" -> {
                // The smart cast to BaseActivity is what allows setLoading and the sign-list
                // request. Any other activity type gets false.
                if (activity is BaseActivity) {
                    try {
                        activity.setLoading(true)
                        // Loading is switched on here, and the response is handled in
                        // onCylaTiaResult.
                        LantaRenApi.getSignList(null){res ->
                            onCylaTiaResult(activity, res)
                        }
                    } catch (e: Throwable) {
                        // Catches only what is thrown while starting the request; a failure
                        // reported later through the callback goes to onCylaTiaResult.
                        CommonLog.e("safeThrowable", e)
                    }
                } else {
                    return false
                }
            }

            //语音房间
            "/lantaRen" -> {
                activity.lifecycleScope.launch { openRoom(uri, activity) }
            }

            "/oasis" -> {
                activity.lifecycleScope.launch { uri.openOasis(activity) }
            }

            "/velbeRio" -> {
                activity.lifecycleScope.launch { handleVelbeRioLink(uri, activity) }
            }

            //打开礼物面板，tab 指定标签，giftId 指定礼物
            "/giftPanel" -> {
                try {
                    // A missing "tab" and "giftId" both default to 0. The gift id is passed first
                    // and the tab second, so "?tab=2&giftId=301" posts TargetGiftEvent(301, 2).
                    val ctab = uri.getQueryParameter("tab")?.toInt() ?: 0
                    val gentab = uri.getQueryParameter("giftId")?.toInt() ?: 0
                    TargetGiftEvent(gentab, ctab).post()
                } catch (e: Throwable) {
                    CommonLog.e("safeThrowable", e)
                }
            }

            //跳转个人主页
            "/profile" -> {
                activity.lifecycleScope.launch { openUserProfile(uri, activity) }
            }

            "/rallaLia" -> {
                activity.lifecycleScope.launch { handleRallaLiaLink(uri, activity) }
            }

            //新消息页面
            "/newMsgPage" -> {
                IMNotificationActivity.start(activity)
            }

            //会员页面
            "/vipPage" -> {
                activity.lifecycleScope.launch { handleVipSubscribeLink(uri, activity) }
            }

            "/liveness" -> {
                try {
                    // All four values are parsed before the coroutine is launched, so one bad
                    // number skips startLiveness entirely.
                    val num = uri.getQueryParameter("taskNum")?.toInt() ?: 0
                    val totalDuration = uri.getQueryParameter("totalDuration")?.toInt() ?: 0
                    // Unlike the other counts, "singleTaskDuration" defaults to 1. It is passed to
                    // startLiveness before totalDuration, in a different order from the parsing
                    // here.
                    val duration = uri.getQueryParameter("singleTaskDuration")?.toInt() ?: 1
                    val type = uri.getQueryParameter("type")?.toInt() ?: 0
                    activity.lifecycleScope.launch { startLiveness(activity, num, duration, totalDuration, type) }
                } catch (e: Throwable) {
                    CommonLog.e("safeThrowable", e)
                }
            }

            //自动兑换金币
            "/autoExchangeCoins" -> {
                try {
                    val source = uri.getQueryParameter("source")?.toInt() ?: 0
                    val coins = uri.getQueryParameter("coins")?.toInt() ?: 0
                    // With no query, both coins and source are 0.
                    ErrorCodeChecker.showExchangeCoins(activity, coins, source)
                } catch (e: Throwable) {
                    CommonLog.e("safeThrowable", e)
                }
            }

            //跳转背包页面
            "/bag" -> {
                try {
                    // toString on a missing parameter gives the string "null", so BagActivity can
                    // receive "null" as its tab or sub-tab.
                    val type = uri.getQueryParameter("tab").toString()
                    val classify = uri.getQueryParameter("classify").toString()
                    // This route reads "goodsID" and uses -1 when it is absent.
                    val goodsId = uri.getQueryParameter("goodsID")?.toInt() ?: -1
                    val source = uri.getQueryParameter("source")?.toInt() ?: 0
                    // Only a positive source is passed on. For example, source=7 stays 7, while a
                    // missing, zero or negative source becomes 1044.
                    if (source > 0) {
                        BagActivity.start(activity, defaultTab = type, defaultSubTab = classify, goodsID = goodsId, source = source)
                    } else {
                        BagActivity.start(activity, defaultTab = type, defaultSubTab = classify, goodsID = goodsId, source = 1044)
                    }
                } catch (e: Throwable) {
                    CommonLog.e("safeThrowable", e)
                }
            }

            //跳转商城页面
            "/store" -> {
                try {
                    // Same parsing as "/bag", including the "null" string for a missing tab or
                    // classify and the 1044 fallback for a source that is not positive.
                    val type = uri.getQueryParameter("tab").toString()
                    val classify = uri.getQueryParameter("classify").toString()
                    val goodsId = uri.getQueryParameter("goodsID")?.toInt() ?: -1
                    val source = uri.getQueryParameter("source")?.toInt() ?: 0
                    if (source > 0) {
                        StoreActivity.start(activity, defaultTab = type, defaultSubTab = classify, goodsId = goodsId, source = source)
                    } else {
                        StoreActivity.start(activity, defaultTab = type, defaultSubTab = classify, goodsId = goodsId, source = 1044)
                    }
                } catch (e: Throwable) {
                    CommonLog.e("safeThrowable", e)
                }
            }

            //充值包弹窗
            "/packPage" -> {
                try {
                    val source = uri.getQueryParameter("source")?.toInt() ?: 0
                    // A non-BaseActivity host reaches the helper as null; the last argument is 2
                    // here and 1 in "/dailyPackage".
                    RechargePackHelper.showRechargePackDialog(activity as? BaseActivity, source, 2)
                } catch (e: Throwable) {
                    CommonLog.e("safeThrowable", e)
                }
            }

            //每日充值弹窗
            "/dailyPackage" -> {
                // Like its neighbours, this route has a try/catch around toInt().
                try {
                    val source = uri.getQueryParameter("source")?.toInt() ?: 0
                    RechargePackHelper.showDailyPackDialog(activity as? BaseActivity, source, 1)
                } catch (e: Throwable) {
                    CommonLog.e("safeThrowable", e)
                }
            }

            //投诉
            "/report" -> {
                try {
                    // "id" is parsed as a Long, so values above Int range are accepted;
                    // contentType and reportType default to 0.
                    val id = uri.getQueryParameter("id")?.toLong() ?: 0L
                    val contentType = uri.getQueryParameter("contentType")?.toInt() ?: 0
                    val reportType = uri.getQueryParameter("reportType")?.toInt() ?: 0
                    val detail = uri.getQueryParameter("detail")
                    val fIds = arrayListOf<String>().apply {
                        // getQueryParameters collects every repeated "fids" value in order, so
                        // "?fids=a&fids=b" gives [a, b].
                        val uFileId = uri.getQueryParameters("fids")
                        uFileId?.let { ids -> addAll(ids) }
                    }
                    // Both the report type and its display name are looked up from the same
                    // reportType number.
                    val reportBean = GalvavikReportItemModel().apply {
                        type = ReportType.Companion.typeOf(reportType)
                        name = ReportType.Companion.nameOf(reportType)
                    }
                    ActivityUtils.startActivityWithIntent(activity, ReportEditActivity::class.java) { intent ->
                        putReportExtras(reportBean, id, contentType, detail, fIds, intent)
                    }
                } catch (e: Throwable) {
                    CommonLog.e("safeThrowable", e)
                }
            }

            else -> {
                // Only paths not listed above reach this branch; every other path returns true,
                // even when its parse failed.
                return false
            }
        }

        return true
    }

    /**
     * Writes to the "source" extra even though the query value came from "fromPage".
     */
    private fun putUserEditSource(fromPage: Int, intent: Intent) {
        intent.putExtra("source", fromPage)
    }

    /**
     * Writes the parsed "fromPage" value under the same "source" key that putUserEditSource uses.
     */
    private fun putTaskCenterSource(source: Int, intent: Intent) {
        intent.putExtra("source", source)
    }

    /**
     * Callback for the sign-list request. It moves work into the activity's lifecycleScope, which
     * dispatches on the main thread and drops the dialog if the activity has been destroyed.
     */
    private fun onCylaTiaResult(activity: FragmentActivity, response: ResponseDTO<RoomSignList>) {
        activity.lifecycleScope.launch {
            showRoomSignDialog(activity, response)
        }
    }

    /**
     * Fills the ReportEditActivity intent. The content type goes onto the intent directly, and the
     * other values go into a Bundle that is merged in at the end.
     */
    private fun putReportExtras(
        reportBean: GalvavikReportItemModel?,
        id: Long,
        contentType: Int,
        detail: String?,
        fIds: ArrayList<String>,
        intent: Intent
    ) {
        val bundle = Bundle()
        bundle.putSerializable("data", reportBean)
        bundle.putLong("TAG_REPORT_ID", id)
        // This extra is set on the intent before the Bundle is merged. It survives the merge
        // because the Bundle has no "TAG_REPORT_CONTENT" key.
        intent.putExtra("TAG_REPORT_CONTENT", ReportContent.fromType(contentType))
        // detail may be null when the link has no "detail" parameter, and it is stored as null.
        bundle.putString("detail", detail)
        bundle.putStringArrayList("fids", fIds)
        // Copies every bundle entry into the intent's extras. Until this runs, "data",
        // "TAG_REPORT_ID", "detail" and "fids" are not on the intent.
        intent.putExtras(bundle)
    }
}

/*
 * Builds a debug screen of labelled entries, each of which fires one fixed deep link so that
 * routing to a given screen can be tried by hand. The page title and the entry list come from two
 * overrides of GalvavikBaseTestActivity. setupContent registers one addItemView per link, pairing
 * a label with a lambda. Each lambda calls a private helper with the activity itself, and every
 * helper hands that activity plus a hard-coded somatchweb URI to LinkDispatcher.dispatch, so all
 * navigation goes through that one call. Variants of the same screen differ only in query
 * parameters such as tab, source or an id.
 */
package com.galvavik.android.test

import android.os.Bundle
import com.base.sys.link.LinkDispatcher

class GalvavikDeepLinkTestActivity : GalvavikBaseTestActivity() {

    /**
     * Returns a constant title, so it does not depend on any state of the activity.
     */
    override fun getPageTitle(): String {
        return "DeepLink测试页面"
    }

    /**
     * Registers every test entry. savedInstanceState is never read, so the same list is built on
     * first launch and on recreation. The entries are added in the order of these calls, not in
     * the order the helpers are defined below.
     */
    override fun setupContent(savedInstanceState: Bundle?) {
        addItemView("social 页面") { openSocialPage(this) }
        // The three feed entries use the same feedPage path and differ only in tab: hot, new or
        // follow.
        addItemView("feed 页面 tab = hot") { openFeedHotTab(this) }
        addItemView("feed 页面 tab = new") { openFeedNewTab(this) }
        addItemView("feed 页面 tab = follow") { openFeedFollowTab(this) }
        addItemView("Feed 详情页面") { openMomentDetail(this) }
        // chat page sends chatPage with uid and source, while chat Tab sends the bare chatPage
        // path, so the same route is tested with and without a target user.
        addItemView("chat 页面") { openChatPage(this) }
        addItemView("chat Tab") { openChatTab(this) }
        addItemView("用户资料页面glory") { openProfileGlory(this) }
        addItemView("用户资料页面feed") { openProfileFeed(this) }
        addItemView("语音房") { openLantaRen(this) }
        addItemView("语音房推荐列表") { openRoomRecommendPage(this) }
        addItemView("语音房关注列表") { openRoomFollowPage(this) }
        addItemView("商城") { openStorePage(this) }
        addItemView("背包") { openBagPage(this) }
        addItemView("进入背包页面 定位到某个商品") { openBagDecoratedItem(this) }
        addItemView("进入商城页面 定位到某个商品") { openStoreProps(this) }
        addItemView("举报补充") { openReportPage(this) }
        // The two recharge entries share source=111111111 and differ only in coins_not_enough: 1
        // for the entry labelled without a popup and 2 for the one labelled with a popup.
        addItemView("充值 deeplink 无弹窗") { openRechargeWithoutDialog(this) }
        addItemView("充值 deeplink 有弹窗") { openRechargeWithDialog(this) }
        addItemView("语音房Tab") { openRoomPage(this) }
        addItemView("互动通知页") { openNewMsgPage(this) }
        addItemView("访客页面") { openVisitorPage(this) }
        addItemView("关注页-默认") { openRelationPage(this) }
        addItemView("关注页-好友") { openRelationFriendTab(this) }
        addItemView("关注页-关注") { openRelationFollowedTab(this) }
        addItemView("徽章列表") { openMedalList(this) }
        addItemView("修改头像引导") { openUserEditAvatar(this) }
        addItemView("吊起系统分享弹窗") { openShareToSystem(this) }
        addItemView("跳转个人页面") { openMainProfile(this) }
        addItemView("靓号中心") { openVelbeRioPage(this) }
        addItemView("视频匹配") { openRallaLia(this) }
        addItemView("工会大厅") { openAgencyHall(this) }
        addItemView("工会详情") { openAgencyDetail(this) }
        addItemView("家族大厅") { openFamilyHall(this) }
        addItemView("家族详情") { openFamilyDetail(this) }
        addItemView("家族设置页面") { openFamilySetting(this) }
    }


    /**
     * Helpers take the activity as a parameter even though they are members. Every caller passes
     * this, so the parameter and the receiver are the same object.
     */
    private fun openSocialPage(activity: GalvavikDeepLinkTestActivity) {
        LinkDispatcher.dispatch(activity, "somatchweb://galvavik/socialPage")
    }

    private fun openFeedHotTab(activity: GalvavikDeepLinkTestActivity) {
        LinkDispatcher.dispatch(activity, "somatchweb://galvavik/feedPage?tab=hot")
    }

    private fun openRoomRecommendPage(activity: GalvavikDeepLinkTestActivity) {
        LinkDispatcher.dispatch(activity, "somatchweb://galvavik/room/recommendPage")
    }

    private fun openRoomFollowPage(activity: GalvavikDeepLinkTestActivity) {
        LinkDispatcher.dispatch(activity, "somatchweb://galvavik/room/followPage")
    }

    private fun openStorePage(activity: GalvavikDeepLinkTestActivity) {
        LinkDispatcher.dispatch(activity, "somatchweb://galvavik/store")
    }

    private fun openBagPage(activity: GalvavikDeepLinkTestActivity) {
        LinkDispatcher.dispatch(activity, "somatchweb://galvavik/bag")
    }

    private fun openBagDecoratedItem(activity: GalvavikDeepLinkTestActivity) {
        // Opens the bag narrowed by three parameters (tab=decorated, classify=msgBubble,
        // goodsID=200730) to target one item rather than the bag as a whole.
        LinkDispatcher.dispatch(activity, "somatchweb://galvavik/bag?tab=decorated&classify=msgBubble&goodsID=200730")
    }

    private fun openStoreProps(activity: GalvavikDeepLinkTestActivity) {
        // Store counterpart of the bag item link, built the same way with tab=props,
        // classify=roomBackground and goodsID=200463.
        LinkDispatcher.dispatch(activity, "somatchweb://galvavik/store?tab=props&classify=roomBackground&goodsID=200463")
    }

    private fun openReportPage(activity: GalvavikDeepLinkTestActivity) {
        // The fids key appears twice, so this link carries two feed identifiers under one name,
        // alongside contentType, detail, id and reportType.
        LinkDispatcher.dispatch(activity, "somatchweb://soamtch/report?contentType=1&detail=Hello3&fids=feed/0cbc58b9d0e2d706fb8b5e1926c574fd&fids=feed/0212aea26071c1e5edbf36b7f0cdfc12&id=77815526011136&reportType=1")
    }

    private fun openRechargeWithoutDialog(activity: GalvavikDeepLinkTestActivity) {
        // Differs from the next helper only by coins_not_enough=1 versus 2.
        LinkDispatcher.dispatch(activity, "somatchweb://galvavik/recharge?source=111111111&coins_not_enough=1")
    }

    private fun openRechargeWithDialog(activity: GalvavikDeepLinkTestActivity) {
        LinkDispatcher.dispatch(activity, "somatchweb://galvavik/recharge?source=111111111&coins_not_enough=2")
    }

    private fun openRoomPage(activity: GalvavikDeepLinkTestActivity) {
        LinkDispatcher.dispatch(activity, "somatchweb://galvavik/roomPage")
    }

    private fun openFeedNewTab(activity: GalvavikDeepLinkTestActivity) {
        LinkDispatcher.dispatch(activity, "somatchweb://galvavik/feedPage?tab=new")
    }

    private fun openNewMsgPage(activity: GalvavikDeepLinkTestActivity) {
        LinkDispatcher.dispatch(activity, "somatchweb://galvavik/newMsgPage")
    }

    private fun openVisitorPage(activity: GalvavikDeepLinkTestActivity) {
        LinkDispatcher.dispatch(activity, "somatchweb://galvavik/visitorPage")
    }

    private fun openRelationPage(activity: GalvavikDeepLinkTestActivity) {
        // The bare relationPage path backs the default entry. The next two helpers add tab=friend
        // or tab=followed to choose a tab.
        LinkDispatcher.dispatch(activity, "somatchweb://galvavik/relationPage")
    }

    private fun openRelationFriendTab(activity: GalvavikDeepLinkTestActivity) {
        LinkDispatcher.dispatch(activity, "somatchweb://galvavik/relationPage?tab=friend")
    }

    private fun openRelationFollowedTab(activity: GalvavikDeepLinkTestActivity) {
        LinkDispatcher.dispatch(activity, "somatchweb://galvavik/relationPage?tab=followed")
    }

    private fun openMedalList(activity: GalvavikDeepLinkTestActivity) {
        // Sends type=4 and id=201261 together in one query.
        LinkDispatcher.dispatch(activity, "somatchweb://galvavik/medalList?type=4&id=201261")
    }

    private fun openUserEditAvatar(activity: GalvavikDeepLinkTestActivity) {
        LinkDispatcher.dispatch(activity, "somatchweb://galvavik/userEdit?popEditAvatar=true")
    }

    private fun openShareToSystem(activity: GalvavikDeepLinkTestActivity) {
        // The content value is wrapped in escaped double quotes and is itself a full URL with its
        // own query string.
        LinkDispatcher.dispatch(activity, "somatchweb://galvavik/shareToSystem?content=\"https://web-app-test.example/off-site-invite.html?shareLang=en&inviteType=1&secret=YOUR_INVITE_SECRET\"")
    }

    private fun openMainProfile(activity: GalvavikDeepLinkTestActivity) {
        LinkDispatcher.dispatch(activity, "somatchweb://galvavik/mainProfile")
    }

    private fun openVelbeRioPage(activity: GalvavikDeepLinkTestActivity) {
        LinkDispatcher.dispatch(activity, "somatchweb://galvavik/velbeRio")
    }

    private fun openFeedFollowTab(activity: GalvavikDeepLinkTestActivity) {
        LinkDispatcher.dispatch(activity, "somatchweb://galvavik/feedPage?tab=follow")
    }

    private fun openRallaLia(activity: GalvavikDeepLinkTestActivity) {
        LinkDispatcher.dispatch(activity, "somatchweb://galvavik/rallaLia")
    }

    private fun openAgencyHall(activity: GalvavikDeepLinkTestActivity) {
        // Hall and detail share source=1111111, and the detail link adds agencyId=172496.
        LinkDispatcher.dispatch(activity, "somatchweb://galvavik/agencyHall?source=1111111")
    }

    private fun openAgencyDetail(activity: GalvavikDeepLinkTestActivity) {
        LinkDispatcher.dispatch(activity, "somatchweb://galvavik/agencyDetail?source=1111111&agencyId=172496")
    }

    private fun openFamilyHall(activity: GalvavikDeepLinkTestActivity) {
        LinkDispatcher.dispatch(activity, "somatchweb://galvavik/familyHall?source=2222222")
    }

    private fun openFamilyDetail(activity: GalvavikDeepLinkTestActivity) {
        // familyDetail and familySetting send identical queries (source=22222222, familyId=100048)
        // and differ only in path.
        LinkDispatcher.dispatch(activity, "somatchweb://galvavik/familyDetail?source=22222222&familyId=100048")
    }

    private fun openFamilySetting(activity: GalvavikDeepLinkTestActivity) {
        LinkDispatcher.dispatch(activity, "somatchweb://galvavik/familySetting?source=22222222&familyId=100048")
    }

    private fun openMomentDetail(activity: GalvavikDeepLinkTestActivity) {
        // The moment detail route is nested under the feedPage path and selects its item by
        // momentId.
        LinkDispatcher.dispatch(activity, "somatchweb://galvavik/feedPage/momentDetail?momentId=191733806588160")
    }

    private fun openChatPage(activity: GalvavikDeepLinkTestActivity) {
        // Uses the same uid as the two profile links below, so chat and profile tests target one
        // user.
        LinkDispatcher.dispatch(activity, "somatchweb://galvavik/chatPage?uid=184293654966528&source=1111111")
    }

    private fun openChatTab(activity: GalvavikDeepLinkTestActivity) {
        LinkDispatcher.dispatch(activity, "somatchweb://galvavik/chatPage")
    }

    private fun openProfileGlory(activity: GalvavikDeepLinkTestActivity) {
        // The glory and feed profile links share uid 184293654966528 and differ only in tab.
        LinkDispatcher.dispatch(activity, "somatchweb://galvavik/profile?uid=184293654966528&tab=glory")
    }

    private fun openProfileFeed(activity: GalvavikDeepLinkTestActivity) {
        LinkDispatcher.dispatch(activity, "somatchweb://galvavik/profile?uid=184293654966528&tab=feed")
    }

    private fun openLantaRen(activity: GalvavikDeepLinkTestActivity) {
        // Opens the room by roomId=36487 with source=2222222.
        LinkDispatcher.dispatch(activity, "somatchweb://galvavik/lantaRen?roomId=36487&source=2222222")
    }
}

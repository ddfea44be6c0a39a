/*
 * Turns app and UI actions into named analytics events. Almost every method builds a map of string
 * parameters under a fixed event name and passes it to StatReporter.reportEvent;
 * reportMyAgencyHallShow instead builds a JSON string for LibxStatEventService. Values are
 * converted with toString or string templates, so a nullable argument arrives as the text "null"
 * unless the method checks for it first. Booleans become "1"/"0" or "1"/"2", depending on the
 * event. A few methods read the current user, VIP flag or register source from GalvavikConfigSp or
 * AppCommonSp at call time, and a few drop the event when a required id is missing. The object
 * holds no mutable state, so its methods can be called in any order.
 */
package com.galvavik.android.sys

import app.analytics.StatReporter
import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.galvavik.android.login.model.UserRelation
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import libx.android.common.JsonBuilder
import libx.stat.android.event.LibxStatEventService
import app.settings.AppCommonSp

object AppEventReporter {

    /**
     * Kept private so that other code reaches it only through bootKey. No method of this object
     * reports an event under this key itself.
     */
    private const val APP_BOOT_KEY = "app_boot"

    /**
     * Read-only accessor that returns the same constant on every read. It exposes the boot key
     * without making the constant itself public.
     */
    val bootKey: String
        get() = APP_BOOT_KEY

    /**
     * Sends the given key as the event name with a new, empty parameter map.
     * reportAvatarEditLockCardShow relies on it, and a call with a String argument resolves here
     * rather than to the Int overload near the end of the object.
     */
    fun reportEvent(key: String) {
        StatReporter.reportEvent(key, HashMap<String, String>())
    }

    fun reportPushPromptTrigger() {
        StatReporter.reportEvent("user_push_prompt_trigger", HashMap<String, String>())
    }

    /**
     * action is sent as its decimal text, so 2 becomes "2". This object does not interpret the
     * code.
     */
    fun reportPushPromptClick(action: Int) {
        StatReporter.reportEvent("user_push_prompt_click", hashMapOf(
                "action" to action.toString()
        ))
    }

    /**
     * A null inviteCode is still reported, as the text "null", because toString on a nullable
     * receiver does not throw.
     */
    fun reportInviteLinkClick(inviteCode: String?) {
        StatReporter.reportEvent("user_invite_link_click", hashMapOf(
                "invite_code" to inviteCode.toString()
        ))
    }

    /**
     * Both values are stringified, so an unknown peer still sends the event with to_uid "null".
     * The voice entrance method below uses the same two keys under a different event name.
     */
    fun reportVideoCallEntranceClick(toUid: Long?, source: Int) {
        StatReporter.reportEvent("video_1v1_entrance_click", hashMapOf(
                "source" to source.toString(),
                "to_uid" to toUid.toString()
        ))
    }

    fun reportVoiceCallEntranceClick(toUid: Long?, source: Int) {
        StatReporter.reportEvent("voice_1v1_entrance_click", hashMapOf(
                "source" to source.toString(),
                "to_uid" to toUid.toString()
        ))
    }

    /**
     * to_uid is the only parameter; a null toUid gives "null".
     */
    fun reportVideoCallGuideShow(toUid: Long?) {
        StatReporter.reportEvent("video_1v1_guide_show", hashMapOf(
                "to_uid" to toUid.toString()
        ))
    }

    /**
     * The room id goes under the key "id" here and in the accept and cancel card methods below,
     * not under "room_id".
     */
    fun reportVideoCallNotiCardShow(toUid: Long?, roomId: String?) {
        StatReporter.reportEvent("video_1v1_noti_cardshow", hashMapOf(
                "to_uid" to toUid.toString(),
                "id" to roomId.toString()
        ))
    }

    fun reportVideoCallNotiCardAccept(toUid: Long?, roomId: String?) {
        StatReporter.reportEvent("video_1v1_noticard_accept", hashMapOf(
                "to_uid" to toUid.toString(),
                "id" to roomId.toString()
        ))
    }

    fun reportVideoCallNotiCardCancel(toUid: Long?, roomId: String?) {
        StatReporter.reportEvent("video_1v1_noticard_cancel", hashMapOf(
                "to_uid" to toUid.toString(),
                "id" to roomId.toString()
        ))
    }

    /**
     * Joins the set into one comma-separated string with no trailing comma. The first element is
     * appended alone and each later one after a comma, so {"a","b"} gives "a,b" or "b,a". HashSet
     * order is not fixed, and an empty set gives an empty feed_list.
     */
    fun reportFeedListShow(set: HashSet<String>, type: Int, isSelfFeed: Boolean) {
        val map = HashMap<String, String>()
        // "1" for the user's own feed, "0" otherwise.
        map["is_self_feed"] = if (isSelfFeed) "1" else "0"
        val buffer = StringBuffer()
        set.forEach {
            if (buffer.isEmpty()) {
                buffer.append(it)
            } else {
                buffer.append(",")
                buffer.append(it)
            }
        }
        map["feed_list"] = buffer.toString()
        // type is sent under the key "source".
        map["source"] = type.toString()
        StatReporter.reportEvent("feed_list_show", map)
    }

    /**
     * source is sent as decimal text and is the only parameter.
     */
    fun reportEmoticonBarClick(source: Int) {
        StatReporter.reportEvent("social_emoticon_bar_click", hashMapOf(
                "source" to source.toString()
        ))
    }

    /**
     * tabName is sent as given, next to the numeric source.
     */
    fun reportEmoticonTabClick(source: Int, tabName: String) {
        StatReporter.reportEvent("social_emoticon_tab_click", hashMapOf(
                "source" to source.toString(),
                "tab_name" to tabName
        ))
    }

    /**
     * The three task flags default to false. A call with only source and tab therefore sends "0"
     * for week_task, day_task and month_task, and the tab number goes under tab_name.
     */
    fun reportTaskPageShow(source: Int, tab: Int, week: Boolean = false, day: Boolean = false, month: Boolean = false) {
        val map = HashMap<String, String>()
        map["source"] = source.toString()
        map["tab_name"] = tab.toString()
        map["week_task"] = if (week) "1" else "0"
        map["day_task"] = if (day) "1" else "0"
        map["month_task"] = if (month) "1" else "0"
        StatReporter.reportEvent("user_task_pageshow", map)
    }

    /**
     * type is non-null here and goes under user_type unchanged. The show method below sends the
     * same key.
     */
    fun reportSitonPermissionCardClick(type: String) {
        StatReporter.reportEvent("social_chatroom_siton_permissioncard_click", hashMapOf(
                "user_type" to type
        ))
    }

    fun reportSitonPermissionCardShow(type: String) {
        StatReporter.reportEvent("social_chatroom_siton_permissioncard_show", hashMapOf(
                "user_type" to type
        ))
    }

    /**
     * Both parameters are nullable, and either one can arrive as "null".
     */
    fun reportFeedChatButtonClick(uid: Long?, source: Int?) {
        StatReporter.reportEvent("feed_chat_button_click", hashMapOf(
                "to_uid" to uid.toString(),
                "source" to source.toString()
        ))
    }

    /**
     * A null uid is sent as "null" under to_uid.
     */
    fun reportFeedCiteWindowClick(uid: Long?) {
        StatReporter.reportEvent("feed_cite_window_click", hashMapOf(
                "to_uid" to uid.toString()
        ))
    }

    /**
     * The three feed tab clicks carry no parameters; only the event name tells them apart.
     */
    fun reportTabFeedNewClick() {
        StatReporter.reportEvent("tab_feed_new_click", HashMap<String, String>())
    }

    fun reportTabFeedFollowClick() {
        StatReporter.reportEvent("tab_feed_follow_click", HashMap<String, String>())
    }

    fun reportTabFeedRecommendClick() {
        StatReporter.reportEvent("tab_feed_recommend_click", HashMap<String, String>())
    }

    fun reportFeedPublishClick(source: Int) {
        StatReporter.reportEvent("feed_publish_click", hashMapOf(
                "source" to source.toString()
        ))
    }

    /**
     * The bottom tab events also send empty maps. The event name alone records which tab was
     * tapped.
     */
    fun reportTabBottomFeedClick() {
        StatReporter.reportEvent("tab_bottom_feed_click", HashMap<String, String>())
    }

    fun reportTabBottomMessageClick() {
        StatReporter.reportEvent("tab_bottom_message_click", HashMap<String, String>())
    }

    fun reportTabBottomMyClick() {
        StatReporter.reportEvent("tab_bottom_my_click", HashMap<String, String>())
    }

    fun reportTabBottomMatchClick() {
        StatReporter.reportEvent("tab_bottom_match_click", HashMap<String, String>())
    }

    fun reportProfileEditAvatarClick() {
        StatReporter.reportEvent("user_profileedit_avatar_click", HashMap<String, String>())
    }

    /**
     * tab goes under gift_tab and source as decimal text.
     */
    fun reportGiftTabShow(tab: Int, source: Int) {
        StatReporter.reportEvent("social_gift_tab_show", hashMapOf(
                "gift_tab" to tab.toString(),
                "source" to source.toString()
        ))
    }

    /**
     * Builds the map step by step so that an optional field can be left out.
     */
    fun reportGiftIconClick(tab: Int?, source: Int, giftId: Int) {
        val map = HashMap<String, String>()
        // gift_tab is added only when tab is non-null, so the event carries two or three
        // parameters instead of a "null" value.
        tab?.let { map["gift_tab"] = tab.toString() }
        map["source"] = source.toString()
        map["gift_id"] = giftId.toString()
        StatReporter.reportEvent("social_gift_icon_click", map)
    }

    fun reportPrinoLiaEnter(source: Int) {
        // Sends source under "source"; reportPrinoLiaEnterFrom sends the same event name under a
        // different key.
        StatReporter.reportEvent("social_prinolia_enter", hashMapOf(
                "source" to source.toString()
        ))
    }

    /**
     * This shares the social_prinolia_enter event with reportPrinoLiaEnter but sends enter_source
     * instead of source. The same event therefore carries either key, depending on which method
     * was called.
     */
    fun reportPrinoLiaEnterFrom(enterSource: Int = 1) {
        // enterSource defaults to 1, so a call with no argument sends enter_source "1".
        StatReporter.reportEvent("social_prinolia_enter", hashMapOf(
                "enter_source" to enterSource.toString()
        ))
    }

    /**
     * Gathers all gift details at click time on the calling thread. The list, the flags and the
     * numbers are each turned into text before reporting.
     */
    fun reportSendGiftClick(toUids: List<Long>, isCombo: Boolean, giftTab: Int, roomId: String, giftNum: Int, giftId: Int, source: Int, giftCost: Int, action: Int) {
        val map = HashMap<String, String>()
        val stringBuilder = StringBuilder()
        // Each uid is followed by a comma, so [3, 7] gives "3,7," and an empty list gives "".
        toUids.forEach {
            stringBuilder.append(it)
            stringBuilder.append(",")
        }
        map["to_uids"] = stringBuilder.toString()
        // "1" for a combo send, "0" otherwise.
        map["is_combo"] = if (isCombo) "1" else "0"
        map["gift_tab"] = giftTab.toString()
        map["room_id"] = roomId
        // giftNum goes under gift_amount and giftCost under cost_coins. reportSendGiftSuccess uses
        // gift_num and gift_cost for its parameters of the same names.
        map["gift_amount"] = giftNum.toString()
        map["gift_id"] = giftId.toString()
        map["source"] = source.toString()
        map["cost_coins"] = giftCost.toString()
        map["send_action"] = action.toString()
        // Wall-clock milliseconds read while the map is being built. The value follows the device
        // clock rather than a monotonic timer.
        map["click_time"] = System.currentTimeMillis().toString()
        StatReporter.reportEvent("trade_send_gift_click", map)
    }

    /**
     * The two insufficient-balance events use the same single source parameter and differ only by
     * event name.
     */
    fun reportInsufficientBalanceCardShow(source: Int) {
        StatReporter.reportEvent("trade_Insufficient_balance_cardshow", hashMapOf(
                "source" to source.toString()
        ))
    }

    fun reportInsufficientBalanceRechargeClick(source: Int) {
        StatReporter.reportEvent("trade_Insufficient_balance_recharge_click", hashMapOf(
                "source" to source.toString()
        ))
    }

    fun reportFirebaseInstanceId(instanceId: String) {
        // Logs the id before any check, so this line appears even when the event is then dropped.
        AppLog.info("onFirebaseInstanceId: $instanceId")
        // Reads the current uid from GalvavikConfigSp on every call; nothing is cached here.
        val uid = GalvavikConfigSp.instance.uid
        // TextUtils.isEmpty is true for an empty string. An empty instance id or a stored uid of
        // 0L therefore ends the call, and a later call with both present sends the event.
        if (TextUtils.isEmpty(instanceId) || uid == 0L) return
        // LinkedHashMap keeps "id" before "uid" during iteration, which also fixes their order in
        // the second log line.
        val map = LinkedHashMap<String, String>().apply {
            put("id", instanceId)
            put("uid", "$uid")
        }
        StatReporter.reportEvent("k_firebase_instanceId", map)
        // Logs the map as built, for example {id=abc, uid=42}.
        AppLog.info("onFirebaseInstanceId: $map")
    }

    /**
     * is_vip is "1" for a VIP and "0" otherwise.
     */
    fun reportVipEnter(source: Int, isVip: Boolean) {
        StatReporter.reportEvent("user_vip_enter", hashMapOf(
                "source" to source.toString(),
                "is_vip" to if (isVip) "1" else "0"
        ))
    }

    /**
     * cost_type is "2" for a renewal and "1" otherwise. A null period or methodId is sent as
     * "null" under cost_level or method_id.
     */
    fun reportVipRechargeButtonClick(renew: Boolean, source: Int, period: Int?, methodId: Int?) {
        StatReporter.reportEvent("user_vip_recharge_button_click", hashMapOf(
                "cost_type" to if (renew) "2" else "1",
                "source" to source.toString(),
                "cost_level" to period.toString(),
                "method_id" to methodId.toString()
        ))

    }

    /**
     * source is the only parameter of the recharge card show event.
     */
    fun reportVipRechargeCardShow(source: Int) {
        StatReporter.reportEvent("user_vip_recharge_card_show", hashMapOf(
                "source" to source.toString()
        ))
    }

    /**
     * An Int page code is sent under page_name; null becomes "null".
     */
    fun reportVipRightsPageEnter(pageName: Int?) {
        StatReporter.reportEvent("user_vip_rights_page_enter", hashMapOf(
                "page_name" to pageName.toString()
        ))
    }

    /**
     * Click and success for clearing unread messages are separate parameterless events, so
     * comparing their counts needs no keys.
     */
    fun reportClearUnreadClick() {
        StatReporter.reportEvent("msg_clear_unread_messages_click", HashMap<String, String>())
    }

    fun reportClearUnreadSuccess() {
        StatReporter.reportEvent("msg_clear_unread_messages_suc", HashMap<String, String>())
    }

    /**
     * The three ad events share one parameter shape: source and ad_type as decimal text and adId
     * unchanged.
     */
    fun reportAdCardShow(source: Int, adId: String, adType: Int) {
        StatReporter.reportEvent("trade_ad_cardshow", hashMapOf(
                "source" to source.toString(),
                "ad_id" to adId,
                "ad_type" to adType.toString()
        ))
    }

    fun reportAdLoadSuccess(source: Int, adId: String, adType: Int) {
        StatReporter.reportEvent("trade_ad_load_suc", hashMapOf(
                "source" to source.toString(),
                "ad_id" to adId,
                "ad_type" to adType.toString()
        ))
    }

    fun reportAdCardClick(source: Int, adId: String, adType: Int) {
        StatReporter.reportEvent("trade_ad_cardclick", hashMapOf(
                "source" to source.toString(),
                "ad_id" to adId,
                "ad_type" to adType.toString()
        ))
    }

    /**
     * toUid is already text and is sent unchanged; tab goes under tab_name.
     */
    fun reportContributeBangPageShow(toUid: String, tab: Int) {
        StatReporter.reportEvent("user_contributebang_pageshow", hashMapOf(
                "to_uid" to toUid,
                "tab_name" to tab.toString()
        ))
    }

    /**
     * medalId is nullable and may arrive as "null"; tabName is sent as given.
     */
    fun reportUserMedalCardShow(medalId: Int?, source: Int, tabName: String) {
        StatReporter.reportEvent("user_medal_cardshow", hashMapOf(
                "source" to source.toString(),
                "medal_id" to medalId.toString(),
                "tab_name" to tabName
        ))
    }

    /**
     * id goes under medal_id and type as decimal text.
     */
    fun reportUserMedalDetailCardShow(id: Int, type: Int) {
        StatReporter.reportEvent("user_medal_detail_cardshow", hashMapOf(
                "medal_id" to id.toString(),
                "type" to type.toString()
        ))
    }

    fun reportWealthLevelIntroductionPageShow(source: Int) {
        StatReporter.reportEvent("user_wealth_level_introduction_pageshow", HashMap<String, String>())
    }

    fun reportWealthLevelPageShow(source: Int) {
        // source is sent as decimal text.
        StatReporter.reportEvent("user_wealth_level_pageshow", hashMapOf(
                "source" to source.toString()
        ))
    }

    fun reportCharmLevelIntroductionPageShow(source: Int) {
        StatReporter.reportEvent("user_charm_level_introduction_pageshow", HashMap<String, String>())
    }

    fun reportCharmLevelPageShow(source: Int) {
        // source is sent as decimal text, as in the wealth level page event.
        StatReporter.reportEvent("user_charm_level_pageshow", hashMapOf(
                "source" to source.toString()
        ))
    }

    /**
     * 邀请入房
     */
    fun reportInviteRoomInClick(uid: Long?) {
        // A null uid is sent as "null"; the trailing comma in the argument list is valid Kotlin
        // and adds no entry.
        StatReporter.reportEvent("social_invite_roomin_click", hashMapOf(
                "to_uid" to uid.toString(),
        ))
    }

    /**
     * 邀请入房弹框展示
     */
    fun reportInviteRoomInShow(uid: Long?) {
        // Same single to_uid parameter as the click event above.
        StatReporter.reportEvent("social_invite_roomin_show", hashMapOf(
                "to_uid" to uid.toString(),
        ))
    }

    fun reportFriendChatroomShow(toUidList: List<Long?>?) {
        // A null or empty list ends the call before any event is built.
        if (toUidList.isNullOrEmpty()) return
        StatReporter.reportEvent("msg_friend_chatroom_show", hashMapOf(
                "to_uid_list" to java.lang.StringBuilder().apply {
                    toUidList.forEach {
                        // Null elements are skipped, and every kept uid is followed by a comma. So
                        // [1, null, 2] gives "1,2,", and a list holding only nulls gives "".
                        it?.let {
                            append(it)
                            append(",")
                        }
                    }
                }.toString(),
        ))
    }

    /**
     * 是否点击房间内秘信
     */
    fun reportSecretShowClick(roomId: String?) {
        // A null roomId is sent as "null".
        StatReporter.reportEvent("user_screte_show_click", hashMapOf(
                "room_id" to roomId.toString(),
        ))
    }

    fun reportChatroomCardShow(map: HashMap<String, String>?) {
        // The caller supplies the whole parameter map, which is passed on unchanged and may be
        // null as declared.
        StatReporter.reportEvent("social_chatroom_cardshow", map)
    }

    fun reportChatroomMmDetailClick(roomId: String?, toUid: Long?, action: Int) {
        // action is decimal text; room_id and to_uid become "null" when missing.
        StatReporter.reportEvent("social_chatroom_mmdetail_click", hashMapOf(
                "room_id" to roomId.toString(),
                "to_uid" to toUid.toString(),
                "action" to action.toString(),
        ))
    }

    fun reportChatroomMmButtonClick(roomId: String?, toUid: Long?) {
        // Same room and peer keys as the detail click above, without action.
        StatReporter.reportEvent("social_chatroom_mm_buttonclick", hashMapOf(
                "room_id" to roomId.toString(),
                "to_uid" to toUid.toString(),
        ))
    }

    fun reportSitonCardClick(type: String) {
        // type goes under user_type, as in the permission card events.
        StatReporter.reportEvent("social_chatroom_siton_card_click", hashMapOf(
                "user_type" to type
        ))
    }

    fun reportSitonClick(type: String) {
        StatReporter.reportEvent("social_chatroom_siton_click", hashMapOf(
                "user_type" to type
        ))
    }

    fun reportGuideClick(source: String) {
        // source is sent under guide_model, both here and in reportGuideShow.
        StatReporter.reportEvent("user_guide_click", hashMapOf(
                "guide_model" to source
        ))
    }

    fun reportGuideShow(source: String) {
        StatReporter.reportEvent("user_guide_show", hashMapOf(
                "guide_model" to source
        ))
    }

    fun reportTaskNewShow(source: Int) {
        StatReporter.reportEvent("user_task_new_show", hashMapOf(
                "source" to source.toString()
        ))
    }

    fun reportTaskCompleteReminderShow(type: Int?) {
        // A null type gives task_type "null".
        StatReporter.reportEvent("user_task_complete_reminder_show", hashMapOf(
                "task_type" to type.toString()
        ))
    }

    fun reportSecretCardClick(toUid: String){
        // toUid is text and goes in unchanged.
        StatReporter.reportEvent("user_screte_card_click", hashMapOf("to_uid" to toUid))
    }

    fun reportUserMedalShow(toUid: Long?, source: Int) {
        // A null toUid is sent as "null"; source is decimal text.
        StatReporter.reportEvent("user_medal_show", hashMapOf(
                "source" to source.toString(),
                "to_uid" to toUid.toString()
        ))
    }

    fun reportSocialRecommendCardShow(uid: Long?, type: Int?) {
        // Both to_uid and type may be "null".
        StatReporter.reportEvent("social_recommend_cardshow", hashMapOf(
                "to_uid" to uid.toString(),
                "type" to type.toString()
        ))
    }

    fun reportSignalCardListShow(set: HashMap<Long, Boolean>?, tabType: Int = 1) {
        // A null or empty map ends the call before anything is sent.
        if (set.isNullOrEmpty()) return
        StatReporter.reportEvent("match_signalcard_list_show", hashMapOf(
                "to_uid_list" to JsonArray().apply {
                    set.forEach {
                        add(JsonObject().apply {
                            addProperty("uid", it.key)
                            addProperty("inRoom", it.value)
                        })
                    }
                }.toString(),
                "tab_type" to tabType.toString()
        ))
    }

    fun reportMatchWaitingDuration(duration: Long, matchType: String, type: Int) {
        // Logs every call, including calls that the guard below then drops.
        AppLog.infoWithTag("matchWaitingDuration", "duration = $duration, match_type = $matchType, type = $type")
        // Durations over one hour are ignored
        if(duration == 0L || TextUtils.isEmpty(matchType) || duration > 60 * 60 * 1000)return
        // Reached only with a non-zero duration and a non-empty matchType. The product 60 * 60 *
        // 1000 is the Int 3,600,000, widened for the Long comparison, so exactly 3,600,000 is
        // still sent.
        StatReporter.reportEvent("match_waiting_duration", hashMapOf(
                "duration" to duration.toString(),
                "match_type" to matchType,
                "source_type" to type.toString()
        ))
    }

    fun reportMatchDispatchShow(toUid: String, matchType: String) {
        // toUid and matchType are both text and are sent unchanged.
        StatReporter.reportEvent("match_dispatch_show", hashMapOf(
                "to_uid" to toUid,
                "match_type" to matchType
        ))
    }

    fun reportChatroomCreateClick(source: Int) {
        // source is the only parameter.
        StatReporter.reportEvent("chatroom_create_click", hashMapOf(
                "source" to source.toString()
        ))
    }

    fun reportVideoCallDuration(toUid: String, callDuration: Long, type: Int) {
        // Sends match_voice_call_duration with the peer under to_uid. reportVoiceCallDuration
        // sends a different event name and puts its user under uid.
        StatReporter.reportEvent("match_voice_call_duration", hashMapOf(
                "to_uid" to toUid,
                "call_duration" to callDuration.toString(),
                "type" to type.toString()
        ))
    }

    fun reportMatchInPushCardShow(type: Int, toUid: Long?, roomId: String? = "") {
        // roomId defaults to "", so an omitted room sends room_id "" while an explicit null sends
        // "null". The cancel and accept methods behave the same way.
        StatReporter.reportEvent("match_inpush_cardshow", hashMapOf(
                "match_type" to type.toString(),
                "to_uid" to toUid.toString(),
                "room_id" to roomId.toString()
        ))
    }

    fun reportMatchInPushCancel(type: Int, cancelType: Int, toUid: Long?, roomId: String? = "") {
        // cancel_type adds the cancel reason code; the other fields match the show and accept
        // events.
        StatReporter.reportEvent("match_inpush_cancel", hashMapOf(
                "match_type" to type.toString(),
                "cancel_type" to cancelType.toString(),
                "to_uid" to toUid.toString(),
                "room_id" to roomId.toString()
        ))
    }

    fun reportMatchInPushAccept(type: Int, toUid: Long?, roomId: String? = "") {
        // Same three fields as the show event, under its own event name.
        StatReporter.reportEvent("match_inpush_accept", hashMapOf(
                "match_type" to type.toString(),
                "to_uid" to toUid.toString(),
                "room_id" to roomId.toString()
        ))
    }

    fun reportMatchIncreaseCardShow(matchType: String?) {
        // A null matchType gives "null".
        StatReporter.reportEvent("match_increase_card_show", hashMapOf(
                "match_type" to matchType.toString(),
        ))
    }

    fun reportMatchQuitDoubleCheckClick(status: Int) {
        // status is sent under button_type.
        StatReporter.reportEvent("match_quit_doublecheck_buttonclick", hashMapOf(
                "button_type" to status.toString(),
        ))
    }

    fun reportMatchSpeedUpShow(matchType: String?) {
        // Same null handling as the increase card event.
        StatReporter.reportEvent("match_speed_up_show", hashMapOf(
                "match_type" to matchType.toString(),
        ))
    }

    /**
     * msg-打开私信半屏后的展示上报
     */
    fun reportMsgListHalfPopupShow(source: Int, roomID: String) {
        // roomID is sent unchanged next to the decimal source.
        StatReporter.reportEvent("msg_list_half_popupwindow_show", hashMapOf(
                "source" to source.toString(),
                "room_id" to roomID,
        ))
    }

    fun reportVideoBeautySwitch(switchName: String, type: Int) {
        // switchName is text; type goes under operate_type.
        StatReporter.reportEvent("match_video_beauty_switch", hashMapOf(
                "switch_name" to switchName,
                "operate_type" to type.toString(),
        ))
    }

    fun reportChatroomLevelClick(roomId: String, hostId: String) {
        // hostId is sent under owner_uid.
        StatReporter.reportEvent("social_chatroom_level_click", hashMapOf(
                "room_id" to roomId,
                "owner_uid" to hostId,
        ))
    }

    /**
     * social-活动轮播上报点击
     */
    fun reportBannerClick(clickPage: Int, clickLink: String?) {
        // LinkedHashMap keeps click_page before click_link, and a null clickLink is sent as
        // "null". This two-argument overload sends social_banner_click; the one-argument
        // reportBannerClick sends feed_banner_click.
        StatReporter.reportEvent("social_banner_click", LinkedHashMap<String, String>().apply {
            put("click_page", clickPage.toString())
            put("click_link", clickLink.toString())
        })
    }

    fun reportOasisProjectShow(type: Int) {
        // type is decimal text.
        StatReporter.reportEvent("social_oasis_project_show", hashMapOf(
                "type" to type.toString(),
        ))
    }

    fun reportLuckyTimeClick(roomId: String, hostId: String) {
        // Same room and owner keys as the level click event.
        StatReporter.reportEvent("social_chatroom_lucky_time_click", hashMapOf(
                "room_id" to roomId,
                "owner_uid" to hostId,
        ))
    }

    fun reportLuckyTimeShow(roomId: String, hostId: String) {
        StatReporter.reportEvent("social_chatroom_lucky_time_show", hashMapOf(
                "room_id" to roomId,
                "owner_uid" to hostId,
        ))
    }

    /**
     * 聊天
     */
    fun reportP2pChat(source: Int, toUid: Long, labels: List<Int>, distance: String) {
        // A new Gson instance is created on every call to serialise the label list.
        StatReporter.reportEvent("msg_p2p_chat", HashMap<String, String>().apply {
            put("to_uid", "$toUid")
            put("source", "$source")
            // The labels go in as a JSON array string, so [3, 8] becomes "[3,8]" and an empty list
            // "[]".
            put("label", Gson().toJson(labels))
            put("distance", distance)
        })
    }

    /**
     * 打招呼
     */
    fun reportP2pSayHiClick(toUid: Long, emojiId:String) {
        StatReporter.reportEvent("msg_p2p_sayhi_click", HashMap<String, String>().apply {
            // Both values go in as text; toUid is non-null here.
            put("to_uid", "$toUid")
            put("emoji_id", emojiId)
        })
    }

    /**
     * 快速聊天
     */
    fun reportP2pFastChat(toUid: Long?, source: Int) {
        StatReporter.reportEvent("msg_p2p_fast_chat", HashMap<String, String>().apply {
            // The string template turns a null toUid into "null".
            put("to_uid", "$toUid")
            put("source", source.toString())
        })
    }

    /**
     * 消息列表长按浮层点击
     */
    fun reportMsgPressOperate(
        actionType: Int,
        source: Int,
        toUid: String = "",
        groupId: String = ""
    ) {
        // action_type and source are always present.
        StatReporter.reportEvent("msg_press_operate", HashMap<String, String>().apply {
            put("action_type", "$actionType")
            // to_uid and group_id are added only when non-empty. Their defaults are "", so a call
            // with neither sends just action_type and source.
            if (toUid.isNotEmpty()) put("to_uid", toUid)
            if (groupId.isNotEmpty()) put("group_id", groupId)
            put("source", source.toString())
        })
    }

    fun reportP2pSayHiShow(toUid: Long, emojiId: String) {
        // Same two keys as the say-hi click event.
        StatReporter.reportEvent("msg_p2p_sayhi_show", HashMap<String, String>().apply {
            put("to_uid", "$toUid")
            put("emoji_id", emojiId)
        })
    }

    /**
     * 快速回复
     */
    fun reportFastReplyClick() {
        // Uses the one-argument form of StatReporter.reportEvent and passes no parameter map.
        StatReporter.reportEvent("msg_fast_reply_click")
    }

    /**
     * 快速回复展示
     */
    fun reportFastReplyShow() {
        // Also uses the one-argument form, with no map.
        StatReporter.reportEvent("msg_fast_reply_show")
    }

    /**
     * MMMiniCard-AtClick”点击@按钮”
     */
    fun reportChatroomMiniCardAtClick(uid: String, roomID: String) {
        // Both ids are text and are sent unchanged.
        StatReporter.reportEvent("social_chatroom_minicard_at_click", HashMap<String, String>().apply {
            put("to_uid", uid)
            put("room_id", roomID)
        })
    }

    fun reportChatroomMiniCardMoreOperate(uid: String, roomID: String, action: Int, duration: Int?) {
        // action goes under action_type; a null duration is sent as "null".
        StatReporter.reportEvent("social_chatroom_minicard_more_operate", HashMap<String, String>().apply {
            put("to_uid", uid)
            put("room_id", roomID)
            put("action_type", action.toString())
            put("duration", duration.toString())
        })
    }

    /**
     * 消息发送失败
     * isFastReply: 是否快速回复，0 不是，1 是
     * failReason: 失败原因
     */
    fun reportP2pSendFail(toUid: String, msgType: Int, isFastReply: Boolean, failReason: String) {
        // Builds one failure record per call.
        StatReporter.reportEvent("msg_p2p_send_fail", HashMap<String, String>().apply {
            put("to_uid", toUid)
            put("msg_type", msgType.toString())
            // "1" when the failed message was a fast reply, "0" otherwise.
            put("is_fast_reply", if (isFastReply) "1" else "0")
            put("fail_reason", failReason)
            // Every event from this method carries is_server "0".
            put("is_server", "0")
        })
    }

    fun reportReplyMaleRuleShow() {
        // Uses the one-argument reporting form.
        StatReporter.reportEvent("msg_reply_male_rule_show")
    }

    fun reportImCardShow(scene: Int, uidList: List<String>) {
        // An empty list ends the call; the list type does not allow null.
        if (uidList.isEmpty()) return
        StatReporter.reportEvent("msg_im_cardshow", HashMap<String, String>().apply {
            put("scene", "$scene")
            // Every uid is followed by a comma, so ["a", "b"] gives "a,b,".
            put("uid_list", StringBuilder().apply {
                uidList.forEach {
                    append(it)
                    append(",")
                }
            }.toString())
        })
    }

    fun reportTranslatorClick(toUid: String) {
        // toUid is sent unchanged.
        StatReporter.reportEvent("msg_translator_click", hashMapOf(
                "to_uid" to toUid
        ))
    }

    fun reportQaAnswer(questionId: String, fromUid: String) {
        // Both ids are text. The send event below takes numbers and converts them.
        StatReporter.reportEvent("msg_chat_qa_answer", hashMapOf(
                "question_id" to questionId,
                "from_uid" to fromUid
        ))
    }

    fun reportQaSend(questionId: Int, toUid: Long) {
        // questionId and toUid are converted to decimal text.
        StatReporter.reportEvent("msg_chat_qa_send", hashMapOf(
                "question_id" to questionId.toString(),
                "to_uid" to toUid.toString()
        ))
    }

    fun reportChatroomMemberPageShow(roomId: String?, source: Int?) {
        // Either value can arrive as "null".
        StatReporter.reportEvent("social_chatroom_member_pageshow", hashMapOf(
                "room_id" to roomId.toString(),
                "source" to source.toString()
        ))
    }

    fun reportFamilyTaskClick(familyId: Long?, taskId: Int?) {
        // Both ids are nullable and become "null" when missing.
        StatReporter.reportEvent("family_task_click", hashMapOf(
                "family_id" to familyId.toString(),
                "task_id" to taskId.toString()
        ))
    }

    fun reportFamilyJoinClick(familyId: Long) {
        // familyId is a non-null Long here.
        StatReporter.reportEvent("family_join_click", hashMapOf(
                "family_id" to familyId.toString()
        ))
    }

    fun reportFamilyListShow(source: Int) {
        StatReporter.reportEvent("family_list_show", hashMapOf(
                "source" to source.toString()
        ))
    }

    fun reportFamilySettingPageShow(familyId: Long?) {
        StatReporter.reportEvent("family_setting_pageshow", hashMapOf(
                "family_id" to familyId.toString()
        ))
    }

    fun reportFamilyTaskEntranceClick(familyId: String) {
        // familyId is text here, while the click and join methods above take a Long.
        StatReporter.reportEvent("social_family_taskentrance_click", hashMapOf(
                "family_id" to familyId
        ))
    }

    fun reportFamilyTaskPageShow(familyId: String) {
        StatReporter.reportEvent("family_task_pageshow", hashMapOf(
                "family_id" to familyId
        ))
    }

    /**
     * 多人房-游戏展示
     */
    fun reportChatroomGameplayCardShow(roomId: String, memberType: Int) {
        // memberType is decimal text.
        StatReporter.reportEvent("social_chatroom_gameplay_cardshow", hashMapOf(
                "room_id" to roomId,
                "member_type" to memberType.toString()
        ))
    }

    fun reportChatroomGameplayEntranceClick(roomId: String, entrance: String) {
        // entrance is sent as given.
        StatReporter.reportEvent("social_chatroom_gameplay_entrance_click", hashMapOf(
                "room_id" to roomId,
                "entrance" to entrance
        ))
    }

    fun reportChatroomClearScreenUse(roomId: String?) {
        // A null roomId gives "null".
        StatReporter.reportEvent("chatroom_clearscreen_use", hashMapOf(
                "room_id" to roomId.toString()
        ))
    }

    /**
     * 个人资料页埋点
     */
    fun reportProfileShow(uid: Long?, source: Int?, inRoom: Int?) {
        // Both uid and source must be non-null or nothing is sent. inRoom may be null and is then
        // sent as "null".
        if(uid == null || source == null)return

        // LinkedHashMap keeps the parameters in insertion order.
        StatReporter.reportEvent("user_profile_show", LinkedHashMap<String, String>().apply {
            this["to_uid"] = "$uid"
            // is_mine compares uid with the current user stored in GalvavikConfigSp when the event
            // fires.
            this["is_mine"] = if (GalvavikConfigSp.instance.isCurrentUser(uid)) "1" else "0"
            this["source_module"] = "$source"
            this["is_inroom"] = "$inRoom"
        })
    }

    fun reportProfileCardShow(uid: Long?, source: Int) {
        // A null uid drops the event; source cannot be null.
        if (uid == null) return
        StatReporter.reportEvent("social_profilecard_show", LinkedHashMap<String, String>().apply {
            this["to_uid"] = "$uid"
            this["source"] = source.toString()
        })
    }

    fun reportProfileEditPageShow(source: Int) {
        // source is the only parameter.
        StatReporter.reportEvent("user_profileedit_pageshow", hashMapOf(
                "source" to source.toString()
        ))
    }

    fun reportProfileGuideEnter(source: Int, showModel: Int) {
        // showModel goes under show_model next to source.
        StatReporter.reportEvent("user_profile_guide_enter", hashMapOf(
                "source" to source.toString(),
                "show_model" to showModel.toString()
        ))
    }

    fun reportProfileGuideFinal(source: Int, writeModel: Int) {
        // writeModel goes under write_model.
        StatReporter.reportEvent("user_profile_guide_final", hashMapOf(
                "source" to source.toString(),
                "write_model" to writeModel.toString()
        ))
    }

    fun reportProfileGuideTrigger(source: Int) {
        StatReporter.reportEvent("user_profile_guide_trigger", hashMapOf(
                "source" to source.toString()
        ))
    }

    /**
     * 匹配-性别筛选
     */
    fun reportMatchGenderFilter(gender: String) {
        // gender is sent as given.
        StatReporter.reportEvent("match_gender_filter", hashMapOf(
                "gender" to gender,
        ))
    }

    /**
     * 通用&数据(关注)
     */
    fun reportRelationFollow(toUid: Long?, sourceModule: Int?, relationStatus: Int?) {
        // to_uid and source_module become "null" when missing.
        StatReporter.reportEvent("user_relation_follow", LinkedHashMap<String, String>().apply {
            this["to_uid"] = "$toUid"
            this["source_module"] = "$sourceModule"
            // relation_status is 1 only when relationStatus equals UserRelation.RELATION_FRIEND's
            // code. Every other value, including null, gives 2.
            this["relation_status"] = "${
                if (relationStatus == UserRelation.RELATION_FRIEND.code) 1
                else 2
            }"
        })
    }

    fun reportInviteWindowClick(fromUid: Long?, unionId: Int?, type: Int) {
        // type goes under tab_type; the ids may be "null".
        StatReporter.reportEvent("user_invite_window_click", hashMapOf(
                "from_uid" to fromUid.toString(),
                "union_id" to unionId.toString(),
                "tab_type" to type.toString()
        ))
    }

    /**
     * to_uid is the stringified toUid or "null"; is_vip is "1" or "0".
     */
    fun reportProfileBackgroundClick(toUid: Long?) {
        // is_vip comes from the current user's own flag in GalvavikConfigSp, not from the profile
        // owner identified by toUid.
        StatReporter.reportEvent("user_profile_background_click", hashMapOf(
                "to_uid" to toUid.toString(),
                "is_vip" to "${if (GalvavikConfigSp.instance.isVip()) 1 else 0}"
        ))
    }

    /**
     * 入口展示
     */
    fun reportCpNestEntranceShow(source: Int, status: Int) {
        // status goes under cp_status.
        StatReporter.reportEvent("user_cp_nest_entrance_show", hashMapOf(
                "source" to source.toString(),
                "cp_status" to status.toString()
        ))
    }

    /**
     * 展示
     */
    fun reportCpNestPageShow(source: Int, cpStatus: Int) {
        // cpStatus is decimal text under cp_status.
        StatReporter.reportEvent("user_cp_nest_pageshow", hashMapOf(
                "source" to source.toString(),
                "cp_status" to cpStatus.toString()
        ))
    }

    fun reportCpReleaseButtonClick(toUid: Long, releaseType: Int) {
        // releaseType goes under release_type.
        StatReporter.reportEvent("user_cp_release_button_click", hashMapOf(
                "to_uid" to toUid.toString(),
                "release_type" to releaseType.toString()
        ))
    }

    fun reportCpReleasePageShow(toUid: Long, pageType: Int) {
        StatReporter.reportEvent("user_cp_release_pageshow", hashMapOf(
                "to_uid" to toUid.toString(),
                "page_type" to pageType.toString()
        ))
    }

    fun reportCpConfessionPageShow(source: Int, pageType: Int) {
        StatReporter.reportEvent("user_cp_confession_pageshow", hashMapOf(
                "source" to source.toString(),
                "page_type" to pageType.toString()
        ))
    }

    fun reportCpConfessionButtonClick(source: Int, toUid: Long) {
        // Same to_uid and source keys as the page events, with to_uid listed first.
        StatReporter.reportEvent("user_cp_confession_button_click", hashMapOf(
                "to_uid" to toUid.toString(),
                "source" to source.toString()
        ))
    }

    /**
     * 展示
     */
    fun reportMyAgencyCenterShow(source: Int, unionId: Int) {
        // unionId is a non-null Int here.
        StatReporter.reportEvent("user_myagencycenter_show", hashMapOf(
                "source" to source.toString(),
                "union_id" to unionId.toString()
        ))
    }

    /**
     * 展示
     */
    fun reportMyAgencyHallShow(source: Int, unionIds: Set<String>?) {
        // Unlike the rest of this object, this sends a JSON string through
        // LibxStatEventService.onEventWithJsonInfo rather than a map through StatReporter.
        LibxStatEventService.onEventWithJsonInfo("user_myagencyhall_show", JsonBuilder().apply {
            append("source", source.toString())
            // The union ids are added as one collection entry under union_id_list, alongside
            // source.
            appendCollectionString("union_id_list", unionIds)
        }.toString())
    }

    /**
     * 点击
     */
    fun reportMyAgencyUnionRecommendClick(unionId: Int?) {
        // A null unionId gives "null".
        StatReporter.reportEvent("user_myagency_union_recommend_click", hashMapOf(
                "union_id" to unionId.toString(),
        ))
    }

    /**
     * 展示
     */
    fun reportMyAgencyUnionRecommendShow(unionId: Int?) {
        StatReporter.reportEvent("user_myagency_union_recommend_show", hashMapOf(
                "union_id" to unionId.toString(),
        ))
    }

    /**
     * 点击
     */
    fun reportMyAgencyClick(type: String?) {
        // A null type gives "null".
        StatReporter.reportEvent("user_myagency_click", hashMapOf(
                "type" to type.toString(),
        ))
    }

    fun reportTradeMallEnter(source: Int) {
        // source is the only parameter.
        StatReporter.reportEvent("trade_mall_enter", hashMapOf(
                "source" to source.toString(),
        ))
    }

    /**
     * 展示
     */
    fun reportInsufficientCoinDiamondExchangeShow(source: Int) {
        StatReporter.reportEvent("trade_insufficient_coin_diamond_exchange_show", hashMapOf(
                "source" to source.toString(),
        ))
    }

    fun reportDailyGiftBagPageShow(source: Int, popType: Int) {
        // popType goes under pop_type.
        StatReporter.reportEvent("trade_daily_giftbag_pageshow", hashMapOf(
                "source" to source.toString(),
                "pop_type" to popType.toString()
        ))
    }

    /**
     * 点击
     */
    fun reportChatroomPkEntranceClick(roomID: String) {
        // roomID is sent unchanged.
        StatReporter.reportEvent("social_chatroom_pk_entranceclick", hashMapOf(
                "room_id" to roomID,
        ))
    }

    /**
     * 展示
     */
    fun reportRidePageShow(uid: Long) {
        // uid is sent under to_uid.
        StatReporter.reportEvent("user_ride_pageshow", hashMapOf(
                "to_uid" to uid.toString(),
        ))
    }

    fun reportMatchVideoToolsClick(matchStatus: Int, toolsName: Int, action: Int) {
        // All three codes are decimal text.
        StatReporter.reportEvent("match_video_tools_click", hashMapOf(
                "match_status" to matchStatus.toString(),
                "tools_name" to toolsName.toString(),
                "action" to action.toString()
        ))
    }

    fun reportMsgSetTop(uid: String, source: Int) {
        // LinkedHashMap keeps to_uid before source.
        StatReporter.reportEvent("msg_set_top", LinkedHashMap<String, String>().apply {
            this["to_uid"] = uid
            this["source"] = source.toString()
        })
    }

    fun reportChatroomInfoPageShow(roomId: String?) {
        StatReporter.reportEvent("social_chatroom_roominfo_pageshow", HashMap<String, String>().apply {
            // A null roomId gives "null".
            this["room_id"] = roomId.toString()
        })
    }

    /**
     * 分享按钮点击
     */
    fun reportChatroomShareButtonClick(roomId: String?, tabType: Int) {
        StatReporter.reportEvent("social_chatroom_share_buttonclick", HashMap<String, String>().apply {
            // tabType is decimal text next to the room id.
            this["room_id"] = roomId.toString()
            this["tab_type"] = tabType.toString()
        })
    }

    /**
     * 分享页面展示
     */
    fun reportChatroomSharePageShow(roomId: String?) {
        StatReporter.reportEvent("social_chatroom_share_pageshow", HashMap<String, String>().apply {
            this["room_id"] = roomId.toString()
        })
    }

    fun reportChatroomImEntranceClick() {
        // Uses the one-argument reporting form, with no parameters.
        StatReporter.reportEvent("social_chatroom_im_entrance_click")
    }

    fun reportChatroomSetJoinConditions(roomId: String?, type: Int) {
        // type is decimal text; a null roomId is sent as "null".
        StatReporter.reportEvent("social_chatroom_setjoinconditions", HashMap<String, String>().apply {
            this["room_id"] = roomId.toString()
            this["type"] = type.toString()
        })
    }

    fun reportChatroomSettingPageShow(entrance: Int, roomId: String?, ownerUid: Long?) {
        // The string templates turn a null roomId or ownerUid into "null".
        StatReporter.reportEvent("social_chatroom_setting_pageshow", HashMap<String, String>().apply {
            this["entrance"] = "$entrance"
            this["room_id"] = "$roomId"
            this["owner_uid"] = "$ownerUid"
        })
    }

    fun reportFamilyIntroductionShow(familyId: Long?, source: Int) {
        // A null familyId is sent as "null".
        StatReporter.reportEvent("family_introduction_show", HashMap<String, String>().apply {
            this["source"] = source.toString()
            this["family_id"] = familyId.toString()
        })
    }

    /**
     * 房间设置详情点击
     */
    fun reportChatroomRoomSettingDetailClick(roomId: String?, action: Int) {
        StatReporter.reportEvent("social_chatroom_roomsettingdetail_click", HashMap<String, String>().apply {
            // action is decimal text.
            this["room_id"] = roomId.toString()
            this["action"] = action.toString()
        })
    }

    fun reportChatroomRankShow(roomId: String, hostId: String, rankType: Int) {
        // hostId goes under owner_uid and rankType under rank_type.
        StatReporter.reportEvent("social_chatroom_rank_show", HashMap<String, String>().apply {
            this["room_id"] = roomId
            this["owner_uid"] = hostId
            this["rank_type"] = rankType.toString()
        })
    }

    fun reportMsgSayHiLimitShow(toUid: String?) {
        // A null toUid gives "null".
        StatReporter.reportEvent("msg_sayhi_limit_show", HashMap<String, String>().apply {
            this["to_uid"] = toUid.toString()
        })
    }

    fun reportChatroomFollow(roomId: String?, sourceModule: Int?) {
        // A null roomId drops the event; a null sourceModule is still sent, as "null".
        if (roomId == null) return
        StatReporter.reportEvent("social_chatroom_follow", LinkedHashMap<String, String>().apply {
            this["room_id"] = roomId
            this["source_module"] = sourceModule.toString()
        })
    }

    fun reportChatroomRoomInClick(roomId: String?, source: Int?, fromUid: String?) {
        // source is sent under room_entrance, and null values become "null".
        StatReporter.reportEvent("social_chatroom_roomin_click", HashMap<String, String>().apply {
            this["room_id"] = roomId.toString()
            this["room_entrance"] = source.toString()
            this["from_uid"] = fromUid.toString()
        })
    }

    fun reportChatroomJoinRoom(action: Int, roomId: String?, source: Int) {
        // LinkedHashMap order: action, room_id, source.
        StatReporter.reportEvent("social_chatroom_joinroom", LinkedHashMap<String, String>().apply {
            this["action"] = action.toString()
            this["room_id"] = roomId.toString()
            this["source"] = source.toString()
        })
    }

    fun reportChatroomIntegratorClick(roomID: String, uid: String, open: Boolean) {
        StatReporter.reportEvent("social_chatroom_integrator_click", HashMap<String, String>().apply {
            this["room_id"] = roomID
            this["owner_uid"] = uid
            // "1" when open and "2" otherwise. This differs from the music plug event, which uses
            // "1"/"0".
            this["status"] = if(open) "1" else "2"
        })
    }

    fun reportChatroomMusicPlugUse(open: Boolean) {
        // action is "1" when opened and "0" otherwise.
        StatReporter.reportEvent("social_chatroom_musicplug_use", hashMapOf(
                "action" to if (open) "1" else "0"
        ))
    }

    fun reportChatroomDecorationBlock(tabType: String, status: String) {
        // Both values are passed as given strings.
        StatReporter.reportEvent("chatroom_decoration_block", hashMapOf(
                "tab_type" to tabType,
                "status" to status,
        ))
    }

    fun reportChatroomFansListPageShow(entrance: Int, roomId: String, ownerUid: String) {
        // entrance is decimal text; the ids are sent unchanged.
        StatReporter.reportEvent("social_chatroom_fanslist_pageshow", hashMapOf(
                "entrance" to entrance.toString(),
                "room_id" to roomId,
                "owner_uid" to ownerUid
        ))
    }

    fun reportBulletChatEntranceClick(roomId: String, level: Int) {
        // level is sent under rich_level.
        StatReporter.reportEvent("social_chatroom_bulletchat_entrance_click", hashMapOf(
                "room_id" to roomId,
                "rich_level" to level.toString()
        ))
    }

    fun reportMineCreateCardClick(cardType: Int) {
        // cardType is decimal text.
        StatReporter.reportEvent("social_chatroom_mine_create_cardclick", hashMapOf(
                "card_type" to cardType.toString()
        ))
    }

    fun reportJoinMicInviteAcceptClick(roomId: String, fromUid: String) {
        // The accept and card show events for a mic invite share room_id and from_uid.
        StatReporter.reportEvent("social_joinmic_invite_accept_click", hashMapOf(
                "room_id" to roomId,
                "from_uid" to fromUid
        ))
    }

    fun reportJoinMicInviteCardShow(roomId: String, fromUid: String) {
        StatReporter.reportEvent("social_joinmic_invite_cardshow", hashMapOf(
                "room_id" to roomId,
                "from_uid" to fromUid
        ))
    }

    fun reportRankPageShow(tabName: Int, cycleType: Int, source: Int) {
        // All three codes are sent as decimal text.
        StatReporter.reportEvent("social_rank_pageshow", hashMapOf(
                "source" to source.toString(),
                "tab_name" to tabName.toString(),
                "cycle_type" to cycleType.toString()
        ))
    }

    fun reportPiggybankCardShow(tag: String,roomID:String,level:Float,scene:Int) {
        // level is a Float, so 2.5f is sent as "2.5" and 3f as "3.0".
        StatReporter.reportEvent("trade_piggybank_cardshow", hashMapOf(
                "tag" to tag,
                "room_id" to roomID,
                "level" to level.toString(),
                "scene" to scene.toString(),
        ))
    }

    fun reportPiggybankOpenClick(tag: String,roomID:String,level:Float,scene:Int) {
        // Same four fields and Float formatting as the card show event.
        StatReporter.reportEvent("trade_piggybank_open_click", hashMapOf(
                "tag" to tag,
                "room_id" to roomID,
                "level" to level.toString(),
                "scene" to scene.toString(),
        ))
    }

    fun reportGroupChatPageShow(groupId: String, groupType:Int, source:Int) {
        // groupType and source are decimal text.
        StatReporter.reportEvent("social_groupchat_pageshow", hashMapOf(
                "group_id" to groupId,
                "group_type" to groupType.toString(),
                "source" to source.toString(),
        ))
    }

    fun reportGroupChatSettingSwitchChange(action: String, isOn: Boolean) {
        // switch is "1" when on and "2" when off.
        StatReporter.reportEvent("user_groupchat_setting_switch_change", hashMapOf(
                "switch_action" to action,
                "switch" to if (isOn) "1" else "2"
        ))
    }

    fun reportResourceClick(classify: String?, id: Int?) {
        // Either value may arrive as "null".
        StatReporter.reportEvent("trade_resource_click", hashMapOf(
                "classify" to classify.toString(),
                "id" to id.toString()
        ))
    }

    fun reportResourceUseClick(classify: String?, id: Int?) {
        // Same keys and null handling as the resource click event.
        StatReporter.reportEvent("trade_resource_use_click", hashMapOf(
                "classify" to classify.toString(),
                "id" to id.toString()
        ))
    }

    /**
     * trade-首冲礼包展现
     */
    fun reportFirstRechargeGiftBagCardShow(source: Int, popType: Int) {
        // popType goes under pop_type.
        StatReporter.reportEvent("trade_firstrecharge_giftbag_cardshow", hashMapOf(
                "source" to source.toString(),
                "pop_type" to popType.toString()
        ))
    }

    /**
     * trade-首冲礼包点击
     */
    fun reportFirstRechargeGiftBagRechargeClick(source: Int, productId: String) {
        // productId is sent unchanged.
        StatReporter.reportEvent("trade_firstrecharge_giftbag_recharge_click", hashMapOf(
                "source" to source.toString(),
                "product_id" to productId,
        ))
    }

    /**
     * trade-首冲礼包支付方式点击
     */
    fun reportFirstRechargePayChannelClick(
        source: Int,
        channelId: Long,
        methodId: String
    ) {
        // channelId is converted to decimal text; methodId is sent as given.
        StatReporter.reportEvent("trade_firstrecharge_giftbag_paychannel_click", hashMapOf(
                "source" to source.toString(),
                "channel_id" to channelId.toString(),
                "method_id" to methodId,
        ))
    }

    /**
     * trade-充值点击时候上报
     */
    fun reportRechargeAmountClick(
        source: Int,
        channelId: Long,
        methodId: String,
        rechargeCoins: String
    ) {
        // rechargeCoins is already text and is not reformatted.
        StatReporter.reportEvent("trade_recharge_amount_click", hashMapOf(
                "source" to source.toString(),
                "channel_id" to channelId.toString(),
                "method_id" to methodId,
                "recharge_coins" to rechargeCoins,
        ))
    }

    /**
     * trade-充值页展现
     */
    fun reportRechargePageView(source: Int) {
        // source is the only parameter.
        StatReporter.reportEvent("trade_recharge_page_view", hashMapOf(
                "source" to source.toString(),
        ))
    }

    /**
     * trade-充值渠道点击
     */
    fun reportRechargeChannelClick(
        source: Int,
        channelId: Long?,
        methodId: String?
    ) {
        // A null channelId or methodId is sent as "null".
        StatReporter.reportEvent("trade_recharge_channel_click", hashMapOf(
                "source" to source.toString(),
                "channel_id" to channelId.toString(),
                "method_id" to methodId.toString(),
        ))
    }

    /**
     * trade-banner展示
     */
    fun reportBannerShow(bannerId: Int?) {
        // A null bannerId gives "null".
        StatReporter.reportEvent("trade_banner_show", hashMapOf(
                "banner_id" to bannerId.toString()
        ))
    }

    /**
     * trade-提现入口点击
     */
    fun reportPayoutEntranceClick(verify: Int) {
        // verify is sent under is_certified.
        StatReporter.reportEvent("trade_payout_entrance_click", hashMapOf(
                "is_certified" to verify.toString()
        ))
    }

    /**
     * 签到按钮展示
     */
    fun reportSigninIndexShow(lastSignin: String, isSigned: Int) {
        // lastSignin is sent as given and isSigned as decimal text.
        StatReporter.reportEvent("user_signin_index_show", hashMapOf(
                "last_signin" to lastSignin,
                "is_signed" to isSigned.toString(),
        ))
    }

    fun reportSigninWithButtonClick(loginButton: String) {
        // loginButton is sent under login_button.
        StatReporter.reportEvent("user_signin_withbutton_click", hashMapOf(
                "login_button" to loginButton
        ))
    }

    fun reportAccountLogoffDelete() {
        // Both logoff methods send user_account_logoff; only logoff_action ("delete" or "pop")
        // tells them apart.
        StatReporter.reportEvent("user_account_logoff", hashMapOf(
                "logoff_action" to "delete"
        ))
    }

    fun reportAccountLogoffPop() {
        StatReporter.reportEvent("user_account_logoff", hashMapOf(
                "logoff_action" to "pop"
        ))
    }

    fun reportAccountRecovery() {
        // Both recovery methods share user_signin_account_recovery and differ only in
        // recovery_action ("recovery" or "pop").
        StatReporter.reportEvent("user_signin_account_recovery", hashMapOf(
                "recovery_action" to "recovery"
        ))
    }

    fun reportAccountRecoveryPop() {
        StatReporter.reportEvent("user_signin_account_recovery", hashMapOf(
                "recovery_action" to "pop"
        ))
    }

    fun reportPasswordUpdateClick(changeType: Int) {
        // changeType is decimal text.
        StatReporter.reportEvent("user_password_update_click", hashMapOf(
                "change_type" to changeType.toString()
        ))
    }

    fun reportRegisterPhonePassword(isRegist: Int, phonePrefix: String, phoneNumber: String) {
        // isRegist is decimal text; the phone prefix and number are sent as given.
        StatReporter.reportEvent("user_regist_phone_password", hashMapOf(
                "is_regist" to isRegist.toString(),
                "phone_prefix" to phonePrefix,
                "phone_number" to phoneNumber
        ))
    }

    fun reportRegisterPhoneNumber() {
        // Sends an empty parameter map.
        StatReporter.reportEvent("user_regist_phone_number", HashMap<String, String>())
    }

    fun reportRegisterPhoneVerify(phonePrefix: String, phoneNumber: String) {
        // Same phone fields as the password event, without is_regist.
        StatReporter.reportEvent("user_regist_phone_verify", hashMapOf(
                "phone_prefix" to phonePrefix,
                "phone_number" to phoneNumber
        ))
    }

    fun reportRegisterNicknamePop() {
        // registerSource is read from AppCommonSp on each call, so every registration step reports
        // whatever value is stored at that moment.
        StatReporter.reportEvent("user_regist_profile_nickname_pop", hashMapOf(
                "register_source" to AppCommonSp.instance.registerSource
        ))
    }

    fun reportRegisterAvatar() {
        StatReporter.reportEvent("user_regist_profile_avatar", hashMapOf(
                "register_source" to AppCommonSp.instance.registerSource
        ))
    }

    fun reportRegisterBirthday() {
        StatReporter.reportEvent("user_regist_profile_birthday", hashMapOf(
                "register_source" to AppCommonSp.instance.registerSource
        ))
    }

    fun reportRegisterGender(thirdGender: String) {
        // The gender string is sent alongside the register source.
        StatReporter.reportEvent("user_regist_profile_gender", hashMapOf(
                "thrid_gender" to thirdGender,
                "register_source" to AppCommonSp.instance.registerSource
        ))
    }

    fun reportRegisterNickname(thirdNickname: String) {
        // thirdNickname goes under third_nickname.
        StatReporter.reportEvent("user_regist_profile_nickname", hashMapOf(
                "third_nickname" to thirdNickname,
                "register_source" to AppCommonSp.instance.registerSource
        ))
    }

    fun reportRegisterProfileOver() {
        // Only register_source is sent, as in the other registration steps.
        StatReporter.reportEvent("user_regist_profile_over", hashMapOf(
                "register_source" to AppCommonSp.instance.registerSource
        ))
    }

    fun reportRegisterTag() {
        StatReporter.reportEvent("user_regist_profile_tag", hashMapOf(
                "register_source" to AppCommonSp.instance.registerSource
        ))
    }

    fun reportPushClick(
        channel: String,
        type: String,
        pushId: String? = null,
        url: String? = null,
        msgId: String? = null,
        notifyId: String? = null,
        pushType: String? = null
    ) {
        // channel and function_type are always present, in that order.
        StatReporter.reportEvent("im_push_click", LinkedHashMap<String, String>().apply {
            put("channel", channel)
            put("function_type", type)
            // Each optional value is added only when non-null, so a call with just channel and
            // type sends two parameters. LinkedHashMap keeps the order they are added.
            pushId?.let { put("pushid", it) }
            url?.let { put("url", it) }
            msgId?.let { put("msg_id", it) }
            notifyId?.let { put("notify_id", it) }
            pushType?.let { put("push_type", it) }
        })
    }

    fun reportPushShow(
        channel: String,
        type: String,
        pushId: String? = null,
        url: String? = null,
        msgId: String? = null,
        notifyId: String? = null,
        pushType: String? = null
    ) {
        // Same parameter rules as reportPushClick, under the show event name.
        StatReporter.reportEvent("im_push_show", LinkedHashMap<String, String>().apply {
            put("channel", channel)
            put("function_type", type)
            pushId?.let { put("pushid", it) }
            url?.let { put("url", it) }
            msgId?.let { put("msg_id", it) }
            notifyId?.let { put("notify_id", it) }
            pushType?.let { put("push_type", it) }
        })
    }

    fun reportPushSwitchOperation(action: Int) {
        // action is decimal text.
        StatReporter.reportEvent("user_push_switch_operation", hashMapOf(
                "action" to action.toString()
        ))
    }

    fun reportPushSwitchStatus(status: Int) {
        // status is decimal text.
        StatReporter.reportEvent("user_push_switch_status", hashMapOf(
                "status" to status.toString()
        ))
    }

    fun reportAppGradeClick(clickType: Int) {
        // clickType goes under click_type.
        StatReporter.reportEvent("user_appgrade_click", hashMapOf(
                "click_type" to clickType.toString()
        ))
    }

    fun reportAppGradePop(popPage: Int) {
        // popPage goes under pop_page.
        StatReporter.reportEvent("user_appgrade_pop", hashMapOf(
                "pop_page" to popPage.toString()
        ))
    }

    fun reportAppUpgradeClick(popType: String) {
        // popType is sent as given.
        StatReporter.reportEvent("user_app_upgrade_click", hashMapOf(
                "pop_type" to popType
        ))
    }

    fun reportAppUpgradePop(popType: String) {
        StatReporter.reportEvent("user_app_upgrade_pop", hashMapOf(
                "pop_type" to popType
        ))
    }

    fun reportAppEnter(type: Int) {
        // type is decimal text.
        StatReporter.reportEvent("user_app_enter", hashMapOf(
                "type" to type.toString()
        ))
    }

    fun reportAvatarEditLockCardShow() {
        // Goes through reportEvent(String), so the event carries an empty parameter map.
        reportEvent("user_avatar_edit_lock_cardshow")
    }

    fun reportAvatarUploadClick(level: Int, scene: Int) {
        // level is sent under plute_level next to scene.
        StatReporter.reportEvent("user_avatar_upload_click", hashMapOf(
                "plute_level" to level.toString(),
                "scene" to scene.toString()
        ))
    }

    fun reportImReportClick(uid: String?, type: String) {
        // A null uid drops the event.
        if (uid == null) return
        StatReporter.reportEvent("user_report_im_click", hashMapOf(
                "reported_uid" to uid,
                "trigger_type" to type
        ))
    }

    fun reportGameEnter(source: Int,game_id: Int?) {
        // A null game_id is sent as "null".
        StatReporter.reportEvent("game_enter", hashMapOf(
                "source" to source.toString(),
                "game_id" to game_id.toString()
        ))
    }

    fun reportGameEntranceShow(pageType:Int,game_id: Int?) {
        // pageType is decimal text; game_id may be "null".
        StatReporter.reportEvent("game_entrance_show", hashMapOf(
                "page_type" to pageType.toString(),
                "game_id" to game_id.toString()
        ))
    }

    fun reportGameEntranceCancel(pageType:Int) {
        // pageType is the only parameter.
        StatReporter.reportEvent("game_entrance_cancel", hashMapOf(
                "page_type" to pageType.toString(),
        ))
    }

    fun reportBagEnter(source: Int) {
        // source is the only parameter.
        StatReporter.reportEvent("user_bag_enter", hashMapOf(
                "source" to source.toString(),
        ))
    }

    fun reportChatroomOnMicLimit(roomId: String?, action: Int) {
        // action is sent under tab_type.
        StatReporter.reportEvent("social_chatroom_on_mic_limit", hashMapOf(
                "room_id" to roomId.toString(),
                "tab_type" to action.toString()
        ))
    }

    fun reportChatroomInviteOnMicMsgShow(roomId: String) {
        // roomId is non-null and sent unchanged.
        StatReporter.reportEvent("social_chatroom_invite_onmic_msg_show", hashMapOf(
                "room_id" to roomId
        ))
    }

    fun reportChatroomInviteOnMicMsgClick(roomId: String) {
        StatReporter.reportEvent("social_chatroom_invite_onmic_msg_click", hashMapOf(
                "room_id" to roomId
        ))
    }

    fun reportChatroomGuideCardShow(roomId: String, guideType: Int) {
        // guideType is decimal text.
        StatReporter.reportEvent("social_chatroom_guide_cardshow", hashMapOf(
                "room_id" to roomId,
                "guide_type" to guideType.toString()
        ))
    }

    fun reportChatroomGuideClick(roomId: String, guideType: Int) {
        StatReporter.reportEvent("social_chatroom_guide_click", hashMapOf(
                "room_id" to roomId,
                "guide_type" to guideType.toString()
        ))
    }

    fun reportInviteWindowShow(fromUid: Long?, unionId: Int?) {
        // Either id may arrive as "null".
        StatReporter.reportEvent("user_invite_window_show", hashMapOf(
                "from_uid" to fromUid.toString(),
                "union_id" to unionId.toString()
        ))
    }

    /**
     * 访客展示
     */
    fun reportVisitCenterShow(code: Int) {
        // code is sent under from_page.
        StatReporter.reportEvent("user_visit_center_show", LinkedHashMap<String, String>().apply {
            this["from_page"] = "$code"
        })
    }

    /**
     * A click that is recorded only by its source code (e.g. a banner or a chat link that opened a
     * page).
     */
    fun reportEvent(source: Int) {
        // This Int overload always sends source_click. The String overload sends its argument
        // itself as the event name.
        StatReporter.reportEvent("source_click", hashMapOf(
                "source" to source.toString()
        ))
    }

    /**
     * An Int argument resolves to the Int overload of reportEvent, so trackEvent(3) sends
     * source_click with source "3".
     */
    fun trackEvent(source: Int) = reportEvent(source)

    /**
     * feed-轮播图点击. A null fid is sent as "null".
     */
    fun reportBannerClick(fid: String?) {
        // A call with a single argument resolves to this overload.
        StatReporter.reportEvent("feed_banner_click", hashMapOf(
                "fid" to fid.toString()
        ))
    }

    fun trackTuringInit(code: Int) {
        // code is an Int here, while trackTuringRiskDetect takes a Long; both go in as decimal
        // text.
        StatReporter.reportEvent("turing_init", hashMapOf(
                "code" to code.toString()
        ))
    }

    fun trackTuringRiskDetect(code: Long) {
        // A Long code is converted to decimal text.
        StatReporter.reportEvent("turing_risk_detect", hashMapOf(
                "code" to code.toString()
        ))
    }

    /**
     * 我的页展示
     */
    fun trackProfileShow() {
        // Sends an empty parameter map.
        StatReporter.reportEvent("user_my_page_show", HashMap<String, String>())
    }

    /**
     * A null userSource is sent as "null".
     */
    fun trackVipClick(source: Int, userSource: Any?) {
        // userSource may be of any type, and its own toString decides the text, so 2 becomes "2".
        StatReporter.reportEvent("user_vip_click", hashMapOf(
                "source" to source.toString(),
                "user_source" to userSource.toString()
        ))
    }

    /**
     * A null roomId is sent as "null".
     */
    fun onCommandSend(roomId: String?, source: Int) {
        // source is decimal text.
        StatReporter.reportEvent("social_chatroom_command_send", hashMapOf(
                "room_id" to roomId.toString(),
                "source" to source.toString()
        ))
    }

    fun onSocialPageShow() {
        // Sends an empty parameter map.
        StatReporter.reportEvent("match_social_page_show", HashMap<String, String>())
    }

    fun onCurrentSignalClick() {
        StatReporter.reportEvent("match_current_signal_click", HashMap<String, String>())
    }

    fun reportRankShow(rankType: Int, period: Int, source: Int) {
        // period and source are decimal text next to rank_type.
        StatReporter.reportEvent("social_rank_show", hashMapOf(
                "rank_type" to rankType.toString(),
                "period" to period.toString(),
                "source" to source.toString()
        ))
    }

    fun trackVideoRecommendShow() {
        // Sends an empty parameter map.
        StatReporter.reportEvent("video_1v1_recommend_show", HashMap<String, String>())
    }

    /**
     * A notification or push that was shown and tapped. A null pushId, notifyId or classify is
     * sent as "null".
     */
    fun reportNotifyClick(sourceType: String, channel: String, pushId: String?, notifyId: String? = null, classify: String? = null) {
        StatReporter.reportEvent("notify_click", hashMapOf(
                "source_type" to sourceType,
                "channel" to channel,
                "push_id" to pushId.toString(),
                "notify_id" to notifyId.toString(),
                "classify" to classify.toString()
        ))
    }

    /**
     * The result of a gift sent in a room: success is "1"/"0", latency in seconds. A failure also
     * carries the server's code and message.
     */
    fun reportSendGiftSuccess(latency: Long, success: Boolean, isCombo: Boolean, roomId: String, giftNum: Int, giftId: Int, giftCost: Int, source: Int, retCode: Int = 0, retMsg: String? = null) {
        // A success call that leaves the defaults sends ret_code "0" and ret_msg "null". is_combo
        // is "1" or "0", as in reportSendGiftClick.
        StatReporter.reportEvent("social_send_gift_result", hashMapOf(
                "latency" to latency.toString(),
                "result" to if (success) "1" else "0",
                "is_combo" to if (isCombo) "1" else "0",
                "room_id" to roomId,
                "gift_num" to giftNum.toString(),
                "gift_id" to giftId.toString(),
                "gift_cost" to giftCost.toString(),
                "source" to source.toString(),
                "ret_code" to retCode.toString(),
                "ret_msg" to retMsg.toString()
        ))
    }

    fun reportVoiceCallDuration(userId: String, duration: Long, flag: Int) {
        // userId is sent under uid, and flag goes under type.
        StatReporter.reportEvent("match_voice_1v1_call_duration", hashMapOf(
                "uid" to userId,
                "call_duration" to duration.toString(),
                "type" to flag.toString()
        ))
    }

    fun reportTipsDialogShow(source: Int) {
        // source is the only parameter.
        StatReporter.reportEvent("user_tips_dialog_show", hashMapOf(
                "source" to source.toString()
        ))
    }

    fun reportChatroomInviteClick(roomNotice: String?, source: Int) {
        // A null roomNotice is sent as "null".
        StatReporter.reportEvent("social_chatroom_invite_click", hashMapOf(
                "room_notice" to roomNotice.toString(),
                "source" to source.toString()
        ))
    }
}

package com.base.okhttp.api.secure.normal

import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The app server's endpoints, relative to the API host. Each path is the endpoint's name; a call
 * with a JSON body is a POST of that body, a call with plain values a GET with them as query
 * parameters. SecureApiClient builds the implementation.
 */
interface LiveSocialApiService {

    @POST("actionBagGoods")
    fun actionBagGoods(@Body body: RequestBody): Call<ResponseBody>

    @POST("addBlack")
    fun addBlack(@Body body: RequestBody): Call<ResponseBody>

    @POST("agencyAuth")
    fun agencyAuth(@Body body: RequestBody): Call<ResponseBody>

    @POST("agencyCreate")
    fun agencyCreate(@Body body: RequestBody): Call<ResponseBody>

    @POST("agencyEdit")
    fun agencyEdit(@Body body: RequestBody): Call<ResponseBody>

    @POST("agreeJoinRoom")
    fun agreeJoinRoom(@Body body: RequestBody): Call<ResponseBody>

    @POST("allocRoomId")
    fun allocRoomId(): Call<ResponseBody>

    @POST("anchorTaskGetReward")
    fun anchorTaskGetReward(@Body body: RequestBody): Call<ResponseBody>

    @POST("appsflyerConfig")
    fun appsflyerConfig(@Body body: RequestBody): Call<ResponseBody>

    @POST("batchConversationUserInfo")
    fun batchConversationUserInfo(@Body body: RequestBody): Call<ResponseBody>

    @POST("bindInviteCode")
    fun bindInviteCode(@Body body: RequestBody): Call<ResponseBody>

    @POST("buildTeamInvite")
    fun buildTeamInvite(@Body body: RequestBody): Call<ResponseBody>

    @POST("buyStoreGoods")
    fun buyStoreGoods(@Body body: RequestBody): Call<ResponseBody>

    @POST("buyVipByCoins")
    fun buyVipByCoins(@Body body: RequestBody): Call<ResponseBody>

    @GET("cancelVideoMatching")
    fun cancelVideoMatching(@Query("action") action: Int, @Query("source") source: Int): Call<ResponseBody>

    @POST("candidateCaptainIndex")
    fun candidateCaptainIndex(): Call<ResponseBody>

    @POST("certificationLiveUpload")
    fun certificationLiveUpload(@Body body: RequestBody): Call<ResponseBody>

    @POST("changeCoupleRing")
    fun changeCoupleRing(@Body body: RequestBody): Call<ResponseBody>

    @POST("changePassword")
    fun changePassword(@Body body: RequestBody): Call<ResponseBody>

    @POST("changeVideoConfig")
    fun changeVideoConfig(@Body body: RequestBody): Call<ResponseBody>

    @POST("changeVideoStatus")
    fun changeVideoStatus(@Body body: RequestBody): Call<ResponseBody>

    @POST("checkRegistered")
    fun checkRegistered(@Body body: RequestBody): Call<ResponseBody>

    @POST("claimTeamPrize")
    fun claimTeamPrize(): Call<ResponseBody>

    @POST("clearNotify")
    fun clearNotify(@Body body: RequestBody): Call<ResponseBody>

    @POST("clearPublicScreen")
    fun clearPublicScreen(): Call<ResponseBody>

    @POST("clearVisitorRecord")
    fun clearVisitorRecord(@Body body: RequestBody): Call<ResponseBody>

    @POST("commonReportStatus")
    fun commonReportStatus(@Body body: RequestBody): Call<ResponseBody>

    @POST("coupleDisconnectPeaceSelect")
    fun coupleDisconnectPeaceSelect(@Body body: RequestBody): Call<ResponseBody>

    @POST("coupleDisconnectSend")
    fun coupleDisconnectSend(@Body body: RequestBody): Call<ResponseBody>

    @POST("coupleShowLovePageInfo")
    fun coupleShowLovePageInfo(@Body body: RequestBody): Call<ResponseBody>

    @POST("coupleShowLoveSelect")
    fun coupleShowLoveSelect(@Body body: RequestBody): Call<ResponseBody>

    @POST("coupleShowLoveSend")
    fun coupleShowLoveSend(@Body body: RequestBody): Call<ResponseBody>

    @POST("dailyTaskGetReward")
    fun dailyTaskGetReward(@Body body: RequestBody): Call<ResponseBody>

    @POST("delBlack")
    fun delBlack(@Body body: RequestBody): Call<ResponseBody>

    @POST("deleteAccount")
    fun deleteAccount(@Body body: RequestBody): Call<ResponseBody>

    @POST("deleteComment")
    fun deleteComment(@Body body: RequestBody): Call<ResponseBody>

    @POST("deleteFeed")
    fun deleteFeed(@Body body: RequestBody): Call<ResponseBody>

    @POST("deleteGroupChatAtMsg")
    fun deleteGroupChatAtMsg(@Body body: RequestBody): Call<ResponseBody>

    @POST("familyCreate")
    fun familyCreate(@Body body: RequestBody): Call<ResponseBody>

    @POST("familyCreatePre")
    fun familyCreatePre(): Call<ResponseBody>

    @GET("familyDetail")
    fun familyDetail(@Query("familyId") familyId: Long): Call<ResponseBody>

    @POST("familyDisband")
    fun familyDisband(@Body body: RequestBody): Call<ResponseBody>

    @GET("familyHall")
    fun familyHall(@Query("type") type: Int, @Query("page") page: Int, @Query("pageSize") pageSize: Int): Call<ResponseBody>

    @POST("familyJoinApply")
    fun familyJoinApply(@Body body: RequestBody): Call<ResponseBody>

    @POST("familyMemberAuditHandle")
    fun familyMemberAuditHandle(@Body body: RequestBody): Call<ResponseBody>

    @POST("familyMemberPowerUpdate")
    fun familyMemberPowerUpdate(@Body body: RequestBody): Call<ResponseBody>

    @POST("familyMemberQuit")
    fun familyMemberQuit(@Body body: RequestBody): Call<ResponseBody>

    @GET("familySearch")
    fun familySearch(@Query("searchID") searchID: Long): Call<ResponseBody>

    @POST("familySetting")
    fun familySetting(@Body body: RequestBody): Call<ResponseBody>

    @GET("familyTaskList")
    fun familyTaskList(@Query("familyId") familyId: Long): Call<ResponseBody>

    @POST("familyTaskReward")
    fun familyTaskReward(@Body body: RequestBody): Call<ResponseBody>

    @POST("featuredCertificate")
    fun featuredCertificate(): Call<ResponseBody>

    @POST("feedPin")
    fun feedPin(@Body body: RequestBody): Call<ResponseBody>

    @POST("feedUnpin")
    fun feedUnpin(@Body body: RequestBody): Call<ResponseBody>

    @POST("fetchBagGoods")
    fun fetchBagGoods(@Body body: RequestBody): Call<ResponseBody>

    @POST("fetchCharmLevelInfo")
    fun fetchCharmLevelInfo(@Body body: RequestBody): Call<ResponseBody>

    @POST("fetchCoupleDisconnectInfo")
    fun fetchCoupleDisconnectInfo(@Body body: RequestBody): Call<ResponseBody>

    @POST("fetchCoupleNestInfo")
    fun fetchCoupleNestInfo(@Body body: RequestBody): Call<ResponseBody>

    @POST("fetchMyGreetingList")
    fun fetchMyGreetingList(): Call<ResponseBody>

    @POST("fetchPrideLixInfo")
    fun fetchPrideLixInfo(@Body body: RequestBody): Call<ResponseBody>

    @POST("fetchRankCharmData")
    fun fetchRankCharmData(@Body body: RequestBody): Call<ResponseBody>

    @POST("fetchRankLoversData")
    fun fetchRankLoversData(@Body body: RequestBody): Call<ResponseBody>

    @POST("fetchRankRoomData")
    fun fetchRankRoomData(@Body body: RequestBody): Call<ResponseBody>

    @POST("fetchRankVipData")
    fun fetchRankVipData(@Body body: RequestBody): Call<ResponseBody>

    @POST("fetchRedPacketDialogInfo")
    fun fetchRedPacketDialogInfo(@Body body: RequestBody): Call<ResponseBody>

    @POST("fetchRedPacketResult")
    fun fetchRedPacketResult(@Body body: RequestBody): Call<ResponseBody>

    @POST("fetchRocketDetails")
    fun fetchRocketDetails(@Body body: RequestBody): Call<ResponseBody>

    @POST("fetchRocketFuelRank")
    fun fetchRocketFuelRank(@Body body: RequestBody): Call<ResponseBody>

    @POST("fetchRocketRewardList")
    fun fetchRocketRewardList(@Body body: RequestBody): Call<ResponseBody>

    @POST("fetchRocketStatus")
    fun fetchRocketStatus(@Body body: RequestBody): Call<ResponseBody>

    @POST("fetchRoomAdminListInfo")
    fun fetchRoomAdminListInfo(@Body body: RequestBody): Call<ResponseBody>

    @POST("fetchRoomInnerOverallRankData")
    fun fetchRoomInnerOverallRankData(@Body body: RequestBody): Call<ResponseBody>

    @POST("fetchRoomInnerRankData")
    fun fetchRoomInnerRankData(@Body body: RequestBody): Call<ResponseBody>

    @POST("fetchRoomInnerWeeklyRankData")
    fun fetchRoomInnerWeeklyRankData(@Body body: RequestBody): Call<ResponseBody>

    @POST("fetchRoomLevelCenterInfo")
    fun fetchRoomLevelCenterInfo(@Body body: RequestBody): Call<ResponseBody>

    @POST("fetchStoreGoods")
    fun fetchStoreGoods(@Body body: RequestBody): Call<ResponseBody>

    @POST("fetchWealthLevelInfo")
    fun fetchWealthLevelInfo(@Body body: RequestBody): Call<ResponseBody>

    @GET("getAgencyCenterAnchorList")
    fun getAgencyCenterAnchorList(@Query("unionId") unionId: Int, @Query("page") page: Int, @Query("size") size: Int): Call<ResponseBody>

    @GET("getAgencyDetailData")
    fun getAgencyDetailData(@Query("unionId") unionId: Int): Call<ResponseBody>

    @GET("getAgencyHallData")
    fun getAgencyHallData(@Query("page") page: Int, @Query("size") size: Int, @Query("randomSeed") randomSeed: Long): Call<ResponseBody>

    @GET("getAgencyRoomListData")
    fun getAgencyRoomListData(@Query("unionId") unionId: Int, @Query("page") page: Int, @Query("size") size: Int): Call<ResponseBody>

    @POST("getAggregationInfo")
    fun getAggregationInfo(): Call<ResponseBody>

    @POST("getAliOssData")
    fun getAliOssData(@Body body: RequestBody): Call<ResponseBody>

    @POST("getBaseConfig")
    fun getBaseConfig(): Call<ResponseBody>

    @POST("getBlackList")
    fun getBlackList(@Body body: RequestBody): Call<ResponseBody>

    @POST("getCertificationData")
    fun getCertificationData(): Call<ResponseBody>

    @POST("getCharmInfo")
    fun getCharmInfo(@Body body: RequestBody): Call<ResponseBody>

    @POST("getChatFunction")
    fun getChatFunction(@Body body: RequestBody): Call<ResponseBody>

    @POST("getCommonConfig")
    fun getCommonConfig(@Body body: RequestBody): Call<ResponseBody>

    @POST("getCommonRules")
    fun getCommonRules(@Body body: RequestBody): Call<ResponseBody>

    @POST("getContributionRankData")
    fun getContributionRankData(@Body body: RequestBody): Call<ResponseBody>

    @POST("getCountryList")
    fun getCountryList(): Call<ResponseBody>

    @POST("getCPBuddyList")
    fun getCPBuddyList(@Body body: RequestBody): Call<ResponseBody>

    @POST("getDailyTask")
    fun getDailyTask(): Call<ResponseBody>

    @POST("getEmojiConfig")
    fun getEmojiConfig(): Call<ResponseBody>

    @POST("getFeatureUserList")
    fun getFeatureUserList(@Body body: RequestBody): Call<ResponseBody>

    @POST("getFeedDetail")
    fun getFeedDetail(@Body body: RequestBody): Call<ResponseBody>

    @POST("getFeedImages")
    fun getFeedImages(@Body body: RequestBody): Call<ResponseBody>

    @POST("getFeedList")
    fun getFeedList(@Body body: RequestBody): Call<ResponseBody>

    @POST("getFeedNotifyList")
    fun getFeedNotifyList(@Body body: RequestBody): Call<ResponseBody>

    @POST("getFollowRoomList")
    fun getFollowRoomList(@Body body: RequestBody): Call<ResponseBody>

    @POST("getGiftPanel")
    fun getGiftPanel(@Body body: RequestBody): Call<ResponseBody>

    @POST("getGiftReceiveDetail")
    fun getGiftReceiveDetail(@Body body: RequestBody): Call<ResponseBody>

    @GET("getGroupChatAtMeMsgList")
    fun getGroupChatAtMeMsgList(@Query("groupId") groupId: Long): Call<ResponseBody>

    @GET("getGroupChatFamilyDetail")
    fun getGroupChatFamilyDetail(@Query("familyId") familyId: Long, @Query("needTouristList") needTouristList: Boolean): Call<ResponseBody>

    @GET("getGroupChatMemberList")
    fun getGroupChatMemberList(@Query("familyId") familyId: Long, @Query("memberType") memberType: Int, @Query("page") page: Int, @Query("size") size: Int): Call<ResponseBody>

    @POST("getIntimacyLevel")
    fun getIntimacyLevel(@Body body: RequestBody): Call<ResponseBody>

    @POST("getInviteInfoDetails")
    fun getInviteInfoDetails(@Body body: RequestBody): Call<ResponseBody>

    @POST("getLabelList")
    fun getLabelList(): Call<ResponseBody>

    @POST("getMineFeedList")
    fun getMineFeedList(@Body body: RequestBody): Call<ResponseBody>

    @POST("getNetApiConfig")
    fun getNetApiConfig(): Call<ResponseBody>

    @POST("getNoReadNotify")
    fun getNoReadNotify(@Body body: RequestBody): Call<ResponseBody>

    @POST("getPartyActivity")
    fun getPartyActivity(@Body body: RequestBody): Call<ResponseBody>

    @GET("getPayTaskRewardHistory")
    fun getPayTaskRewardHistory(@Query("page") page: Int, @Query("size") size: Int): Call<ResponseBody>

    @POST("getPhoneCode")
    fun getPhoneCode(@Body body: RequestBody): Call<ResponseBody>

    @POST("getPrettyPage")
    fun getPrettyPage(): Call<ResponseBody>

    @POST("getProfileData")
    fun getProfileData(@Body body: RequestBody): Call<ResponseBody>

    @POST("getRallaLiaNext")
    fun getRallaLiaNext(@Body body: RequestBody): Call<ResponseBody>

    @POST("getRecommendNewbie")
    fun getRecommendNewbie(): Call<ResponseBody>

    @POST("getRecommendUserListNoRoom")
    fun getRecommendUserListNoRoom(@Body body: RequestBody): Call<ResponseBody>

    @POST("getRecordVideo")
    fun getRecordVideo(): Call<ResponseBody>

    @POST("getRoomBlackList")
    fun getRoomBlackList(@Body body: RequestBody): Call<ResponseBody>

    @POST("getRoomBlackTotal")
    fun getRoomBlackTotal(@Body body: RequestBody): Call<ResponseBody>

    @POST("getRoomList")
    fun getRoomList(@Body body: RequestBody): Call<ResponseBody>

    @POST("getRoomMemberDetail")
    fun getRoomMemberDetail(@Body body: RequestBody): Call<ResponseBody>

    @POST("getRoomMemberList")
    fun getRoomMemberList(@Body body: RequestBody): Call<ResponseBody>

    @POST("getSignalConfig")
    fun getSignalConfig(): Call<ResponseBody>

    @POST("getSMatchConfig")
    fun getSMatchConfig(): Call<ResponseBody>

    @POST("getSobotConfig")
    fun getSobotConfig(): Call<ResponseBody>

    @POST("getTeamRole")
    fun getTeamRole(): Call<ResponseBody>

    @POST("getThemeList")
    fun getThemeList(@Body body: RequestBody): Call<ResponseBody>

    @POST("getTopicList")
    fun getTopicList(@Body body: RequestBody): Call<ResponseBody>

    @POST("getUnionInvitePageData")
    fun getUnionInvitePageData(): Call<ResponseBody>

    @POST("getUseInfo")
    fun getUseInfo(): Call<ResponseBody>

    @POST("getUserInfoBatch")
    fun getUserInfoBatch(@Body body: RequestBody): Call<ResponseBody>

    @POST("getUserInfoV2")
    fun getUserInfoV2(@Body body: RequestBody): Call<ResponseBody>

    @POST("getUserMedalList")
    fun getUserMedalList(): Call<ResponseBody>

    @POST("getUserMiniCardData")
    fun getUserMiniCardData(@Body body: RequestBody): Call<ResponseBody>

    @POST("getUserPhone")
    fun getUserPhone(): Call<ResponseBody>

    @POST("getUserPrinoLiaList")
    fun getUserPrinoLiaList(@Body body: RequestBody): Call<ResponseBody>

    @POST("getUserSettingInfo")
    fun getUserSettingInfo(): Call<ResponseBody>

    @POST("getUserVehiclesWallList")
    fun getUserVehiclesWallList(@Body body: RequestBody): Call<ResponseBody>

    @POST("getVelbeRioCardList")
    fun getVelbeRioCardList(@Body body: RequestBody): Call<ResponseBody>

    @POST("getVideoConfig")
    fun getVideoConfig(): Call<ResponseBody>

    @POST("getVideoGuideImgs")
    fun getVideoGuideImgs(@Body body: RequestBody): Call<ResponseBody>

    @POST("getVipInfo")
    fun getVipInfo(): Call<ResponseBody>

    @POST("getVisitorList")
    fun getVisitorList(@Body body: RequestBody): Call<ResponseBody>

    @GET("getWelcomeNewbieTask")
    fun getWelcomeNewbieTask(@Query("incomeType") incomeType: Int, @Query("barType") barType: Int): Call<ResponseBody>

    @POST("giftReceiveDetails")
    fun giftReceiveDetails(@Body body: RequestBody): Call<ResponseBody>

    @POST("groupChatConfig")
    fun groupChatConfig(): Call<ResponseBody>

    @GET("groupChatMemberSearch")
    fun groupChatMemberSearch(@Query("key") key: String, @Query("memberType") memberType: Int, @Query("familyId") familyId: Long): Call<ResponseBody>

    @POST("imVoiceCall")
    fun imVoiceCall(@Body body: RequestBody): Call<ResponseBody>

    @POST("likeFeed")
    fun likeFeed(@Body body: RequestBody): Call<ResponseBody>

    @POST("listGifts")
    fun listGifts(@Body body: RequestBody): Call<ResponseBody>

    @POST("liveness")
    fun liveness(@Body body: RequestBody): Call<ResponseBody>

    @POST("loginByPhone")
    fun loginByPhone(@Body body: RequestBody): Call<ResponseBody>

    @POST("loginByThirdParty")
    fun loginByThirdParty(@Body body: RequestBody): Call<ResponseBody>

    @POST("logout")
    fun logout(@Body body: RequestBody): Call<ResponseBody>

    @POST("logReport")
    fun logReport(@Body body: RequestBody): Call<ResponseBody>

    @POST("matchGenderSet")
    fun matchGenderSet(@Body body: RequestBody): Call<ResponseBody>

    @POST("matchingInviteText")
    fun matchingInviteText(@Body body: RequestBody): Call<ResponseBody>

    @POST("matchingInviteVoice")
    fun matchingInviteVoice(@Body body: RequestBody): Call<ResponseBody>

    @POST("matchSpeedUp")
    fun matchSpeedUp(@Body body: RequestBody): Call<ResponseBody>

    @POST("miniCardInfo")
    fun miniCardInfo(@Body body: RequestBody): Call<ResponseBody>

    @POST("mysteryOff")
    fun mysteryOff(@Body body: RequestBody): Call<ResponseBody>

    @POST("openRoomLevel")
    fun openRoomLevel(@Body body: RequestBody): Call<ResponseBody>

    @POST("partyCoinsEnvelopeList")
    fun partyCoinsEnvelopeList(@Body body: RequestBody): Call<ResponseBody>

    @POST("payoutExchangeCarryout")
    fun payoutExchangeCarryout(@Body body: RequestBody): Call<ResponseBody>

    @POST("prettyRefresh")
    fun prettyRefresh(@Body body: RequestBody): Call<ResponseBody>

    @POST("prettySearch")
    fun prettySearch(@Body body: RequestBody): Call<ResponseBody>

    @POST("prettySeize")
    fun prettySeize(@Body body: RequestBody): Call<ResponseBody>

    @POST("prideLixRewardCheck")
    fun prideLixRewardCheck(@Body body: RequestBody): Call<ResponseBody>

    @POST("queryTeamTask")
    fun queryTeamTask(@Body body: RequestBody): Call<ResponseBody>

    @POST("rallaLiaPing")
    fun rallaLiaPing(@Body body: RequestBody): Call<ResponseBody>

    @POST("readGroupChatAtMsg")
    fun readGroupChatAtMsg(@Body body: RequestBody): Call<ResponseBody>

    @POST("recommendTeamList")
    fun recommendTeamList(@Body body: RequestBody): Call<ResponseBody>

    @POST("redPacketClickReport")
    fun redPacketClickReport(@Body body: RequestBody): Call<ResponseBody>

    @POST("redPacketRewardList")
    fun redPacketRewardList(@Body body: RequestBody): Call<ResponseBody>

    @POST("refreshToken")
    fun refreshToken(@Body body: RequestBody): Call<ResponseBody>

    @POST("registerByPhone")
    fun registerByPhone(@Body body: RequestBody): Call<ResponseBody>

    @POST("relationList")
    fun relationList(@Body body: RequestBody): Call<ResponseBody>

    @POST("removeRoomBlackList")
    fun removeRoomBlackList(@Body body: RequestBody): Call<ResponseBody>

    @POST("removeRoomMember")
    fun removeRoomMember(@Body body: RequestBody): Call<ResponseBody>

    @POST("report")
    fun report(@Body body: RequestBody): Call<ResponseBody>

    @POST("reportNotifyRead")
    fun reportNotifyRead(@Body body: RequestBody): Call<ResponseBody>

    @POST("reportTuring")
    fun reportTuring(@Body body: RequestBody): Call<ResponseBody>

    @POST("roomDanMuChatSend")
    fun roomDanMuChatSend(@Body body: RequestBody): Call<ResponseBody>

    @POST("roomFansList")
    fun roomFansList(@Body body: RequestBody): Call<ResponseBody>

    @POST("roomFollow")
    fun roomFollow(@Body body: RequestBody): Call<ResponseBody>

    @POST("roomRecallAllMembers")
    fun roomRecallAllMembers(@Body body: RequestBody): Call<ResponseBody>

    @POST("roomSearchFans")
    fun roomSearchFans(@Body body: RequestBody): Call<ResponseBody>

    @POST("roomSearchMember")
    fun roomSearchMember(@Body body: RequestBody): Call<ResponseBody>

    @POST("roomSettings")
    fun roomSettings(@Body body: RequestBody): Call<ResponseBody>

    @POST("roomSignIn")
    fun roomSignIn(@Body body: RequestBody): Call<ResponseBody>

    @POST("roomSignList")
    fun roomSignList(@Body body: RequestBody): Call<ResponseBody>

    @POST("roomUnFollow")
    fun roomUnFollow(@Body body: RequestBody): Call<ResponseBody>

    @GET("searchAgency")
    fun searchAgency(@Query("unionId") unionId: Long): Call<ResponseBody>

    @POST("searchRoom")
    fun searchRoom(@Body body: RequestBody): Call<ResponseBody>

    @POST("searchRoomBlack")
    fun searchRoomBlack(@Body body: RequestBody): Call<ResponseBody>

    @POST("searchUser")
    fun searchUser(@Body body: RequestBody): Call<ResponseBody>

    @POST("sendComment")
    fun sendComment(@Body body: RequestBody): Call<ResponseBody>

    @POST("sendFeed")
    fun sendFeed(@Body body: RequestBody): Call<ResponseBody>

    @POST("sendGift")
    fun sendGift(@Body body: RequestBody): Call<ResponseBody>

    @POST("sendGreetingGift")
    fun sendGreetingGift(@Body body: RequestBody): Call<ResponseBody>

    @POST("sendGroupGift")
    fun sendGroupGift(@Body body: RequestBody): Call<ResponseBody>

    @POST("sendJoinRoom")
    fun sendJoinRoom(@Body body: RequestBody): Call<ResponseBody>

    @POST("sendRedPacket")
    fun sendRedPacket(@Body body: RequestBody): Call<ResponseBody>

    @POST("sendRocketFuel")
    fun sendRocketFuel(@Body body: RequestBody): Call<ResponseBody>

    @POST("setGreetingConfig")
    fun setGreetingConfig(@Body body: RequestBody): Call<ResponseBody>

    @POST("shareRoom")
    fun shareRoom(@Body body: RequestBody): Call<ResponseBody>

    @POST("shareRoomToAllFriends")
    fun shareRoomToAllFriends(@Body body: RequestBody): Call<ResponseBody>

    @POST("shieldFeed")
    fun shieldFeed(@Body body: RequestBody): Call<ResponseBody>

    @POST("startTextMatching")
    fun startTextMatching(@Body body: RequestBody): Call<ResponseBody>

    @POST("startVideoMatching")
    fun startVideoMatching(): Call<ResponseBody>

    @POST("startVoiceMatching")
    fun startVoiceMatching(@Body body: RequestBody): Call<ResponseBody>

    @POST("stopTextMatching")
    fun stopTextMatching(@Body body: RequestBody): Call<ResponseBody>

    @POST("stopVoiceMatching")
    fun stopVoiceMatching(@Body body: RequestBody): Call<ResponseBody>

    @POST("teamCaptainIndex")
    fun teamCaptainIndex(): Call<ResponseBody>

    @POST("teamInviteSelect")
    fun teamInviteSelect(@Body body: RequestBody): Call<ResponseBody>

    @POST("teammateIndex")
    fun teammateIndex(): Call<ResponseBody>

    @POST("translateText")
    fun translateText(@Body body: RequestBody): Call<ResponseBody>

    @POST("unbindTeam")
    fun unbindTeam(@Body body: RequestBody): Call<ResponseBody>

    @POST("unionJoinCheck")
    fun unionJoinCheck(@Body body: RequestBody): Call<ResponseBody>

    @POST("updateCustomerAvatar")
    fun updateCustomerAvatar(@Body body: RequestBody): Call<ResponseBody>

    @POST("updateMyGreetingList")
    fun updateMyGreetingList(@Body body: RequestBody): Call<ResponseBody>

    @POST("updatePhotoWall")
    fun updatePhotoWall(@Body body: RequestBody): Call<ResponseBody>

    @POST("updateRelation")
    fun updateRelation(@Body body: RequestBody): Call<ResponseBody>

    @POST("updateUserInfo")
    fun updateUserInfo(@Body body: RequestBody): Call<ResponseBody>

    @POST("updateUserSettingInfo")
    fun updateUserSettingInfo(@Body body: RequestBody): Call<ResponseBody>

    @POST("uploadRecordVideo")
    fun uploadRecordVideo(@Body body: RequestBody): Call<ResponseBody>

    @POST("userEventReport")
    fun userEventReport(@Body body: RequestBody): Call<ResponseBody>

    @POST("userLocationUpload")
    fun userLocationUpload(@Body body: RequestBody): Call<ResponseBody>

    @POST("userQuickGreeting")
    fun userQuickGreeting(@Body body: RequestBody): Call<ResponseBody>

    @POST("useVelbeRioCard")
    fun useVelbeRioCard(@Body body: RequestBody): Call<ResponseBody>

    @POST("verifyPhoneVCode")
    fun verifyPhoneVCode(@Body body: RequestBody): Call<ResponseBody>

    @POST("videoAdReward")
    fun videoAdReward(@Body body: RequestBody): Call<ResponseBody>

    @POST("vipSubscribe")
    fun vipSubscribe(@Body body: RequestBody): Call<ResponseBody>

    @POST("voiceCallHeartbeat")
    fun voiceCallHeartbeat(@Body body: RequestBody): Call<ResponseBody>

    @POST("walletBalanceTips")
    fun walletBalanceTips(@Body body: RequestBody): Call<ResponseBody>
}

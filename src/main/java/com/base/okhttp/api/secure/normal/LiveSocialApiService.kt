/*
 * Retrofit declarations, each of which returns an unstarted Call whose raw ResponseBody the caller
 * reads and parses itself. Paths have no leading slash, so Retrofit resolves them against the base
 * URL's own path rather than the host root. POSTs that take a RequestBody send it as the caller
 * built it, POSTs without a parameter send an empty body, and GETs turn their typed arguments into
 * query values. Nothing here checks what a body contains.
 */
package com.base.okhttp.api.secure.normal

import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The app server's endpoints, under "api/" on the API host like the app's other server paths
 * ("/api/config", "/api/file/report/log"), each named as the method. A call with a JSON body is a
 * POST of that body, a call with plain values a GET with them as query parameters.
 * SecureApiClient builds the implementation.
 */
interface LiveSocialApiService {

    /**
     * A RequestBody parameter passes through no converter, so its bytes and media type are exactly
     * what the caller built.
     */
    @POST("api/actionBagGoods")
    fun actionBagGoods(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/addBlack")
    fun addBlack(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/agencyAuth")
    fun agencyAuth(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/agencyCreate")
    fun agencyCreate(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/agencyEdit")
    fun agencyEdit(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/agreeJoinRoom")
    fun agreeJoinRoom(@Body body: RequestBody): Call<ResponseBody>

    /**
     * Has no parameter, so Retrofit sends this POST with an empty body, and the request carries
     * only its path and whatever the shared client adds.
     */
    @POST("api/allocRoomId")
    fun allocRoomId(): Call<ResponseBody>

    @POST("api/anchorTaskGetReward")
    fun anchorTaskGetReward(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/appsflyerConfig")
    fun appsflyerConfig(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/batchConversationUserInfo")
    fun batchConversationUserInfo(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/bindInviteCode")
    fun bindInviteCode(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/buildTeamInvite")
    fun buildTeamInvite(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/buyStoreGoods")
    fun buyStoreGoods(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/buyVipByCoins")
    fun buyVipByCoins(@Body body: RequestBody): Call<ResponseBody>

    /**
     * A GET, unlike the POSTs around it. Both Ints are primitives, so they are never dropped; for
     * example, action=1 and source=2 give api/cancelVideoMatching?action=1&source=2.
     */
    @GET("api/cancelVideoMatching")
    fun cancelVideoMatching(@Query("action") action: Int, @Query("source") source: Int): Call<ResponseBody>

    /**
     * Another POST without a parameter; the same empty-body rule holds for every parameterless
     * POST below.
     */
    @POST("api/candidateCaptainIndex")
    fun candidateCaptainIndex(): Call<ResponseBody>

    @POST("api/certificationLiveUpload")
    fun certificationLiveUpload(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/changeCoupleRing")
    fun changeCoupleRing(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/changePassword")
    fun changePassword(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/changeVideoConfig")
    fun changeVideoConfig(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/changeVideoStatus")
    fun changeVideoStatus(@Body body: RequestBody): Call<ResponseBody>

    /**
     * The field names inside a body are fixed only by the caller's code, so a wrong field shows up
     * as a server reply rather than a compile error.
     */
    @POST("api/checkRegistered")
    fun checkRegistered(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/claimTeamPrize")
    fun claimTeamPrize(): Call<ResponseBody>

    @POST("api/clearNotify")
    fun clearNotify(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/clearPublicScreen")
    fun clearPublicScreen(): Call<ResponseBody>

    @POST("api/clearVisitorRecord")
    fun clearVisitorRecord(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/commonReportStatus")
    fun commonReportStatus(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/coupleDisconnectPeaceSelect")
    fun coupleDisconnectPeaceSelect(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/coupleDisconnectSend")
    fun coupleDisconnectSend(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/coupleShowLovePageInfo")
    fun coupleShowLovePageInfo(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/coupleShowLoveSelect")
    fun coupleShowLoveSelect(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/coupleShowLoveSend")
    fun coupleShowLoveSend(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/dailyTaskGetReward")
    fun dailyTaskGetReward(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/delBlack")
    fun delBlack(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/deleteAccount")
    fun deleteAccount(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/deleteComment")
    fun deleteComment(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/deleteFeed")
    fun deleteFeed(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/deleteGroupChatAtMsg")
    fun deleteGroupChatAtMsg(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/familyCreate")
    fun familyCreate(@Body body: RequestBody): Call<ResponseBody>

    /**
     * Sent with an empty body, while familyCreate beside it takes one.
     */
    @POST("api/familyCreatePre")
    fun familyCreatePre(): Call<ResponseBody>

    /**
     * A single Long query value: familyDetail(42) requests api/familyDetail?familyId=42.
     */
    @GET("api/familyDetail")
    fun familyDetail(@Query("familyId") familyId: Long): Call<ResponseBody>

    @POST("api/familyDisband")
    fun familyDisband(@Body body: RequestBody): Call<ResponseBody>

    /**
     * The page size here is named pageSize, while the agency lists use size. Retrofit sends names
     * exactly as written, so the two cannot be swapped.
     */
    @GET("api/familyHall")
    fun familyHall(@Query("type") type: Int, @Query("page") page: Int, @Query("pageSize") pageSize: Int): Call<ResponseBody>

    @POST("api/familyJoinApply")
    fun familyJoinApply(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/familyMemberAuditHandle")
    fun familyMemberAuditHandle(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/familyMemberPowerUpdate")
    fun familyMemberPowerUpdate(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/familyMemberQuit")
    fun familyMemberQuit(@Body body: RequestBody): Call<ResponseBody>

    /**
     * The query name is searchID, with a capital ID, and it goes to the server with that exact
     * casing.
     */
    @GET("api/familySearch")
    fun familySearch(@Query("searchID") searchID: Long): Call<ResponseBody>

    @POST("api/familySetting")
    fun familySetting(@Body body: RequestBody): Call<ResponseBody>

    /**
     * Uses the same single Long familyId query as familyDetail.
     */
    @GET("api/familyTaskList")
    fun familyTaskList(@Query("familyId") familyId: Long): Call<ResponseBody>

    @POST("api/familyTaskReward")
    fun familyTaskReward(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/featuredCertificate")
    fun featuredCertificate(): Call<ResponseBody>

    @POST("api/feedPin")
    fun feedPin(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/feedUnpin")
    fun feedUnpin(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/fetchBagGoods")
    fun fetchBagGoods(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/fetchCharmLevelInfo")
    fun fetchCharmLevelInfo(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/fetchCoupleDisconnectInfo")
    fun fetchCoupleDisconnectInfo(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/fetchCoupleNestInfo")
    fun fetchCoupleNestInfo(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/fetchEnterRoomExtraInfo")
    fun fetchEnterRoomExtraInfo(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/fetchMyGreetingList")
    fun fetchMyGreetingList(): Call<ResponseBody>

    @POST("api/fetchPrideLixInfo")
    fun fetchPrideLixInfo(@Body body: RequestBody): Call<ResponseBody>

    /**
     * The Kotlin name leaves Rank out of the path, so a search for the method name will not find
     * the path string. cyclesType is a query value, while the neighbouring rank fetches POST a
     * body.
     */
    @GET("api/fetchRankFamilyData")
    fun fetchFamilyData(@Query("cyclesType") cyclesType: Int): Call<ResponseBody>

    @POST("api/fetchRankCharmData")
    fun fetchRankCharmData(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/fetchRankLoversData")
    fun fetchRankLoversData(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/fetchRankRoomData")
    fun fetchRankRoomData(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/fetchRankVipData")
    fun fetchRankVipData(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/fetchRedPacketDialogInfo")
    fun fetchRedPacketDialogInfo(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/fetchRedPacketResult")
    fun fetchRedPacketResult(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/fetchRocketDetails")
    fun fetchRocketDetails(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/fetchRocketFuelRank")
    fun fetchRocketFuelRank(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/fetchRocketRewardList")
    fun fetchRocketRewardList(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/fetchRocketStatus")
    fun fetchRocketStatus(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/fetchRoomAdminListInfo")
    fun fetchRoomAdminListInfo(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/fetchRoomInnerOverallRankData")
    fun fetchRoomInnerOverallRankData(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/fetchRoomInnerRankData")
    fun fetchRoomInnerRankData(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/fetchRoomInnerWeeklyRankData")
    fun fetchRoomInnerWeeklyRankData(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/fetchRoomLevelCenterInfo")
    fun fetchRoomLevelCenterInfo(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/fetchStoreGoods")
    fun fetchStoreGoods(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/fetchWealthLevelInfo")
    fun fetchWealthLevelInfo(@Body body: RequestBody): Call<ResponseBody>

    /**
     * unionId is an Int in the agency list calls but a Long in searchAgency, so a caller holding a
     * Long must narrow it here. page and size go out as given, with no bounds checked.
     */
    @GET("api/getAgencyCenterAnchorList")
    fun getAgencyCenterAnchorList(@Query("unionId") unionId: Int, @Query("page") page: Int, @Query("size") size: Int): Call<ResponseBody>

    @GET("api/getAgencyDetailData")
    fun getAgencyDetailData(@Query("unionId") unionId: Int): Call<ResponseBody>

    /**
     * randomSeed is a Long sent as its decimal text. No state is kept between calls, so the caller
     * supplies it each time.
     */
    @GET("api/getAgencyHallData")
    fun getAgencyHallData(@Query("page") page: Int, @Query("size") size: Int, @Query("randomSeed") randomSeed: Long): Call<ResponseBody>

    @GET("api/getAgencyRoomListData")
    fun getAgencyRoomListData(@Query("unionId") unionId: Int, @Query("page") page: Int, @Query("size") size: Int): Call<ResponseBody>

    @POST("api/getAggregationInfo")
    fun getAggregationInfo(): Call<ResponseBody>

    @POST("api/getAliOssData")
    fun getAliOssData(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/getBaseConfig")
    fun getBaseConfig(): Call<ResponseBody>

    @POST("api/getBlackList")
    fun getBlackList(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/getCertificationData")
    fun getCertificationData(): Call<ResponseBody>

    @POST("api/getCharmInfo")
    fun getCharmInfo(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/getChatFunction")
    fun getChatFunction(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/getCommonConfig")
    fun getCommonConfig(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/getCommonRules")
    fun getCommonRules(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/getContributionRankData")
    fun getContributionRankData(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/getCountryList")
    fun getCountryList(): Call<ResponseBody>

    @POST("api/getCPBuddyList")
    fun getCPBuddyList(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/getDailyTask")
    fun getDailyTask(): Call<ResponseBody>

    @POST("api/getEmojiConfig")
    fun getEmojiConfig(): Call<ResponseBody>

    /**
     * Combines a Long familyId with Int paging, and names the size pageSize, as familyHall does.
     */
    @GET("api/getFamilyFeedList")
    fun getFamilyFeedList(@Query("familyId") familyId: Long, @Query("page") page: Int, @Query("pageSize") pageSize: Int): Call<ResponseBody>

    @POST("api/getFeatureUserList")
    fun getFeatureUserList(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/getFeedDetail")
    fun getFeedDetail(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/getFeedImages")
    fun getFeedImages(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/getFeedList")
    fun getFeedList(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/getFeedNotifyList")
    fun getFeedNotifyList(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/getFollowRoomList")
    fun getFollowRoomList(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/getGiftPanel")
    fun getGiftPanel(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/getGiftReceiveDetail")
    fun getGiftReceiveDetail(@Body body: RequestBody): Call<ResponseBody>

    /**
     * groupId is a Long query value; for example, 7 gives groupId=7.
     */
    @GET("api/getGroupChatAtMeMsgList")
    fun getGroupChatAtMeMsgList(@Query("groupId") groupId: Long): Call<ResponseBody>

    /**
     * Retrofit writes the Boolean as true or false in the query string.
     */
    @GET("api/getGroupChatFamilyDetail")
    fun getGroupChatFamilyDetail(@Query("familyId") familyId: Long, @Query("needTouristList") needTouristList: Boolean): Call<ResponseBody>

    /**
     * Four primitive query values, so none of them can be left out of the URL.
     */
    @GET("api/getGroupChatMemberList")
    fun getGroupChatMemberList(@Query("familyId") familyId: Long, @Query("memberType") memberType: Int, @Query("page") page: Int, @Query("size") size: Int): Call<ResponseBody>

    @POST("api/getIntimacyLevel")
    fun getIntimacyLevel(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/getInviteInfoDetails")
    fun getInviteInfoDetails(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/getLabelList")
    fun getLabelList(): Call<ResponseBody>

    @POST("api/getMineFeedList")
    fun getMineFeedList(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/getNetApiConfig")
    fun getNetApiConfig(): Call<ResponseBody>

    @POST("api/getNoReadNotify")
    fun getNoReadNotify(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/getPartyActivity")
    fun getPartyActivity(@Body body: RequestBody): Call<ResponseBody>

    /**
     * Paging only, with the page and size names used by the agency lists.
     */
    @GET("api/getPayTaskRewardHistory")
    fun getPayTaskRewardHistory(@Query("page") page: Int, @Query("size") size: Int): Call<ResponseBody>

    @POST("api/getPhoneCode")
    fun getPhoneCode(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/getPrettyPage")
    fun getPrettyPage(): Call<ResponseBody>

    @POST("api/getProfileData")
    fun getProfileData(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/getRallaLiaNext")
    fun getRallaLiaNext(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/getRecommendNewbie")
    fun getRecommendNewbie(): Call<ResponseBody>

    @POST("api/getRecommendUserListNoRoom")
    fun getRecommendUserListNoRoom(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/getRecordVideo")
    fun getRecordVideo(): Call<ResponseBody>

    @POST("api/getRoomBlackList")
    fun getRoomBlackList(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/getRoomBlackTotal")
    fun getRoomBlackTotal(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/getRoomList")
    fun getRoomList(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/getRoomMemberDetail")
    fun getRoomMemberDetail(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/getRoomMemberList")
    fun getRoomMemberList(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/getSignalConfig")
    fun getSignalConfig(): Call<ResponseBody>

    @POST("api/getSMatchConfig")
    fun getSMatchConfig(): Call<ResponseBody>

    @POST("api/getSobotConfig")
    fun getSobotConfig(): Call<ResponseBody>

    @POST("api/getTeamRole")
    fun getTeamRole(): Call<ResponseBody>

    @POST("api/getThemeList")
    fun getThemeList(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/getTopicList")
    fun getTopicList(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/getUnionInvitePageData")
    fun getUnionInvitePageData(): Call<ResponseBody>

    @POST("api/getUseInfo")
    fun getUseInfo(): Call<ResponseBody>

    /**
     * Both this and getUserInfoV2 take a body, and only the path tells them apart.
     */
    @POST("api/getUserInfoBatch")
    fun getUserInfoBatch(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/getUserInfoV2")
    fun getUserInfoV2(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/getUserMedalList")
    fun getUserMedalList(): Call<ResponseBody>

    @POST("api/getUserMiniCardData")
    fun getUserMiniCardData(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/getUserPhone")
    fun getUserPhone(): Call<ResponseBody>

    @POST("api/getUserPrinoLiaList")
    fun getUserPrinoLiaList(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/getUserSettingInfo")
    fun getUserSettingInfo(): Call<ResponseBody>

    @POST("api/getUserVehiclesWallList")
    fun getUserVehiclesWallList(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/getVelbeRioCardList")
    fun getVelbeRioCardList(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/getVideoConfig")
    fun getVideoConfig(): Call<ResponseBody>

    @POST("api/getVideoGuideImgs")
    fun getVideoGuideImgs(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/getVipInfo")
    fun getVipInfo(): Call<ResponseBody>

    @POST("api/getVisitorList")
    fun getVisitorList(@Body body: RequestBody): Call<ResponseBody>

    /**
     * Two Int query values, both always present.
     */
    @GET("api/getWelcomeNewbieTask")
    fun getWelcomeNewbieTask(@Query("incomeType") incomeType: Int, @Query("barType") barType: Int): Call<ResponseBody>

    @POST("api/giftReceiveDetails")
    fun giftReceiveDetails(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/groupChatConfig")
    fun groupChatConfig(): Call<ResponseBody>

    /**
     * The only String query value in this list. It is non-null, so it is always sent, and Retrofit
     * percent-encodes it, so callers pass the raw text.
     */
    @GET("api/groupChatMemberSearch")
    fun groupChatMemberSearch(@Query("key") key: String, @Query("memberType") memberType: Int, @Query("familyId") familyId: Long): Call<ResponseBody>

    @POST("api/imVoiceCall")
    fun imVoiceCall(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/likeFeed")
    fun likeFeed(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/listGifts")
    fun listGifts(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/liveness")
    fun liveness(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/loginByPhone")
    fun loginByPhone(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/loginByThirdParty")
    fun loginByThirdParty(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/logout")
    fun logout(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/logReport")
    fun logReport(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/matchGenderSet")
    fun matchGenderSet(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/matchingInviteText")
    fun matchingInviteText(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/matchingInviteVoice")
    fun matchingInviteVoice(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/matchSpeedUp")
    fun matchSpeedUp(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/miniCardInfo")
    fun miniCardInfo(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/mysteryOff")
    fun mysteryOff(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/openRoomLevel")
    fun openRoomLevel(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/partyCoinsEnvelopeList")
    fun partyCoinsEnvelopeList(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/payoutExchangeCarryout")
    fun payoutExchangeCarryout(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/phoneBind")
    fun phoneBind(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/phoneChangeBind")
    fun phoneChangeBind(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/phoneCheckCanBind")
    fun phoneCheckCanBind(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/prettyRefresh")
    fun prettyRefresh(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/prettySearch")
    fun prettySearch(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/prettySeize")
    fun prettySeize(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/prideLixRewardCheck")
    fun prideLixRewardCheck(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/queryTeamTask")
    fun queryTeamTask(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/rallaLiaPing")
    fun rallaLiaPing(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/readGroupChatAtMsg")
    fun readGroupChatAtMsg(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/recommendTeamList")
    fun recommendTeamList(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/redPacketClickReport")
    fun redPacketClickReport(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/redPacketRewardList")
    fun redPacketRewardList(@Body body: RequestBody): Call<ResponseBody>

    /**
     * Like every method here, this only builds the Call, and nothing is sent until execute or
     * enqueue. A Call runs once, so a retry needs clone().
     */
    @POST("api/refreshToken")
    fun refreshToken(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/registerByPhone")
    fun registerByPhone(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/relationList")
    fun relationList(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/removeRoomBlackList")
    fun removeRoomBlackList(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/removeRoomMember")
    fun removeRoomMember(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/report")
    fun report(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/reportNotifyRead")
    fun reportNotifyRead(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/reportTuring")
    fun reportTuring(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/roomDanMuChatSend")
    fun roomDanMuChatSend(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/roomFansList")
    fun roomFansList(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/roomFollow")
    fun roomFollow(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/roomRecallAllMembers")
    fun roomRecallAllMembers(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/roomSearchFans")
    fun roomSearchFans(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/roomSearchMember")
    fun roomSearchMember(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/roomSettings")
    fun roomSettings(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/roomSignIn")
    fun roomSignIn(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/roomSignList")
    fun roomSignList(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/roomUnFollow")
    fun roomUnFollow(@Body body: RequestBody): Call<ResponseBody>

    /**
     * Takes unionId as a Long, unlike the Int agency queries.
     */
    @GET("api/searchAgency")
    fun searchAgency(@Query("unionId") unionId: Long): Call<ResponseBody>

    @POST("api/searchRoom")
    fun searchRoom(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/searchRoomBlack")
    fun searchRoomBlack(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/searchUser")
    fun searchUser(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/sendComment")
    fun sendComment(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/sendFeed")
    fun sendFeed(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/sendGift")
    fun sendGift(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/sendGreetingGift")
    fun sendGreetingGift(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/sendGroupGift")
    fun sendGroupGift(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/sendJoinRoom")
    fun sendJoinRoom(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/sendRedPacket")
    fun sendRedPacket(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/sendRocketFuel")
    fun sendRocketFuel(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/setGreetingConfig")
    fun setGreetingConfig(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/shareRoom")
    fun shareRoom(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/shareRoomToAllFriends")
    fun shareRoomToAllFriends(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/shieldFeed")
    fun shieldFeed(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/startTextMatching")
    fun startTextMatching(@Body body: RequestBody): Call<ResponseBody>

    /**
     * Sent with an empty body, although startTextMatching and startVoiceMatching each take one.
     */
    @POST("api/startVideoMatching")
    fun startVideoMatching(): Call<ResponseBody>

    @POST("api/startVoiceMatching")
    fun startVoiceMatching(@Body body: RequestBody): Call<ResponseBody>

    /**
     * Stopping text and voice matching POSTs a body, while cancelVideoMatching above is a GET with
     * query values.
     */
    @POST("api/stopTextMatching")
    fun stopTextMatching(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/stopVoiceMatching")
    fun stopVoiceMatching(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/teamCaptainIndex")
    fun teamCaptainIndex(): Call<ResponseBody>

    @POST("api/teamInviteSelect")
    fun teamInviteSelect(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/teammateIndex")
    fun teammateIndex(): Call<ResponseBody>

    @POST("api/translateText")
    fun translateText(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/unbindTeam")
    fun unbindTeam(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/unionJoinCheck")
    fun unionJoinCheck(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/updateCustomerAvatar")
    fun updateCustomerAvatar(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/updateMyGreetingList")
    fun updateMyGreetingList(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/updatePhotoWall")
    fun updatePhotoWall(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/updateRelation")
    fun updateRelation(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/updateUserInfo")
    fun updateUserInfo(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/updateUserSettingInfo")
    fun updateUserSettingInfo(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/uploadRecordVideo")
    fun uploadRecordVideo(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/userEventReport")
    fun userEventReport(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/userLocationUpload")
    fun userLocationUpload(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/userQuickGreeting")
    fun userQuickGreeting(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/useVelbeRioCard")
    fun useVelbeRioCard(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/verifyPhoneVCode")
    fun verifyPhoneVCode(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/videoAdReward")
    fun videoAdReward(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/vipSubscribe")
    fun vipSubscribe(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/voiceCallHeartbeat")
    fun voiceCallHeartbeat(@Body body: RequestBody): Call<ResponseBody>

    /**
     * As with any OkHttp body, the caller must read the returned ResponseBody to the end or close
     * it, or its connection is not released.
     */
    @POST("api/walletBalanceTips")
    fun walletBalanceTips(@Body body: RequestBody): Call<ResponseBody>
}

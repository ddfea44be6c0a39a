/*
 * Defines SourceFrom, a protobuf lite enum that pairs each named constant with a fixed integer
 * wire number and converts in both directions. A constant's number goes out through getNumber, and
 * a number comes back through forNumber, a switch that returns the matching constant or null.
 * valueOf(int), the value map and the range verifier all call forNumber, so that switch is the one
 * lookup every inbound path uses. The UNRECOGNIZED constant holds -1, is never returned by
 * forNumber, and makes getNumber throw. The outer Source class has no state or instances; it only
 * holds the enum, whose constants each also have an int _VALUE field for use where an int constant
 * is needed.
 */
package unnamed;

/**
 * The class is final and its only constructor is private, so it has no subclasses and no
 * instances. Code reaches the enum by its qualified name Source.SourceFrom, and the nested enum is
 * implicitly static, so no Source object is needed to use it.
 */
public final class Source {
    /**
     * The constructor is empty and private, so nothing outside this class can create a Source.
     * Source holds no fields of its own; every piece of state in the file belongs to the
     * SourceFrom constants.
     */
    private Source() {
    }

/**
 * Protobuf enum {@code unnamed.Source.SourceFrom}
 */
public enum SourceFrom
        implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>SourceFromInvalid = 0;</code>
     */
    SourceFromInvalid(0),
    /**
     * <code>SourceFromIMPage = 1001;</code>
     */
    SourceFromIMPage(1001),
    /**
     * <code>SourceFromVoiceMatch = 1002;</code>
     */
    SourceFromVoiceMatch(1002),
    /**
     * <code>SourceFromTextMatch = 1003;</code>
     */
    SourceFromTextMatch(1003),
    /**
     * <code>SourceFromVoiceInvite = 1004;</code>
     */
    SourceFromVoiceInvite(1004),
    /**
     * <code>SourceFromTextInvite = 1005;</code>
     */
    SourceFromTextInvite(1005),
    /**
     * <code>SourceFromPartyRoom = 1006;</code>
     */
    SourceFromPartyRoom(1006),
    /**
     * <code>SourceFromMessageList = 1007;</code>
     */
    SourceFromMessageList(1007),
    /**
     * <code>SourceFromProfilePage = 1008;</code>
     */
    SourceFromProfilePage(1008),
    /**
     * <code>SourceFromNotification = 1009;</code>
     */
    SourceFromNotification(1009),
    /**
     * <code>SourceFromDeeplink = 1010;</code>
     */
    SourceFromDeeplink(1010),
    /**
     * <code>SourceFromFeedRecommendPage = 1011;</code>
     */
    SourceFromFeedRecommendPage(1011),
    /**
     * <code>SourceFromVisitorList = 1012;</code>
     */
    SourceFromVisitorList(1012),
    /**
     * <code>SourceFromPokeHome = 1013;</code>
     */
    SourceFromPokeHome(1013),
    /**
     * <code>SourceFromPokeProfileBubble = 1014;</code>
     */
    SourceFromPokeProfileBubble(1014),
    /**
     * <code>SourceFromFeedNewestPage = 1015;</code>
     */
    SourceFromFeedNewestPage(1015),
    /**
     * <code>SourceFromFeedFollowPage = 1016;</code>
     */
    SourceFromFeedFollowPage(1016),
    /**
     * <code>SourceFromPartyRoomPage = 1017;</code>
     */
    SourceFromPartyRoomPage(1017),
    /**
     * <code>SourceFromPartyRoomMorePage = 1018;</code>
     */
    SourceFromPartyRoomMorePage(1018),
    /**
     * <code>SourceFromPartyProfilePage = 1019;</code>
     */
    SourceFromPartyProfilePage(1019),
    /**
     * <code>SourceFromFeedDetailsPage = 1020;</code>
     */
    SourceFromFeedDetailsPage(1020),
    /**
     * <code>SourceFromFansList = 1021;</code>
     */
    SourceFromFansList(1021),
    /**
     * <code>SourceFromFollowList = 1022;</code>
     */
    SourceFromFollowList(1022),
    /**
     * <code>SourceFromFriendList = 1023;</code>
     */
    SourceFromFriendList(1023),
    /**
     * <code>SourceFromNotifyList = 1024;</code>
     */
    SourceFromNotifyList(1024),
    /**
     * <code>SourceFromPrinoLia = 1025;</code>
     */
    SourceFromPrinoLia(1025),
    /**
     * <code>SourceFromVipCallLimit = 1026;</code>
     */
    SourceFromVipCallLimit(1026),
    /**
     * <code>SourceFromVipCenter = 1027;</code>
     */
    SourceFromVipCenter(1027),
    /**
     * <code>SourceFromHome = 1028;</code>
     */
    SourceFromHome(1028),
    /**
     * <code>SourceFromBlackList = 1029;</code>
     */
    SourceFromBlackList(1029),
    /**
     * <code>SourceFromUserSearch = 1030;</code>
     */
    SourceFromUserSearch(1030),
    /**
     * <code>SourceFromIntimacyHome = 1031;</code>
     */
    SourceFromIntimacyHome(1031),
    /**
     * <code>SourceFromTopicHome = 1032;</code>
     */
    SourceFromTopicHome(1032),
    /**
     * <code>SourceFromLantaRenFriendList = 1033;</code>
     */
    SourceFromLantaRenFriendList(1033),
    /**
     * <code>SourceFromLantaRenFansList = 1034;</code>
     */
    SourceFromLantaRenFansList(1034),
    /**
     * <code>SourceFromLantaRenOnLineUserList = 1035;</code>
     */
    SourceFromLantaRenOnLineUserList(1035),
    /**
     * <code>SourceFromOwnerProfileMyRoom = 1036;</code>
     */
    SourceFromOwnerProfileMyRoom(1036),
    /**
     * <code>SourceFromOwnerProfileCurrentRoom = 1037;</code>
     */
    SourceFromOwnerProfileCurrentRoom(1037),
    /**
     * <code>SourceFromPartyRecommendPage = 1038;</code>
     */
    SourceFromPartyRecommendPage(1038),
    /**
     * <code>SourceFromPartyFollowPage = 1039;</code>
     */
    SourceFromPartyFollowPage(1039),
    /**
     * <code>SourceFromPartyMyRoomPage = 1040;</code>
     */
    SourceFromPartyMyRoomPage(1040),
    /**
     * <code>SourceFromSharePartyCard = 1041;</code>
     */
    SourceFromSharePartyCard(1041),
    /**
     * <code>SourceFromPartySearch = 1042;</code>
     */
    SourceFromPartySearch(1042),
    /**
     * <code>SourceFromPartyPageBanner = 1043;</code>
     */
    SourceFromPartyPageBanner(1043),
    /**
     * <code>SourceFromOfficialAccountIMPage = 1044;</code>
     */
    SourceFromOfficialAccountIMPage(1044),
    /**
     * <code>SourceFromMallPage = 1045;</code>
     */
    SourceFromMallPage(1045),
    /**
     * <code>SourceFromOldVersionSignalCard = 1046;</code>
     */
    SourceFromOldVersionSignalCard(1046),
    /**
     * <code>SourceFromEmptyBagPage = 1047;</code>
     */
    SourceFromEmptyBagPage(1047),
    /**
     * <code>SourceFromGreetingList = 1048;</code>
     */
    SourceFromGreetingList(1048),
    /**
     * <code>SourceFromIMHomePage = 1049;</code>
     */
    SourceFromIMHomePage(1049),
    /**
     * <code>SourceFromHotRank = 1050;</code>
     */
    SourceFromHotRank(1050),
    /**
     * <code>SourceFromCharmRank = 1051;</code>
     */
    SourceFromCharmRank(1051),
    /**
     * <code>SourceFromVipRank = 1052;</code>
     */
    SourceFromVipRank(1052),
    /**
     * <code>SourceFromTextDefaultPush = 1053;</code>
     */
    SourceFromTextDefaultPush(1053),
    /**
     * <code>SourceFromHeartbeatBell = 1054;</code>
     */
    SourceFromHeartbeatBell(1054),
    /**
     * <code>SourceFromGreetLimitPopWindow = 1055;</code>
     */
    SourceFromGreetLimitPopWindow(1055),
    /**
     * <code>SourceFromVoiceMatchLimitPopWindow = 1056;</code>
     */
    SourceFromVoiceMatchLimitPopWindow(1056),
    /**
     * <code>SourceFromVoiceSpeedLimitPopWindow = 1057;</code>
     */
    SourceFromVoiceSpeedLimitPopWindow(1057),
    /**
     * <code>SourceFromTextMatchLimitPopWindow = 1058;</code>
     */
    SourceFromTextMatchLimitPopWindow(1058),
    /**
     * <code>SourceFromTextSpeedLimitPopWindow = 1059;</code>
     */
    SourceFromTextSpeedLimitPopWindow(1059),
    /**
     * <code>SourceFromPartyActiveLoop = 1060;</code>
     */
    SourceFromPartyActiveLoop(1060),
    /**
     * <code>SourceFromPartyGiftBanner = 1061;</code>
     */
    SourceFromPartyGiftBanner(1061),
    /**
     * <code>SourceFromPartyPublicScreen = 1062;</code>
     */
    SourceFromPartyPublicScreen(1062),
    /**
     * <code>SourceFromGreedCat = 1063;</code>
     */
    SourceFromGreedCat(1063),
    /**
     * <code>SourceGreetingLimitPopWindow = 1064;</code>
     */
    SourceGreetingLimitPopWindow(1064),
    /**
     * <code>SourceGoldRainSendPage = 1066;</code>
     */
    SourceGoldRainSendPage(1066),
    /**
     * <code>SourceProfileCharmIcon = 1067;</code>
     */
    SourceProfileCharmIcon(1067),
    /**
     * <code>SourceMiniCardCharmIcon = 1068;</code>
     */
    SourceMiniCardCharmIcon(1068),
    /**
     * <code>SourceFromLantaRenLevel = 1069;</code>
     */
    SourceFromLantaRenLevel(1069),
    /**
     * <code>SourceFromCylaTiaDialog = 1070;</code>
     */
    SourceFromCylaTiaDialog(1070),
    /**
     * <code>SourceFromPartyVIPEmotion = 1071;</code>
     */
    SourceFromPartyVIPEmotion(1071),
    /**
     * <code>SourceFromPartyRechargePack = 1072;</code>
     */
    SourceFromPartyRechargePack(1072),
    /**
     * <code>SourceFromForceRemoveCPPage = 1073;</code>
     */
    SourceFromForceRemoveCPPage(1073),
    /**
     * <code>SourceFromIntimacyGrowTips = 1074;</code>
     */
    SourceFromIntimacyGrowTips(1074),
    /**
     * <code>SourceFromMyCPHomeIndex = 1075;</code>
     */
    SourceFromMyCPHomeIndex(1075),
    /**
     * <code>SourceFromCPRank = 1076;</code>
     */
    SourceFromCPRank(1076),
    /**
     * <code>SourceFromMallBag = 1077;</code>
     */
    SourceFromMallBag(1077),
    /**
     * <code>SourceFromCPSelectList = 1078;</code>
     */
    SourceFromCPSelectList(1078),
    /**
     * <code>SourceFromCPHomeIndex = 1079;</code>
     */
    SourceFromCPHomeIndex(1079),
    /**
     * <code>SourceFromRoomGlobalBroadcast = 1080;</code>
     */
    SourceFromRoomGlobalBroadcast(1080),
    /**
     * <code>SourceFromPartyImEntrance = 1081;</code>
     */
    SourceFromPartyImEntrance(1081),
    /**
     * <code>SourceFromPrizeDraw = 1082;</code>
     */
    SourceFromPrizeDraw(1082),
    /**
     * <code>SourceFromPartyGuide = 1083;</code>
     */
    SourceFromPartyGuide(1083),
    /**
     * <code>SourceFromPartyInfo = 1084;</code>
     */
    SourceFromPartyInfo(1084),
    /**
     * <code>SourceFromPartyMic = 1085;</code>
     */
    SourceFromPartyMic(1085),
    /**
     * <code>SourceFromProfileBackGround = 1086;</code>
     */
    SourceFromProfileBackGround(1086),
    /**
     * <code>SourceFromPrideLix = 1087;</code>
     */
    SourceFromPrideLix(1087),
    /**
     * <code>SourceFromRoomInnerRank = 1088;</code>
     */
    SourceFromRoomInnerRank(1088),
    /**
     * <code>SourceFromGameLudo = 1089;</code>
     */
    SourceFromGameLudo(1089),
    /**
     * <code>SourceFromPartyPkResult = 1090;</code>
     */
    SourceFromPartyPkResult(1090),
    /**
     * <code>SourceFromRichLevel = 1091;</code>
     */
    SourceFromRichLevel(1091),
    /**
     * <code>SourceFromRoomBarrage = 1092;</code>
     */
    SourceFromRoomBarrage(1092),
    /**
     * <code>SourceFromEditAvatar = 1093;</code>
     */
    SourceFromEditAvatar(1093),
    /**
     * <code>SourceFromPayBanner = 1094;</code>
     */
    SourceFromPayBanner(1094),
    /**
     * <code>SourceFromPkProgress = 1095;</code>
     */
    SourceFromPkProgress(1095),
    /**
     * <code>SourceFromPartyTask = 1096;</code>
     */
    SourceFromPartyTask(1096),
    /**
     * <code>SourceFromPartyGift = 1097;</code>
     */
    SourceFromPartyGift(1097),
    /**
     * <code>SourceFromPartyBadge = 1098;</code>
     */
    SourceFromPartyBadge(1098),
    /**
     * <code>SourceFromTodayFate = 1099;</code>
     */
    SourceFromTodayFate(1099),
    /**
     * <code>SourceFromPartyTabBangIcon = 1100;</code>
     */
    SourceFromPartyTabBangIcon(1100),
    /**
     * <code>SourceFromPartyMemberList = 1101;</code>
     */
    SourceFromPartyMemberList(1101),
    /**
     * <code>SourceFromPartyMemberJoinPrivileges = 1102;</code>
     */
    SourceFromPartyMemberJoinPrivileges(1102),
    /**
     * <code>SourceFromPartyJoinMemberListPage = 1103;</code>
     */
    SourceFromPartyJoinMemberListPage(1103),
    /**
     * <code>SourceFromGiftRing = 1104;</code>
     */
    SourceFromGiftRing(1104),
    /**
     * <code>SourceFromPartyLottery = 1105;</code>
     */
    SourceFromPartyLottery(1105),
    /**
     * <code>SourceFromPartyLuckyGift = 1106;</code>
     */
    SourceFromPartyLuckyGift(1106),
    /**
     * <code>SourceFromPartyGiftBagTab = 1107;</code>
     */
    SourceFromPartyGiftBagTab(1107),
    /**
     * <code>SourceFromPartyGiftRingTab = 1108;</code>
     */
    SourceFromPartyGiftRingTab(1108),
    /**
     * <code>SourceFromImGiftBagTab = 1109;</code>
     */
    SourceFromImGiftBagTab(1109),
    /**
     * <code>SourceFromImGiftRingTab = 1110;</code>
     */
    SourceFromImGiftRingTab(1110),
    /**
     * <code>SourceFromPrideLixBroadcast = 1111;</code>
     */
    SourceFromPrideLixBroadcast(1111),
    /**
     * <code>SourceFromRallaLia = 1112;</code>
     */
    SourceFromRallaLia(1112),
    /**
     * <code>SourceFromPartyGiftList = 1113;</code>
     */
    SourceFromPartyGiftList(1113),
    /**
     * <code>SourceFromImGift = 1114;</code>
     */
    SourceFromImGift(1114),
    /**
     * <code>SourceFromMatchGift = 1115;</code>
     */
    SourceFromMatchGift(1115),
    /**
     * <code>SourceFromRechargeCenter = 1116;</code>
     */
    SourceFromRechargeCenter(1116),
    /**
     * <code>SourceFromChatTopRoomList = 1117;</code>
     */
    SourceFromChatTopRoomList(1117),
    /**
     * <code>SourceFromRideShowPage = 1118;</code>
     */
    SourceFromRideShowPage(1118),
    /**
     * <code>SourceFromUserContributeRank = 1119;</code>
     */
    SourceFromUserContributeRank(1119),
    /**
     * <code>SourceFromPiggyBankDialog = 1120;</code>
     */
    SourceFromPiggyBankDialog(1120),
    /**
     * <code>SourceFromTaskCenter = 1121;</code>
     */
    SourceFromTaskCenter(1121),
    /**
     * <code>SourceFromPartyRightPanel = 1122;</code>
     */
    SourceFromPartyRightPanel(1122),
    /**
     * <code>SourceFromCharmUpDialog = 1123;</code>
     */
    SourceFromCharmUpDialog(1123),
    /**
     * <code>SourceFromRallaLiaGuide = 1124;</code>
     */
    SourceFromRallaLiaGuide(1124),
    /**
     * <code>SourceFromRallaLiaFinishPage = 1125;</code>
     */
    SourceFromRallaLiaFinishPage(1125),
    /**
     * <code>SourceFromVideoCall = 1126;</code>
     */
    SourceFromVideoCall(1126),
    /**
     * <code>SourceFromStrangerWireMsgPage = 1127;</code>
     */
    SourceFromStrangerWireMsgPage(1127),
    /**
     * <code>SourceFromVideoCallInviteTipPage = 1128;</code>
     */
    SourceFromVideoCallInviteTipPage(1128),
    /**
     * <code>SourceFromRealAvatarGuideDialog = 1129;</code>
     */
    SourceFromRealAvatarGuideDialog(1129),
    /**
     * <code>SourceFromInvitePartyDialog = 1130;</code>
     */
    SourceFromInvitePartyDialog(1130),
    /**
     * <code>SourceFromHomeRecommendCard = 1131;</code>
     */
    SourceFromHomeRecommendCard(1131),
    /**
     * <code>SourceFromSendGiftRank = 1132;</code>
     */
    SourceFromSendGiftRank(1132),
    /**
     * <code>SourceFromAgentList = 1133;</code>
     */
    SourceFromAgentList(1133),
    /**
     * <code>SourceFromAggregation = 1134;</code>
     */
    SourceFromAggregation(1134),
    /**
     * <code>SourceFromPartyTab = 1135;</code>
     */
    SourceFromPartyTab(1135),
    /**
     * <code>SourceFromGoldRainBroadCast = 1136;</code>
     */
    SourceFromGoldRainBroadCast(1136),
    /**
     * <code>SourceFromBuyVipGoldNotEnough = 1137;</code>
     */
    SourceFromBuyVipGoldNotEnough(1137),
    /**
     * <code>SourceFromAggregationFloatingWindow = 1138;</code>
     */
    SourceFromAggregationFloatingWindow(1138),
    /**
     * <code>SourceFromExchangeCoinsDialog = 1140;</code>
     */
    SourceFromExchangeCoinsDialog(1140),
    /**
     * <code>SourceFromRechargeCenterFloatingWindow = 1142;</code>
     */
    SourceFromRechargeCenterFloatingWindow(1142),
    /**
     * <code>SourceFromVelbeRio = 1144;</code>
     */
    SourceFromVelbeRio(1144),
    /**
     * <code>SourceFromAgencyHall = 1145;</code>
     */
    SourceFromAgencyHall(1145),
    /**
     * <code>SourceFromAgencyRank = 1146;</code>
     */
    SourceFromAgencyRank(1146),
    /**
     * <code>SourceFromAgencySearch = 1147;</code>
     */
    SourceFromAgencySearch(1147),
    /**
     * <code>SourceFromAgencyDetail = 1148;</code>
     */
    SourceFromAgencyDetail(1148),
    /**
     * <code>SourceFromAgencyCreate = 1149;</code>
     */
    SourceFromAgencyCreate(1149),
    /**
     * <code>SourceFromHomeFeatureList = 1150;</code>
     */
    SourceFromHomeFeatureList(1150),
    /**
     * <code>SourceFromChatNotEnough = 1151;</code>
     */
    SourceFromChatNotEnough(1151),
    /**
     * <code>SourceFromStartVoiceCallNotEnough = 1152;</code>
     */
    SourceFromStartVoiceCallNotEnough(1152),
    /**
     * <code>SourceFromVoiceCallingNotEnough = 1153;</code>
     */
    SourceFromVoiceCallingNotEnough(1153),
    /**
     * <code>SourceFromRank = 1154;</code>
     */
    SourceFromRank(1154),
    /**
     * <code>SourceFromImPicWall = 1155;</code>
     */
    SourceFromImPicWall(1155),
    /**
     * <code>SourceFromFamilyGroupIm = 1156;</code>
     */
    SourceFromFamilyGroupIm(1156),
    /**
     * <code>SourceFromFamilyList = 1157;</code>
     */
    SourceFromFamilyList(1157),
    /**
     * <code>SourceFromFamilyPage = 1158;</code>
     */
    SourceFromFamilyPage(1158),
    /**
     * <code>SourceFromFamilySetting = 1159;</code>
     */
    SourceFromFamilySetting(1159),
    /**
     * <code>SourceFromFamilyMiniCard = 1160;</code>
     */
    SourceFromFamilyMiniCard(1160),
    /**
     * <code>SourceFromFamilySearch = 1161;</code>
     */
    SourceFromFamilySearch(1161),
    /**
     * <code>SourceFromFamilyCreate = 1162;</code>
     */
    SourceFromFamilyCreate(1162),
    /**
     * <code>SourceFromFamilyAggregation = 1163;</code>
     */
    SourceFromFamilyAggregation(1163),
    /**
     * <code>SourceFromUserPrivacySetting = 1164;</code>
     */
    SourceFromUserPrivacySetting(1164),
    /**
     * <code>SourceFromRecommendUserCard = 1165;</code>
     */
    SourceFromRecommendUserCard(1165),
    /**
     * <code>SourceFromFamilyFeed = 1166;</code>
     */
    SourceFromFamilyFeed(1166),
    /**
     * <code>SourceFromFamilyTask = 1167;</code>
     */
    SourceFromFamilyTask(1167),
    /**
     * <code>SourceFromUpSeatErrorDialog = 1168;</code>
     */
    SourceFromUpSeatErrorDialog(1168),
    /**
     * <code>SourceFromGroupChatSysMessage = 1169;</code>
     */
    SourceFromGroupChatSysMessage(1169),
    /**
     * <code>SourceFromGroupChatRoomShare = 1170;</code>
     */
    SourceFromGroupChatRoomShare(1170),
    /**
     * <code>SourceFromFirstFinishTaskAlert = 1171;</code>
     */
    SourceFromFirstFinishTaskAlert(1171),
    /**
     * <code>SourceFromRocketFuelRank = 1172;</code>
     */
    SourceFromRocketFuelRank(1172),
    /**
     * <code>SourceFromOasis = 1173;</code>
     */
    SourceFromOasis(1173),
    /**
     * <code>SourceFromPartyCallNotice = 1174;</code>
     */
    SourceFromPartyCallNotice(1174),
    /**
     * <code>SourceFromPartyCallInPush = 1175;</code>
     */
    SourceFromPartyCallInPush(1175),
    /**
     * <code>SourceFromDANMU = 1177;</code>
     */
    SourceFromDANMU(1177),
    /**
     * <code>SourceFromRocketBroadcast = 1180;</code>
     */
    SourceFromRocketBroadcast(1180),
    /**
     * UNRECOGNIZED is for a wire number that matched no declared constant. Its -1 is never
     * exposed: forNumber(-1) reaches the default branch and returns null, isInRange(-1) is false,
     * and getNumber throws for this constant. Any code that holds a SourceFrom that may have come
     * from unknown input must compare it with UNRECOGNIZED before calling getNumber. Its ordinal
     * is the last one, after the constant for 1180.
     */
    UNRECOGNIZED(-1),
    /**
     * The semicolon closes the constant list so that fields, methods and the constructor can
     * follow. A new constant goes above it. It also needs its own _VALUE field and a matching case
     * in forNumber; without that case, its number decodes to null and fails isInRange.
     */
    ;

    /**
     * <code>SourceFromInvalid = 0;</code>
     */
    public static final int SourceFromInvalid_VALUE = 0;
    /**
     * <code>SourceFromIMPage = 1001;</code>
     */
    public static final int SourceFromIMPage_VALUE = 1001;
    /**
     * <code>SourceFromVoiceMatch = 1002;</code>
     */
    public static final int SourceFromVoiceMatch_VALUE = 1002;
    /**
     * <code>SourceFromTextMatch = 1003;</code>
     */
    public static final int SourceFromTextMatch_VALUE = 1003;
    /**
     * <code>SourceFromVoiceInvite = 1004;</code>
     */
    public static final int SourceFromVoiceInvite_VALUE = 1004;
    /**
     * <code>SourceFromTextInvite = 1005;</code>
     */
    public static final int SourceFromTextInvite_VALUE = 1005;
    /**
     * <code>SourceFromPartyRoom = 1006;</code>
     */
    public static final int SourceFromPartyRoom_VALUE = 1006;
    /**
     * <code>SourceFromMessageList = 1007;</code>
     */
    public static final int SourceFromMessageList_VALUE = 1007;
    /**
     * <code>SourceFromProfilePage = 1008;</code>
     */
    public static final int SourceFromProfilePage_VALUE = 1008;
    /**
     * <code>SourceFromNotification = 1009;</code>
     */
    public static final int SourceFromNotification_VALUE = 1009;
    /**
     * <code>SourceFromDeeplink = 1010;</code>
     */
    public static final int SourceFromDeeplink_VALUE = 1010;
    /**
     * <code>SourceFromFeedRecommendPage = 1011;</code>
     */
    public static final int SourceFromFeedRecommendPage_VALUE = 1011;
    /**
     * <code>SourceFromVisitorList = 1012;</code>
     */
    public static final int SourceFromVisitorList_VALUE = 1012;
    /**
     * <code>SourceFromPokeHome = 1013;</code>
     */
    public static final int SourceFromPokeHome_VALUE = 1013;
    /**
     * <code>SourceFromPokeProfileBubble = 1014;</code>
     */
    public static final int SourceFromPokeProfileBubble_VALUE = 1014;
    /**
     * <code>SourceFromFeedNewestPage = 1015;</code>
     */
    public static final int SourceFromFeedNewestPage_VALUE = 1015;
    /**
     * <code>SourceFromFeedFollowPage = 1016;</code>
     */
    public static final int SourceFromFeedFollowPage_VALUE = 1016;
    /**
     * <code>SourceFromPartyRoomPage = 1017;</code>
     */
    public static final int SourceFromPartyRoomPage_VALUE = 1017;
    /**
     * <code>SourceFromPartyRoomMorePage = 1018;</code>
     */
    public static final int SourceFromPartyRoomMorePage_VALUE = 1018;
    /**
     * <code>SourceFromPartyProfilePage = 1019;</code>
     */
    public static final int SourceFromPartyProfilePage_VALUE = 1019;
    /**
     * <code>SourceFromFeedDetailsPage = 1020;</code>
     */
    public static final int SourceFromFeedDetailsPage_VALUE = 1020;
    /**
     * <code>SourceFromFansList = 1021;</code>
     */
    public static final int SourceFromFansList_VALUE = 1021;
    /**
     * <code>SourceFromFollowList = 1022;</code>
     */
    public static final int SourceFromFollowList_VALUE = 1022;
    /**
     * <code>SourceFromFriendList = 1023;</code>
     */
    public static final int SourceFromFriendList_VALUE = 1023;
    /**
     * <code>SourceFromNotifyList = 1024;</code>
     */
    public static final int SourceFromNotifyList_VALUE = 1024;
    /**
     * <code>SourceFromPrinoLia = 1025;</code>
     */
    public static final int SourceFromPrinoLia_VALUE = 1025;
    /**
     * <code>SourceFromVipCallLimit = 1026;</code>
     */
    public static final int SourceFromVipCallLimit_VALUE = 1026;
    /**
     * <code>SourceFromVipCenter = 1027;</code>
     */
    public static final int SourceFromVipCenter_VALUE = 1027;
    /**
     * <code>SourceFromHome = 1028;</code>
     */
    public static final int SourceFromHome_VALUE = 1028;
    /**
     * <code>SourceFromBlackList = 1029;</code>
     */
    public static final int SourceFromBlackList_VALUE = 1029;
    /**
     * <code>SourceFromUserSearch = 1030;</code>
     */
    public static final int SourceFromUserSearch_VALUE = 1030;
    /**
     * <code>SourceFromIntimacyHome = 1031;</code>
     */
    public static final int SourceFromIntimacyHome_VALUE = 1031;
    /**
     * <code>SourceFromTopicHome = 1032;</code>
     */
    public static final int SourceFromTopicHome_VALUE = 1032;
    /**
     * <code>SourceFromLantaRenFriendList = 1033;</code>
     */
    public static final int SourceFromLantaRenFriendList_VALUE = 1033;
    /**
     * <code>SourceFromLantaRenFansList = 1034;</code>
     */
    public static final int SourceFromLantaRenFansList_VALUE = 1034;
    /**
     * <code>SourceFromLantaRenOnLineUserList = 1035;</code>
     */
    public static final int SourceFromLantaRenOnLineUserList_VALUE = 1035;
    /**
     * <code>SourceFromOwnerProfileMyRoom = 1036;</code>
     */
    public static final int SourceFromOwnerProfileMyRoom_VALUE = 1036;
    /**
     * <code>SourceFromOwnerProfileCurrentRoom = 1037;</code>
     */
    public static final int SourceFromOwnerProfileCurrentRoom_VALUE = 1037;
    /**
     * <code>SourceFromPartyRecommendPage = 1038;</code>
     */
    public static final int SourceFromPartyRecommendPage_VALUE = 1038;
    /**
     * <code>SourceFromPartyFollowPage = 1039;</code>
     */
    public static final int SourceFromPartyFollowPage_VALUE = 1039;
    /**
     * <code>SourceFromPartyMyRoomPage = 1040;</code>
     */
    public static final int SourceFromPartyMyRoomPage_VALUE = 1040;
    /**
     * <code>SourceFromSharePartyCard = 1041;</code>
     */
    public static final int SourceFromSharePartyCard_VALUE = 1041;
    /**
     * <code>SourceFromPartySearch = 1042;</code>
     */
    public static final int SourceFromPartySearch_VALUE = 1042;
    /**
     * <code>SourceFromPartyPageBanner = 1043;</code>
     */
    public static final int SourceFromPartyPageBanner_VALUE = 1043;
    /**
     * <code>SourceFromOfficialAccountIMPage = 1044;</code>
     */
    public static final int SourceFromOfficialAccountIMPage_VALUE = 1044;
    /**
     * <code>SourceFromMallPage = 1045;</code>
     */
    public static final int SourceFromMallPage_VALUE = 1045;
    /**
     * <code>SourceFromOldVersionSignalCard = 1046;</code>
     */
    public static final int SourceFromOldVersionSignalCard_VALUE = 1046;
    /**
     * <code>SourceFromEmptyBagPage = 1047;</code>
     */
    public static final int SourceFromEmptyBagPage_VALUE = 1047;
    /**
     * <code>SourceFromGreetingList = 1048;</code>
     */
    public static final int SourceFromGreetingList_VALUE = 1048;
    /**
     * <code>SourceFromIMHomePage = 1049;</code>
     */
    public static final int SourceFromIMHomePage_VALUE = 1049;
    /**
     * <code>SourceFromHotRank = 1050;</code>
     */
    public static final int SourceFromHotRank_VALUE = 1050;
    /**
     * <code>SourceFromCharmRank = 1051;</code>
     */
    public static final int SourceFromCharmRank_VALUE = 1051;
    /**
     * <code>SourceFromVipRank = 1052;</code>
     */
    public static final int SourceFromVipRank_VALUE = 1052;
    /**
     * <code>SourceFromTextDefaultPush = 1053;</code>
     */
    public static final int SourceFromTextDefaultPush_VALUE = 1053;
    /**
     * <code>SourceFromHeartbeatBell = 1054;</code>
     */
    public static final int SourceFromHeartbeatBell_VALUE = 1054;
    /**
     * <code>SourceFromGreetLimitPopWindow = 1055;</code>
     */
    public static final int SourceFromGreetLimitPopWindow_VALUE = 1055;
    /**
     * <code>SourceFromVoiceMatchLimitPopWindow = 1056;</code>
     */
    public static final int SourceFromVoiceMatchLimitPopWindow_VALUE = 1056;
    /**
     * <code>SourceFromVoiceSpeedLimitPopWindow = 1057;</code>
     */
    public static final int SourceFromVoiceSpeedLimitPopWindow_VALUE = 1057;
    /**
     * <code>SourceFromTextMatchLimitPopWindow = 1058;</code>
     */
    public static final int SourceFromTextMatchLimitPopWindow_VALUE = 1058;
    /**
     * <code>SourceFromTextSpeedLimitPopWindow = 1059;</code>
     */
    public static final int SourceFromTextSpeedLimitPopWindow_VALUE = 1059;
    /**
     * <code>SourceFromPartyActiveLoop = 1060;</code>
     */
    public static final int SourceFromPartyActiveLoop_VALUE = 1060;
    /**
     * <code>SourceFromPartyGiftBanner = 1061;</code>
     */
    public static final int SourceFromPartyGiftBanner_VALUE = 1061;
    /**
     * <code>SourceFromPartyPublicScreen = 1062;</code>
     */
    public static final int SourceFromPartyPublicScreen_VALUE = 1062;
    /**
     * <code>SourceFromGreedCat = 1063;</code>
     */
    public static final int SourceFromGreedCat_VALUE = 1063;
    /**
     * <code>SourceGreetingLimitPopWindow = 1064;</code>
     */
    public static final int SourceGreetingLimitPopWindow_VALUE = 1064;
    /**
     * <code>SourceGoldRainSendPage = 1066;</code>
     */
    public static final int SourceGoldRainSendPage_VALUE = 1066;
    /**
     * <code>SourceProfileCharmIcon = 1067;</code>
     */
    public static final int SourceProfileCharmIcon_VALUE = 1067;
    /**
     * <code>SourceMiniCardCharmIcon = 1068;</code>
     */
    public static final int SourceMiniCardCharmIcon_VALUE = 1068;
    /**
     * <code>SourceFromLantaRenLevel = 1069;</code>
     */
    public static final int SourceFromLantaRenLevel_VALUE = 1069;
    /**
     * <code>SourceFromCylaTiaDialog = 1070;</code>
     */
    public static final int SourceFromCylaTiaDialog_VALUE = 1070;
    /**
     * <code>SourceFromPartyVIPEmotion = 1071;</code>
     */
    public static final int SourceFromPartyVIPEmotion_VALUE = 1071;
    /**
     * <code>SourceFromPartyRechargePack = 1072;</code>
     */
    public static final int SourceFromPartyRechargePack_VALUE = 1072;
    /**
     * <code>SourceFromForceRemoveCPPage = 1073;</code>
     */
    public static final int SourceFromForceRemoveCPPage_VALUE = 1073;
    /**
     * <code>SourceFromIntimacyGrowTips = 1074;</code>
     */
    public static final int SourceFromIntimacyGrowTips_VALUE = 1074;
    /**
     * <code>SourceFromMyCPHomeIndex = 1075;</code>
     */
    public static final int SourceFromMyCPHomeIndex_VALUE = 1075;
    /**
     * <code>SourceFromCPRank = 1076;</code>
     */
    public static final int SourceFromCPRank_VALUE = 1076;
    /**
     * <code>SourceFromMallBag = 1077;</code>
     */
    public static final int SourceFromMallBag_VALUE = 1077;
    /**
     * <code>SourceFromCPSelectList = 1078;</code>
     */
    public static final int SourceFromCPSelectList_VALUE = 1078;
    /**
     * <code>SourceFromCPHomeIndex = 1079;</code>
     */
    public static final int SourceFromCPHomeIndex_VALUE = 1079;
    /**
     * <code>SourceFromRoomGlobalBroadcast = 1080;</code>
     */
    public static final int SourceFromRoomGlobalBroadcast_VALUE = 1080;
    /**
     * <code>SourceFromPartyImEntrance = 1081;</code>
     */
    public static final int SourceFromPartyImEntrance_VALUE = 1081;
    /**
     * <code>SourceFromPrizeDraw = 1082;</code>
     */
    public static final int SourceFromPrizeDraw_VALUE = 1082;
    /**
     * <code>SourceFromPartyGuide = 1083;</code>
     */
    public static final int SourceFromPartyGuide_VALUE = 1083;
    /**
     * <code>SourceFromPartyInfo = 1084;</code>
     */
    public static final int SourceFromPartyInfo_VALUE = 1084;
    /**
     * <code>SourceFromPartyMic = 1085;</code>
     */
    public static final int SourceFromPartyMic_VALUE = 1085;
    /**
     * <code>SourceFromProfileBackGround = 1086;</code>
     */
    public static final int SourceFromProfileBackGround_VALUE = 1086;
    /**
     * <code>SourceFromPrideLix = 1087;</code>
     */
    public static final int SourceFromPrideLix_VALUE = 1087;
    /**
     * <code>SourceFromRoomInnerRank = 1088;</code>
     */
    public static final int SourceFromRoomInnerRank_VALUE = 1088;
    /**
     * <code>SourceFromGameLudo = 1089;</code>
     */
    public static final int SourceFromGameLudo_VALUE = 1089;
    /**
     * <code>SourceFromPartyPkResult = 1090;</code>
     */
    public static final int SourceFromPartyPkResult_VALUE = 1090;
    /**
     * <code>SourceFromRichLevel = 1091;</code>
     */
    public static final int SourceFromRichLevel_VALUE = 1091;
    /**
     * <code>SourceFromRoomBarrage = 1092;</code>
     */
    public static final int SourceFromRoomBarrage_VALUE = 1092;
    /**
     * <code>SourceFromEditAvatar = 1093;</code>
     */
    public static final int SourceFromEditAvatar_VALUE = 1093;
    /**
     * <code>SourceFromPayBanner = 1094;</code>
     */
    public static final int SourceFromPayBanner_VALUE = 1094;
    /**
     * <code>SourceFromPkProgress = 1095;</code>
     */
    public static final int SourceFromPkProgress_VALUE = 1095;
    /**
     * <code>SourceFromPartyTask = 1096;</code>
     */
    public static final int SourceFromPartyTask_VALUE = 1096;
    /**
     * <code>SourceFromPartyGift = 1097;</code>
     */
    public static final int SourceFromPartyGift_VALUE = 1097;
    /**
     * <code>SourceFromPartyBadge = 1098;</code>
     */
    public static final int SourceFromPartyBadge_VALUE = 1098;
    /**
     * <code>SourceFromTodayFate = 1099;</code>
     */
    public static final int SourceFromTodayFate_VALUE = 1099;
    /**
     * <code>SourceFromPartyTabBangIcon = 1100;</code>
     */
    public static final int SourceFromPartyTabBangIcon_VALUE = 1100;
    /**
     * <code>SourceFromPartyMemberList = 1101;</code>
     */
    public static final int SourceFromPartyMemberList_VALUE = 1101;
    /**
     * <code>SourceFromPartyMemberJoinPrivileges = 1102;</code>
     */
    public static final int SourceFromPartyMemberJoinPrivileges_VALUE = 1102;
    /**
     * <code>SourceFromPartyJoinMemberListPage = 1103;</code>
     */
    public static final int SourceFromPartyJoinMemberListPage_VALUE = 1103;
    /**
     * <code>SourceFromGiftRing = 1104;</code>
     */
    public static final int SourceFromGiftRing_VALUE = 1104;
    /**
     * <code>SourceFromPartyLottery = 1105;</code>
     */
    public static final int SourceFromPartyLottery_VALUE = 1105;
    /**
     * <code>SourceFromPartyLuckyGift = 1106;</code>
     */
    public static final int SourceFromPartyLuckyGift_VALUE = 1106;
    /**
     * <code>SourceFromPartyGiftBagTab = 1107;</code>
     */
    public static final int SourceFromPartyGiftBagTab_VALUE = 1107;
    /**
     * <code>SourceFromPartyGiftRingTab = 1108;</code>
     */
    public static final int SourceFromPartyGiftRingTab_VALUE = 1108;
    /**
     * <code>SourceFromImGiftBagTab = 1109;</code>
     */
    public static final int SourceFromImGiftBagTab_VALUE = 1109;
    /**
     * <code>SourceFromImGiftRingTab = 1110;</code>
     */
    public static final int SourceFromImGiftRingTab_VALUE = 1110;
    /**
     * <code>SourceFromPrideLixBroadcast = 1111;</code>
     */
    public static final int SourceFromPrideLixBroadcast_VALUE = 1111;
    /**
     * <code>SourceFromRallaLia = 1112;</code>
     */
    public static final int SourceFromRallaLia_VALUE = 1112;
    /**
     * <code>SourceFromPartyGiftList = 1113;</code>
     */
    public static final int SourceFromPartyGiftList_VALUE = 1113;
    /**
     * <code>SourceFromImGift = 1114;</code>
     */
    public static final int SourceFromImGift_VALUE = 1114;
    /**
     * <code>SourceFromMatchGift = 1115;</code>
     */
    public static final int SourceFromMatchGift_VALUE = 1115;
    /**
     * <code>SourceFromRechargeCenter = 1116;</code>
     */
    public static final int SourceFromRechargeCenter_VALUE = 1116;
    /**
     * <code>SourceFromChatTopRoomList = 1117;</code>
     */
    public static final int SourceFromChatTopRoomList_VALUE = 1117;
    /**
     * <code>SourceFromRideShowPage = 1118;</code>
     */
    public static final int SourceFromRideShowPage_VALUE = 1118;
    /**
     * <code>SourceFromUserContributeRank = 1119;</code>
     */
    public static final int SourceFromUserContributeRank_VALUE = 1119;
    /**
     * <code>SourceFromPiggyBankDialog = 1120;</code>
     */
    public static final int SourceFromPiggyBankDialog_VALUE = 1120;
    /**
     * <code>SourceFromTaskCenter = 1121;</code>
     */
    public static final int SourceFromTaskCenter_VALUE = 1121;
    /**
     * <code>SourceFromPartyRightPanel = 1122;</code>
     */
    public static final int SourceFromPartyRightPanel_VALUE = 1122;
    /**
     * <code>SourceFromCharmUpDialog = 1123;</code>
     */
    public static final int SourceFromCharmUpDialog_VALUE = 1123;
    /**
     * <code>SourceFromRallaLiaGuide = 1124;</code>
     */
    public static final int SourceFromRallaLiaGuide_VALUE = 1124;
    /**
     * <code>SourceFromRallaLiaFinishPage = 1125;</code>
     */
    public static final int SourceFromRallaLiaFinishPage_VALUE = 1125;
    /**
     * <code>SourceFromVideoCall = 1126;</code>
     */
    public static final int SourceFromVideoCall_VALUE = 1126;
    /**
     * <code>SourceFromStrangerWireMsgPage = 1127;</code>
     */
    public static final int SourceFromStrangerWireMsgPage_VALUE = 1127;
    /**
     * <code>SourceFromVideoCallInviteTipPage = 1128;</code>
     */
    public static final int SourceFromVideoCallInviteTipPage_VALUE = 1128;
    /**
     * <code>SourceFromRealAvatarGuideDialog = 1129;</code>
     */
    public static final int SourceFromRealAvatarGuideDialog_VALUE = 1129;
    /**
     * <code>SourceFromInvitePartyDialog = 1130;</code>
     */
    public static final int SourceFromInvitePartyDialog_VALUE = 1130;
    /**
     * <code>SourceFromHomeRecommendCard = 1131;</code>
     */
    public static final int SourceFromHomeRecommendCard_VALUE = 1131;
    /**
     * <code>SourceFromSendGiftRank = 1132;</code>
     */
    public static final int SourceFromSendGiftRank_VALUE = 1132;
    /**
     * <code>SourceFromAgentList = 1133;</code>
     */
    public static final int SourceFromAgentList_VALUE = 1133;
    /**
     * <code>SourceFromAggregation = 1134;</code>
     */
    public static final int SourceFromAggregation_VALUE = 1134;
    /**
     * <code>SourceFromPartyTab = 1135;</code>
     */
    public static final int SourceFromPartyTab_VALUE = 1135;
    /**
     * <code>SourceFromGoldRainBroadCast = 1136;</code>
     */
    public static final int SourceFromGoldRainBroadCast_VALUE = 1136;
    /**
     * <code>SourceFromBuyVipGoldNotEnough = 1137;</code>
     */
    public static final int SourceFromBuyVipGoldNotEnough_VALUE = 1137;
    /**
     * <code>SourceFromAggregationFloatingWindow = 1138;</code>
     */
    public static final int SourceFromAggregationFloatingWindow_VALUE = 1138;
    /**
     * <code>SourceFromExchangeCoinsDialog = 1140;</code>
     */
    public static final int SourceFromExchangeCoinsDialog_VALUE = 1140;
    /**
     * <code>SourceFromRechargeCenterFloatingWindow = 1142;</code>
     */
    public static final int SourceFromRechargeCenterFloatingWindow_VALUE = 1142;
    /**
     * <code>SourceFromVelbeRio = 1144;</code>
     */
    public static final int SourceFromVelbeRio_VALUE = 1144;
    /**
     * <code>SourceFromAgencyHall = 1145;</code>
     */
    public static final int SourceFromAgencyHall_VALUE = 1145;
    /**
     * <code>SourceFromAgencyRank = 1146;</code>
     */
    public static final int SourceFromAgencyRank_VALUE = 1146;
    /**
     * <code>SourceFromAgencySearch = 1147;</code>
     */
    public static final int SourceFromAgencySearch_VALUE = 1147;
    /**
     * <code>SourceFromAgencyDetail = 1148;</code>
     */
    public static final int SourceFromAgencyDetail_VALUE = 1148;
    /**
     * <code>SourceFromAgencyCreate = 1149;</code>
     */
    public static final int SourceFromAgencyCreate_VALUE = 1149;
    /**
     * <code>SourceFromHomeFeatureList = 1150;</code>
     */
    public static final int SourceFromHomeFeatureList_VALUE = 1150;
    /**
     * <code>SourceFromChatNotEnough = 1151;</code>
     */
    public static final int SourceFromChatNotEnough_VALUE = 1151;
    /**
     * <code>SourceFromStartVoiceCallNotEnough = 1152;</code>
     */
    public static final int SourceFromStartVoiceCallNotEnough_VALUE = 1152;
    /**
     * <code>SourceFromVoiceCallingNotEnough = 1153;</code>
     */
    public static final int SourceFromVoiceCallingNotEnough_VALUE = 1153;
    /**
     * <code>SourceFromRank = 1154;</code>
     */
    public static final int SourceFromRank_VALUE = 1154;
    /**
     * <code>SourceFromImPicWall = 1155;</code>
     */
    public static final int SourceFromImPicWall_VALUE = 1155;
    /**
     * <code>SourceFromFamilyGroupIm = 1156;</code>
     */
    public static final int SourceFromFamilyGroupIm_VALUE = 1156;
    /**
     * <code>SourceFromFamilyList = 1157;</code>
     */
    public static final int SourceFromFamilyList_VALUE = 1157;
    /**
     * <code>SourceFromFamilyPage = 1158;</code>
     */
    public static final int SourceFromFamilyPage_VALUE = 1158;
    /**
     * <code>SourceFromFamilySetting = 1159;</code>
     */
    public static final int SourceFromFamilySetting_VALUE = 1159;
    /**
     * <code>SourceFromFamilyMiniCard = 1160;</code>
     */
    public static final int SourceFromFamilyMiniCard_VALUE = 1160;
    /**
     * <code>SourceFromFamilySearch = 1161;</code>
     */
    public static final int SourceFromFamilySearch_VALUE = 1161;
    /**
     * <code>SourceFromFamilyCreate = 1162;</code>
     */
    public static final int SourceFromFamilyCreate_VALUE = 1162;
    /**
     * <code>SourceFromFamilyAggregation = 1163;</code>
     */
    public static final int SourceFromFamilyAggregation_VALUE = 1163;
    /**
     * <code>SourceFromUserPrivacySetting = 1164;</code>
     */
    public static final int SourceFromUserPrivacySetting_VALUE = 1164;
    /**
     * <code>SourceFromRecommendUserCard = 1165;</code>
     */
    public static final int SourceFromRecommendUserCard_VALUE = 1165;
    /**
     * <code>SourceFromFamilyFeed = 1166;</code>
     */
    public static final int SourceFromFamilyFeed_VALUE = 1166;
    /**
     * <code>SourceFromFamilyTask = 1167;</code>
     */
    public static final int SourceFromFamilyTask_VALUE = 1167;
    /**
     * <code>SourceFromUpSeatErrorDialog = 1168;</code>
     */
    public static final int SourceFromUpSeatErrorDialog_VALUE = 1168;
    /**
     * <code>SourceFromGroupChatSysMessage = 1169;</code>
     */
    public static final int SourceFromGroupChatSysMessage_VALUE = 1169;
    /**
     * <code>SourceFromGroupChatRoomShare = 1170;</code>
     */
    public static final int SourceFromGroupChatRoomShare_VALUE = 1170;
    /**
     * <code>SourceFromFirstFinishTaskAlert = 1171;</code>
     */
    public static final int SourceFromFirstFinishTaskAlert_VALUE = 1171;
    /**
     * <code>SourceFromRocketFuelRank = 1172;</code>
     */
    public static final int SourceFromRocketFuelRank_VALUE = 1172;
    /**
     * <code>SourceFromOasis = 1173;</code>
     */
    public static final int SourceFromOasis_VALUE = 1173;
    /**
     * <code>SourceFromPartyCallNotice = 1174;</code>
     */
    public static final int SourceFromPartyCallNotice_VALUE = 1174;
    /**
     * <code>SourceFromPartyCallInPush = 1175;</code>
     */
    public static final int SourceFromPartyCallInPush_VALUE = 1175;
    /**
     * <code>SourceFromDANMU = 1177;</code>
     */
    public static final int SourceFromDANMU_VALUE = 1177;
    /**
     * <code>SourceFromRocketBroadcast = 1180;</code>
     */
    public static final int SourceFromRocketBroadcast_VALUE = 1180;


    /**
     * getNumber returns the number the constructor stored; for example,
     * SourceFromDeeplink.getNumber() gives 1010. This number, not ordinal(), is the one that must
     * be stored or sent, because the two differ for every constant except SourceFromInvalid.
     * SourceFromIMPage has ordinal 1 but number 1001. Because the method is final, no constant can
     * override it, so each constant's number is always the one passed to its constructor.
     */
    @Override
    public final int getNumber() {
        // UNRECOGNIZED is the only constant whose stored number has no case in forNumber.
        // Returning its -1 would give a number that cannot come back as the same constant. This
        // identity check stops that before the field is read. Every declared constant fails the
        // comparison and falls through to the return.
        if (this == UNRECOGNIZED) {
            // Only UNRECOGNIZED reaches this throw. IllegalArgumentException is unchecked, so a
            // caller that passes on a parsed value without testing it gets the exception at run
            // time, not at compile time.
            throw new IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
        }
        // value is a final field set once in the constructor, so each constant's result never
        // changes between calls. For SourceFromRocketBroadcast it returns 1180, the largest
        // declared number. For SourceFromInvalid it returns 0.
        return value;
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static SourceFrom valueOf(int value) {
        // valueOf(int) only delegates to forNumber, so the two methods always give the same
        // result, including null for an unknown number such as 1065. It is an int overload. The
        // valueOf(String) that every Java enum has is a separate method: it looks up by constant
        // name and throws for an unknown name instead of returning null.
        return forNumber(value);
    }

    /**
     * forNumber maps a wire number to its constant through an explicit switch with one case per
     * declared number. Any number without a case returns null without throwing. That covers every
     * negative number, 1 through 1000, the holes 1065, 1139, 1141, 1143, 1176, 1178 and 1179, and
     * anything above 1180. -1 also returns null, not UNRECOGNIZED. The value map and the range
     * verifier both call this method, so a constant with no case here makes findValueByNumber
     * return null and isInRange return false for its number.
     */
    public static SourceFrom forNumber(int value) {
        // Each case label is compared with the argument exactly; there is no range arithmetic, so
        // neighbouring numbers are unrelated. For example, 1064 returns
        // SourceGreetingLimitPopWindow while 1065 reaches default. The cases run in ascending
        // order, the same order as the constants and _VALUE fields above. That order has no effect
        // on the result, but it makes a missing or mistyped label easy to see when the three lists
        // are compared.
        switch (value) {
            // 0 is the number protobuf gives an enum field that was never set. It maps to a real
            // constant, so a decoded default reads as SourceFromInvalid, not as null.
            case 0:
                // Because SourceFromInvalid is a declared constant, getNumber on it returns 0
                // without throwing. 0 is also the only declared number below 1001.
                return SourceFromInvalid;
            // Apart from 0, declared numbers start at 1001, so every number from 1 to 1000 has no
            // case and returns null from the default branch.
            case 1001:
                return SourceFromIMPage;
            case 1002:
                return SourceFromVoiceMatch;
            case 1003:
                return SourceFromTextMatch;
            case 1004:
                return SourceFromVoiceInvite;
            case 1005:
                return SourceFromTextInvite;
            case 1006:
                return SourceFromPartyRoom;
            case 1007:
                return SourceFromMessageList;
            // A number decoded as 1008 lands here and gives SourceFromProfilePage, and getNumber
            // on that constant returns 1008. Every case keeps this round trip: its label equals
            // the constructor argument of the constant it returns.
            case 1008:
                return SourceFromProfilePage;
            case 1009:
                return SourceFromNotification;
            case 1010:
                return SourceFromDeeplink;
            case 1011:
                return SourceFromFeedRecommendPage;
            case 1012:
                return SourceFromVisitorList;
            case 1013:
                return SourceFromPokeHome;
            case 1014:
                return SourceFromPokeProfileBubble;
            case 1015:
                return SourceFromFeedNewestPage;
            case 1016:
                return SourceFromFeedFollowPage;
            case 1017:
                return SourceFromPartyRoomPage;
            case 1018:
                return SourceFromPartyRoomMorePage;
            case 1019:
                return SourceFromPartyProfilePage;
            case 1020:
                return SourceFromFeedDetailsPage;
            case 1021:
                return SourceFromFansList;
            case 1022:
                return SourceFromFollowList;
            case 1023:
                return SourceFromFriendList;
            case 1024:
                return SourceFromNotifyList;
            case 1025:
                return SourceFromPrinoLia;
            case 1026:
                return SourceFromVipCallLimit;
            case 1027:
                return SourceFromVipCenter;
            case 1028:
                return SourceFromHome;
            // From 1001 up to 1064 the labels are consecutive with no holes. So far, each
            // constant's ordinal is its number minus 1000; this case, 1028, returns a constant
            // with ordinal 28.
            case 1029:
                return SourceFromBlackList;
            case 1030:
                return SourceFromUserSearch;
            case 1031:
                return SourceFromIntimacyHome;
            case 1032:
                return SourceFromTopicHome;
            case 1033:
                return SourceFromLantaRenFriendList;
            case 1034:
                return SourceFromLantaRenFansList;
            case 1035:
                return SourceFromLantaRenOnLineUserList;
            case 1036:
                return SourceFromOwnerProfileMyRoom;
            case 1037:
                return SourceFromOwnerProfileCurrentRoom;
            case 1038:
                return SourceFromPartyRecommendPage;
            case 1039:
                return SourceFromPartyFollowPage;
            case 1040:
                return SourceFromPartyMyRoomPage;
            case 1041:
                return SourceFromSharePartyCard;
            case 1042:
                return SourceFromPartySearch;
            case 1043:
                return SourceFromPartyPageBanner;
            case 1044:
                return SourceFromOfficialAccountIMPage;
            case 1045:
                return SourceFromMallPage;
            case 1046:
                return SourceFromOldVersionSignalCard;
            case 1047:
                return SourceFromEmptyBagPage;
            case 1048:
                return SourceFromGreetingList;
            case 1049:
                return SourceFromIMHomePage;
            case 1050:
                return SourceFromHotRank;
            case 1051:
                return SourceFromCharmRank;
            case 1052:
                return SourceFromVipRank;
            case 1053:
                return SourceFromTextDefaultPush;
            case 1054:
                return SourceFromHeartbeatBell;
            case 1055:
                return SourceFromGreetLimitPopWindow;
            case 1056:
                return SourceFromVoiceMatchLimitPopWindow;
            case 1057:
                return SourceFromVoiceSpeedLimitPopWindow;
            case 1058:
                return SourceFromTextMatchLimitPopWindow;
            case 1059:
                return SourceFromTextSpeedLimitPopWindow;
            case 1060:
                return SourceFromPartyActiveLoop;
            case 1061:
                return SourceFromPartyGiftBanner;
            case 1062:
                return SourceFromPartyPublicScreen;
            case 1063:
                return SourceFromGreedCat;
            // 1064 is the last number before the first hole; 1065 has no case. The constants for
            // 1064 and 1066 through 1068 are named with a Source prefix instead of SourceFrom.
            // Lookup goes only by number, so the prefix has no effect on decoding.
            case 1064:
                return SourceGreetingLimitPopWindow;
            // 1066 comes straight after 1064, so a decoded 1065 returns null. Because 1065 is
            // skipped, ordinals from here on are one further behind the numbers. The constant
            // returned for 1066 has ordinal 65, which is number minus 1001.
            case 1066:
                return SourceGoldRainSendPage;
            case 1067:
                return SourceProfileCharmIcon;
            case 1068:
                return SourceMiniCardCharmIcon;
            case 1069:
                return SourceFromLantaRenLevel;
            case 1070:
                return SourceFromCylaTiaDialog;
            case 1071:
                return SourceFromPartyVIPEmotion;
            case 1072:
                return SourceFromPartyRechargePack;
            case 1073:
                return SourceFromForceRemoveCPPage;
            case 1074:
                return SourceFromIntimacyGrowTips;
            case 1075:
                return SourceFromMyCPHomeIndex;
            case 1076:
                return SourceFromCPRank;
            case 1077:
                return SourceFromMallBag;
            case 1078:
                return SourceFromCPSelectList;
            case 1079:
                return SourceFromCPHomeIndex;
            case 1080:
                return SourceFromRoomGlobalBroadcast;
            case 1081:
                return SourceFromPartyImEntrance;
            case 1082:
                return SourceFromPrizeDraw;
            case 1083:
                return SourceFromPartyGuide;
            case 1084:
                return SourceFromPartyInfo;
            case 1085:
                return SourceFromPartyMic;
            case 1086:
                return SourceFromProfileBackGround;
            case 1087:
                return SourceFromPrideLix;
            case 1088:
                return SourceFromRoomInnerRank;
            case 1089:
                return SourceFromGameLudo;
            case 1090:
                return SourceFromPartyPkResult;
            case 1091:
                return SourceFromRichLevel;
            case 1092:
                return SourceFromRoomBarrage;
            case 1093:
                return SourceFromEditAvatar;
            case 1094:
                return SourceFromPayBanner;
            case 1095:
                return SourceFromPkProgress;
            case 1096:
                return SourceFromPartyTask;
            // 1097 is still inside the unbroken run from 1066 to 1138. Any number in that run
            // decodes to a constant, and isInRange returns true for it.
            case 1097:
                return SourceFromPartyGift;
            case 1098:
                return SourceFromPartyBadge;
            case 1099:
                return SourceFromTodayFate;
            case 1100:
                return SourceFromPartyTabBangIcon;
            case 1101:
                return SourceFromPartyMemberList;
            case 1102:
                return SourceFromPartyMemberJoinPrivileges;
            case 1103:
                return SourceFromPartyJoinMemberListPage;
            case 1104:
                return SourceFromGiftRing;
            case 1105:
                return SourceFromPartyLottery;
            case 1106:
                return SourceFromPartyLuckyGift;
            case 1107:
                return SourceFromPartyGiftBagTab;
            case 1108:
                return SourceFromPartyGiftRingTab;
            case 1109:
                return SourceFromImGiftBagTab;
            case 1110:
                return SourceFromImGiftRingTab;
            case 1111:
                return SourceFromPrideLixBroadcast;
            case 1112:
                return SourceFromRallaLia;
            case 1113:
                return SourceFromPartyGiftList;
            case 1114:
                return SourceFromImGift;
            case 1115:
                return SourceFromMatchGift;
            case 1116:
                return SourceFromRechargeCenter;
            case 1117:
                return SourceFromChatTopRoomList;
            case 1118:
                return SourceFromRideShowPage;
            case 1119:
                return SourceFromUserContributeRank;
            case 1120:
                return SourceFromPiggyBankDialog;
            case 1121:
                return SourceFromTaskCenter;
            case 1122:
                return SourceFromPartyRightPanel;
            case 1123:
                return SourceFromCharmUpDialog;
            case 1124:
                return SourceFromRallaLiaGuide;
            case 1125:
                return SourceFromRallaLiaFinishPage;
            case 1126:
                return SourceFromVideoCall;
            case 1127:
                return SourceFromStrangerWireMsgPage;
            case 1128:
                return SourceFromVideoCallInviteTipPage;
            case 1129:
                return SourceFromRealAvatarGuideDialog;
            case 1130:
                return SourceFromInvitePartyDialog;
            case 1131:
                return SourceFromHomeRecommendCard;
            case 1132:
                return SourceFromSendGiftRank;
            case 1133:
                return SourceFromAgentList;
            case 1134:
                return SourceFromAggregation;
            case 1135:
                return SourceFromPartyTab;
            case 1136:
                return SourceFromGoldRainBroadCast;
            case 1137:
                return SourceFromBuyVipGoldNotEnough;
            // 1138 closes the unbroken run that began at 1066. The next case is 1140, so 1139 has
            // no constant and returns null.
            case 1138:
                return SourceFromAggregationFloatingWindow;
            // 1140 stands alone: 1139 before it and 1141 after it both reach default. The returned
            // constant has ordinal 138, since the holes at 1065 and 1139 now put ordinals two
            // behind number minus 1000.
            case 1140:
                return SourceFromExchangeCoinsDialog;
            // 1142 is also isolated, with 1141 and 1143 having no case. So odd numbers in 1139 to
            // 1143 all decode to null, while 1140 and 1142 decode to constants.
            case 1142:
                return SourceFromRechargeCenterFloatingWindow;
            // 1144 begins the last unbroken run, which goes up to 1175. Every number from 1144
            // through 1175 decodes to a constant and passes isInRange.
            case 1144:
                return SourceFromVelbeRio;
            case 1145:
                return SourceFromAgencyHall;
            case 1146:
                return SourceFromAgencyRank;
            case 1147:
                return SourceFromAgencySearch;
            case 1148:
                return SourceFromAgencyDetail;
            case 1149:
                return SourceFromAgencyCreate;
            case 1150:
                return SourceFromHomeFeatureList;
            case 1151:
                return SourceFromChatNotEnough;
            case 1152:
                return SourceFromStartVoiceCallNotEnough;
            case 1153:
                return SourceFromVoiceCallingNotEnough;
            case 1154:
                return SourceFromRank;
            case 1155:
                return SourceFromImPicWall;
            case 1156:
                return SourceFromFamilyGroupIm;
            case 1157:
                return SourceFromFamilyList;
            case 1158:
                return SourceFromFamilyPage;
            case 1159:
                return SourceFromFamilySetting;
            case 1160:
                return SourceFromFamilyMiniCard;
            case 1161:
                return SourceFromFamilySearch;
            case 1162:
                return SourceFromFamilyCreate;
            case 1163:
                return SourceFromFamilyAggregation;
            case 1164:
                return SourceFromUserPrivacySetting;
            case 1165:
                return SourceFromRecommendUserCard;
            case 1166:
                return SourceFromFamilyFeed;
            case 1167:
                return SourceFromFamilyTask;
            case 1168:
                return SourceFromUpSeatErrorDialog;
            case 1169:
                return SourceFromGroupChatSysMessage;
            case 1170:
                return SourceFromGroupChatRoomShare;
            case 1171:
                return SourceFromFirstFinishTaskAlert;
            case 1172:
                return SourceFromRocketFuelRank;
            case 1173:
                return SourceFromOasis;
            case 1174:
                return SourceFromPartyCallNotice;
            // 1175 ends the run from 1144. The next label is 1177, so a decoded 1176 returns null.
            case 1175:
                return SourceFromPartyCallInPush;
            // 1177 is isolated between the hole at 1176 and the holes at 1178 and 1179.
            case 1177:
                return SourceFromDANMU;
            // 1180 is the highest declared number, so 1181 and everything above it reach default.
            // So do 1178 and 1179, even though they lie between declared numbers.
            case 1180:
                return SourceFromRocketBroadcast;
            // The default branch covers every number not listed above, including -1. This method
            // never returns UNRECOGNIZED, so every caller of forNumber or valueOf(int) must handle
            // a null result.
            default:
                // null is returned here, not an exception, so an unknown number never throws
                // inside this lookup. isInRange turns this null into false.
                return null;
        }
    }

    /**
     * internalGetValueMap returns the value map the protobuf runtime uses to turn decoded numbers
     * into constants. The same static instance comes back on every call, so callers may hold on to
     * it.
     */
    public static com.google.protobuf.Internal.EnumLiteMap<SourceFrom>
    internalGetValueMap() {
        // The field is static and final and is set during class initialisation, so this return
        // never sees an unset map once the enum is usable.
        return internalValueMap;
    }

    /**
     * The map is built once when SourceFrom is initialised. It keeps no table of its own and
     * answers each lookup by calling forNumber, so it cannot disagree with the switch, and a new
     * case there takes effect here with no other change.
     */
    private static final com.google.protobuf.Internal.EnumLiteMap<
            SourceFrom> internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<SourceFrom>() {
                // findValueByNumber overrides the EnumLiteMap lookup with a direct call to
                // forNumber, so its results are exactly the switch's results.
                @Override
                public SourceFrom findValueByNumber(int number) {
                    // The result is null for any number forNumber does not know, for example 1179,
                    // and never UNRECOGNIZED. For a declared number such as 1001 it returns
                    // SourceFromIMPage.
                    return SourceFrom.forNumber(number);
                }
            };

    /**
     * internalGetVerifier gives the runtime a way to test whether an int read from the wire is a
     * declared number. It returns the same singleton verifier on every call, so no new object is
     * created per check.
     */
    public static com.google.protobuf.Internal.EnumVerifier internalGetVerifier() {
        // The nested class is private, so this method is the only way code outside SourceFrom can
        // reach the verifier.
        return SourceFrom.ValueRangeVerifier.INSTANCE;
    }

    /**
     * ValueRangeVerifier has no fields, so one shared INSTANCE serves every caller on any thread.
     * Its whole decision is whether forNumber finds a case for the number.
     */
    private static final class ValueRangeVerifier implements com.google.protobuf.Internal.EnumVerifier {
        /**
         * INSTANCE is created when the nested class is initialised and never replaced, so
         * internalGetVerifier always returns this same object.
         */
        static final com.google.protobuf.Internal.EnumVerifier INSTANCE =
                new SourceFrom.ValueRangeVerifier();

        /**
         * isInRange returns true exactly when forNumber returns a constant. The accepted set is
         * therefore not one range despite the method's name: 0 passes, 1 through 1000 fail, 1064
         * and 1066 pass while 1065 fails, and every negative number, including -1, fails.
         */
        @Override
        public boolean isInRange(int number) {
            // Checking for null reuses the switch, so this check and the value map always agree on
            // which numbers are known. For example, 1142 gives true and 1143 gives false.
            return SourceFrom.forNumber(number) != null;
        }
    }

    /**
     * value holds the wire number for each constant and is fixed at construction. It is -1 for
     * UNRECOGNIZED, which getNumber refuses to return, and 0 through 1180 for the declared
     * constants.
     */
    private final int value;

    /**
     * Enum constructors are implicitly private, so every number comes only from the constant list
     * above. The argument must equal both that constant's _VALUE field and its forNumber label;
     * for SourceFromDeeplink, all three are 1010. If the label differs, decoding that constant's
     * number gives null or another constant.
     */
    SourceFrom(int value) {
        // The field is assigned once here and never changed, which is why getNumber gives the same
        // result for a constant every time it is called.
        this.value = value;
    }
}
}

/*
 * Translates integer type codes to named enum constants and back. The constructor stores each code
 * in value, getNumber returns it, and forNumber maps a code back through a switch that yields null
 * for anything unlisted. internalValueMap and the nested PTNtyTypeVerifier both call forNumber, so
 * the set of accepted numbers is defined in one place. Two constants, 3181 and 3182, are declared
 * between 318 and 319, so declaration order and numeric order differ here.
 */
package unnamed;

/**
 * Through EnumLite the constants act as protobuf enum values whose wire number is getNumber's
 * result. The codes fall into clusters: 0, 40 to 105, 200 to 203, 300 to 350, 1000 to 1010, plus
 * 3181 and 3182. None of the clusters is complete except 200 to 203 and 1000 to 1010. Numbers
 * outside the listed constants, such as 50 or 500, have no constant.
 */
public enum PartyCommon$PTNtyType
    implements com.google.protobuf.Internal.EnumLite {
  /**
   * <code>kPTNtyTypeUnknown = 0;</code>
   */
  kPTNtyTypeUnknown(0),
  /**
   * <code>PTNtyTypeForbidTalk = 40;</code>
   */
  PTNtyTypeForbidTalk(40),
  /**
   * <code>PTNtyTypeUnforbidTalk = 41;</code>
   */
  PTNtyTypeUnforbidTalk(41),
  /**
   * <code>PTNtyTypeKickout = 44;</code>
   */
  PTNtyTypeKickout(44),
  /**
   * <code>PTNtyTypeLeaveSeat = 45;</code>
   */
  PTNtyTypeLeaveSeat(45),
  /**
   * <code>PTNtyTypeFamily = 46;</code>
   */
  PTNtyTypeFamily(46),
  /**
   * <code>PTNtyTypeSeatChange = 60;</code>
   */
  PTNtyTypeSeatChange(60),
  /**
   * <code>PTNtyTypeSeatKick = 61;</code>
   */
  PTNtyTypeSeatKick(61),
  /**
   * <code>PTNtyTypeFinishSeatPK = 62;</code>
   */
  PTNtyTypeFinishSeatPK(62),
  /**
   * <code>PTNtyTypeBeginSeatPK = 63;</code>
   */
  PTNtyTypeBeginSeatPK(63),
  /**
   * <code>PTNtyTypeTeamPKResult = 64;</code>
   */
  PTNtyTypeTeamPKResult(64),
  /**
   * <code>PTNtyTypeTeamPKWeaponUpgrade = 65;</code>
   */
  PTNtyTypeTeamPKWeaponUpgrade(65),
  /**
   * <code>PTNtyTypeRoomMetadataUpdate = 80;</code>
   */
  PTNtyTypeRoomMetadataUpdate(80),
  /**
   * <code>PTNtyTypeBan = 81;</code>
   */
  PTNtyTypeBan(81),
  /**
   * <code>PTNtyTypeTyfon = 82;</code>
   */
  PTNtyTypeTyfon(82),
  /**
   * <code>PTNtyTypeRoomModuleUpdate = 83;</code>
   */
  PTNtyTypeRoomModuleUpdate(83),
  /**
   * <code>PTNtyTypeNewComing = 100;</code>
   */
  PTNtyTypeNewComing(100),
  /**
   * <code>PTNtyTypeRankChange = 101;</code>
   */
  PTNtyTypeRankChange(101),
  /**
   * <code>PTNtyTypeViewerNumChange = 102;</code>
   */
  PTNtyTypeViewerNumChange(102),
  /**
   * <code>PTNtyTypeBoardRankChange = 103;</code>
   */
  PTNtyTypeBoardRankChange(103),
  /**
   * <code>PTNtyTypeGiftRankV20Change = 104;</code>
   */
  PTNtyTypeGiftRankV20Change(104),
  /**
   * <code>PTNtyTypeRoomLevel = 105;</code>
   */
  PTNtyTypeRoomLevel(105),
  /**
   * <code>PTNtyTypeSendGift = 200;</code>
   */
  PTNtyTypeSendGift(200),
  /**
   * <code>PTNtyTypeSendGiftEnd = 201;</code>
   */
  PTNtyTypeSendGiftEnd(201),
  /**
   * <code>PTNtyTypeHeartGift = 202;</code>
   */
  PTNtyTypeHeartGift(202),
  /**
   * <code>PTNtyTypeSendWorldGift = 203;</code>
   */
  PTNtyTypeSendWorldGift(203),
  /**
   * <code>PTNtyTypePlainText = 300;</code>
   */
  PTNtyTypePlainText(300),
  /**
   * <code>PTNtyTypeClearScreen = 301;</code>
   */
  PTNtyTypeClearScreen(301),
  /**
   * <code>PTNtyTypePlainTxtFromBG = 302;</code>
   */
  PTNtyTypePlainTxtFromBG(302),
  /**
   * <code>PTNtyTypeOfficalText = 303;</code>
   */
  PTNtyTypeOfficalText(303),
  /**
   * <code>PTNtyTypeStatusMsgType = 304;</code>
   */
  PTNtyTypeStatusMsgType(304),
  /**
   * <code>PTNtyTypeEmotion = 305;</code>
   */
  PTNtyTypeEmotion(305),
  /**
   * <code>PTNtyTypeProgress = 306;</code>
   */
  PTNtyTypeProgress(306),
  /**
   * <code>PTNtyTypeLuckDraw = 307;</code>
   */
  PTNtyTypeLuckDraw(307),
  /**
   * <code>PTNtyTypeRaisingNationalFlag = 308;</code>
   */
  PTNtyTypeRaisingNationalFlag(308),
  /**
   * <code>PTNtyTypeWealthLevelUpgrade = 310;</code>
   */
  PTNtyTypeWealthLevelUpgrade(310),
  /**
   * <code>PTNtyTypeLuckyGiftInRoom = 311;</code>
   */
  PTNtyTypeLuckyGiftInRoom(311),
  /**
   * <code>PTNtyTypeLuckyGiftRegion = 312;</code>
   */
  PTNtyTypeLuckyGiftRegion(312),
  /**
   * <code>PTNtyTypeMutePersion = 313;</code>
   */
  PTNtyTypeMutePersion(313),
  /**
   * <code>PTNtyTypeunMutePersion = 314;</code>
   */
  PTNtyTypeunMutePersion(314),
  /**
   * <code>PTNtyTypeSysOfficalText = 315;</code>
   */
  PTNtyTypeSysOfficalText(315),
  /**
   * <code>PTNtyTypeChangeRoomPassword = 316;</code>
   */
  PTNtyTypeChangeRoomPassword(316),
  /**
   * <code>PTNtyTypeSysActityTextWithDeeplink = 317;</code>
   */
  PTNtyTypeSysActityTextWithDeeplink(317),
  /**
   * <code>PTNtyTypeRedEnvelopesRainSend = 318;</code>
   */
  PTNtyTypeRedEnvelopesRainSend(318),
  /**
   * <code>PTNtyTypeRedEnvelopesRainDelayRoomSend = 3181;</code>
   */
  PTNtyTypeRedEnvelopesRainDelayRoomSend(3181),
  /**
   * <code>PTNtyTypeRedEnvelopesRainDelayRegionSend = 3182;</code>
   */
  PTNtyTypeRedEnvelopesRainDelayRegionSend(3182),
  /**
   * <code>PTNtyTypeRedEnvelopesRainDetails = 319;</code>
   */
  PTNtyTypeRedEnvelopesRainDetails(319),
  /**
   * <code>PTNtyTypePrideLixOpen = 320;</code>
   */
  PTNtyTypePrideLixOpen(320),
  /**
   * <code>PTNtyTypePrideLixUpdate = 321;</code>
   */
  PTNtyTypePrideLixUpdate(321),
  /**
   * <code>PTNtyTypePrideLixCrossDayUpdate = 322;</code>
   */
  PTNtyTypePrideLixCrossDayUpdate(322),
  /**
   * <code>PTNtyTypeEmotionSend = 323;</code>
   */
  PTNtyTypeEmotionSend(323),
  /**
   * <code>PTNtyTypeRoomTopWorldBroadcast = 324;</code>
   */
  PTNtyTypeRoomTopWorldBroadcast(324),
  /**
   * <code>PTNtyTypeOnMicGuide = 325;</code>
   */
  PTNtyTypeOnMicGuide(325),
  /**
   * <code>PTNtyTypeSendGiftGuide = 326;</code>
   */
  PTNtyTypeSendGiftGuide(326),
  /**
   * <code>PTNtyTypeFollowVjGuide = 327;</code>
   */
  PTNtyTypeFollowVjGuide(327),
  /**
   * <code>PTNtyTypePrizewinningPublicMsg = 328;</code>
   */
  PTNtyTypePrizewinningPublicMsg(328),
  /**
   * <code>PTNtyTypeSendGiftV2 = 329;</code>
   */
  PTNtyTypeSendGiftV2(329),
  /**
   * <code>PTNtyTypeBubbleChat = 330;</code>
   */
  PTNtyTypeBubbleChat(330),
  /**
   * <code>PTNtyTypeTeamPkInitChange = 331;</code>
   */
  PTNtyTypeTeamPkInitChange(331),
  /**
   * <code>PTNtyTypeTeamFinishSeatPK = 332;</code>
   */
  PTNtyTypeTeamFinishSeatPK(332),
  /**
   * <code>PTNtyTypeTeamBeginSeatPK = 333;</code>
   */
  PTNtyTypeTeamBeginSeatPK(333),
  /**
   * <code>PTNtyTypeJoinMemberWelcome = 334;</code>
   */
  PTNtyTypeJoinMemberWelcome(334),
  /**
   * <code>PTNtyTypeTop5RankUser = 335;</code>
   */
  PTNtyTypeTop5RankUser(335),
  /**
   * <code>PTNtyTypeSelfMemberLevelChanged = 336;</code>
   */
  PTNtyTypeSelfMemberLevelChanged(336),
  /**
   * <code>PTNtyTypeSendRing = 337;</code>
   */
  PTNtyTypeSendRing(337),
  /**
   * <code>PTNtyTypeAcceptOrRefuleConfession = 339;</code>
   */
  PTNtyTypeAcceptOrRefuleConfession(339),
  /**
   * <code>PTNtyTypeLuckyGiftScreen = 340;</code>
   */
  PTNtyTypeLuckyGiftScreen(340),
  /**
   * <code>PTNtyTypeRoomWorldBroadcastWithCustomContent = 341;</code>
   */
  PTNtyTypeRoomWorldBroadcastWithCustomContent(341),
  /**
   * <code>PTNtyTypeRoomPublicScreenWithCustomContent = 342;</code>
   */
  PTNtyTypeRoomPublicScreenWithCustomContent(342),
  /**
   * <code>PTNtyTypePiggyBankStatusChange = 343;</code>
   */
  PTNtyTypePiggyBankStatusChange(343),
  /**
   * <code>PTNtyTypeClearPublicScreen = 344;</code>
   */
  PTNtyTypeClearPublicScreen(344),
  /**
   * <code>PTNtyTypeMisterOff = 345;</code>
   */
  PTNtyTypeMisterOff(345),
  /**
   * <code>PTNtyTypeOfficalTextWithAt = 346;</code>
   */
  PTNtyTypeOfficalTextWithAt(346),
  /**
   * <code>PTNtyTypeRocketUpdate = 347;</code>
   */
  PTNtyTypeRocketUpdate(347),
  /**
   * <code>PTNtyTypeRocketStepWin = 348;</code>
   */
  PTNtyTypeRocketStepWin(348),
  /**
   * <code>PTNtyTypeRocketFuelSend = 349;</code>
   */
  PTNtyTypeRocketFuelSend(349),
  /**
   * <code>PTNtyTypeRocketFuelSendEnd = 350;</code>
   */
  PTNtyTypeRocketFuelSendEnd(350),
  /**
   * <code>PTNtyTypeInviteSeatdown = 1000;</code>
   */
  PTNtyTypeInviteSeatdown(1000),
  /**
   * <code>PTNtyTypeUserConfigUpdate = 1001;</code>
   */
  PTNtyTypeUserConfigUpdate(1001),
  /**
   * <code>PTNtyTypeBeKickouted = 1002;</code>
   */
  PTNtyTypeBeKickouted(1002),
  /**
   * <code>PTNtyTypeBeKickoutOfSeat = 1003;</code>
   */
  PTNtyTypeBeKickoutOfSeat(1003),
  /**
   * <code>PTNtyTypeMemberInviteRefused = 1004;</code>
   */
  PTNtyTypeMemberInviteRefused(1004),
  /**
   * <code>PTNtyTypeMemberRemoved = 1005;</code>
   */
  PTNtyTypeMemberRemoved(1005),
  /**
   * <code>PTNtyTypeShareTip = 1006;</code>
   */
  PTNtyTypeShareTip(1006),
  /**
   * <code>PTNtyTypeTaskTip = 1007;</code>
   */
  PTNtyTypeTaskTip(1007),
  /**
   * <code>PTNtyTypeFirstChargePopup = 1008;</code>
   */
  PTNtyTypeFirstChargePopup(1008),
  /**
   * <code>PTNtyTypeNewbieOnMicReward = 1009;</code>
   */
  PTNtyTypeNewbieOnMicReward(1009),
  /**
   * <code>PTNtyTypeInviteNewbieOnMic = 1010;</code>
   */
  PTNtyTypeInviteNewbieOnMic(1010),
  /**
   * UNRECOGNIZED takes ordinal 88, after the 88 named constants, and stores -1. forNumber has no
   * case for -1, so no number lookup ever returns this constant, and getNumber throws when called
   * on it.
   */
  UNRECOGNIZED(-1),
  /**
   * This semicolon is needed to end the constant list before the int fields and methods.
   */
  ;

  /**
   * <code>kPTNtyTypeUnknown = 0;</code>
   */
  public static final int kPTNtyTypeUnknown_VALUE = 0;
  /**
   * <code>PTNtyTypeForbidTalk = 40;</code>
   */
  public static final int PTNtyTypeForbidTalk_VALUE = 40;
  /**
   * <code>PTNtyTypeUnforbidTalk = 41;</code>
   */
  public static final int PTNtyTypeUnforbidTalk_VALUE = 41;
  /**
   * <code>PTNtyTypeKickout = 44;</code>
   */
  public static final int PTNtyTypeKickout_VALUE = 44;
  /**
   * <code>PTNtyTypeLeaveSeat = 45;</code>
   */
  public static final int PTNtyTypeLeaveSeat_VALUE = 45;
  /**
   * <code>PTNtyTypeFamily = 46;</code>
   */
  public static final int PTNtyTypeFamily_VALUE = 46;
  /**
   * <code>PTNtyTypeSeatChange = 60;</code>
   */
  public static final int PTNtyTypeSeatChange_VALUE = 60;
  /**
   * <code>PTNtyTypeSeatKick = 61;</code>
   */
  public static final int PTNtyTypeSeatKick_VALUE = 61;
  /**
   * <code>PTNtyTypeFinishSeatPK = 62;</code>
   */
  public static final int PTNtyTypeFinishSeatPK_VALUE = 62;
  /**
   * <code>PTNtyTypeBeginSeatPK = 63;</code>
   */
  public static final int PTNtyTypeBeginSeatPK_VALUE = 63;
  /**
   * <code>PTNtyTypeTeamPKResult = 64;</code>
   */
  public static final int PTNtyTypeTeamPKResult_VALUE = 64;
  /**
   * <code>PTNtyTypeTeamPKWeaponUpgrade = 65;</code>
   */
  public static final int PTNtyTypeTeamPKWeaponUpgrade_VALUE = 65;
  /**
   * <code>PTNtyTypeRoomMetadataUpdate = 80;</code>
   */
  public static final int PTNtyTypeRoomMetadataUpdate_VALUE = 80;
  /**
   * <code>PTNtyTypeBan = 81;</code>
   */
  public static final int PTNtyTypeBan_VALUE = 81;
  /**
   * <code>PTNtyTypeTyfon = 82;</code>
   */
  public static final int PTNtyTypeTyfon_VALUE = 82;
  /**
   * <code>PTNtyTypeRoomModuleUpdate = 83;</code>
   */
  public static final int PTNtyTypeRoomModuleUpdate_VALUE = 83;
  /**
   * <code>PTNtyTypeNewComing = 100;</code>
   */
  public static final int PTNtyTypeNewComing_VALUE = 100;
  /**
   * <code>PTNtyTypeRankChange = 101;</code>
   */
  public static final int PTNtyTypeRankChange_VALUE = 101;
  /**
   * <code>PTNtyTypeViewerNumChange = 102;</code>
   */
  public static final int PTNtyTypeViewerNumChange_VALUE = 102;
  /**
   * <code>PTNtyTypeBoardRankChange = 103;</code>
   */
  public static final int PTNtyTypeBoardRankChange_VALUE = 103;
  /**
   * <code>PTNtyTypeGiftRankV20Change = 104;</code>
   */
  public static final int PTNtyTypeGiftRankV20Change_VALUE = 104;
  /**
   * <code>PTNtyTypeRoomLevel = 105;</code>
   */
  public static final int PTNtyTypeRoomLevel_VALUE = 105;
  /**
   * <code>PTNtyTypeSendGift = 200;</code>
   */
  public static final int PTNtyTypeSendGift_VALUE = 200;
  /**
   * <code>PTNtyTypeSendGiftEnd = 201;</code>
   */
  public static final int PTNtyTypeSendGiftEnd_VALUE = 201;
  /**
   * <code>PTNtyTypeHeartGift = 202;</code>
   */
  public static final int PTNtyTypeHeartGift_VALUE = 202;
  /**
   * <code>PTNtyTypeSendWorldGift = 203;</code>
   */
  public static final int PTNtyTypeSendWorldGift_VALUE = 203;
  /**
   * <code>PTNtyTypePlainText = 300;</code>
   */
  public static final int PTNtyTypePlainText_VALUE = 300;
  /**
   * <code>PTNtyTypeClearScreen = 301;</code>
   */
  public static final int PTNtyTypeClearScreen_VALUE = 301;
  /**
   * <code>PTNtyTypePlainTxtFromBG = 302;</code>
   */
  public static final int PTNtyTypePlainTxtFromBG_VALUE = 302;
  /**
   * <code>PTNtyTypeOfficalText = 303;</code>
   */
  public static final int PTNtyTypeOfficalText_VALUE = 303;
  /**
   * <code>PTNtyTypeStatusMsgType = 304;</code>
   */
  public static final int PTNtyTypeStatusMsgType_VALUE = 304;
  /**
   * <code>PTNtyTypeEmotion = 305;</code>
   */
  public static final int PTNtyTypeEmotion_VALUE = 305;
  /**
   * <code>PTNtyTypeProgress = 306;</code>
   */
  public static final int PTNtyTypeProgress_VALUE = 306;
  /**
   * <code>PTNtyTypeLuckDraw = 307;</code>
   */
  public static final int PTNtyTypeLuckDraw_VALUE = 307;
  /**
   * <code>PTNtyTypeRaisingNationalFlag = 308;</code>
   */
  public static final int PTNtyTypeRaisingNationalFlag_VALUE = 308;
  /**
   * <code>PTNtyTypeWealthLevelUpgrade = 310;</code>
   */
  public static final int PTNtyTypeWealthLevelUpgrade_VALUE = 310;
  /**
   * <code>PTNtyTypeLuckyGiftInRoom = 311;</code>
   */
  public static final int PTNtyTypeLuckyGiftInRoom_VALUE = 311;
  /**
   * <code>PTNtyTypeLuckyGiftRegion = 312;</code>
   */
  public static final int PTNtyTypeLuckyGiftRegion_VALUE = 312;
  /**
   * <code>PTNtyTypeMutePersion = 313;</code>
   */
  public static final int PTNtyTypeMutePersion_VALUE = 313;
  /**
   * <code>PTNtyTypeunMutePersion = 314;</code>
   */
  public static final int PTNtyTypeunMutePersion_VALUE = 314;
  /**
   * <code>PTNtyTypeSysOfficalText = 315;</code>
   */
  public static final int PTNtyTypeSysOfficalText_VALUE = 315;
  /**
   * <code>PTNtyTypeChangeRoomPassword = 316;</code>
   */
  public static final int PTNtyTypeChangeRoomPassword_VALUE = 316;
  /**
   * <code>PTNtyTypeSysActityTextWithDeeplink = 317;</code>
   */
  public static final int PTNtyTypeSysActityTextWithDeeplink_VALUE = 317;
  /**
   * <code>PTNtyTypeRedEnvelopesRainSend = 318;</code>
   */
  public static final int PTNtyTypeRedEnvelopesRainSend_VALUE = 318;
  /**
   * <code>PTNtyTypeRedEnvelopesRainDelayRoomSend = 3181;</code>
   */
  public static final int PTNtyTypeRedEnvelopesRainDelayRoomSend_VALUE = 3181;
  /**
   * <code>PTNtyTypeRedEnvelopesRainDelayRegionSend = 3182;</code>
   */
  public static final int PTNtyTypeRedEnvelopesRainDelayRegionSend_VALUE = 3182;
  /**
   * <code>PTNtyTypeRedEnvelopesRainDetails = 319;</code>
   */
  public static final int PTNtyTypeRedEnvelopesRainDetails_VALUE = 319;
  /**
   * <code>PTNtyTypePrideLixOpen = 320;</code>
   */
  public static final int PTNtyTypePrideLixOpen_VALUE = 320;
  /**
   * <code>PTNtyTypePrideLixUpdate = 321;</code>
   */
  public static final int PTNtyTypePrideLixUpdate_VALUE = 321;
  /**
   * <code>PTNtyTypePrideLixCrossDayUpdate = 322;</code>
   */
  public static final int PTNtyTypePrideLixCrossDayUpdate_VALUE = 322;
  /**
   * <code>PTNtyTypeEmotionSend = 323;</code>
   */
  public static final int PTNtyTypeEmotionSend_VALUE = 323;
  /**
   * <code>PTNtyTypeRoomTopWorldBroadcast = 324;</code>
   */
  public static final int PTNtyTypeRoomTopWorldBroadcast_VALUE = 324;
  /**
   * <code>PTNtyTypeOnMicGuide = 325;</code>
   */
  public static final int PTNtyTypeOnMicGuide_VALUE = 325;
  /**
   * <code>PTNtyTypeSendGiftGuide = 326;</code>
   */
  public static final int PTNtyTypeSendGiftGuide_VALUE = 326;
  /**
   * <code>PTNtyTypeFollowVjGuide = 327;</code>
   */
  public static final int PTNtyTypeFollowVjGuide_VALUE = 327;
  /**
   * <code>PTNtyTypePrizewinningPublicMsg = 328;</code>
   */
  public static final int PTNtyTypePrizewinningPublicMsg_VALUE = 328;
  /**
   * <code>PTNtyTypeSendGiftV2 = 329;</code>
   */
  public static final int PTNtyTypeSendGiftV2_VALUE = 329;
  /**
   * <code>PTNtyTypeBubbleChat = 330;</code>
   */
  public static final int PTNtyTypeBubbleChat_VALUE = 330;
  /**
   * <code>PTNtyTypeTeamPkInitChange = 331;</code>
   */
  public static final int PTNtyTypeTeamPkInitChange_VALUE = 331;
  /**
   * <code>PTNtyTypeTeamFinishSeatPK = 332;</code>
   */
  public static final int PTNtyTypeTeamFinishSeatPK_VALUE = 332;
  /**
   * <code>PTNtyTypeTeamBeginSeatPK = 333;</code>
   */
  public static final int PTNtyTypeTeamBeginSeatPK_VALUE = 333;
  /**
   * <code>PTNtyTypeJoinMemberWelcome = 334;</code>
   */
  public static final int PTNtyTypeJoinMemberWelcome_VALUE = 334;
  /**
   * <code>PTNtyTypeTop5RankUser = 335;</code>
   */
  public static final int PTNtyTypeTop5RankUser_VALUE = 335;
  /**
   * <code>PTNtyTypeSelfMemberLevelChanged = 336;</code>
   */
  public static final int PTNtyTypeSelfMemberLevelChanged_VALUE = 336;
  /**
   * <code>PTNtyTypeSendRing = 337;</code>
   */
  public static final int PTNtyTypeSendRing_VALUE = 337;
  /**
   * <code>PTNtyTypeAcceptOrRefuleConfession = 339;</code>
   */
  public static final int PTNtyTypeAcceptOrRefuleConfession_VALUE = 339;
  /**
   * <code>PTNtyTypeLuckyGiftScreen = 340;</code>
   */
  public static final int PTNtyTypeLuckyGiftScreen_VALUE = 340;
  /**
   * <code>PTNtyTypeRoomWorldBroadcastWithCustomContent = 341;</code>
   */
  public static final int PTNtyTypeRoomWorldBroadcastWithCustomContent_VALUE = 341;
  /**
   * <code>PTNtyTypeRoomPublicScreenWithCustomContent = 342;</code>
   */
  public static final int PTNtyTypeRoomPublicScreenWithCustomContent_VALUE = 342;
  /**
   * <code>PTNtyTypePiggyBankStatusChange = 343;</code>
   */
  public static final int PTNtyTypePiggyBankStatusChange_VALUE = 343;
  /**
   * <code>PTNtyTypeClearPublicScreen = 344;</code>
   */
  public static final int PTNtyTypeClearPublicScreen_VALUE = 344;
  /**
   * <code>PTNtyTypeMisterOff = 345;</code>
   */
  public static final int PTNtyTypeMisterOff_VALUE = 345;
  /**
   * <code>PTNtyTypeOfficalTextWithAt = 346;</code>
   */
  public static final int PTNtyTypeOfficalTextWithAt_VALUE = 346;
  /**
   * <code>PTNtyTypeRocketUpdate = 347;</code>
   */
  public static final int PTNtyTypeRocketUpdate_VALUE = 347;
  /**
   * <code>PTNtyTypeRocketStepWin = 348;</code>
   */
  public static final int PTNtyTypeRocketStepWin_VALUE = 348;
  /**
   * <code>PTNtyTypeRocketFuelSend = 349;</code>
   */
  public static final int PTNtyTypeRocketFuelSend_VALUE = 349;
  /**
   * <code>PTNtyTypeRocketFuelSendEnd = 350;</code>
   */
  public static final int PTNtyTypeRocketFuelSendEnd_VALUE = 350;
  /**
   * <code>PTNtyTypeInviteSeatdown = 1000;</code>
   */
  public static final int PTNtyTypeInviteSeatdown_VALUE = 1000;
  /**
   * <code>PTNtyTypeUserConfigUpdate = 1001;</code>
   */
  public static final int PTNtyTypeUserConfigUpdate_VALUE = 1001;
  /**
   * <code>PTNtyTypeBeKickouted = 1002;</code>
   */
  public static final int PTNtyTypeBeKickouted_VALUE = 1002;
  /**
   * <code>PTNtyTypeBeKickoutOfSeat = 1003;</code>
   */
  public static final int PTNtyTypeBeKickoutOfSeat_VALUE = 1003;
  /**
   * <code>PTNtyTypeMemberInviteRefused = 1004;</code>
   */
  public static final int PTNtyTypeMemberInviteRefused_VALUE = 1004;
  /**
   * <code>PTNtyTypeMemberRemoved = 1005;</code>
   */
  public static final int PTNtyTypeMemberRemoved_VALUE = 1005;
  /**
   * <code>PTNtyTypeShareTip = 1006;</code>
   */
  public static final int PTNtyTypeShareTip_VALUE = 1006;
  /**
   * <code>PTNtyTypeTaskTip = 1007;</code>
   */
  public static final int PTNtyTypeTaskTip_VALUE = 1007;
  /**
   * <code>PTNtyTypeFirstChargePopup = 1008;</code>
   */
  public static final int PTNtyTypeFirstChargePopup_VALUE = 1008;
  /**
   * <code>PTNtyTypeNewbieOnMicReward = 1009;</code>
   */
  public static final int PTNtyTypeNewbieOnMicReward_VALUE = 1009;
  /**
   * <code>PTNtyTypeInviteNewbieOnMic = 1010;</code>
   */
  public static final int PTNtyTypeInviteNewbieOnMic_VALUE = 1010;


  /**
   * Gives the wire number, not the ordinal. PTNtyTypeRedEnvelopesRainDelayRoomSend returns 3181
   * but has ordinal 44, and PTNtyTypeRedEnvelopesRainDetails returns 319 with ordinal 46. Code
   * that stores or sends these values must use this number, because only it round-trips through
   * forNumber.
   */
  @java.lang.Override
  public final int getNumber() {
    // UNRECOGNIZED is screened out before value is read, so its -1 can never be mistaken for a
    // real type. The call throws IllegalArgumentException instead.
    if (this == UNRECOGNIZED) {
      throw new java.lang.IllegalArgumentException(
          "Can't get the number of an unknown enum value.");
    }
    return value;
  }

  /**
   * @param value The numeric wire value of the corresponding enum entry.
   * @return The enum associated with the given numeric wire value.
   * @deprecated Use {@link #forNumber(int)} instead.
   */
  @java.lang.Deprecated
  public static PartyCommon$PTNtyType valueOf(int value) {
    // A thin alias with no behaviour of its own beyond forNumber, including the null it returns
    // for codes such as 309.
    return forNumber(value);
  }

  /**
   * @param value The numeric wire value of the corresponding enum entry.
   * @return The enum associated with the given numeric wire value.
   */
  public static PartyCommon$PTNtyType forNumber(int value) {
    // The cases follow declaration order rather than sorted order, which makes no difference: each
    // label is distinct and returns at once. A lookup of 319 goes straight to
    // PTNtyTypeRedEnvelopesRainDetails, even though the 3181 and 3182 cases are written before it.
    switch (value) {
      // 0 resolves to kPTNtyTypeUnknown, so an int still at its default 0 yields a constant. Codes
      // 1 through 39 have no case and return null.
      case 0: return kPTNtyTypeUnknown;
      case 40: return PTNtyTypeForbidTalk;
      case 41: return PTNtyTypeUnforbidTalk;
      // 42 and 43 are not assigned, so forNumber(42) is null even though 41 and 44 both have
      // constants.
      case 44: return PTNtyTypeKickout;
      case 45: return PTNtyTypeLeaveSeat;
      case 46: return PTNtyTypeFamily;
      // Nothing is defined from 47 to 59; further on, 66 to 79 and 84 to 99 are empty as well.
      case 60: return PTNtyTypeSeatChange;
      case 61: return PTNtyTypeSeatKick;
      case 62: return PTNtyTypeFinishSeatPK;
      case 63: return PTNtyTypeBeginSeatPK;
      case 64: return PTNtyTypeTeamPKResult;
      case 65: return PTNtyTypeTeamPKWeaponUpgrade;
      case 80: return PTNtyTypeRoomMetadataUpdate;
      case 81: return PTNtyTypeBan;
      case 82: return PTNtyTypeTyfon;
      case 83: return PTNtyTypeRoomModuleUpdate;
      case 100: return PTNtyTypeNewComing;
      case 101: return PTNtyTypeRankChange;
      case 102: return PTNtyTypeViewerNumChange;
      case 103: return PTNtyTypeBoardRankChange;
      case 104: return PTNtyTypeGiftRankV20Change;
      case 105: return PTNtyTypeRoomLevel;
      // The 200 block holds exactly four codes, 200 to 203. The numbers 106 to 199 and 204 to 299
      // all return null.
      case 200: return PTNtyTypeSendGift;
      case 201: return PTNtyTypeSendGiftEnd;
      case 202: return PTNtyTypeHeartGift;
      case 203: return PTNtyTypeSendWorldGift;
      case 300: return PTNtyTypePlainText;
      case 301: return PTNtyTypeClearScreen;
      case 302: return PTNtyTypePlainTxtFromBG;
      case 303: return PTNtyTypeOfficalText;
      case 304: return PTNtyTypeStatusMsgType;
      case 305: return PTNtyTypeEmotion;
      case 306: return PTNtyTypeProgress;
      case 307: return PTNtyTypeLuckDraw;
      case 308: return PTNtyTypeRaisingNationalFlag;
      // 309 is skipped: PTNtyTypeRaisingNationalFlag 308 is followed by
      // PTNtyTypeWealthLevelUpgrade 310. forNumber(309) therefore returns null and the verifier
      // rejects 309.
      case 310: return PTNtyTypeWealthLevelUpgrade;
      case 311: return PTNtyTypeLuckyGiftInRoom;
      case 312: return PTNtyTypeLuckyGiftRegion;
      case 313: return PTNtyTypeMutePersion;
      case 314: return PTNtyTypeunMutePersion;
      case 315: return PTNtyTypeSysOfficalText;
      case 316: return PTNtyTypeChangeRoomPassword;
      case 317: return PTNtyTypeSysActityTextWithDeeplink;
      case 318: return PTNtyTypeRedEnvelopesRainSend;
      // 3181 and 3182 come right after 318, both here and in the constant list, which gives them
      // ordinals 44 and 45, ahead of 319 at 46. Anything ordered by ordinal therefore puts
      // PTNtyTypeRedEnvelopesRainDelayRegionSend 3182 before PTNtyTypeRedEnvelopesRainDetails 319;
      // that covers compareTo, values(), and EnumSet or EnumMap iteration. Sorting by getNumber
      // instead moves both to the very end, after 1010.
      case 3181: return PTNtyTypeRedEnvelopesRainDelayRoomSend;
      case 3182: return PTNtyTypeRedEnvelopesRainDelayRegionSend;
      case 319: return PTNtyTypeRedEnvelopesRainDetails;
      case 320: return PTNtyTypePrideLixOpen;
      case 321: return PTNtyTypePrideLixUpdate;
      case 322: return PTNtyTypePrideLixCrossDayUpdate;
      case 323: return PTNtyTypeEmotionSend;
      case 324: return PTNtyTypeRoomTopWorldBroadcast;
      case 325: return PTNtyTypeOnMicGuide;
      case 326: return PTNtyTypeSendGiftGuide;
      case 327: return PTNtyTypeFollowVjGuide;
      case 328: return PTNtyTypePrizewinningPublicMsg;
      case 329: return PTNtyTypeSendGiftV2;
      case 330: return PTNtyTypeBubbleChat;
      case 331: return PTNtyTypeTeamPkInitChange;
      case 332: return PTNtyTypeTeamFinishSeatPK;
      case 333: return PTNtyTypeTeamBeginSeatPK;
      case 334: return PTNtyTypeJoinMemberWelcome;
      case 335: return PTNtyTypeTop5RankUser;
      case 336: return PTNtyTypeSelfMemberLevelChanged;
      case 337: return PTNtyTypeSendRing;
      // 338 has no constant; PTNtyTypeSendRing 337 is followed directly by
      // PTNtyTypeAcceptOrRefuleConfession 339.
      case 339: return PTNtyTypeAcceptOrRefuleConfession;
      case 340: return PTNtyTypeLuckyGiftScreen;
      case 341: return PTNtyTypeRoomWorldBroadcastWithCustomContent;
      case 342: return PTNtyTypeRoomPublicScreenWithCustomContent;
      case 343: return PTNtyTypePiggyBankStatusChange;
      case 344: return PTNtyTypeClearPublicScreen;
      case 345: return PTNtyTypeMisterOff;
      case 346: return PTNtyTypeOfficalTextWithAt;
      case 347: return PTNtyTypeRocketUpdate;
      case 348: return PTNtyTypeRocketStepWin;
      case 349: return PTNtyTypeRocketFuelSend;
      // 350 is the last code of the 300 block. Every number from 351 to 999 returns null.
      case 350: return PTNtyTypeRocketFuelSendEnd;
      // The 1000 block runs without gaps from 1000 to 1010. forNumber returns a constant for every
      // code in that span, and 1011 returns null.
      case 1000: return PTNtyTypeInviteSeatdown;
      case 1001: return PTNtyTypeUserConfigUpdate;
      case 1002: return PTNtyTypeBeKickouted;
      case 1003: return PTNtyTypeBeKickoutOfSeat;
      case 1004: return PTNtyTypeMemberInviteRefused;
      case 1005: return PTNtyTypeMemberRemoved;
      case 1006: return PTNtyTypeShareTip;
      case 1007: return PTNtyTypeTaskTip;
      case 1008: return PTNtyTypeFirstChargePopup;
      case 1009: return PTNtyTypeNewbieOnMicReward;
      case 1010: return PTNtyTypeInviteNewbieOnMic;
      // Every unlisted int, negatives included, ends up here and yields null. Mapping that null to
      // UNRECOGNIZED is up to the caller.
      default: return null;
    }
  }

  /**
   * Exposes the single shared EnumLiteMap. Because the field is static final, one object serves
   * every caller.
   */
  public static com.google.protobuf.Internal.EnumLiteMap<PartyCommon$PTNtyType>
      internalGetValueMap() {
    return internalValueMap;
  }
  /**
   * An anonymous implementation whose findValueByNumber just calls forNumber. Code written against
   * the protobuf interface gets the same answers as forNumber, null included, without depending on
   * this enum's static methods. Like every enum static, it is built after all constants exist.
   */
  private static final com.google.protobuf.Internal.EnumLiteMap<
      PartyCommon$PTNtyType> internalValueMap =
        new com.google.protobuf.Internal.EnumLiteMap<PartyCommon$PTNtyType>() {
          @java.lang.Override
          public PartyCommon$PTNtyType findValueByNumber(int number) {
            // For example, findValueByNumber(1002) returns PTNtyTypeBeKickouted, and
            // findValueByNumber(338) returns null.
            return PartyCommon$PTNtyType.forNumber(number);
          }
        };

  /**
   * Returns the verifier singleton. PTNtyTypeVerifier is initialized on the first access to
   * INSTANCE, which happens here.
   */
  public static com.google.protobuf.Internal.EnumVerifier
      internalGetVerifier() {
    return PTNtyTypeVerifier.INSTANCE;
  }

  /**
   * Holds no state of its own, so a single shared instance answers every range check.
   */
  private static final class PTNtyTypeVerifier implements
       com.google.protobuf.Internal.EnumVerifier {
          /**
           * Built while the nested class is initialized, which the JVM does once before the first
           * access, so every caller sees the same fully constructed instance.
           */
          static final com.google.protobuf.Internal.EnumVerifier INSTANCE =
          new PTNtyTypeVerifier();
    @java.lang.Override
    public boolean isInRange(int number) {
      // Defined purely through forNumber, so range checks and lookups agree. isInRange(3182) is
      // true, while isInRange(309) and isInRange(-1) are false.
      return PartyCommon$PTNtyType.forNumber(number) != null;
    }
  }

  /**
   * Stores the declared code. It is final and assigned once in the constructor. UNRECOGNIZED's -1
   * is kept here but is never handed out by getNumber.
   */
  private final int value;

  /**
   * Each constant's argument, for example 1010 for PTNtyTypeInviteNewbieOnMic, lands in value
   * unchanged. No check on range or uniqueness happens here.
   */
  private PartyCommon$PTNtyType(int value) {
    this.value = value;
  }
}

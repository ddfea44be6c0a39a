/*
 * Associates integer result codes with named enum constants and resolves codes back to constants.
 * Each constant's code goes through the constructor into value and comes out of getNumber.
 * forNumber does the inverse as a switch and returns null for unlisted codes; the deprecated
 * valueOf(int), internalValueMap and PTResponseCodeVerifier all rely on that one switch.
 * kPTSuccess is 0, and every other named code lies between 21100 and 21186. The constants are not
 * declared in numeric order, although the switch cases are.
 */
package unnamed;

/**
 * Implements EnumLite so each constant exposes its code to protobuf-lite code through getNumber.
 * Because 21145, 21146 and 21147 are declared right after kPTSuccess, ordinals do not follow
 * codes. kPTRoomAlreadyLocked has ordinal 1 and code 21145, while kPTRoomNotCreated has ordinal 4
 * and the smaller code 21100. Sorting with compareTo, or iterating an EnumSet, therefore gives a
 * different order from sorting by getNumber.
 */
public enum PartyCommon$PTResponseCode
    implements com.google.protobuf.Internal.EnumLite {
  /**
   * <code>kPTSuccess = 0;</code>
   */
  kPTSuccess(0),
  /**
   * <code>kPTRoomAlreadyLocked = 21145;</code>
   */
  kPTRoomAlreadyLocked(21145),
  /**
   * <code>kPTRoomInvalidPassword = 21146;</code>
   */
  kPTRoomInvalidPassword(21146),
  /**
   * <code>kPTRoomLockBlockedByNobleLevel = 21147;</code>
   */
  kPTRoomLockBlockedByNobleLevel(21147),
  /**
   * <code>kPTRoomNotCreated = 21100;</code>
   */
  kPTRoomNotCreated(21100),
  /**
   * <code>kPTSeatAlreadyHaveUser = 21101;</code>
   */
  kPTSeatAlreadyHaveUser(21101),
  /**
   * <code>kPTSeatAlreadyLocked = 21102;</code>
   */
  kPTSeatAlreadyLocked(21102),
  /**
   * <code>kPTNoPermission = 21103;</code>
   */
  kPTNoPermission(21103),
  /**
   * <code>kPTSeatAlreadyFull = 21104;</code>
   */
  kPTSeatAlreadyFull(21104),
  /**
   * <code>kPTBeKickouted = 21105;</code>
   */
  kPTBeKickouted(21105),
  /**
   * <code>kPTTalkIsForbidden = 21106;</code>
   */
  kPTTalkIsForbidden(21106),
  /**
   * <code>kPTUserNotInRoomForOperator = 21107;</code>
   */
  kPTUserNotInRoomForOperator(21107),
  /**
   * <code>kPTUserNotSeatPresenter = 21108;</code>
   */
  kPTUserNotSeatPresenter(21108),
  /**
   * <code>kPTInvitedLimitTime = 21111;</code>
   */
  kPTInvitedLimitTime(21111),
  /**
   * <code>kPTBackgroundAlreadyExpired = 21112;</code>
   */
  kPTBackgroundAlreadyExpired(21112),
  /**
   * <code>kPTSeated = 21113;</code>
   */
  kPTSeated(21113),
  /**
   * <code>kPTVipLevelLimitBackground = 21114;</code>
   */
  kPTVipLevelLimitBackground(21114),
  /**
   * <code>KPTPatrol = 21115;</code>
   */
  KPTPatrol(21115),
  /**
   * <code>kPTBanRoom = 21118;</code>
   */
  kPTBanRoom(21118),
  /**
   * <code>kPTForbidden = 21120;</code>
   */
  kPTForbidden(21120),
  /**
   * <code>kPTUnForbidden = 21121;</code>
   */
  kPTUnForbidden(21121),
  /**
   * <code>kPTMuted = 21122;</code>
   */
  kPTMuted(21122),
  /**
   * <code>kPTUnMuted = 21123;</code>
   */
  kPTUnMuted(21123),
  /**
   * <code>kPTAlreadyLeaveSeat = 21124;</code>
   */
  kPTAlreadyLeaveSeat(21124),
  /**
   * <code>kPTLocked = 21125;</code>
   */
  kPTLocked(21125),
  /**
   * <code>kPTUnLocked = 21126;</code>
   */
  kPTUnLocked(21126),
  /**
   * <code>kPTSeatSpam = 21127;</code>
   */
  kPTSeatSpam(21127),
  /**
   * <code>kPTRoomAlreadyFull = 21128;</code>
   */
  kPTRoomAlreadyFull(21128),
  /**
   * <code>kPTOwnerNumberLimited = 21129;</code>
   */
  kPTOwnerNumberLimited(21129),
  /**
   * <code>kPTInvalidStatus = 21130;</code>
   */
  kPTInvalidStatus(21130),
  /**
   * <code>kPTAlreadyIsMember = 21131;</code>
   */
  kPTAlreadyIsMember(21131),
  /**
   * <code>kPTAlreadyNotMember = 21132;</code>
   */
  kPTAlreadyNotMember(21132),
  /**
   * <code>kPTInviteExpired = 21133;</code>
   */
  kPTInviteExpired(21133),
  /**
   * <code>kPTAdminAlreadyFull = 21134;</code>
   */
  kPTAdminAlreadyFull(21134),
  /**
   * <code>kPTRoomMemberAlreadyFull = 21136;</code>
   */
  kPTRoomMemberAlreadyFull(21136),
  /**
   * <code>kPTUserMemberAlreadyFullA = 21137;</code>
   */
  kPTUserMemberAlreadyFullA(21137),
  /**
   * <code>kPTMemberApplyAlreadyRefused = 21138;</code>
   */
  kPTMemberApplyAlreadyRefused(21138),
  /**
   * <code>kPTUserMemberAlreadyFullB = 21139;</code>
   */
  kPTUserMemberAlreadyFullB(21139),
  /**
   * <code>kPTNotMember = 21140;</code>
   */
  kPTNotMember(21140),
  /**
   * <code>kPTMemberInviteLimitTime = 21141;</code>
   */
  kPTMemberInviteLimitTime(21141),
  /**
   * <code>kPTRoomLevelNotEnough = 21142;</code>
   */
  kPTRoomLevelNotEnough(21142),
  /**
   * <code>kPTRoomOnlyMemberSeat = 21143;</code>
   */
  kPTRoomOnlyMemberSeat(21143),
  /**
   * <code>kPTSeatChangeWithPerson = 21144;</code>
   */
  kPTSeatChangeWithPerson(21144),
  /**
   * <code>kPTInvalidPasswordMultipleTimes = 21148;</code>
   */
  kPTInvalidPasswordMultipleTimes(21148),
  /**
   * <code>kPTCurrentPkUnEnded = 21149;</code>
   */
  kPTCurrentPkUnEnded(21149),
  /**
   * <code>kPTCurrentPkEnded = 21150;</code>
   */
  kPTCurrentPkEnded(21150),
  /**
   * <code>kPTSeatFinishPkUnfinishable = 21151;</code>
   */
  kPTSeatFinishPkUnfinishable(21151),
  /**
   * <code>kPTCurrentSeatNotExist = 21152;</code>
   */
  kPTCurrentSeatNotExist(21152),
  /**
   * <code>kPTRoomSendMsgLimit = 21153;</code>
   */
  kPTRoomSendMsgLimit(21153),
  /**
   * <code>kPTAllroomGiftWithoutUser = 21154;</code>
   */
  kPTAllroomGiftWithoutUser(21154),
  /**
   * <code>kPTFollowerRoomExceedsLimit = 21155;</code>
   */
  kPTFollowerRoomExceedsLimit(21155),
  /**
   * <code>kPTUserMemberAlreadyFullC = 21156;</code>
   */
  kPTUserMemberAlreadyFullC(21156),
  /**
   * <code>kPTUserMemberAlreadyFullD = 21157;</code>
   */
  kPTUserMemberAlreadyFullD(21157),
  /**
   * <code>kPTRoomOnlyMemberEnter = 21158;</code>
   */
  kPTRoomOnlyMemberEnter(21158),
  /**
   * <code>ContentHasIllegalText = 21159;</code>
   */
  ContentHasIllegalText(21159),
  /**
   * <code>kPTUserAdminLimit = 21160;</code>
   */
  kPTUserAdminLimit(21160),
  /**
   * <code>kPTUserBalanceLimit = 21161;</code>
   */
  kPTUserBalanceLimit(21161),
  /**
   * <code>kPTControlSelfMicFailed = 21162;</code>
   */
  kPTControlSelfMicFailed(21162),
  /**
   * <code>kPTForbidUserPartyFunc = 21163;</code>
   */
  kPTForbidUserPartyFunc(21163),
  /**
   * <code>kPTVersionLow = 21164;</code>
   */
  kPTVersionLow(21164),
  /**
   * <code>kPTUserGiftCardsLimit = 21165;</code>
   */
  kPTUserGiftCardsLimit(21165),
  /**
   * <code>kPTUserNotAdmin = 21166;</code>
   */
  kPTUserNotAdmin(21166),
  /**
   * <code>kPTVipEmotion = 21167;</code>
   */
  kPTVipEmotion(21167),
  /**
   * <code>kPTFuncLimit = 21168;</code>
   */
  kPTFuncLimit(21168),
  /**
   * <code>kPCanNotOpOfficial = 21169;</code>
   */
  kPCanNotOpOfficial(21169),
  /**
   * <code>kPTAlreadyOnMic = 21170;</code>
   */
  kPTAlreadyOnMic(21170),
  /**
   * <code>kPTHasNoEmptySeat = 21171;</code>
   */
  kPTHasNoEmptySeat(21171),
  /**
   * <code>kPTCanNotPkInScore = 21172;</code>
   */
  kPTCanNotPkInScore(21172),
  /**
   * <code>kPTCanNotScoreInPK = 21173;</code>
   */
  kPTCanNotScoreInPK(21173),
  /**
   * <code>kPTRoomAlreadyInPK = 21174;</code>
   */
  kPTRoomAlreadyInPK(21174),
  /**
   * <code>kPTCanNotChangeSeatInPK = 21175;</code>
   */
  kPTCanNotChangeSeatInPK(21175),
  /**
   * <code>kPTCanNotChangeSeatModuleInPK = 21176;</code>
   */
  kPTCanNotChangeSeatModuleInPK(21176),
  /**
   * <code>kPTPartyTeamPKNotInit = 21177;</code>
   */
  kPTPartyTeamPKNotInit(21177),
  /**
   * <code>kPTPartyInvalidParam = 21178;</code>
   */
  kPTPartyInvalidParam(21178),
  /**
   * <code>kPTPartyAlreadyFinish = 21179;</code>
   */
  kPTPartyAlreadyFinish(21179),
  /**
   * <code>kPTPartyInTeamPKInit = 21180;</code>
   */
  kPTPartyInTeamPKInit(21180),
  /**
   * <code>kPTPartyChangeCoverLimit = 21181;</code>
   */
  kPTPartyChangeCoverLimit(21181),
  /**
   * <code>kPTPartyUserNotInRoom = 21182;</code>
   */
  kPTPartyUserNotInRoom(21182),
  /**
   * <code>kPTRartyCanNotRingSelf = 21183;</code>
   */
  kPTRartyCanNotRingSelf(21183),
  /**
   * <code>kPTPartyAlreadyPay = 21184;</code>
   */
  kPTPartyAlreadyPay(21184),
  /**
   * <code>kPTPartyRichCanNotLeaveRoom = 21185;</code>
   */
  kPTPartyRichCanNotLeaveRoom(21185),
  /**
   * <code>kPTUserBalanceLimitToExchange = 21186;</code>
   */
  kPTUserBalanceLimitToExchange(21186),
  /**
   * UNRECOGNIZED ends the list with ordinal 82, after the 82 named codes, and stores -1. forNumber
   * has no case for -1, so no lookup ever produces this constant, and getNumber throws when called
   * on it.
   */
  UNRECOGNIZED(-1),
  /**
   * Ends the constants so that the int fields and methods after them can be declared.
   */
  ;

  /**
   * <code>kPTSuccess = 0;</code>
   */
  public static final int kPTSuccess_VALUE = 0;
  /**
   * <code>kPTRoomAlreadyLocked = 21145;</code>
   */
  public static final int kPTRoomAlreadyLocked_VALUE = 21145;
  /**
   * <code>kPTRoomInvalidPassword = 21146;</code>
   */
  public static final int kPTRoomInvalidPassword_VALUE = 21146;
  /**
   * <code>kPTRoomLockBlockedByNobleLevel = 21147;</code>
   */
  public static final int kPTRoomLockBlockedByNobleLevel_VALUE = 21147;
  /**
   * <code>kPTRoomNotCreated = 21100;</code>
   */
  public static final int kPTRoomNotCreated_VALUE = 21100;
  /**
   * <code>kPTSeatAlreadyHaveUser = 21101;</code>
   */
  public static final int kPTSeatAlreadyHaveUser_VALUE = 21101;
  /**
   * <code>kPTSeatAlreadyLocked = 21102;</code>
   */
  public static final int kPTSeatAlreadyLocked_VALUE = 21102;
  /**
   * <code>kPTNoPermission = 21103;</code>
   */
  public static final int kPTNoPermission_VALUE = 21103;
  /**
   * <code>kPTSeatAlreadyFull = 21104;</code>
   */
  public static final int kPTSeatAlreadyFull_VALUE = 21104;
  /**
   * <code>kPTBeKickouted = 21105;</code>
   */
  public static final int kPTBeKickouted_VALUE = 21105;
  /**
   * <code>kPTTalkIsForbidden = 21106;</code>
   */
  public static final int kPTTalkIsForbidden_VALUE = 21106;
  /**
   * <code>kPTUserNotInRoomForOperator = 21107;</code>
   */
  public static final int kPTUserNotInRoomForOperator_VALUE = 21107;
  /**
   * <code>kPTUserNotSeatPresenter = 21108;</code>
   */
  public static final int kPTUserNotSeatPresenter_VALUE = 21108;
  /**
   * <code>kPTInvitedLimitTime = 21111;</code>
   */
  public static final int kPTInvitedLimitTime_VALUE = 21111;
  /**
   * <code>kPTBackgroundAlreadyExpired = 21112;</code>
   */
  public static final int kPTBackgroundAlreadyExpired_VALUE = 21112;
  /**
   * <code>kPTSeated = 21113;</code>
   */
  public static final int kPTSeated_VALUE = 21113;
  /**
   * <code>kPTVipLevelLimitBackground = 21114;</code>
   */
  public static final int kPTVipLevelLimitBackground_VALUE = 21114;
  /**
   * <code>KPTPatrol = 21115;</code>
   */
  public static final int KPTPatrol_VALUE = 21115;
  /**
   * <code>kPTBanRoom = 21118;</code>
   */
  public static final int kPTBanRoom_VALUE = 21118;
  /**
   * <code>kPTForbidden = 21120;</code>
   */
  public static final int kPTForbidden_VALUE = 21120;
  /**
   * <code>kPTUnForbidden = 21121;</code>
   */
  public static final int kPTUnForbidden_VALUE = 21121;
  /**
   * <code>kPTMuted = 21122;</code>
   */
  public static final int kPTMuted_VALUE = 21122;
  /**
   * <code>kPTUnMuted = 21123;</code>
   */
  public static final int kPTUnMuted_VALUE = 21123;
  /**
   * <code>kPTAlreadyLeaveSeat = 21124;</code>
   */
  public static final int kPTAlreadyLeaveSeat_VALUE = 21124;
  /**
   * <code>kPTLocked = 21125;</code>
   */
  public static final int kPTLocked_VALUE = 21125;
  /**
   * <code>kPTUnLocked = 21126;</code>
   */
  public static final int kPTUnLocked_VALUE = 21126;
  /**
   * <code>kPTSeatSpam = 21127;</code>
   */
  public static final int kPTSeatSpam_VALUE = 21127;
  /**
   * <code>kPTRoomAlreadyFull = 21128;</code>
   */
  public static final int kPTRoomAlreadyFull_VALUE = 21128;
  /**
   * <code>kPTOwnerNumberLimited = 21129;</code>
   */
  public static final int kPTOwnerNumberLimited_VALUE = 21129;
  /**
   * <code>kPTInvalidStatus = 21130;</code>
   */
  public static final int kPTInvalidStatus_VALUE = 21130;
  /**
   * <code>kPTAlreadyIsMember = 21131;</code>
   */
  public static final int kPTAlreadyIsMember_VALUE = 21131;
  /**
   * <code>kPTAlreadyNotMember = 21132;</code>
   */
  public static final int kPTAlreadyNotMember_VALUE = 21132;
  /**
   * <code>kPTInviteExpired = 21133;</code>
   */
  public static final int kPTInviteExpired_VALUE = 21133;
  /**
   * <code>kPTAdminAlreadyFull = 21134;</code>
   */
  public static final int kPTAdminAlreadyFull_VALUE = 21134;
  /**
   * <code>kPTRoomMemberAlreadyFull = 21136;</code>
   */
  public static final int kPTRoomMemberAlreadyFull_VALUE = 21136;
  /**
   * <code>kPTUserMemberAlreadyFullA = 21137;</code>
   */
  public static final int kPTUserMemberAlreadyFullA_VALUE = 21137;
  /**
   * <code>kPTMemberApplyAlreadyRefused = 21138;</code>
   */
  public static final int kPTMemberApplyAlreadyRefused_VALUE = 21138;
  /**
   * <code>kPTUserMemberAlreadyFullB = 21139;</code>
   */
  public static final int kPTUserMemberAlreadyFullB_VALUE = 21139;
  /**
   * <code>kPTNotMember = 21140;</code>
   */
  public static final int kPTNotMember_VALUE = 21140;
  /**
   * <code>kPTMemberInviteLimitTime = 21141;</code>
   */
  public static final int kPTMemberInviteLimitTime_VALUE = 21141;
  /**
   * <code>kPTRoomLevelNotEnough = 21142;</code>
   */
  public static final int kPTRoomLevelNotEnough_VALUE = 21142;
  /**
   * <code>kPTRoomOnlyMemberSeat = 21143;</code>
   */
  public static final int kPTRoomOnlyMemberSeat_VALUE = 21143;
  /**
   * <code>kPTSeatChangeWithPerson = 21144;</code>
   */
  public static final int kPTSeatChangeWithPerson_VALUE = 21144;
  /**
   * <code>kPTInvalidPasswordMultipleTimes = 21148;</code>
   */
  public static final int kPTInvalidPasswordMultipleTimes_VALUE = 21148;
  /**
   * <code>kPTCurrentPkUnEnded = 21149;</code>
   */
  public static final int kPTCurrentPkUnEnded_VALUE = 21149;
  /**
   * <code>kPTCurrentPkEnded = 21150;</code>
   */
  public static final int kPTCurrentPkEnded_VALUE = 21150;
  /**
   * <code>kPTSeatFinishPkUnfinishable = 21151;</code>
   */
  public static final int kPTSeatFinishPkUnfinishable_VALUE = 21151;
  /**
   * <code>kPTCurrentSeatNotExist = 21152;</code>
   */
  public static final int kPTCurrentSeatNotExist_VALUE = 21152;
  /**
   * <code>kPTRoomSendMsgLimit = 21153;</code>
   */
  public static final int kPTRoomSendMsgLimit_VALUE = 21153;
  /**
   * <code>kPTAllroomGiftWithoutUser = 21154;</code>
   */
  public static final int kPTAllroomGiftWithoutUser_VALUE = 21154;
  /**
   * <code>kPTFollowerRoomExceedsLimit = 21155;</code>
   */
  public static final int kPTFollowerRoomExceedsLimit_VALUE = 21155;
  /**
   * <code>kPTUserMemberAlreadyFullC = 21156;</code>
   */
  public static final int kPTUserMemberAlreadyFullC_VALUE = 21156;
  /**
   * <code>kPTUserMemberAlreadyFullD = 21157;</code>
   */
  public static final int kPTUserMemberAlreadyFullD_VALUE = 21157;
  /**
   * <code>kPTRoomOnlyMemberEnter = 21158;</code>
   */
  public static final int kPTRoomOnlyMemberEnter_VALUE = 21158;
  /**
   * <code>ContentHasIllegalText = 21159;</code>
   */
  public static final int ContentHasIllegalText_VALUE = 21159;
  /**
   * <code>kPTUserAdminLimit = 21160;</code>
   */
  public static final int kPTUserAdminLimit_VALUE = 21160;
  /**
   * <code>kPTUserBalanceLimit = 21161;</code>
   */
  public static final int kPTUserBalanceLimit_VALUE = 21161;
  /**
   * <code>kPTControlSelfMicFailed = 21162;</code>
   */
  public static final int kPTControlSelfMicFailed_VALUE = 21162;
  /**
   * <code>kPTForbidUserPartyFunc = 21163;</code>
   */
  public static final int kPTForbidUserPartyFunc_VALUE = 21163;
  /**
   * <code>kPTVersionLow = 21164;</code>
   */
  public static final int kPTVersionLow_VALUE = 21164;
  /**
   * <code>kPTUserGiftCardsLimit = 21165;</code>
   */
  public static final int kPTUserGiftCardsLimit_VALUE = 21165;
  /**
   * <code>kPTUserNotAdmin = 21166;</code>
   */
  public static final int kPTUserNotAdmin_VALUE = 21166;
  /**
   * <code>kPTVipEmotion = 21167;</code>
   */
  public static final int kPTVipEmotion_VALUE = 21167;
  /**
   * <code>kPTFuncLimit = 21168;</code>
   */
  public static final int kPTFuncLimit_VALUE = 21168;
  /**
   * <code>kPCanNotOpOfficial = 21169;</code>
   */
  public static final int kPCanNotOpOfficial_VALUE = 21169;
  /**
   * <code>kPTAlreadyOnMic = 21170;</code>
   */
  public static final int kPTAlreadyOnMic_VALUE = 21170;
  /**
   * <code>kPTHasNoEmptySeat = 21171;</code>
   */
  public static final int kPTHasNoEmptySeat_VALUE = 21171;
  /**
   * <code>kPTCanNotPkInScore = 21172;</code>
   */
  public static final int kPTCanNotPkInScore_VALUE = 21172;
  /**
   * <code>kPTCanNotScoreInPK = 21173;</code>
   */
  public static final int kPTCanNotScoreInPK_VALUE = 21173;
  /**
   * <code>kPTRoomAlreadyInPK = 21174;</code>
   */
  public static final int kPTRoomAlreadyInPK_VALUE = 21174;
  /**
   * <code>kPTCanNotChangeSeatInPK = 21175;</code>
   */
  public static final int kPTCanNotChangeSeatInPK_VALUE = 21175;
  /**
   * <code>kPTCanNotChangeSeatModuleInPK = 21176;</code>
   */
  public static final int kPTCanNotChangeSeatModuleInPK_VALUE = 21176;
  /**
   * <code>kPTPartyTeamPKNotInit = 21177;</code>
   */
  public static final int kPTPartyTeamPKNotInit_VALUE = 21177;
  /**
   * <code>kPTPartyInvalidParam = 21178;</code>
   */
  public static final int kPTPartyInvalidParam_VALUE = 21178;
  /**
   * <code>kPTPartyAlreadyFinish = 21179;</code>
   */
  public static final int kPTPartyAlreadyFinish_VALUE = 21179;
  /**
   * <code>kPTPartyInTeamPKInit = 21180;</code>
   */
  public static final int kPTPartyInTeamPKInit_VALUE = 21180;
  /**
   * <code>kPTPartyChangeCoverLimit = 21181;</code>
   */
  public static final int kPTPartyChangeCoverLimit_VALUE = 21181;
  /**
   * <code>kPTPartyUserNotInRoom = 21182;</code>
   */
  public static final int kPTPartyUserNotInRoom_VALUE = 21182;
  /**
   * <code>kPTRartyCanNotRingSelf = 21183;</code>
   */
  public static final int kPTRartyCanNotRingSelf_VALUE = 21183;
  /**
   * <code>kPTPartyAlreadyPay = 21184;</code>
   */
  public static final int kPTPartyAlreadyPay_VALUE = 21184;
  /**
   * <code>kPTPartyRichCanNotLeaveRoom = 21185;</code>
   */
  public static final int kPTPartyRichCanNotLeaveRoom_VALUE = 21185;
  /**
   * <code>kPTUserBalanceLimitToExchange = 21186;</code>
   */
  public static final int kPTUserBalanceLimitToExchange_VALUE = 21186;


  /**
   * Returns the code stored at construction for every constant except UNRECOGNIZED; for
   * kPTNoPermission that is 21103. Comparisons against a code received from elsewhere should use
   * this value or forNumber, never ordinal(), which is 7 for kPTNoPermission.
   */
  @java.lang.Override
  public final int getNumber() {
    // The guard comes before the return so that UNRECOGNIZED's -1 is never reported as a code; the
    // call fails with IllegalArgumentException instead. kPTSuccess, whose code is 0, passes the
    // guard normally.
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
  public static PartyCommon$PTResponseCode valueOf(int value) {
    // Gives the same result as forNumber for every input. For example, valueOf(21135) is null
    // because no constant holds 21135.
    return forNumber(value);
  }

  /**
   * @param value The numeric wire value of the corresponding enum entry.
   * @return The enum associated with the given numeric wire value.
   */
  public static PartyCommon$PTResponseCode forNumber(int value) {
    // The cases run in ascending numeric order while the constants above do not, and the
    // difference does not matter. The labels are distinct and each returns at once, so the lookup
    // depends only on the number. A code outside the list reaches default and returns null.
    switch (value) {
      // 0 maps to kPTSuccess, so a zero code, including an int left at its default, resolves to a
      // constant rather than null.
      case 0: return kPTSuccess;
      // No code is defined between 1 and 21099, so forNumber(1) and forNumber(21099) both return
      // null.
      case 21100: return kPTRoomNotCreated;
      case 21101: return kPTSeatAlreadyHaveUser;
      case 21102: return kPTSeatAlreadyLocked;
      case 21103: return kPTNoPermission;
      case 21104: return kPTSeatAlreadyFull;
      case 21105: return kPTBeKickouted;
      case 21106: return kPTTalkIsForbidden;
      case 21107: return kPTUserNotInRoomForOperator;
      case 21108: return kPTUserNotSeatPresenter;
      // 21109 and 21110 have no constant; kPTUserNotSeatPresenter 21108 is followed directly by
      // kPTInvitedLimitTime 21111.
      case 21111: return kPTInvitedLimitTime;
      case 21112: return kPTBackgroundAlreadyExpired;
      case 21113: return kPTSeated;
      case 21114: return kPTVipLevelLimitBackground;
      case 21115: return KPTPatrol;
      // 21116 and 21117 are unassigned, between KPTPatrol 21115 and kPTBanRoom 21118.
      case 21118: return kPTBanRoom;
      // 21119 is unassigned, so the codes jump from 21118 to 21120.
      case 21120: return kPTForbidden;
      case 21121: return kPTUnForbidden;
      case 21122: return kPTMuted;
      case 21123: return kPTUnMuted;
      case 21124: return kPTAlreadyLeaveSeat;
      case 21125: return kPTLocked;
      case 21126: return kPTUnLocked;
      case 21127: return kPTSeatSpam;
      case 21128: return kPTRoomAlreadyFull;
      case 21129: return kPTOwnerNumberLimited;
      case 21130: return kPTInvalidStatus;
      case 21131: return kPTAlreadyIsMember;
      case 21132: return kPTAlreadyNotMember;
      case 21133: return kPTInviteExpired;
      case 21134: return kPTAdminAlreadyFull;
      // 21135 is the last gap in the range: kPTAdminAlreadyFull 21134 is followed by
      // kPTRoomMemberAlreadyFull 21136. From 21136 on, every code up to 21186 has a case.
      case 21136: return kPTRoomMemberAlreadyFull;
      case 21137: return kPTUserMemberAlreadyFullA;
      case 21138: return kPTMemberApplyAlreadyRefused;
      case 21139: return kPTUserMemberAlreadyFullB;
      case 21140: return kPTNotMember;
      case 21141: return kPTMemberInviteLimitTime;
      case 21142: return kPTRoomLevelNotEnough;
      case 21143: return kPTRoomOnlyMemberSeat;
      case 21144: return kPTSeatChangeWithPerson;
      // These three codes, 21145 to 21147, are declared near the top of the constant list but are
      // looked up here in numeric position. forNumber(21146) returns kPTRoomInvalidPassword, whose
      // ordinal is 2.
      case 21145: return kPTRoomAlreadyLocked;
      case 21146: return kPTRoomInvalidPassword;
      case 21147: return kPTRoomLockBlockedByNobleLevel;
      case 21148: return kPTInvalidPasswordMultipleTimes;
      case 21149: return kPTCurrentPkUnEnded;
      case 21150: return kPTCurrentPkEnded;
      case 21151: return kPTSeatFinishPkUnfinishable;
      case 21152: return kPTCurrentSeatNotExist;
      case 21153: return kPTRoomSendMsgLimit;
      case 21154: return kPTAllroomGiftWithoutUser;
      case 21155: return kPTFollowerRoomExceedsLimit;
      case 21156: return kPTUserMemberAlreadyFullC;
      case 21157: return kPTUserMemberAlreadyFullD;
      case 21158: return kPTRoomOnlyMemberEnter;
      case 21159: return ContentHasIllegalText;
      case 21160: return kPTUserAdminLimit;
      case 21161: return kPTUserBalanceLimit;
      case 21162: return kPTControlSelfMicFailed;
      case 21163: return kPTForbidUserPartyFunc;
      case 21164: return kPTVersionLow;
      case 21165: return kPTUserGiftCardsLimit;
      case 21166: return kPTUserNotAdmin;
      case 21167: return kPTVipEmotion;
      case 21168: return kPTFuncLimit;
      case 21169: return kPCanNotOpOfficial;
      case 21170: return kPTAlreadyOnMic;
      case 21171: return kPTHasNoEmptySeat;
      case 21172: return kPTCanNotPkInScore;
      case 21173: return kPTCanNotScoreInPK;
      case 21174: return kPTRoomAlreadyInPK;
      case 21175: return kPTCanNotChangeSeatInPK;
      case 21176: return kPTCanNotChangeSeatModuleInPK;
      case 21177: return kPTPartyTeamPKNotInit;
      case 21178: return kPTPartyInvalidParam;
      case 21179: return kPTPartyAlreadyFinish;
      case 21180: return kPTPartyInTeamPKInit;
      case 21181: return kPTPartyChangeCoverLimit;
      case 21182: return kPTPartyUserNotInRoom;
      case 21183: return kPTRartyCanNotRingSelf;
      case 21184: return kPTPartyAlreadyPay;
      case 21185: return kPTPartyRichCanNotLeaveRoom;
      // 21186 is the highest code, so forNumber(21187) and every larger number return null.
      case 21186: return kPTUserBalanceLimitToExchange;
      // Every unlisted int, including -1 and other negatives, yields null here rather than
      // UNRECOGNIZED. Callers must check for null before using the result.
      default: return null;
    }
  }

  /**
   * Returns the one shared EnumLiteMap held in the static final field below.
   */
  public static com.google.protobuf.Internal.EnumLiteMap<PartyCommon$PTResponseCode>
      internalGetValueMap() {
    return internalValueMap;
  }
  /**
   * An anonymous EnumLiteMap whose findValueByNumber is a direct call to forNumber. Lookups
   * through the protobuf interface therefore accept exactly the same codes and return the same
   * null for unlisted ones. Like every enum static, it is initialized after the enum constants.
   */
  private static final com.google.protobuf.Internal.EnumLiteMap<
      PartyCommon$PTResponseCode> internalValueMap =
        new com.google.protobuf.Internal.EnumLiteMap<PartyCommon$PTResponseCode>() {
          @java.lang.Override
          public PartyCommon$PTResponseCode findValueByNumber(int number) {
            // For instance, findValueByNumber(21105) returns kPTBeKickouted, and
            // findValueByNumber(21119) returns null.
            return PartyCommon$PTResponseCode.forNumber(number);
          }
        };

  /**
   * Returns the verifier singleton. The nested class, and with it INSTANCE, is only initialized
   * when this method first reads it.
   */
  public static com.google.protobuf.Internal.EnumVerifier
      internalGetVerifier() {
    return PTResponseCodeVerifier.INSTANCE;
  }

  /**
   * A stateless verifier, so one instance serves all callers. The class is private and can be
   * reached only through internalGetVerifier.
   */
  private static final class PTResponseCodeVerifier implements
       com.google.protobuf.Internal.EnumVerifier {
          static final com.google.protobuf.Internal.EnumVerifier INSTANCE =
          new PTResponseCodeVerifier();
    @java.lang.Override
    public boolean isInRange(int number) {
      // A number is in range exactly when forNumber returns non-null. isInRange(0) and
      // isInRange(21186) are true, while isInRange(21135) and isInRange(-1) are false.
      return PartyCommon$PTResponseCode.forNumber(number) != null;
    }
  }

  /**
   * The code supplied in each constant's declaration. It is final, so it is fixed once the enum
   * has been initialized. For UNRECOGNIZED it is -1, which getNumber will not return.
   */
  private final int value;

  /**
   * Copies each declaration's argument into value, for example 21145 for kPTRoomAlreadyLocked,
   * with no check on range or order.
   */
  private PartyCommon$PTResponseCode(int value) {
    this.value = value;
  }
}

/*
 * Maps the integer command codes of a protobuf message protocol to named enum constants and back.
 * Each constant hands its code to the constructor, which stores it in the private value field;
 * getNumber reads it out again. forNumber does the reverse lookup as a switch and returns null for
 * any code without a case. The deprecated valueOf(int), the internalValueMap lookup object and the
 * nested PTCmdVerifier all funnel into forNumber, so a new constant needs a matching case there or
 * it cannot be found by number. UNRECOGNIZED carries -1, has no case, and makes getNumber throw.
 */
package unnamed;

/**
 * Implementing com.google.protobuf.Internal.EnumLite lets protobuf-lite code treat these constants
 * as enum values whose wire number is getNumber's result. The named constants are listed in
 * ascending numeric order, so their ordinal order and number order agree. Every name ending in Req
 * has an odd code, and the matching Rsp name holds that code plus one; for example kPTSendMsgReq
 * is 199937 and kPTSendMsgRsp is 199938. kPTCmdUnknown 0, kPTBroadcast 199946 and kPTCmdEnd 200191
 * have no partner.
 */
public enum PartyCommon$PTCmd
    implements com.google.protobuf.Internal.EnumLite {
  /**
   * <code>kPTCmdUnknown = 0;</code>
   */
  kPTCmdUnknown(0),
  /**
   * <code>kPTSendMsgReq = 199937;</code>
   */
  kPTSendMsgReq(199937),
  /**
   * <code>kPTSendMsgRsp = 199938;</code>
   */
  kPTSendMsgRsp(199938),
  /**
   * <code>kPTClearScreenReq = 199939;</code>
   */
  kPTClearScreenReq(199939),
  /**
   * <code>kPTClearScreenRsp = 199940;</code>
   */
  kPTClearScreenRsp(199940),
  /**
   * <code>kPTGetLatestMsgReq = 199941;</code>
   */
  kPTGetLatestMsgReq(199941),
  /**
   * <code>kPTGetLatestMsgRsp = 199942;</code>
   */
  kPTGetLatestMsgRsp(199942),
  /**
   * <code>kPTUserShareReq = 199943;</code>
   */
  kPTUserShareReq(199943),
  /**
   * <code>kPTUserShareRsp = 199944;</code>
   */
  kPTUserShareRsp(199944),
  /**
   * <code>kPTBroadcast = 199946;</code>
   */
  kPTBroadcast(199946),
  /**
   * <code>kPTEmotionListReq = 199947;</code>
   */
  kPTEmotionListReq(199947),
  /**
   * <code>kPTEmotionListRsp = 199948;</code>
   */
  kPTEmotionListRsp(199948),
  /**
   * <code>kPTSendEmotionReq = 199949;</code>
   */
  kPTSendEmotionReq(199949),
  /**
   * <code>kPTSendEmotionRsp = 199950;</code>
   */
  kPTSendEmotionRsp(199950),
  /**
   * <code>kPTMicEmotionsReq = 199951;</code>
   */
  kPTMicEmotionsReq(199951),
  /**
   * <code>kPTMicEmotionsRsp = 199952;</code>
   */
  kPTMicEmotionsRsp(199952),
  /**
   * <code>kPTSendGiftReq = 199953;</code>
   */
  kPTSendGiftReq(199953),
  /**
   * <code>kPTSendGiftRsp = 199954;</code>
   */
  kPTSendGiftRsp(199954),
  /**
   * <code>kPTSendRingReq = 199955;</code>
   */
  kPTSendRingReq(199955),
  /**
   * <code>kPTSendRingRsp = 199956;</code>
   */
  kPTSendRingRsp(199956),
  /**
   * <code>kPTSendBackpackGiftReq = 199957;</code>
   */
  kPTSendBackpackGiftReq(199957),
  /**
   * <code>kPTSendBackpackGiftRsp = 199958;</code>
   */
  kPTSendBackpackGiftRsp(199958),
  /**
   * <code>kPTSendRingResultReq = 199959;</code>
   */
  kPTSendRingResultReq(199959),
  /**
   * <code>kPTSendRingResultRsp = 199960;</code>
   */
  kPTSendRingResultRsp(199960),
  /**
   * <code>kPTEnterRoomReq = 199969;</code>
   */
  kPTEnterRoomReq(199969),
  /**
   * <code>kPTEnterRoomRsp = 199970;</code>
   */
  kPTEnterRoomRsp(199970),
  /**
   * <code>kPTHeartbeatReq = 199971;</code>
   */
  kPTHeartbeatReq(199971),
  /**
   * <code>kPTHeartbeatRsp = 199972;</code>
   */
  kPTHeartbeatRsp(199972),
  /**
   * <code>kPTExitRoomReq = 199973;</code>
   */
  kPTExitRoomReq(199973),
  /**
   * <code>kPTExitRoomRsp = 199974;</code>
   */
  kPTExitRoomRsp(199974),
  /**
   * <code>kPTJoinRoomSwitchUpdateReq = 199975;</code>
   */
  kPTJoinRoomSwitchUpdateReq(199975),
  /**
   * <code>kPTJoinRoomSwitchUpdateRsp = 199976;</code>
   */
  kPTJoinRoomSwitchUpdateRsp(199976),
  /**
   * <code>kPTRoomMetadataUpdateReq = 199979;</code>
   */
  kPTRoomMetadataUpdateReq(199979),
  /**
   * <code>kPTRoomMetadataUpdateRsp = 199980;</code>
   */
  kPTRoomMetadataUpdateRsp(199980),
  /**
   * <code>kPTRoomBackgroundFidListReq = 199981;</code>
   */
  kPTRoomBackgroundFidListReq(199981),
  /**
   * <code>kPTRoomBackgroundFidListRsp = 199982;</code>
   */
  kPTRoomBackgroundFidListRsp(199982),
  /**
   * <code>kPTSeatdownReq = 199985;</code>
   */
  kPTSeatdownReq(199985),
  /**
   * <code>kPTSeatdownRsp = 199986;</code>
   */
  kPTSeatdownRsp(199986),
  /**
   * <code>kPTLeaveSeatReq = 199987;</code>
   */
  kPTLeaveSeatReq(199987),
  /**
   * <code>kPTLeaveSeatRsp = 199988;</code>
   */
  kPTLeaveSeatRsp(199988),
  /**
   * <code>kPTLoadSeatConfigReq = 199989;</code>
   */
  kPTLoadSeatConfigReq(199989),
  /**
   * <code>kPTLoadSeatConfigRsp = 199990;</code>
   */
  kPTLoadSeatConfigRsp(199990),
  /**
   * <code>kPTSaveSeatConfigReq = 199991;</code>
   */
  kPTSaveSeatConfigReq(199991),
  /**
   * <code>kPTSaveSeatConfigRsp = 199992;</code>
   */
  kPTSaveSeatConfigRsp(199992),
  /**
   * <code>kPTInviteUsersMicReq = 199993;</code>
   */
  kPTInviteUsersMicReq(199993),
  /**
   * <code>kPTInviteUsersMicRsp = 199994;</code>
   */
  kPTInviteUsersMicRsp(199994),
  /**
   * <code>kPTControlSelfMicReq = 199995;</code>
   */
  kPTControlSelfMicReq(199995),
  /**
   * <code>kPTControlSelfMicRsp = 199996;</code>
   */
  kPTControlSelfMicRsp(199996),
  /**
   * <code>kPTControlSeatReq = 199997;</code>
   */
  kPTControlSeatReq(199997),
  /**
   * <code>kPTControlSeatRsp = 199998;</code>
   */
  kPTControlSeatRsp(199998),
  /**
   * <code>kPTLockRoomReq = 200001;</code>
   */
  kPTLockRoomReq(200001),
  /**
   * <code>kPTLockRoomRsp = 200002;</code>
   */
  kPTLockRoomRsp(200002),
  /**
   * <code>kPTUnlockRoomReq = 200003;</code>
   */
  kPTUnlockRoomReq(200003),
  /**
   * <code>kPTUnlockRoomRsp = 200004;</code>
   */
  kPTUnlockRoomRsp(200004),
  /**
   * <code>kPTTryLockRoomReq = 200005;</code>
   */
  kPTTryLockRoomReq(200005),
  /**
   * <code>kPTTryLockRoomRsp = 200006;</code>
   */
  kPTTryLockRoomRsp(200006),
  /**
   * <code>kPTRoomSeatScorerReq = 200007;</code>
   */
  kPTRoomSeatScorerReq(200007),
  /**
   * <code>kPTRoomSeatScorerRsp = 200008;</code>
   */
  kPTRoomSeatScorerRsp(200008),
  /**
   * <code>kPTRoomSeatScoreIsHideReq = 200009;</code>
   */
  kPTRoomSeatScoreIsHideReq(200009),
  /**
   * <code>kPTRoomSeatScoreIsHideRsp = 200010;</code>
   */
  kPTRoomSeatScoreIsHideRsp(200010),
  /**
   * <code>kPTViewerListReq = 200017;</code>
   */
  kPTViewerListReq(200017),
  /**
   * <code>kPTViewerListRsp = 200018;</code>
   */
  kPTViewerListRsp(200018),
  /**
   * <code>kPTRankUserListReq = 200019;</code>
   */
  kPTRankUserListReq(200019),
  /**
   * <code>kPTRankUserListRsp = 200020;</code>
   */
  kPTRankUserListRsp(200020),
  /**
   * <code>kPTAdminCancelReq = 200049;</code>
   */
  kPTAdminCancelReq(200049),
  /**
   * <code>kPTAdminCancelRsp = 200050;</code>
   */
  kPTAdminCancelRsp(200050),
  /**
   * <code>kPTAdminListReq = 200059;</code>
   */
  kPTAdminListReq(200059),
  /**
   * <code>kPTAdminListRsp = 200060;</code>
   */
  kPTAdminListRsp(200060),
  /**
   * <code>kPTAdminOpCallReq = 200065;</code>
   */
  kPTAdminOpCallReq(200065),
  /**
   * <code>kPTAdminOpCallRsp = 200066;</code>
   */
  kPTAdminOpCallRsp(200066),
  /**
   * <code>KPTTokenUpdateReq = 200081;</code>
   */
  KPTTokenUpdateReq(200081),
  /**
   * <code>KPTTokenUpdateRsp = 200082;</code>
   */
  KPTTokenUpdateRsp(200082),
  /**
   * <code>kPTClickSeatPKButtonReq = 200083;</code>
   */
  kPTClickSeatPKButtonReq(200083),
  /**
   * <code>kPTClickSeatPKButtonRsp = 200084;</code>
   */
  kPTClickSeatPKButtonRsp(200084),
  /**
   * <code>kPTStartSeatPKReq = 200085;</code>
   */
  kPTStartSeatPKReq(200085),
  /**
   * <code>kPTStartSeatPKRsp = 200086;</code>
   */
  kPTStartSeatPKRsp(200086),
  /**
   * <code>kPTFinishSeatPKReq = 200087;</code>
   */
  kPTFinishSeatPKReq(200087),
  /**
   * <code>kPTFinishSeatPKRsp = 200088;</code>
   */
  kPTFinishSeatPKRsp(200088),
  /**
   * <code>kPTGetSeatPKInfoReq = 200089;</code>
   */
  kPTGetSeatPKInfoReq(200089),
  /**
   * <code>kPTGetSeatPKInfoRsp = 200090;</code>
   */
  kPTGetSeatPKInfoRsp(200090),
  /**
   * <code>kPTCheckPkResultReq = 200091;</code>
   */
  kPTCheckPkResultReq(200091),
  /**
   * <code>kPTCheckPkResultRsp = 200092;</code>
   */
  kPTCheckPkResultRsp(200092),
  /**
   * <code>kPTTeamPkInitReq = 200093;</code>
   */
  kPTTeamPkInitReq(200093),
  /**
   * <code>kPTTeamPkInitRsp = 200094;</code>
   */
  kPTTeamPkInitRsp(200094),
  /**
   * <code>kPTTeamPkCloseInitReq = 200097;</code>
   */
  kPTTeamPkCloseInitReq(200097),
  /**
   * <code>kPTTeamPkCloseInitRsp = 200098;</code>
   */
  kPTTeamPkCloseInitRsp(200098),
  /**
   * <code>kPTRoomPiggyBankCheckReq = 200099;</code>
   */
  kPTRoomPiggyBankCheckReq(200099),
  /**
   * <code>kPTRoomPiggyBankCheckRsp = 200100;</code>
   */
  kPTRoomPiggyBankCheckRsp(200100),
  /**
   * <code>kPTRoomPiggyRankCanPayReq = 200101;</code>
   */
  kPTRoomPiggyRankCanPayReq(200101),
  /**
   * <code>kPTRoomPiggyRankCanPayRsp = 200102;</code>
   */
  kPTRoomPiggyRankCanPayRsp(200102),
  /**
   * <code>kPTRoomPiggyRankPaySuccessReq = 200103;</code>
   */
  kPTRoomPiggyRankPaySuccessReq(200103),
  /**
   * <code>kPTRoomPiggyRankPaySuccessRsp = 200104;</code>
   */
  kPTRoomPiggyRankPaySuccessRsp(200104),
  /**
   * <code>kPTSendEmotionV2Req = 200105;</code>
   */
  kPTSendEmotionV2Req(200105),
  /**
   * <code>kPTSendEmotionV2Rsp = 200106;</code>
   */
  kPTSendEmotionV2Rsp(200106),
  /**
   * <code>kPTCmdEnd = 200191;</code>
   */
  kPTCmdEnd(200191),
  /**
   * UNRECOGNIZED is the one constant without a real code. Its stored -1 matches no case in
   * forNumber, so forNumber(-1) returns null rather than this constant, and getNumber refuses to
   * report the -1. It is declared last, so it has ordinal 95, after the 95 named values at
   * ordinals 0 to 94. values() therefore lists it at the end, and any array indexed by ordinal
   * must leave room for it.
   */
  UNRECOGNIZED(-1),
  /**
   * The lone semicolon closes the constant list and is required because fields and methods follow;
   * the trailing comma before it is legal Java.
   */
  ;

  /**
   * <code>kPTCmdUnknown = 0;</code>
   */
  public static final int kPTCmdUnknown_VALUE = 0;
  /**
   * <code>kPTSendMsgReq = 199937;</code>
   */
  public static final int kPTSendMsgReq_VALUE = 199937;
  /**
   * <code>kPTSendMsgRsp = 199938;</code>
   */
  public static final int kPTSendMsgRsp_VALUE = 199938;
  /**
   * <code>kPTClearScreenReq = 199939;</code>
   */
  public static final int kPTClearScreenReq_VALUE = 199939;
  /**
   * <code>kPTClearScreenRsp = 199940;</code>
   */
  public static final int kPTClearScreenRsp_VALUE = 199940;
  /**
   * <code>kPTGetLatestMsgReq = 199941;</code>
   */
  public static final int kPTGetLatestMsgReq_VALUE = 199941;
  /**
   * <code>kPTGetLatestMsgRsp = 199942;</code>
   */
  public static final int kPTGetLatestMsgRsp_VALUE = 199942;
  /**
   * <code>kPTUserShareReq = 199943;</code>
   */
  public static final int kPTUserShareReq_VALUE = 199943;
  /**
   * <code>kPTUserShareRsp = 199944;</code>
   */
  public static final int kPTUserShareRsp_VALUE = 199944;
  /**
   * <code>kPTBroadcast = 199946;</code>
   */
  public static final int kPTBroadcast_VALUE = 199946;
  /**
   * <code>kPTEmotionListReq = 199947;</code>
   */
  public static final int kPTEmotionListReq_VALUE = 199947;
  /**
   * <code>kPTEmotionListRsp = 199948;</code>
   */
  public static final int kPTEmotionListRsp_VALUE = 199948;
  /**
   * <code>kPTSendEmotionReq = 199949;</code>
   */
  public static final int kPTSendEmotionReq_VALUE = 199949;
  /**
   * <code>kPTSendEmotionRsp = 199950;</code>
   */
  public static final int kPTSendEmotionRsp_VALUE = 199950;
  /**
   * <code>kPTMicEmotionsReq = 199951;</code>
   */
  public static final int kPTMicEmotionsReq_VALUE = 199951;
  /**
   * <code>kPTMicEmotionsRsp = 199952;</code>
   */
  public static final int kPTMicEmotionsRsp_VALUE = 199952;
  /**
   * <code>kPTSendGiftReq = 199953;</code>
   */
  public static final int kPTSendGiftReq_VALUE = 199953;
  /**
   * <code>kPTSendGiftRsp = 199954;</code>
   */
  public static final int kPTSendGiftRsp_VALUE = 199954;
  /**
   * <code>kPTSendRingReq = 199955;</code>
   */
  public static final int kPTSendRingReq_VALUE = 199955;
  /**
   * <code>kPTSendRingRsp = 199956;</code>
   */
  public static final int kPTSendRingRsp_VALUE = 199956;
  /**
   * <code>kPTSendBackpackGiftReq = 199957;</code>
   */
  public static final int kPTSendBackpackGiftReq_VALUE = 199957;
  /**
   * <code>kPTSendBackpackGiftRsp = 199958;</code>
   */
  public static final int kPTSendBackpackGiftRsp_VALUE = 199958;
  /**
   * <code>kPTSendRingResultReq = 199959;</code>
   */
  public static final int kPTSendRingResultReq_VALUE = 199959;
  /**
   * <code>kPTSendRingResultRsp = 199960;</code>
   */
  public static final int kPTSendRingResultRsp_VALUE = 199960;
  /**
   * <code>kPTEnterRoomReq = 199969;</code>
   */
  public static final int kPTEnterRoomReq_VALUE = 199969;
  /**
   * <code>kPTEnterRoomRsp = 199970;</code>
   */
  public static final int kPTEnterRoomRsp_VALUE = 199970;
  /**
   * <code>kPTHeartbeatReq = 199971;</code>
   */
  public static final int kPTHeartbeatReq_VALUE = 199971;
  /**
   * <code>kPTHeartbeatRsp = 199972;</code>
   */
  public static final int kPTHeartbeatRsp_VALUE = 199972;
  /**
   * <code>kPTExitRoomReq = 199973;</code>
   */
  public static final int kPTExitRoomReq_VALUE = 199973;
  /**
   * <code>kPTExitRoomRsp = 199974;</code>
   */
  public static final int kPTExitRoomRsp_VALUE = 199974;
  /**
   * <code>kPTJoinRoomSwitchUpdateReq = 199975;</code>
   */
  public static final int kPTJoinRoomSwitchUpdateReq_VALUE = 199975;
  /**
   * <code>kPTJoinRoomSwitchUpdateRsp = 199976;</code>
   */
  public static final int kPTJoinRoomSwitchUpdateRsp_VALUE = 199976;
  /**
   * <code>kPTRoomMetadataUpdateReq = 199979;</code>
   */
  public static final int kPTRoomMetadataUpdateReq_VALUE = 199979;
  /**
   * <code>kPTRoomMetadataUpdateRsp = 199980;</code>
   */
  public static final int kPTRoomMetadataUpdateRsp_VALUE = 199980;
  /**
   * <code>kPTRoomBackgroundFidListReq = 199981;</code>
   */
  public static final int kPTRoomBackgroundFidListReq_VALUE = 199981;
  /**
   * <code>kPTRoomBackgroundFidListRsp = 199982;</code>
   */
  public static final int kPTRoomBackgroundFidListRsp_VALUE = 199982;
  /**
   * <code>kPTSeatdownReq = 199985;</code>
   */
  public static final int kPTSeatdownReq_VALUE = 199985;
  /**
   * <code>kPTSeatdownRsp = 199986;</code>
   */
  public static final int kPTSeatdownRsp_VALUE = 199986;
  /**
   * <code>kPTLeaveSeatReq = 199987;</code>
   */
  public static final int kPTLeaveSeatReq_VALUE = 199987;
  /**
   * <code>kPTLeaveSeatRsp = 199988;</code>
   */
  public static final int kPTLeaveSeatRsp_VALUE = 199988;
  /**
   * <code>kPTLoadSeatConfigReq = 199989;</code>
   */
  public static final int kPTLoadSeatConfigReq_VALUE = 199989;
  /**
   * <code>kPTLoadSeatConfigRsp = 199990;</code>
   */
  public static final int kPTLoadSeatConfigRsp_VALUE = 199990;
  /**
   * <code>kPTSaveSeatConfigReq = 199991;</code>
   */
  public static final int kPTSaveSeatConfigReq_VALUE = 199991;
  /**
   * <code>kPTSaveSeatConfigRsp = 199992;</code>
   */
  public static final int kPTSaveSeatConfigRsp_VALUE = 199992;
  /**
   * <code>kPTInviteUsersMicReq = 199993;</code>
   */
  public static final int kPTInviteUsersMicReq_VALUE = 199993;
  /**
   * <code>kPTInviteUsersMicRsp = 199994;</code>
   */
  public static final int kPTInviteUsersMicRsp_VALUE = 199994;
  /**
   * <code>kPTControlSelfMicReq = 199995;</code>
   */
  public static final int kPTControlSelfMicReq_VALUE = 199995;
  /**
   * <code>kPTControlSelfMicRsp = 199996;</code>
   */
  public static final int kPTControlSelfMicRsp_VALUE = 199996;
  /**
   * <code>kPTControlSeatReq = 199997;</code>
   */
  public static final int kPTControlSeatReq_VALUE = 199997;
  /**
   * <code>kPTControlSeatRsp = 199998;</code>
   */
  public static final int kPTControlSeatRsp_VALUE = 199998;
  /**
   * <code>kPTLockRoomReq = 200001;</code>
   */
  public static final int kPTLockRoomReq_VALUE = 200001;
  /**
   * <code>kPTLockRoomRsp = 200002;</code>
   */
  public static final int kPTLockRoomRsp_VALUE = 200002;
  /**
   * <code>kPTUnlockRoomReq = 200003;</code>
   */
  public static final int kPTUnlockRoomReq_VALUE = 200003;
  /**
   * <code>kPTUnlockRoomRsp = 200004;</code>
   */
  public static final int kPTUnlockRoomRsp_VALUE = 200004;
  /**
   * <code>kPTTryLockRoomReq = 200005;</code>
   */
  public static final int kPTTryLockRoomReq_VALUE = 200005;
  /**
   * <code>kPTTryLockRoomRsp = 200006;</code>
   */
  public static final int kPTTryLockRoomRsp_VALUE = 200006;
  /**
   * <code>kPTRoomSeatScorerReq = 200007;</code>
   */
  public static final int kPTRoomSeatScorerReq_VALUE = 200007;
  /**
   * <code>kPTRoomSeatScorerRsp = 200008;</code>
   */
  public static final int kPTRoomSeatScorerRsp_VALUE = 200008;
  /**
   * <code>kPTRoomSeatScoreIsHideReq = 200009;</code>
   */
  public static final int kPTRoomSeatScoreIsHideReq_VALUE = 200009;
  /**
   * <code>kPTRoomSeatScoreIsHideRsp = 200010;</code>
   */
  public static final int kPTRoomSeatScoreIsHideRsp_VALUE = 200010;
  /**
   * <code>kPTViewerListReq = 200017;</code>
   */
  public static final int kPTViewerListReq_VALUE = 200017;
  /**
   * <code>kPTViewerListRsp = 200018;</code>
   */
  public static final int kPTViewerListRsp_VALUE = 200018;
  /**
   * <code>kPTRankUserListReq = 200019;</code>
   */
  public static final int kPTRankUserListReq_VALUE = 200019;
  /**
   * <code>kPTRankUserListRsp = 200020;</code>
   */
  public static final int kPTRankUserListRsp_VALUE = 200020;
  /**
   * <code>kPTAdminCancelReq = 200049;</code>
   */
  public static final int kPTAdminCancelReq_VALUE = 200049;
  /**
   * <code>kPTAdminCancelRsp = 200050;</code>
   */
  public static final int kPTAdminCancelRsp_VALUE = 200050;
  /**
   * <code>kPTAdminListReq = 200059;</code>
   */
  public static final int kPTAdminListReq_VALUE = 200059;
  /**
   * <code>kPTAdminListRsp = 200060;</code>
   */
  public static final int kPTAdminListRsp_VALUE = 200060;
  /**
   * <code>kPTAdminOpCallReq = 200065;</code>
   */
  public static final int kPTAdminOpCallReq_VALUE = 200065;
  /**
   * <code>kPTAdminOpCallRsp = 200066;</code>
   */
  public static final int kPTAdminOpCallRsp_VALUE = 200066;
  /**
   * <code>KPTTokenUpdateReq = 200081;</code>
   */
  public static final int KPTTokenUpdateReq_VALUE = 200081;
  /**
   * <code>KPTTokenUpdateRsp = 200082;</code>
   */
  public static final int KPTTokenUpdateRsp_VALUE = 200082;
  /**
   * <code>kPTClickSeatPKButtonReq = 200083;</code>
   */
  public static final int kPTClickSeatPKButtonReq_VALUE = 200083;
  /**
   * <code>kPTClickSeatPKButtonRsp = 200084;</code>
   */
  public static final int kPTClickSeatPKButtonRsp_VALUE = 200084;
  /**
   * <code>kPTStartSeatPKReq = 200085;</code>
   */
  public static final int kPTStartSeatPKReq_VALUE = 200085;
  /**
   * <code>kPTStartSeatPKRsp = 200086;</code>
   */
  public static final int kPTStartSeatPKRsp_VALUE = 200086;
  /**
   * <code>kPTFinishSeatPKReq = 200087;</code>
   */
  public static final int kPTFinishSeatPKReq_VALUE = 200087;
  /**
   * <code>kPTFinishSeatPKRsp = 200088;</code>
   */
  public static final int kPTFinishSeatPKRsp_VALUE = 200088;
  /**
   * <code>kPTGetSeatPKInfoReq = 200089;</code>
   */
  public static final int kPTGetSeatPKInfoReq_VALUE = 200089;
  /**
   * <code>kPTGetSeatPKInfoRsp = 200090;</code>
   */
  public static final int kPTGetSeatPKInfoRsp_VALUE = 200090;
  /**
   * <code>kPTCheckPkResultReq = 200091;</code>
   */
  public static final int kPTCheckPkResultReq_VALUE = 200091;
  /**
   * <code>kPTCheckPkResultRsp = 200092;</code>
   */
  public static final int kPTCheckPkResultRsp_VALUE = 200092;
  /**
   * <code>kPTTeamPkInitReq = 200093;</code>
   */
  public static final int kPTTeamPkInitReq_VALUE = 200093;
  /**
   * <code>kPTTeamPkInitRsp = 200094;</code>
   */
  public static final int kPTTeamPkInitRsp_VALUE = 200094;
  /**
   * <code>kPTTeamPkCloseInitReq = 200097;</code>
   */
  public static final int kPTTeamPkCloseInitReq_VALUE = 200097;
  /**
   * <code>kPTTeamPkCloseInitRsp = 200098;</code>
   */
  public static final int kPTTeamPkCloseInitRsp_VALUE = 200098;
  /**
   * <code>kPTRoomPiggyBankCheckReq = 200099;</code>
   */
  public static final int kPTRoomPiggyBankCheckReq_VALUE = 200099;
  /**
   * <code>kPTRoomPiggyBankCheckRsp = 200100;</code>
   */
  public static final int kPTRoomPiggyBankCheckRsp_VALUE = 200100;
  /**
   * <code>kPTRoomPiggyRankCanPayReq = 200101;</code>
   */
  public static final int kPTRoomPiggyRankCanPayReq_VALUE = 200101;
  /**
   * <code>kPTRoomPiggyRankCanPayRsp = 200102;</code>
   */
  public static final int kPTRoomPiggyRankCanPayRsp_VALUE = 200102;
  /**
   * <code>kPTRoomPiggyRankPaySuccessReq = 200103;</code>
   */
  public static final int kPTRoomPiggyRankPaySuccessReq_VALUE = 200103;
  /**
   * <code>kPTRoomPiggyRankPaySuccessRsp = 200104;</code>
   */
  public static final int kPTRoomPiggyRankPaySuccessRsp_VALUE = 200104;
  /**
   * <code>kPTSendEmotionV2Req = 200105;</code>
   */
  public static final int kPTSendEmotionV2Req_VALUE = 200105;
  /**
   * <code>kPTSendEmotionV2Rsp = 200106;</code>
   */
  public static final int kPTSendEmotionV2Rsp_VALUE = 200106;
  /**
   * <code>kPTCmdEnd = 200191;</code>
   */
  public static final int kPTCmdEnd_VALUE = 200191;


  /**
   * Returns the code passed to the constructor. For kPTHeartbeatReq that is 199971, while its
   * ordinal() is 26, so only getNumber's result round-trips through forNumber. Being final, it
   * cannot be overridden by a constant-specific body.
   */
  @java.lang.Override
  public final int getNumber() {
    // The identity check against UNRECOGNIZED comes before the return so that its -1 never leaks
    // out as if it were a real code. Calling getNumber on that constant throws
    // IllegalArgumentException, so code holding a value that might be UNRECOGNIZED has to test for
    // it before asking for its number.
    if (this == UNRECOGNIZED) {
      throw new java.lang.IllegalArgumentException(
          "Can't get the number of an unknown enum value.");
    }
    // Every named constant reaches this return, including kPTCmdUnknown with 0. Here 0 is an
    // ordinary recognized code, distinct from the UNRECOGNIZED case above.
    return value;
  }

  /**
   * @param value The numeric wire value of the corresponding enum entry.
   * @return The enum associated with the given numeric wire value.
   * @deprecated Use {@link #forNumber(int)} instead.
   */
  @java.lang.Deprecated
  public static PartyCommon$PTCmd valueOf(int value) {
    // Delegates unchanged to forNumber, so it returns the same null for unknown codes. This int
    // overload sits beside the valueOf(String) that Java gives every enum. That one looks up a
    // constant by its name and throws when nothing matches; this one looks up by number and
    // returns null.
    return forNumber(value);
  }

  /**
   * @param value The numeric wire value of the corresponding enum entry.
   * @return The enum associated with the given numeric wire value.
   */
  public static PartyCommon$PTCmd forNumber(int value) {
    // The reverse lookup is a single switch over the raw int, with one case per named constant.
    // Each case returns at once, so nothing falls through and the order of the cases has no effect
    // on the result. A code in a gap of the numbering hits default and yields null; 199945,
    // between kPTUserShareRsp 199944 and kPTBroadcast 199946, is one example. Callers must
    // null-check the result before using it.
    switch (value) {
      // Zero maps to kPTCmdUnknown, which is a real constant. An int that was never assigned and
      // still holds Java's default 0 therefore resolves to a non-null value here.
      case 0: return kPTCmdUnknown;
      case 199937: return kPTSendMsgReq;
      case 199938: return kPTSendMsgRsp;
      case 199939: return kPTClearScreenReq;
      case 199940: return kPTClearScreenRsp;
      case 199941: return kPTGetLatestMsgReq;
      case 199942: return kPTGetLatestMsgRsp;
      case 199943: return kPTUserShareReq;
      case 199944: return kPTUserShareRsp;
      case 199946: return kPTBroadcast;
      case 199947: return kPTEmotionListReq;
      case 199948: return kPTEmotionListRsp;
      case 199949: return kPTSendEmotionReq;
      case 199950: return kPTSendEmotionRsp;
      case 199951: return kPTMicEmotionsReq;
      case 199952: return kPTMicEmotionsRsp;
      case 199953: return kPTSendGiftReq;
      case 199954: return kPTSendGiftRsp;
      case 199955: return kPTSendRingReq;
      case 199956: return kPTSendRingRsp;
      case 199957: return kPTSendBackpackGiftReq;
      case 199958: return kPTSendBackpackGiftRsp;
      case 199959: return kPTSendRingResultReq;
      case 199960: return kPTSendRingResultRsp;
      // Codes 199961 through 199968 have no case. Because the codes jump from 199960 to 199969,
      // forNumber(199965) returns null and the verifier rejects 199965.
      case 199969: return kPTEnterRoomReq;
      case 199970: return kPTEnterRoomRsp;
      case 199971: return kPTHeartbeatReq;
      case 199972: return kPTHeartbeatRsp;
      case 199973: return kPTExitRoomReq;
      case 199974: return kPTExitRoomRsp;
      case 199975: return kPTJoinRoomSwitchUpdateReq;
      case 199976: return kPTJoinRoomSwitchUpdateRsp;
      case 199979: return kPTRoomMetadataUpdateReq;
      case 199980: return kPTRoomMetadataUpdateRsp;
      case 199981: return kPTRoomBackgroundFidListReq;
      case 199982: return kPTRoomBackgroundFidListRsp;
      case 199985: return kPTSeatdownReq;
      case 199986: return kPTSeatdownRsp;
      case 199987: return kPTLeaveSeatReq;
      case 199988: return kPTLeaveSeatRsp;
      case 199989: return kPTLoadSeatConfigReq;
      case 199990: return kPTLoadSeatConfigRsp;
      case 199991: return kPTSaveSeatConfigReq;
      case 199992: return kPTSaveSeatConfigRsp;
      case 199993: return kPTInviteUsersMicReq;
      case 199994: return kPTInviteUsersMicRsp;
      case 199995: return kPTControlSelfMicReq;
      case 199996: return kPTControlSelfMicRsp;
      case 199997: return kPTControlSeatReq;
      case 199998: return kPTControlSeatRsp;
      // 199999 and 200000 are also unassigned: kPTControlSeatRsp 199998 is followed directly by
      // kPTLockRoomReq 200001.
      case 200001: return kPTLockRoomReq;
      case 200002: return kPTLockRoomRsp;
      case 200003: return kPTUnlockRoomReq;
      case 200004: return kPTUnlockRoomRsp;
      case 200005: return kPTTryLockRoomReq;
      case 200006: return kPTTryLockRoomRsp;
      case 200007: return kPTRoomSeatScorerReq;
      case 200008: return kPTRoomSeatScorerRsp;
      case 200009: return kPTRoomSeatScoreIsHideReq;
      case 200010: return kPTRoomSeatScoreIsHideRsp;
      // No constant covers 200011 to 200016, so forNumber returns null for each of them.
      case 200017: return kPTViewerListReq;
      case 200018: return kPTViewerListRsp;
      case 200019: return kPTRankUserListReq;
      case 200020: return kPTRankUserListRsp;
      // The widest gap inside the list runs from 200021 to 200048, between kPTRankUserListRsp and
      // kPTAdminCancelReq; all 28 of those codes return null.
      case 200049: return kPTAdminCancelReq;
      case 200050: return kPTAdminCancelRsp;
      case 200059: return kPTAdminListReq;
      case 200060: return kPTAdminListRsp;
      case 200065: return kPTAdminOpCallReq;
      case 200066: return kPTAdminOpCallRsp;
      // Codes 200067 to 200080 are unassigned; after kPTAdminOpCallRsp at 200066, the next code is
      // KPTTokenUpdateReq at 200081.
      case 200081: return KPTTokenUpdateReq;
      case 200082: return KPTTokenUpdateRsp;
      case 200083: return kPTClickSeatPKButtonReq;
      case 200084: return kPTClickSeatPKButtonRsp;
      case 200085: return kPTStartSeatPKReq;
      case 200086: return kPTStartSeatPKRsp;
      case 200087: return kPTFinishSeatPKReq;
      case 200088: return kPTFinishSeatPKRsp;
      case 200089: return kPTGetSeatPKInfoReq;
      case 200090: return kPTGetSeatPKInfoRsp;
      case 200091: return kPTCheckPkResultReq;
      case 200092: return kPTCheckPkResultRsp;
      case 200093: return kPTTeamPkInitReq;
      case 200094: return kPTTeamPkInitRsp;
      // 200095 and 200096 are skipped, between kPTTeamPkInitRsp and kPTTeamPkCloseInitReq.
      case 200097: return kPTTeamPkCloseInitReq;
      case 200098: return kPTTeamPkCloseInitRsp;
      case 200099: return kPTRoomPiggyBankCheckReq;
      case 200100: return kPTRoomPiggyBankCheckRsp;
      case 200101: return kPTRoomPiggyRankCanPayReq;
      case 200102: return kPTRoomPiggyRankCanPayRsp;
      case 200103: return kPTRoomPiggyRankPaySuccessReq;
      case 200104: return kPTRoomPiggyRankPaySuccessRsp;
      case 200105: return kPTSendEmotionV2Req;
      case 200106: return kPTSendEmotionV2Rsp;
      // kPTCmdEnd is an ordinary recognized code: forNumber(200191) returns it and the verifier
      // accepts 200191. Every code from 200107 up to 200190 maps to null.
      case 200191: return kPTCmdEnd;
      // Unknown codes, negatives such as -1 included, return null here rather than UNRECOGNIZED.
      // Substituting UNRECOGNIZED for the null is left to the caller.
      default: return null;
    }
  }

  /**
   * Returns the shared lookup object instead of building one per call. The field is static final,
   * so every caller gets the same instance.
   */
  public static com.google.protobuf.Internal.EnumLiteMap<PartyCommon$PTCmd>
      internalGetValueMap() {
    return internalValueMap;
  }
  /**
   * An anonymous EnumLiteMap whose single method forwards to forNumber. Code that only knows the
   * protobuf interface can turn a number into a constant through it without naming this enum. An
   * enum's static fields are initialized after all of its constants, so every constant already
   * exists when this map is built.
   */
  private static final com.google.protobuf.Internal.EnumLiteMap<
      PartyCommon$PTCmd> internalValueMap =
        new com.google.protobuf.Internal.EnumLiteMap<PartyCommon$PTCmd>() {
          @java.lang.Override
          public PartyCommon$PTCmd findValueByNumber(int number) {
            // Shares forNumber's contract: findValueByNumber(199972) gives kPTHeartbeatRsp, and
            // findValueByNumber(199945) gives null.
            return PartyCommon$PTCmd.forNumber(number);
          }
        };

  /**
   * Returns the verifier singleton. Reading PTCmdVerifier.INSTANCE is what first initializes that
   * nested class, so the instance is only created when this method is first called.
   */
  public static com.google.protobuf.Internal.EnumVerifier
      internalGetVerifier() {
    return PTCmdVerifier.INSTANCE;
  }

  /**
   * A stateless EnumVerifier that answers whether a number is one of this enum's codes. As a
   * private static nested class it holds no reference to any enum constant, and its one instance
   * is shared.
   */
  private static final class PTCmdVerifier implements
       com.google.protobuf.Internal.EnumVerifier {
          /**
           * One instance is enough because isInRange reads no fields. The field itself is
           * package-visible but its class is private, so outside code reaches it only through
           * internalGetVerifier.
           */
          static final com.google.protobuf.Internal.EnumVerifier INSTANCE =
          new PTCmdVerifier();
    @java.lang.Override
    public boolean isInRange(int number) {
      // A number counts as in range exactly when forNumber finds a case for it, so the verifier
      // and the lookup cannot disagree. isInRange(199937) is true, while isInRange(199945) and
      // isInRange(-1) are false, which means UNRECOGNIZED's own stored value is rejected.
      return PartyCommon$PTCmd.forNumber(number) != null;
    }
  }

  /**
   * Holds the code each constant was declared with. It is final and assigned only in the
   * constructor, so a constant's number cannot change once the enum is initialized. For
   * UNRECOGNIZED it is -1, which getNumber never returns.
   */
  private final int value;

  /**
   * Enum constructors are implicitly private. This one only records the argument from each
   * constant's declaration, for example 199937 for kPTSendMsgReq, and makes no check on the value.
   */
  private PartyCommon$PTCmd(int value) {
    this.value = value;
  }
}

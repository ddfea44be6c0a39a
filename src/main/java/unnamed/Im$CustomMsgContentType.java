/*
 * Gives each custom message content type a wire number and converts between entries and numbers
 * through the protobuf EnumLite contract. Each named entry stores its number in the value field,
 * and getNumber reads it back when encoding. Decoding goes the other way through forNumber, which
 * turns a number into an entry. The value map and the range verifier both delegate to forNumber,
 * so its switch alone decides which numbers are accepted. The numbers sit in sparse blocks
 * (3001-3004, 3101-3105, 9001-9026, 10000-10011 and others), and every integer in the gaps between
 * blocks maps to nothing.
 */
package unnamed;

/**
 * Adding an entry takes three edits kept in step: the constant with its number, the matching
 * _VALUE field, and a case in forNumber. Without the case, the new entry still reports its number,
 * but decoding that number yields null and the verifier rejects it.
 */
public enum Im$CustomMsgContentType
        implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>kUnknownType = 0;</code>
     */
    kUnknownType(0),
    /**
     * <code>SysCard1 = 3001;</code>
     */
    SysCard1(3001),
    /**
     * SysCard2 to SysCard4 continue SysCard1's block at 3002, 3003 and 3004. The next block starts
     * at 3101, so 3005 through 3100 resolve to null in forNumber.
     */
    SysCard2(3002),
    SysCard3(3003),
    SysCard4(3004),
    /**
     * <code>ClientSendAudit = 3101;</code>
     */
    ClientSendAudit(3101),
    /**
     * <code>ClientRecvAudit = 3102;</code>
     */
    ClientRecvAudit(3102),
    /**
     * <code>ClientSendQuestionMsg = 3103;</code>
     */
    ClientSendQuestionMsg(3103),
    /**
     * <code>ClientRecvQuestionMsg = 3104;</code>
     */
    ClientRecvQuestionMsg(3104),
    /**
     * <code>ClientAnsQuestionMsg = 3105;</code>
     */
    ClientAnsQuestionMsg(3105),
    /**
     * <code>SysChatMsg = 4001;</code>
     */
    SysChatMsg(4001),
    /**
     * <code>SysSendGiftMsg = 5001;</code>
     */
    SysSendGiftMsg(5001),
    /**
     * ClientSendGiftMsg and ClientRecvGiftMsg follow SysSendGiftMsg at 5002 and 5003, closing that
     * block well before 6001.
     */
    ClientSendGiftMsg(5002),
    ClientRecvGiftMsg(5003),
    /**
     * <code>SysReportFeedbackMsg = 6001;</code>
     */
    SysReportFeedbackMsg(6001),
    /**
     * <code>ClintTryToCheckProfile = 7878;</code>
     */
    ClintTryToCheckProfile(7878),
    /**
     * <code>ClintCommunityCoventionAlert = 7879;</code>
     */
    ClintCommunityCoventionAlert(7879),
    /**
     * <code>ClientSendAnim = 8001;</code>
     */
    ClientSendAnim(8001),
    /**
     * ClientRecvAnim at 8002 is the last number of the block that starts at 8001.
     */
    ClientRecvAnim(8002),
    /**
     * <code>SysTouchSendPokeMsg = 9001;</code>
     */
    SysTouchSendPokeMsg(9001),
    /**
     * <code>SysTouchRecvPokeMsg = 9002;</code>
     */
    SysTouchRecvPokeMsg(9002),
    /**
     * <code>ClientSendShareRoomMsg = 9003;</code>
     */
    ClientSendShareRoomMsg(9003),
    /**
     * ClientRecvShareRoomMsg takes 9004, between ClientSendShareRoomMsg and SysOneSideChatMsg, so
     * the run from 9001 to 9026 has no gaps.
     */
    ClientRecvShareRoomMsg(9004),
    /**
     * <code>SysOneSideChatMsg = 9005;</code>
     */
    SysOneSideChatMsg(9005),
    /**
     * <code>SysUnlockChatPrivilegeMsg = 9006;</code>
     */
    SysUnlockChatPrivilegeMsg(9006),
    /**
     * <code>SysCardMultiLinksMsg = 9007;</code>
     */
    SysCardMultiLinksMsg(9007),
    /**
     * <code>SysCPShowLoveInvite = 9008;</code>
     */
    SysCPShowLoveInvite(9008),
    /**
     * <code>SysCPShowLoveAccept = 9009;</code>
     */
    SysCPShowLoveAccept(9009),
    /**
     * <code>SysCPShowLoveReject = 9010;</code>
     */
    SysCPShowLoveReject(9010),
    /**
     * <code>SysCPGivenRing = 9011;</code>
     */
    SysCPGivenRing(9011),
    /**
     * <code>SysCPForceRemove = 9012;</code>
     */
    SysCPForceRemove(9012),
    /**
     * <code>SysCPPeaceRemoveInvite = 9013;</code>
     */
    SysCPPeaceRemoveInvite(9013),
    /**
     * <code>SysCPPeaceRemoveAccept = 9014;</code>
     */
    SysCPPeaceRemoveAccept(9014),
    /**
     * <code>SysCPPeaceRemoveReject = 9015;</code>
     */
    SysCPPeaceRemoveReject(9015),
    /**
     * <code>SysCPReplaceRing = 9016;</code>
     */
    SysCPReplaceRing(9016),
    /**
     * <code>ClientQuoteMsgType = 9017;</code>
     */
    ClientQuoteMsgType(9017),
    /**
     * <code>ClientVideoCallMsgType = 9018;</code>
     */
    ClientVideoCallMsgType(9018),
    /**
     * <code>SysVideoCallMsgType = 9019;</code>
     */
    SysVideoCallMsgType(9019),
    /**
     * <code>Sys1v1VideoCallMsgType = 9020;</code>
     */
    Sys1v1VideoCallMsgType(9020),
    /**
     * <code>SysVideoCallInviteTipMsgType = 9021;</code>
     */
    SysVideoCallInviteTipMsgType(9021),
    /**
     * <code>SysStrangerWireMsgType = 9022;</code>
     */
    SysStrangerWireMsgType(9022),
    /**
     * <code>ClientStrangerWireMsgType = 9023;</code>
     */
    ClientStrangerWireMsgType(9023),
    /**
     * <code>VoiceCallPaymentMsgType = 9024;</code>
     */
    VoiceCallPaymentMsgType(9024),
    /**
     * <code>FeedShareToChatMsgType = 9025;</code>
     */
    FeedShareToChatMsgType(9025),
    /**
     * <code>InviteEnterPartyMsgType = 9026;</code>
     */
    InviteEnterPartyMsgType(9026),
    /**
     * <code>DefaultSystemMessage = 10000;</code>
     */
    DefaultSystemMessage(10000),
    /**
     * <code>CreateGroupSystemMessage = 10001;</code>
     */
    CreateGroupSystemMessage(10001),
    /**
     * <code>DestroyGroupSystemMessage = 10002;</code>
     */
    DestroyGroupSystemMessage(10002),
    /**
     * <code>UpdateFamilyInfoSystemMessage = 10003;</code>
     */
    UpdateFamilyInfoSystemMessage(10003),
    /**
     * <code>FamilyMemberJoinGroupSystemMessage = 10004;</code>
     */
    FamilyMemberJoinGroupSystemMessage(10004),
    /**
     * <code>FamilyMemberLeaveGroupSystemMessage = 10005;</code>
     */
    FamilyMemberLeaveGroupSystemMessage(10005),
    /**
     * <code>VisitorJoinGroupSystemMessage = 10006;</code>
     */
    VisitorJoinGroupSystemMessage(10006),
    /**
     * <code>VisitorLeaveGroupSystemMessage = 10007;</code>
     */
    VisitorLeaveGroupSystemMessage(10007),
    /**
     * <code>KickMemberGroupSystemMessage = 10008;</code>
     */
    KickMemberGroupSystemMessage(10008),
    /**
     * <code>SetMemberAdminGroupSystemMessage = 10009;</code>
     */
    SetMemberAdminGroupSystemMessage(10009),
    /**
     * <code>UnsetMemberAdminGroupSystemMessage = 10010;</code>
     */
    UnsetMemberAdminGroupSystemMessage(10010),
    /**
     * <code>FamilyUpgradeLevelGroupSystemMessage = 10011;</code>
     */
    FamilyUpgradeLevelGroupSystemMessage(10011),
    /**
     * <code>GiftGroupMessage = 11001;</code>
     */
    GiftGroupMessage(11001),
    /**
     * <code>GiftGroupNotify = 11002;</code>
     */
    GiftGroupNotify(11002),
    /**
     * UNRECOGNIZED holds -1 only so the constructor gets a number. forNumber never returns it and
     * getNumber refuses it, so it cannot be reported as a number.
     */
    UNRECOGNIZED(-1),;

    /**
     * <code>kUnknownType = 0;</code>
     */
    public static final int kUnknownType_VALUE = 0;
    /**
     * <code>SysCard1 = 3001;</code>
     */
    public static final int SysCard1_VALUE = 3001;
    /**
     * These three mirror SysCard2 to SysCard4 and must stay equal to the numbers those entries
     * pass to the constructor. getNumber returns the constructor value, not these fields.
     */
    public static final int SysCard2_VALUE = 3002;
    public static final int SysCard3_VALUE = 3003;
    public static final int SysCard4_VALUE = 3004;
    /**
     * <code>ClientSendAudit = 3101;</code>
     */
    public static final int ClientSendAudit_VALUE = 3101;
    /**
     * <code>ClientRecvAudit = 3102;</code>
     */
    public static final int ClientRecvAudit_VALUE = 3102;
    /**
     * <code>ClientSendQuestionMsg = 3103;</code>
     */
    public static final int ClientSendQuestionMsg_VALUE = 3103;
    /**
     * <code>ClientRecvQuestionMsg = 3104;</code>
     */
    public static final int ClientRecvQuestionMsg_VALUE = 3104;
    /**
     * <code>ClientAnsQuestionMsg = 3105;</code>
     */
    public static final int ClientAnsQuestionMsg_VALUE = 3105;
    /**
     * <code>SysChatMsg = 4001;</code>
     */
    public static final int SysChatMsg_VALUE = 4001;
    /**
     * <code>SysSendGiftMsg = 5001;</code>
     */
    public static final int SysSendGiftMsg_VALUE = 5001;
    /**
     * These mirror ClientSendGiftMsg and ClientRecvGiftMsg. A mismatch with the entry numbers
     * would make any comparison of getNumber() against these constants quietly fail.
     */
    public static final int ClientSendGiftMsg_VALUE = 5002;
    public static final int ClientRecvGiftMsg_VALUE = 5003;
    /**
     * <code>SysReportFeedbackMsg = 6001;</code>
     */
    public static final int SysReportFeedbackMsg_VALUE = 6001;
    /**
     * <code>ClintTryToCheckProfile = 7878;</code>
     */
    public static final int ClintTryToCheckProfile_VALUE = 7878;
    /**
     * <code>ClintCommunityCoventionAlert = 7879;</code>
     */
    public static final int ClintCommunityCoventionAlert_VALUE = 7879;
    /**
     * <code>ClientSendAnim = 8001;</code>
     */
    public static final int ClientSendAnim_VALUE = 8001;
    /**
     * Same rule: this must equal ClientRecvAnim's constructor number, 8002.
     */
    public static final int ClientRecvAnim_VALUE = 8002;
    /**
     * <code>SysTouchSendPokeMsg = 9001;</code>
     */
    public static final int SysTouchSendPokeMsg_VALUE = 9001;
    /**
     * <code>SysTouchRecvPokeMsg = 9002;</code>
     */
    public static final int SysTouchRecvPokeMsg_VALUE = 9002;
    /**
     * <code>ClientSendShareRoomMsg = 9003;</code>
     */
    public static final int ClientSendShareRoomMsg_VALUE = 9003;
    /**
     * Must equal ClientRecvShareRoomMsg's constructor number, 9004.
     */
    public static final int ClientRecvShareRoomMsg_VALUE = 9004;
    /**
     * <code>SysOneSideChatMsg = 9005;</code>
     */
    public static final int SysOneSideChatMsg_VALUE = 9005;
    /**
     * <code>SysUnlockChatPrivilegeMsg = 9006;</code>
     */
    public static final int SysUnlockChatPrivilegeMsg_VALUE = 9006;
    /**
     * <code>SysCardMultiLinksMsg = 9007;</code>
     */
    public static final int SysCardMultiLinksMsg_VALUE = 9007;
    /**
     * <code>SysCPShowLoveInvite = 9008;</code>
     */
    public static final int SysCPShowLoveInvite_VALUE = 9008;
    /**
     * <code>SysCPShowLoveAccept = 9009;</code>
     */
    public static final int SysCPShowLoveAccept_VALUE = 9009;
    /**
     * <code>SysCPShowLoveReject = 9010;</code>
     */
    public static final int SysCPShowLoveReject_VALUE = 9010;
    /**
     * <code>SysCPGivenRing = 9011;</code>
     */
    public static final int SysCPGivenRing_VALUE = 9011;
    /**
     * <code>SysCPForceRemove = 9012;</code>
     */
    public static final int SysCPForceRemove_VALUE = 9012;
    /**
     * <code>SysCPPeaceRemoveInvite = 9013;</code>
     */
    public static final int SysCPPeaceRemoveInvite_VALUE = 9013;
    /**
     * <code>SysCPPeaceRemoveAccept = 9014;</code>
     */
    public static final int SysCPPeaceRemoveAccept_VALUE = 9014;
    /**
     * <code>SysCPPeaceRemoveReject = 9015;</code>
     */
    public static final int SysCPPeaceRemoveReject_VALUE = 9015;
    /**
     * <code>SysCPReplaceRing = 9016;</code>
     */
    public static final int SysCPReplaceRing_VALUE = 9016;
    /**
     * <code>ClientQuoteMsgType = 9017;</code>
     */
    public static final int ClientQuoteMsgType_VALUE = 9017;
    /**
     * <code>ClientVideoCallMsgType = 9018;</code>
     */
    public static final int ClientVideoCallMsgType_VALUE = 9018;
    /**
     * <code>SysVideoCallMsgType = 9019;</code>
     */
    public static final int SysVideoCallMsgType_VALUE = 9019;
    /**
     * <code>Sys1v1VideoCallMsgType = 9020;</code>
     */
    public static final int Sys1v1VideoCallMsgType_VALUE = 9020;
    /**
     * <code>SysVideoCallInviteTipMsgType = 9021;</code>
     */
    public static final int SysVideoCallInviteTipMsgType_VALUE = 9021;
    /**
     * <code>SysStrangerWireMsgType = 9022;</code>
     */
    public static final int SysStrangerWireMsgType_VALUE = 9022;
    /**
     * <code>ClientStrangerWireMsgType = 9023;</code>
     */
    public static final int ClientStrangerWireMsgType_VALUE = 9023;
    /**
     * <code>VoiceCallPaymentMsgType = 9024;</code>
     */
    public static final int VoiceCallPaymentMsgType_VALUE = 9024;
    /**
     * <code>FeedShareToChatMsgType = 9025;</code>
     */
    public static final int FeedShareToChatMsgType_VALUE = 9025;
    /**
     * <code>InviteEnterPartyMsgType = 9026;</code>
     */
    public static final int InviteEnterPartyMsgType_VALUE = 9026;
    /**
     * <code>DefaultSystemMessage = 10000;</code>
     */
    public static final int DefaultSystemMessage_VALUE = 10000;
    /**
     * <code>CreateGroupSystemMessage = 10001;</code>
     */
    public static final int CreateGroupSystemMessage_VALUE = 10001;
    /**
     * <code>DestroyGroupSystemMessage = 10002;</code>
     */
    public static final int DestroyGroupSystemMessage_VALUE = 10002;
    /**
     * <code>UpdateFamilyInfoSystemMessage = 10003;</code>
     */
    public static final int UpdateFamilyInfoSystemMessage_VALUE = 10003;
    /**
     * <code>FamilyMemberJoinGroupSystemMessage = 10004;</code>
     */
    public static final int FamilyMemberJoinGroupSystemMessage_VALUE = 10004;
    /**
     * <code>FamilyMemberLeaveGroupSystemMessage = 10005;</code>
     */
    public static final int FamilyMemberLeaveGroupSystemMessage_VALUE = 10005;
    /**
     * <code>VisitorJoinGroupSystemMessage = 10006;</code>
     */
    public static final int VisitorJoinGroupSystemMessage_VALUE = 10006;
    /**
     * <code>VisitorLeaveGroupSystemMessage = 10007;</code>
     */
    public static final int VisitorLeaveGroupSystemMessage_VALUE = 10007;
    /**
     * <code>KickMemberGroupSystemMessage = 10008;</code>
     */
    public static final int KickMemberGroupSystemMessage_VALUE = 10008;
    /**
     * <code>SetMemberAdminGroupSystemMessage = 10009;</code>
     */
    public static final int SetMemberAdminGroupSystemMessage_VALUE = 10009;
    /**
     * <code>UnsetMemberAdminGroupSystemMessage = 10010;</code>
     */
    public static final int UnsetMemberAdminGroupSystemMessage_VALUE = 10010;
    /**
     * <code>FamilyUpgradeLevelGroupSystemMessage = 10011;</code>
     */
    public static final int FamilyUpgradeLevelGroupSystemMessage_VALUE = 10011;
    /**
     * <code>GiftGroupMessage = 11001;</code>
     */
    public static final int GiftGroupMessage_VALUE = 11001;
    /**
     * <code>GiftGroupNotify = 11002;</code>
     */
    public static final int GiftGroupNotify_VALUE = 11002;

    /**
     * Overrides the EnumLite accessor. Being final, it cannot be replaced by a constant-specific
     * body.
     */
    @Override
    public final int getNumber() {
        // The check comes before the return so that -1, held only by UNRECOGNIZED, is never handed
        // out as a real content type number. Every other entry returns its constructor number; for
        // example, SysChatMsg gives 4001.
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return value;
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static Im$CustomMsgContentType valueOf(int value) {
        // This only forwards to forNumber, so unknown numbers give null here too, never
        // UNRECOGNIZED. The int parameter keeps it apart from the enum's built-in valueOf(String),
        // which looks up an entry by name instead.
        return forNumber(value);
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static Im$CustomMsgContentType forNumber(int value) {
        // Java requires case labels to be distinct and the compiler enforces it, so each number
        // maps to at most one entry. The entry-to-number direction lives in the constructor values
        // instead.
        switch (value) {
            // 0 maps to kUnknownType, a real entry, so forNumber(0) returns non-null and the
            // verifier accepts 0.
            case 0:
                return kUnknownType;
            // 3001 opens the first non-zero block, so 1 to 3000 have no case and return null.
            case 3001:
                return SysCard1;
            case 3002:
                return SysCard2;
            case 3003:
                return SysCard3;
            case 3004:
                return SysCard4;
            // 3101 to 3105 form a second block after the 3001 block; for example, forNumber(3103)
            // returns ClientSendQuestionMsg.
            case 3101:
                return ClientSendAudit;
            case 3102:
                return ClientRecvAudit;
            case 3103:
                return ClientSendQuestionMsg;
            case 3104:
                return ClientRecvQuestionMsg;
            case 3105:
                return ClientAnsQuestionMsg;
            // 4001 stands alone, so 4000 and 4002 return null.
            case 4001:
                return SysChatMsg;
            case 5001:
                return SysSendGiftMsg;
            case 5002:
                return ClientSendGiftMsg;
            case 5003:
                return ClientRecvGiftMsg;
            // 6001 is the only number between 5003 and 7878 that has an entry.
            case 6001:
                return SysReportFeedbackMsg;
            // 7878 and 7879 sit alone between 6001 and 8001, so forNumber(7880) returns null.
            case 7878:
                return ClintTryToCheckProfile;
            case 7879:
                return ClintCommunityCoventionAlert;
            case 8001:
                return ClientSendAnim;
            case 8002:
                return ClientRecvAnim;
            // 9001 to 9026 is the largest unbroken run. forNumber(9017) returns
            // ClientQuoteMsgType, while forNumber(9027) falls to default.
            case 9001:
                return SysTouchSendPokeMsg;
            case 9002:
                return SysTouchRecvPokeMsg;
            case 9003:
                return ClientSendShareRoomMsg;
            case 9004:
                return ClientRecvShareRoomMsg;
            case 9005:
                return SysOneSideChatMsg;
            case 9006:
                return SysUnlockChatPrivilegeMsg;
            case 9007:
                return SysCardMultiLinksMsg;
            case 9008:
                return SysCPShowLoveInvite;
            case 9009:
                return SysCPShowLoveAccept;
            case 9010:
                return SysCPShowLoveReject;
            case 9011:
                return SysCPGivenRing;
            case 9012:
                return SysCPForceRemove;
            case 9013:
                return SysCPPeaceRemoveInvite;
            case 9014:
                return SysCPPeaceRemoveAccept;
            case 9015:
                return SysCPPeaceRemoveReject;
            case 9016:
                return SysCPReplaceRing;
            case 9017:
                return ClientQuoteMsgType;
            case 9018:
                return ClientVideoCallMsgType;
            case 9019:
                return SysVideoCallMsgType;
            case 9020:
                return Sys1v1VideoCallMsgType;
            case 9021:
                return SysVideoCallInviteTipMsgType;
            case 9022:
                return SysStrangerWireMsgType;
            case 9023:
                return ClientStrangerWireMsgType;
            case 9024:
                return VoiceCallPaymentMsgType;
            case 9025:
                return FeedShareToChatMsgType;
            case 9026:
                return InviteEnterPartyMsgType;
            // 10000 to 10011 is another unbroken run, starting at DefaultSystemMessage.
            // forNumber(10005) returns FamilyMemberLeaveGroupSystemMessage, and 10012 returns
            // null.
            case 10000:
                return DefaultSystemMessage;
            case 10001:
                return CreateGroupSystemMessage;
            case 10002:
                return DestroyGroupSystemMessage;
            case 10003:
                return UpdateFamilyInfoSystemMessage;
            case 10004:
                return FamilyMemberJoinGroupSystemMessage;
            case 10005:
                return FamilyMemberLeaveGroupSystemMessage;
            case 10006:
                return VisitorJoinGroupSystemMessage;
            case 10007:
                return VisitorLeaveGroupSystemMessage;
            case 10008:
                return KickMemberGroupSystemMessage;
            case 10009:
                return SetMemberAdminGroupSystemMessage;
            case 10010:
                return UnsetMemberAdminGroupSystemMessage;
            case 10011:
                return FamilyUpgradeLevelGroupSystemMessage;
            // 11001 and 11002 are the highest numbers accepted; anything above 11002 returns null.
            case 11001:
                return GiftGroupMessage;
            case 11002:
                return GiftGroupNotify;
            // Every number without a case, including negatives and -1, returns null. The value map
            // and the verifier below depend on this null to signal an unknown number.
            default:
                return null;
        }
    }

    /**
     * Returns the shared map built once during class initialisation; every call gets the same
     * instance.
     */
    public static com.google.protobuf.Internal.EnumLiteMap<Im$CustomMsgContentType>
    internalGetValueMap() {
        return internalValueMap;
    }

    /**
     * An anonymous EnumLiteMap that holds no state of its own and forwards each lookup to
     * forNumber, so it returns null for exactly the numbers forNumber does.
     */
    private static final com.google.protobuf.Internal.EnumLiteMap<
            Im$CustomMsgContentType> internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<Im$CustomMsgContentType>() {
                @Override
                public Im$CustomMsgContentType findValueByNumber(int number) {
                    // Delegating here, rather than repeating the switch, keeps the map and
                    // forNumber from drifting apart when entries are added.
                    return Im$CustomMsgContentType.forNumber(number);
                }
            };

    /**
     * Hands out the single verifier instance rather than a new object per call.
     */
    public static com.google.protobuf.Internal.EnumVerifier
    internalGetVerifier() {
        return CustomMsgContentTypeRangeVerifier.INSTANCE;
    }

    /**
     * The class is private and final, so INSTANCE is its only object, and outside code reaches it
     * only as an EnumVerifier through internalGetVerifier.
     */
    private static final class CustomMsgContentTypeRangeVerifier implements
            com.google.protobuf.Internal.EnumVerifier {
        /**
         * Java initialises this nested class on first use, so INSTANCE is created on the first
         * internalGetVerifier call.
         */
        static final com.google.protobuf.Internal.EnumVerifier
                INSTANCE = new CustomMsgContentTypeRangeVerifier();

        /**
         * Receives raw numbers, -1 included, without complaint and simply answers false for
         * unknown ones.
         */
        @Override
        public boolean isInRange(int number) {
            // A number is in range exactly when forNumber knows it. isInRange(9008) is true, while
            // isInRange(3005) and isInRange(-1) are false because the switch has no case for them.
            return Im$CustomMsgContentType.forNumber(number) != null;
        }
    }

    /**
     * Set once by the constructor and never changed. getNumber returns it, so this field, not the
     * _VALUE constants, is what getNumber reports.
     */
    private final int value;

    /**
     * Enum constructors are implicitly private. Java calls this once per entry while initialising
     * the class, passing the number written in that entry's declaration.
     */
    private Im$CustomMsgContentType(int value) {
        this.value = value;
    }
}

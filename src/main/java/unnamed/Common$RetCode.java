/*
 * Maps the service's result codes between protobuf wire numbers and enum constants. The codes fall
 * into groups: small general codes from 0 to 9, a pair at 21000 and 21999, chat-translation codes
 * at 130001 and 130002, and team codes from 140001 to 140021. forNumber holds the only decoding
 * switch, and valueOf, internalValueMap and ValueVerifier all route through it, so every lookup
 * path agrees on which numbers are known. Numbers without a constant decode to null, while
 * UNRECOGNIZED is the constant for a value outside the set and cannot report a number.
 */
package unnamed;

/**
 * Implementing EnumLite lets protobuf lite message code store and read these constants by their
 * integer number through getNumber.
 */
public enum Common$RetCode
        implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>Success = 0;</code>
     */
    Success(0),
    /**
     * <code>SvrInnerError = 2;</code>
     */
    SvrInnerError(2),
    /**
     * <code>RequestReject = 3;</code>
     */
    RequestReject(3),
    /**
     * <code>TokenExpired = 4;</code>
     */
    TokenExpired(4),
    /**
     * <code>InvalidParam = 5;</code>
     */
    InvalidParam(5),
    /**
     * <code>ResultCoinNotEnough = 7;</code>
     */
    ResultCoinNotEnough(7),
    /**
     * <code>ContentHasIllegalImage = 8;</code>
     */
    ContentHasIllegalImage(8),
    /**
     * <code>kPTUserNotInRoom = 9;</code>
     */
    kPTUserNotInRoom(9),
    /**
     * <code>RetCodePartyBegin = 21000;</code>
     */
    RetCodePartyBegin(21000),
    /**
     * <code>RetCodePartyEnd = 21999;</code>
     */
    RetCodePartyEnd(21999),
    /**
     * <code>ChatTranslateDayLimit = 130001;</code>
     */
    ChatTranslateDayLimit(130001),
    /**
     * <code>ChatTranslateFailed = 130002;</code>
     */
    ChatTranslateFailed(130002),
    /**
     * <code>TeamIdMissMatch = 140001;</code>
     */
    TeamIdMissMatch(140001),
    /**
     * <code>CaptainTeamCountOverLimit = 140002;</code>
     */
    CaptainTeamCountOverLimit(140002),
    /**
     * <code>TeamStatusInvalid = 140003;</code>
     */
    TeamStatusInvalid(140003),
    /**
     * <code>TeamAcceptSystemError = 140004;</code>
     */
    TeamAcceptSystemError(140004),
    /**
     * <code>TeammateAlreadyBound = 140005;</code>
     */
    TeammateAlreadyBound(140005),
    /**
     * <code>TeammateBecomeCaptain = 140007;</code>
     */
    TeammateBecomeCaptain(140007),
    /**
     * <code>TeamApplyRoleMissMatch = 140008;</code>
     */
    TeamApplyRoleMissMatch(140008),
    /**
     * <code>TeamApplySystemError = 140009;</code>
     */
    TeamApplySystemError(140009),
    /**
     * <code>TeamAcceptUserNotMatch = 140010;</code>
     */
    TeamAcceptUserNotMatch(140010),
    /**
     * <code>TeamRejectUserNotMatch = 140011;</code>
     */
    TeamRejectUserNotMatch(140011),
    /**
     * <code>TeamRejectSystemError = 140012;</code>
     */
    TeamRejectSystemError(140012),
    /**
     * <code>TeamUnbindSystemError = 140013;</code>
     */
    TeamUnbindSystemError(140013),
    /**
     * <code>TeamUnbindCountOverLimit = 140014;</code>
     */
    TeamUnbindCountOverLimit(140014),
    /**
     * <code>TeamUnbindUserNotMatch = 140015;</code>
     */
    TeamUnbindUserNotMatch(140015),
    /**
     * <code>TeamHasAlreadyUnbound = 140016;</code>
     */
    TeamHasAlreadyUnbound(140016),
    /**
     * <code>TeammateClaimPrizeSystemError = 140017;</code>
     */
    TeammateClaimPrizeSystemError(140017),
    /**
     * <code>TeammateClaimPrizeUserMissMatch = 140018;</code>
     */
    TeammateClaimPrizeUserMissMatch(140018),
    /**
     * <code>PrizeCannotClaim = 140019;</code>
     */
    PrizeCannotClaim(140019),
    /**
     * <code>UserTeamRoleInvalid = 140020;</code>
     */
    UserTeamRoleInvalid(140020),
    /**
     * <code>TeamBuildDupFreqError = 140021;</code>
     */
    TeamBuildDupFreqError(140021),
    /**
     * UNRECOGNIZED is built with -1, a number no other constant here uses, yet getNumber refuses
     * to return it and forNumber(-1) gives null, so this -1 is never exposed.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>Success = 0;</code>
     */
    public static final int Success_VALUE = 0;
    /**
     * <code>SvrInnerError = 2;</code>
     */
    public static final int SvrInnerError_VALUE = 2;
    /**
     * <code>RequestReject = 3;</code>
     */
    public static final int RequestReject_VALUE = 3;
    /**
     * <code>TokenExpired = 4;</code>
     */
    public static final int TokenExpired_VALUE = 4;
    /**
     * <code>InvalidParam = 5;</code>
     */
    public static final int InvalidParam_VALUE = 5;
    /**
     * <code>ResultCoinNotEnough = 7;</code>
     */
    public static final int ResultCoinNotEnough_VALUE = 7;
    /**
     * <code>ContentHasIllegalImage = 8;</code>
     */
    public static final int ContentHasIllegalImage_VALUE = 8;
    /**
     * <code>kPTUserNotInRoom = 9;</code>
     */
    public static final int kPTUserNotInRoom_VALUE = 9;
    /**
     * <code>RetCodePartyBegin = 21000;</code>
     */
    public static final int RetCodePartyBegin_VALUE = 21000;
    /**
     * <code>RetCodePartyEnd = 21999;</code>
     */
    public static final int RetCodePartyEnd_VALUE = 21999;
    /**
     * <code>ChatTranslateDayLimit = 130001;</code>
     */
    public static final int ChatTranslateDayLimit_VALUE = 130001;
    /**
     * <code>ChatTranslateFailed = 130002;</code>
     */
    public static final int ChatTranslateFailed_VALUE = 130002;
    /**
     * <code>TeamIdMissMatch = 140001;</code>
     */
    public static final int TeamIdMissMatch_VALUE = 140001;
    /**
     * <code>CaptainTeamCountOverLimit = 140002;</code>
     */
    public static final int CaptainTeamCountOverLimit_VALUE = 140002;
    /**
     * <code>TeamStatusInvalid = 140003;</code>
     */
    public static final int TeamStatusInvalid_VALUE = 140003;
    /**
     * <code>TeamAcceptSystemError = 140004;</code>
     */
    public static final int TeamAcceptSystemError_VALUE = 140004;
    /**
     * <code>TeammateAlreadyBound = 140005;</code>
     */
    public static final int TeammateAlreadyBound_VALUE = 140005;
    /**
     * <code>TeammateBecomeCaptain = 140007;</code>
     */
    public static final int TeammateBecomeCaptain_VALUE = 140007;
    /**
     * <code>TeamApplyRoleMissMatch = 140008;</code>
     */
    public static final int TeamApplyRoleMissMatch_VALUE = 140008;
    /**
     * <code>TeamApplySystemError = 140009;</code>
     */
    public static final int TeamApplySystemError_VALUE = 140009;
    /**
     * <code>TeamAcceptUserNotMatch = 140010;</code>
     */
    public static final int TeamAcceptUserNotMatch_VALUE = 140010;
    /**
     * <code>TeamRejectUserNotMatch = 140011;</code>
     */
    public static final int TeamRejectUserNotMatch_VALUE = 140011;
    /**
     * <code>TeamRejectSystemError = 140012;</code>
     */
    public static final int TeamRejectSystemError_VALUE = 140012;
    /**
     * <code>TeamUnbindSystemError = 140013;</code>
     */
    public static final int TeamUnbindSystemError_VALUE = 140013;
    /**
     * <code>TeamUnbindCountOverLimit = 140014;</code>
     */
    public static final int TeamUnbindCountOverLimit_VALUE = 140014;
    /**
     * <code>TeamUnbindUserNotMatch = 140015;</code>
     */
    public static final int TeamUnbindUserNotMatch_VALUE = 140015;
    /**
     * <code>TeamHasAlreadyUnbound = 140016;</code>
     */
    public static final int TeamHasAlreadyUnbound_VALUE = 140016;
    /**
     * <code>TeammateClaimPrizeSystemError = 140017;</code>
     */
    public static final int TeammateClaimPrizeSystemError_VALUE = 140017;
    /**
     * <code>TeammateClaimPrizeUserMissMatch = 140018;</code>
     */
    public static final int TeammateClaimPrizeUserMissMatch_VALUE = 140018;
    /**
     * <code>PrizeCannotClaim = 140019;</code>
     */
    public static final int PrizeCannotClaim_VALUE = 140019;
    /**
     * <code>UserTeamRoleInvalid = 140020;</code>
     */
    public static final int UserTeamRoleInvalid_VALUE = 140020;
    /**
     * <code>TeamBuildDupFreqError = 140021;</code>
     */
    public static final int TeamBuildDupFreqError_VALUE = 140021;


    /**
     * Returns the wire number passed to the constructor; for example, TokenExpired gives 4 and
     * TeamBuildDupFreqError gives 140021. Only UNRECOGNIZED is rejected, with
     * IllegalArgumentException, since it has no number to report.
     */
    @Override
    public final int getNumber() {
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
        }
        return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static Common$RetCode valueOf(int value) {
        // Gives the same result as forNumber for every input, including null for unknown numbers.
        return forNumber(value);
    }

    /**
     * Decodes a wire number to its constant by exact match, never by range: each case names one
     * number, and any other input returns null instead of UNRECOGNIZED. This switch is the single
     * list of known numbers, so a constant added to the enum without a case here cannot be
     * decoded, and the value map and verifier will not recognise it either.
     */
    public static Common$RetCode forNumber(int value) {
        switch (value) {
            case 0:
                return Success;
            // 1 has no case, so forNumber(1) returns null even though 0 and 2 decode.
            case 2:
                return SvrInnerError;
            case 3:
                return RequestReject;
            case 4:
                return TokenExpired;
            case 5:
                return InvalidParam;
            // 6 has no case, so forNumber(6) returns null.
            case 7:
                return ResultCoinNotEnough;
            case 8:
                return ContentHasIllegalImage;
            case 9:
                return kPTUserNotInRoom;
            // RetCodePartyBegin and RetCodePartyEnd match only their own numbers; a value in
            // between, such as 21500, is not covered by this pair and returns null.
            case 21000:
                return RetCodePartyBegin;
            case 21999:
                return RetCodePartyEnd;
            // Only 130001 and 130002 decode in this group; neighbours such as 130000 or 130003
            // return null.
            case 130001:
                return ChatTranslateDayLimit;
            case 130002:
                return ChatTranslateFailed;
            // Team codes run from 140001 to 140021 with one hole, so the group holds 20 constants
            // rather than 21.
            case 140001:
                return TeamIdMissMatch;
            case 140002:
                return CaptainTeamCountOverLimit;
            case 140003:
                return TeamStatusInvalid;
            case 140004:
                return TeamAcceptSystemError;
            case 140005:
                return TeammateAlreadyBound;
            // 140006 falls between this case and the one before it, so forNumber(140006) returns
            // null.
            case 140007:
                return TeammateBecomeCaptain;
            case 140008:
                return TeamApplyRoleMissMatch;
            case 140009:
                return TeamApplySystemError;
            case 140010:
                return TeamAcceptUserNotMatch;
            case 140011:
                return TeamRejectUserNotMatch;
            case 140012:
                return TeamRejectSystemError;
            case 140013:
                return TeamUnbindSystemError;
            case 140014:
                return TeamUnbindCountOverLimit;
            case 140015:
                return TeamUnbindUserNotMatch;
            case 140016:
                return TeamHasAlreadyUnbound;
            case 140017:
                return TeammateClaimPrizeSystemError;
            case 140018:
                return TeammateClaimPrizeUserMissMatch;
            case 140019:
                return PrizeCannotClaim;
            case 140020:
                return UserTeamRoleInvalid;
            case 140021:
                // 140021 is the highest known number; anything above it, for example 140022,
                // returns null.
                return TeamBuildDupFreqError;
            default:
                // Unknown input returns null, not UNRECOGNIZED, so callers that need a constant
                // must map null themselves.
                return null;
        }
    }

    /**
     * Exposes internalValueMap so protobuf lite code can turn a parsed number back into a
     * constant; it answers exactly as forNumber does.
     */
    public static com.google.protobuf.Internal.EnumLiteMap<Common$RetCode>
    internalGetValueMap() {
        return internalValueMap;
    }

    /**
     * One shared anonymous map is created at class initialisation; it keeps no state of its own
     * and delegates every lookup, so it returns null for the same numbers forNumber rejects.
     */
    private static final com.google.protobuf.Internal.EnumLiteMap<
            Common$RetCode> internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<Common$RetCode>() {
                @Override
                public Common$RetCode findValueByNumber(int number) {
                    return Common$RetCode.forNumber(number);
                }
            };

    /**
     * Returns the shared verifier instance, which protobuf lite code can use to test whether a
     * number belongs to this enum; it answers the same way as forNumber.
     */
    public static com.google.protobuf.Internal.EnumVerifier
    internalGetVerifier() {
        return Common$RetCode.ValueVerifier.INSTANCE;
    }

    private static final class ValueVerifier implements
            com.google.protobuf.Internal.EnumVerifier {
        /**
         * One stateless instance serves all callers and is created when ValueVerifier is first
         * initialised.
         */
        static final com.google.protobuf.Internal.EnumVerifier INSTANCE = new Common$RetCode.ValueVerifier();

        @Override
        public boolean isInRange(int number) {
            // True exactly when forNumber finds a case: for example, 140007 gives true, while
            // 140006 and 21500 give false.
            return Common$RetCode.forNumber(number) != null;
        }
    }

    /**
     * Wire number fixed per constant at construction; getNumber is its only reader.
     */
    private final int value;

    /**
     * Each constant in the list above passes its wire number here; an enum constructor can only be
     * called from that list.
     */
    private Common$RetCode(int value) {
        this.value = value;
    }
}

/*
 * Maps the integer codes of message content kinds to enum constants through the protobuf Java
 * library's Internal.EnumLite interface, and maps them back. Each constant stores its code in the
 * final field value, which getNumber returns. forNumber turns a code into a constant with a switch
 * and returns null for any code it does not list. The value map and the verifier both delegate to
 * forNumber, so that switch alone decides which codes are known. The codes are sparse (0 to 9, 500
 * to 509, and 3000), so a code such as 10 or 499 is not recognized.
 */
package im.imcomm;

import com.google.protobuf.Internal;

public enum PbImMsg$ContentType
        implements Internal.EnumLite {
    /**
     * <code>kUnknownType = 0;</code>
     */
    kUnknownType(0),
    /**
     * 常用消息
     *
     * <code>kText = 1;</code>
     */
    kText(1),
    /**
     * <code>kFace = 2;</code>
     */
    kFace(2),
    /**
     * <code>kUrl = 3;</code>
     */
    kUrl(3),
    /**
     * <code>kPic = 4;</code>
     */
    kPic(4),
    /**
     * <code>kVoice = 5;</code>
     */
    kVoice(5),
    /**
     * <code>kFile = 6;</code>
     */
    kFile(6),
    /**
     * <code>kVideo = 7;</code>
     */
    kVideo(7),
    /**
     * <code>kLocation = 8;</code>
     */
    kLocation(8),
    /**
     * <code>kWithdraw = 9;</code>
     */
    kWithdraw(9),
    /**
     * 群消息 500
     *
     * <code>kGroupCreateGroupNotify = 500;</code>
     */
    kGroupCreateGroupNotify(500),
    /**
     * <code>kGroupDestroyGroupNotify = 501;</code>
     */
    kGroupDestroyGroupNotify(501),
    /**
     * <code>kGroupUpdateGroupInfoNotify = 502;</code>
     */
    kGroupUpdateGroupInfoNotify(502),
    /**
     * <code>kGroupJoinGroupNotify = 503;</code>
     */
    kGroupJoinGroupNotify(503),
    /**
     * <code>kGroupLeaveGroupNotify = 504;</code>
     */
    kGroupLeaveGroupNotify(504),
    /**
     * <code>kGroupUpdateMemberInfoNotify = 505;</code>
     */
    kGroupUpdateMemberInfoNotify(505),
    /**
     * <code>kGroupKickMemberInfoNotify = 506;</code>
     */
    kGroupKickMemberInfoNotify(506),
    /**
     * <code>kGroupMuteMemberInfoNotify = 507;</code>
     */
    kGroupMuteMemberInfoNotify(507),
    /**
     * <code>kGroupTransferOwnerNotify = 508;</code>
     */
    kGroupTransferOwnerNotify(508),
    /**
     * <code>kGroupMsgWithdrawNotify = 509;</code>
     */
    kGroupMsgWithdrawNotify(509),
    /**
     * 结束 3000
     *
     * <code>ImEnd = 3000;</code>
     */
    ImEnd(3000),
    /**
     * UNRECOGNIZED holds -1, but forNumber never returns it: forNumber(-1) falls to the default
     * branch and yields null, and getNumber on this constant throws rather than report -1.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>kUnknownType = 0;</code>
     */
    public static final int kUnknownType_VALUE = 0;
    /**
     * 常用消息
     *
     * <code>kText = 1;</code>
     */
    public static final int kText_VALUE = 1;
    /**
     * <code>kFace = 2;</code>
     */
    public static final int kFace_VALUE = 2;
    /**
     * <code>kUrl = 3;</code>
     */
    public static final int kUrl_VALUE = 3;
    /**
     * <code>kPic = 4;</code>
     */
    public static final int kPic_VALUE = 4;
    /**
     * <code>kVoice = 5;</code>
     */
    public static final int kVoice_VALUE = 5;
    /**
     * <code>kFile = 6;</code>
     */
    public static final int kFile_VALUE = 6;
    /**
     * <code>kVideo = 7;</code>
     */
    public static final int kVideo_VALUE = 7;
    /**
     * <code>kLocation = 8;</code>
     */
    public static final int kLocation_VALUE = 8;
    /**
     * <code>kWithdraw = 9;</code>
     */
    public static final int kWithdraw_VALUE = 9;
    /**
     * 群消息 500
     *
     * <code>kGroupCreateGroupNotify = 500;</code>
     */
    public static final int kGroupCreateGroupNotify_VALUE = 500;
    /**
     * <code>kGroupDestroyGroupNotify = 501;</code>
     */
    public static final int kGroupDestroyGroupNotify_VALUE = 501;
    /**
     * <code>kGroupUpdateGroupInfoNotify = 502;</code>
     */
    public static final int kGroupUpdateGroupInfoNotify_VALUE = 502;
    /**
     * <code>kGroupJoinGroupNotify = 503;</code>
     */
    public static final int kGroupJoinGroupNotify_VALUE = 503;
    /**
     * <code>kGroupLeaveGroupNotify = 504;</code>
     */
    public static final int kGroupLeaveGroupNotify_VALUE = 504;
    /**
     * <code>kGroupUpdateMemberInfoNotify = 505;</code>
     */
    public static final int kGroupUpdateMemberInfoNotify_VALUE = 505;
    /**
     * <code>kGroupKickMemberInfoNotify = 506;</code>
     */
    public static final int kGroupKickMemberInfoNotify_VALUE = 506;
    /**
     * <code>kGroupMuteMemberInfoNotify = 507;</code>
     */
    public static final int kGroupMuteMemberInfoNotify_VALUE = 507;
    /**
     * <code>kGroupTransferOwnerNotify = 508;</code>
     */
    public static final int kGroupTransferOwnerNotify_VALUE = 508;
    /**
     * <code>kGroupMsgWithdrawNotify = 509;</code>
     */
    public static final int kGroupMsgWithdrawNotify_VALUE = 509;
    /**
     * 结束 3000
     *
     * <code>ImEnd = 3000;</code>
     */
    public static final int ImEnd_VALUE = 3000;


    /**
     * Returns the code passed to the constructor, for example 3000 for ImEnd; the public _VALUE
     * ints repeat these numbers separately, so changing one side without the other makes them
     * disagree.
     */
    public final int getNumber() {
        // Without this check the -1 would come back like any real code; with it, callers must
        // handle UNRECOGNIZED before asking for a number, or catch IllegalArgumentException.
        if (this == UNRECOGNIZED) {
            throw new java.lang.IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
        }
        return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static PbImMsg$ContentType valueOf(int value) {
        // Gives the same result as forNumber, including null for unlisted codes.
        return forNumber(value);
    }

    /**
     * Looks the code up in a switch with one case per numbered constant, so forNumber(505) returns
     * kGroupUpdateMemberInfoNotify and forNumber(10) returns null. A new constant also needs a
     * case here; otherwise it can never be found from its number, and the verifier will reject it.
     */
    public static PbImMsg$ContentType forNumber(int value) {
        switch (value) {
            case 0:
                return kUnknownType;
            case 1:
                return kText;
            case 2:
                return kFace;
            case 3:
                return kUrl;
            case 4:
                return kPic;
            case 5:
                return kVoice;
            case 6:
                return kFile;
            case 7:
                return kVideo;
            case 8:
                return kLocation;
            case 9:
                return kWithdraw;
            case 500:
                return kGroupCreateGroupNotify;
            case 501:
                return kGroupDestroyGroupNotify;
            case 502:
                return kGroupUpdateGroupInfoNotify;
            case 503:
                return kGroupJoinGroupNotify;
            case 504:
                return kGroupLeaveGroupNotify;
            case 505:
                return kGroupUpdateMemberInfoNotify;
            case 506:
                return kGroupKickMemberInfoNotify;
            case 507:
                return kGroupMuteMemberInfoNotify;
            case 508:
                return kGroupTransferOwnerNotify;
            case 509:
                return kGroupMsgWithdrawNotify;
            case 3000:
                return ImEnd;
            default:
                // Null covers every gap inside the sparse ranges, such as 250 or 2999, and also
                // -1, so callers must check the result before using it.
                return null;
        }
    }

    /**
     * Hands out the one shared map rather than building a new one on each call.
     */
    public static Internal.EnumLiteMap<PbImMsg$ContentType>
    internalGetValueMap() {
        return internalValueMap;
    }

    /**
     * A single static instance whose findValueByNumber only forwards to forNumber, so it returns
     * null for exactly the codes that forNumber does not list.
     */
    private static final Internal.EnumLiteMap<PbImMsg$ContentType>
            internalValueMap =
            new Internal.EnumLiteMap<PbImMsg$ContentType>() {
                public PbImMsg$ContentType findValueByNumber(int number) {
                    return PbImMsg$ContentType.forNumber(number);
                }
            };

    public static Internal.EnumVerifier
    internalGetVerifier() {
        return ContentTypeVerifier.INSTANCE;
    }

    /**
     * Accepts a number exactly when forNumber maps it to a constant: isInRange(509) is true,
     * isInRange(510) is false, and isInRange(-1) is false even though UNRECOGNIZED carries -1.
     */
    private static final class ContentTypeVerifier implements
            Internal.EnumVerifier {
        static final Internal.EnumVerifier INSTANCE = new ContentTypeVerifier();

        /**
         * The private constructor leaves INSTANCE as the only verifier object, which
         * internalGetVerifier returns every time.
         */
        private ContentTypeVerifier() {
        }


        public boolean isInRange(int number) {
            return PbImMsg$ContentType.forNumber(number) != null;
        }
    }

    /**
     * Set once by the constructor from the number in each constant's declaration; getNumber is its
     * only reader.
     */
    private final int value;

    private PbImMsg$ContentType(int value) {
        this.value = value;
    }
}

/*
 * Translates integer status message operation codes 0 to 9 to enum constants and back. forNumber's
 * switch is the only lookup, and valueOf, the map returned by internalGetValueMap and the
 * verifier's isInRange all pass every code through it. The set of accepted codes is therefore
 * defined there alone. Unknown codes yield null rather than UNRECOGNIZED, and getNumber throws for
 * UNRECOGNIZED.
 */
package unnamed;

import com.google.protobuf.Internal;

/**
 * 状态消息operate
 */
public enum PartyMsg$PTStatusMsgType
        implements Internal.EnumLite {
    /**
     * 默认值
     */
    kDefaultOperate(0),
    /**
     * 下麦
     */
    kLeaveSeat(1),
    /**
     * 关注
     */
    kFollow(2),
    /**
     * 分享
     */
    kShare(3),
    /**
     * Code 4; its _VALUE constant and the forNumber case must use the same number.
     */
    kBillboard(4),
    /**
     * 房间标题
     */
    kTitle(5),
    /**
     * 进入房间
     */
    kMemberJoined(6),
    /**
     * Code 7; forNumber(7) returns this constant.
     */
    kMemberRemoved(7),
    /**
     * 设置管理
     */
    kBecomeAdmin(8),
    /**
     * 取消管理
     */
    kAdminRemoved(9),
    UNRECOGNIZED(-1),
    ;

    /**
     * 默认值
     */
    public static final int kDefaultOperate_VALUE = 0;
    /**
     * 下麦
     */
    public static final int kLeaveSeat_VALUE = 1;
    /**
     * 关注
     */
    public static final int kFollow_VALUE = 2;
    /**
     * 分享
     */
    public static final int kShare_VALUE = 3;
    /**
     * Compile-time constant usable as a case label when switching on raw codes; must stay equal to
     * kBillboard's constructor argument.
     */
    public static final int kBillboard_VALUE = 4;
    /**
     * 房间标题
     */
    public static final int kTitle_VALUE = 5;
    /**
     * 进入房间
     */
    public static final int kMemberJoined_VALUE = 6;
    public static final int kMemberRemoved_VALUE = 7;
    /**
     * 设置管理
     */
    public static final int kBecomeAdmin_VALUE = 8;
    /**
     * 取消管理
     */
    public static final int kAdminRemoved_VALUE = 9;

    @Override
    public final int getNumber() {
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
        }
        return value;
    }

    /**
     * @param value The number of the enum to look for.
     * @return The enum associated with the given number.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static PartyMsg$PTStatusMsgType valueOf(int value) {
        return forNumber(value);
    }

    /**
     * Example: forNumber(6) returns kMemberJoined, while forNumber(10) or forNumber(-1) returns
     * null, so a caller must handle null before using the result.
     */
    public static PartyMsg$PTStatusMsgType forNumber(int value) {
        switch (value) {
            case 0: return kDefaultOperate;
            case 1: return kLeaveSeat;
            case 2: return kFollow;
            case 3: return kShare;
            case 4: return kBillboard;
            case 5: return kTitle;
            case 6: return kMemberJoined;
            case 7: return kMemberRemoved;
            case 8: return kBecomeAdmin;
            case 9: return kAdminRemoved;
            default: return null;
        }
    }

    public static Internal.EnumLiteMap<PartyMsg$PTStatusMsgType>
            internalGetValueMap() {
        return internalValueMap;
    }
    /**
     * Created during class initialization and shared by all callers; it keeps no state of its own
     * and only forwards to forNumber.
     */
    private static final Internal.EnumLiteMap<
            PartyMsg$PTStatusMsgType> internalValueMap =
              new Internal.EnumLiteMap<PartyMsg$PTStatusMsgType>() {
                @Override
                public PartyMsg$PTStatusMsgType findValueByNumber(int number) {
                  return PartyMsg$PTStatusMsgType.forNumber(number);
                }
              };

    public static Internal.EnumVerifier
            internalGetVerifier() {
        return PartyMsgStatusMsgTypeVerifier.INSTANCE;
    }

    private static final class PartyMsgStatusMsgTypeVerifier implements
            Internal.EnumVerifier {
    static final Internal.EnumVerifier INSTANCE = new PartyMsgStatusMsgTypeVerifier();
    @Override
    public boolean isInRange(int number) {
        // True for 0 to 9 and false otherwise, e.g. 9 passes and 10 does not.
        return PartyMsg$PTStatusMsgType.forNumber(number) != null;
    }
    };

    /**
     * Assigned once by the private constructor; read only by getNumber.
     */
    private final int value;

    private PartyMsg$PTStatusMsgType(int value) {
        this.value = value;
    }
}

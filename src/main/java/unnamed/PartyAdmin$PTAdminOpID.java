/*
 * Maps the integer codes of room admin operations to enum constants for the protobuf lite runtime,
 * and back. forNumber holds the only code-to-constant table. valueOf, the value map handed out by
 * internalGetValueMap and the verifier's isInRange all delegate to it, so a code added to the
 * switch becomes known to all of them at once. Codes with no case come back as null. The
 * UNRECOGNIZED constant carries -1, and getNumber refuses to return a number for it.
 */
package unnamed;

import com.google.protobuf.Internal;

public enum PartyAdmin$PTAdminOpID
        implements Internal.EnumLite {
    /**
     * 默认值
     */
    kPTAdminOpIDDefault(0),
    /**
     * 踢出房间
     */
    kPTAdminOpIDKickOutRoom(1),
    /**
     * 踢下麦位
     */
    kPTAdminOpIDLeaveSeat(2),
    /**
     * 禁言
     */
    kPTAdminOpIDMutePerson(3),
    /**
     * 邀请上麦
     */
    kPTAdminOpIDInviteOnSeat(4),
    /**
     * 设置Admin
     */
    kPTAdminOpIDSetAdmin(5),
    /**
     * 取消Admin
     */
    kPTAdminOpIDCancelAdmin(6),
    /**
     * 设置房间禁言
     */
    kPTAdminOpIDForbidTalk(7),
    /**
     * 取消房间禁言
     */
    kPTAdminOpIDUnforbidTalk(8),
    /**
     * 解除禁言
     */
    kPTAdminOpIDUnmutePerson(9),
    /**
     * 封禁房间
     */
    kPTAdminOpIDForbidRoom(10),
    /**
     * 封禁用户
     */
    kPTAdminOpIdBlockUser(11),
    /**
     * 邀请加入房间
     */
    kPTAdminOpIDInviteMember(12),
    /**
     * 移除成员
     */
    kPTAdminOpIDRemoveMember(13),
    /**
     * Holds -1 only as a placeholder: forNumber has no case for -1, so it never yields this
     * constant, and getNumber refuses it.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * 默认值
     */
    public static final int kPTAdminOpIDDefault_VALUE = 0;
    /**
     * 踢出房间
     */
    public static final int kPTAdminOpIDKickOutRoom_VALUE = 1;
    /**
     * 踢下麦位
     */
    public static final int kPTAdminOpIDLeaveSeat_VALUE = 2;
    /**
     * 禁言
     */
    public static final int kPTAdminOpIDMutePerson_VALUE = 3;
    /**
     * 邀请上麦
     */
    public static final int kPTAdminOpIDInviteOnSeat_VALUE = 4;
    /**
     * 设置Admin
     */
    public static final int kPTAdminOpIDSetAdmin_VALUE = 5;
    /**
     * 取消Admin
     */
    public static final int kPTAdminOpIDCancelAdmin_VALUE = 6;
    /**
     * 设置房间禁言
     */
    public static final int kPTAdminOpIDForbidTalk_VALUE = 7;
    /**
     * 取消房间禁言
     */
    public static final int kPTAdminOpIDUnforbidTalk_VALUE = 8;
    /**
     * 解除禁言
     */
    public static final int kPTAdminOpIDUnmutePerson_VALUE = 9;
    /**
     * 封禁房间
     */
    public static final int kPTAdminOpIDForbidRoom_VALUE = 10;
    /**
     * 封禁用户
     */
    public static final int kPTAdminOpIdBlockUser_VALUE = 11;
    /**
     * 邀请加入房间
     */
    public static final int kPTAdminOpIDInviteMember_VALUE = 12;
    /**
     * 移除成员
     */
    public static final int kPTAdminOpIDRemoveMember_VALUE = 13;

    @Override
    public final int getNumber() {
        // Throws instead of returning the stored -1, so callers never receive -1 as an operation
        // code.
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
    public static PartyAdmin$PTAdminOpID valueOf(int value) {
        return forNumber(value);
    }

    /**
     * Returns the constant whose constructor argument equals value, e.g. 5 gives
     * kPTAdminOpIDSetAdmin. Anything outside 0 to 13, including -1, gives null, so callers must
     * null-check. Each case must agree with the number passed to the matching constant.
     */
    public static PartyAdmin$PTAdminOpID forNumber(int value) {
        switch (value) {
            case 0: return kPTAdminOpIDDefault;
            case 1: return kPTAdminOpIDKickOutRoom;
            case 2: return kPTAdminOpIDLeaveSeat;
            case 3: return kPTAdminOpIDMutePerson;
            case 4: return kPTAdminOpIDInviteOnSeat;
            case 5: return kPTAdminOpIDSetAdmin;
            case 6: return kPTAdminOpIDCancelAdmin;
            case 7: return kPTAdminOpIDForbidTalk;
            case 8: return kPTAdminOpIDUnforbidTalk;
            case 9: return kPTAdminOpIDUnmutePerson;
            case 10: return kPTAdminOpIDForbidRoom;
            case 11: return kPTAdminOpIdBlockUser;
            case 12: return kPTAdminOpIDInviteMember;
            case 13: return kPTAdminOpIDRemoveMember;
            default: return null;
        }
    }

    public static Internal.EnumLiteMap<PartyAdmin$PTAdminOpID>
            internalGetValueMap() {
        return internalValueMap;
    }
    /**
     * Built once when the enum class initializes; findValueByNumber just forwards to forNumber, so
     * it shares its null result for unknown codes.
     */
    private static final Internal.EnumLiteMap<
            PartyAdmin$PTAdminOpID> internalValueMap =
              new Internal.EnumLiteMap<PartyAdmin$PTAdminOpID>() {
                @Override
                public PartyAdmin$PTAdminOpID findValueByNumber(int number) {
                  return PartyAdmin$PTAdminOpID.forNumber(number);
                }
              };

    public static Internal.EnumVerifier
            internalGetVerifier() {
        return PartyAdminOpIdVerifier.INSTANCE;
    }

    /**
     * Being a nested class, it and its INSTANCE are only created the first time
     * internalGetVerifier is called.
     */
    private static final class PartyAdminOpIdVerifier implements
            Internal.EnumVerifier {
    static final Internal.EnumVerifier INSTANCE = new PartyAdminOpIdVerifier();
    @Override
    public boolean isInRange(int number) {
        // True exactly for 0 through 13, because forNumber returns null for every other code, e.g.
        // isInRange(14) and isInRange(-1) are false.
        return PartyAdmin$PTAdminOpID.forNumber(number) != null;
    }
    };

    /**
     * Assigned once in the constructor and read by getNumber; for UNRECOGNIZED it holds -1 but is
     * never returned.
     */
    private final int value;

    private PartyAdmin$PTAdminOpID(int value) {
        this.value = value;
    }
}

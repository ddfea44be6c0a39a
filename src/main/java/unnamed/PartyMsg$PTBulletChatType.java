/*
 * Converts between integer bullet chat type codes and enum constants. forNumber is the single
 * table that the deprecated valueOf, the value map and the verifier all reuse. Codes other than 0,
 * 1 and 2 map to null, and getNumber refuses UNRECOGNIZED (-1).
 */
package unnamed;

import com.google.protobuf.Internal;

/**
 * 弹幕消息类型，房间内弹幕、大区弹幕等
 */
public enum PartyMsg$PTBulletChatType
        implements Internal.EnumLite {
    /**
     * Code 0; forNumber(0) returns this constant, not null.
     */
    kPTBulletChatTypeInvalid(0),
    /**
     * 房间弹幕
     */
    kPTBulletChatTypeRoom(1),
    /**
     * 大区弹幕
     */
    kPTBulletChatTypeRegion(2),
    UNRECOGNIZED(-1),
    ;

    public static final int kPTBulletChatTypeInvalid_VALUE = 0;
    /**
     * 房间弹幕
     */
    public static final int kPTBulletChatTypeRoom_VALUE = 1;
    /**
     * 大区弹幕
     */
    public static final int kPTBulletChatTypeRegion_VALUE = 2;

    @Override
    public final int getNumber() {
        // Throws instead of exposing the stored -1 as a code.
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
    public static PartyMsg$PTBulletChatType valueOf(int value) {
        return forNumber(value);
    }

    /**
     * Example: forNumber(2) gives kPTBulletChatTypeRegion, while forNumber(3) falls to default and
     * gives null.
     */
    public static PartyMsg$PTBulletChatType forNumber(int value) {
        switch (value) {
            case 0: return kPTBulletChatTypeInvalid;
            case 1: return kPTBulletChatTypeRoom;
            case 2: return kPTBulletChatTypeRegion;
            default: return null;
        }
    }

    public static Internal.EnumLiteMap<PartyMsg$PTBulletChatType>
            internalGetValueMap() {
        return internalValueMap;
    }
    private static final Internal.EnumLiteMap<
            PartyMsg$PTBulletChatType> internalValueMap =
              new Internal.EnumLiteMap<PartyMsg$PTBulletChatType>() {
                @Override
                public PartyMsg$PTBulletChatType findValueByNumber(int number) {
                  return PartyMsg$PTBulletChatType.forNumber(number);
                }
              };

    public static Internal.EnumVerifier
            internalGetVerifier() {
        return PartyMsgBulletChatTypeVerifier.INSTANCE;
    }

    private static final class PartyMsgBulletChatTypeVerifier implements
            Internal.EnumVerifier {
    static final Internal.EnumVerifier INSTANCE = new PartyMsgBulletChatTypeVerifier();
    @Override
    public boolean isInRange(int number) {
        // Accepts only 0, 1 and 2, since any other code makes forNumber return null.
        return PartyMsg$PTBulletChatType.forNumber(number) != null;
    }
    };

    /**
     * Set once by the constructor; the _VALUE constants repeat these numbers and must be kept
     * equal to them.
     */
    private final int value;

    private PartyMsg$PTBulletChatType(int value) {
        this.value = value;
    }
}

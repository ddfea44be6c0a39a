/*
 * Maps integer broadcast content type codes 0, 1 and 2 to enum constants and back. forNumber is
 * the one switch that valueOf, internalGetValueMap's map and the verifier all call, so changing it
 * changes what every lookup accepts. Unknown codes give null, and UNRECOGNIZED carries -1 and
 * makes getNumber throw.
 */
package unnamed;

import com.google.protobuf.Internal;

/**
 * 大喇叭文案形式
 */
public enum PartyMsg$WorldBroadcastContentType
        implements Internal.EnumLite {
    /**
     * 非法值
     */
    WorldBroadcastContentTypeInvalid(0),
    /**
     * 文本类型
     */
    WorldBroadcastContentTypeText(1),
    /**
     * 图片类型
     */
    WorldBroadcastContentTypePic(2),
    /**
     * Never returned by forNumber, since -1 has no case.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * 非法值
     */
    public static final int WorldBroadcastContentTypeInvalid_VALUE = 0;
    /**
     * 文本类型
     */
    public static final int WorldBroadcastContentTypeText_VALUE = 1;
    /**
     * 图片类型
     */
    public static final int WorldBroadcastContentTypePic_VALUE = 2;

    @Override
    public final int getNumber() {
        // Guards the placeholder: calling getNumber on UNRECOGNIZED raises
        // IllegalArgumentException instead of returning -1.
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
    public static PartyMsg$WorldBroadcastContentType valueOf(int value) {
        return forNumber(value);
    }

    /**
     * Example: forNumber(1) gives WorldBroadcastContentTypeText; forNumber(5) gives null.
     */
    public static PartyMsg$WorldBroadcastContentType forNumber(int value) {
        switch (value) {
            case 0: return WorldBroadcastContentTypeInvalid;
            case 1: return WorldBroadcastContentTypeText;
            case 2: return WorldBroadcastContentTypePic;
            default: return null;
        }
    }

    public static Internal.EnumLiteMap<PartyMsg$WorldBroadcastContentType>
            internalGetValueMap() {
        return internalValueMap;
    }
    private static final Internal.EnumLiteMap<
            PartyMsg$WorldBroadcastContentType> internalValueMap =
              new Internal.EnumLiteMap<PartyMsg$WorldBroadcastContentType>() {
                @Override
                public PartyMsg$WorldBroadcastContentType findValueByNumber(int number) {
                  return PartyMsg$WorldBroadcastContentType.forNumber(number);
                }
              };

    /**
     * Returns the shared verifier instance; its class is loaded the first time this method runs.
     */
    public static Internal.EnumVerifier
            internalGetVerifier() {
        return PartyMsgWorldBroadcastContentTypeVerifier.INSTANCE;
    }

    private static final class PartyMsgWorldBroadcastContentTypeVerifier implements
            Internal.EnumVerifier {
    static final Internal.EnumVerifier INSTANCE = new PartyMsgWorldBroadcastContentTypeVerifier();
    @Override
    public boolean isInRange(int number) {
        // True for 0, 1 and 2 only; code 0 counts as in range because forNumber maps it to a
        // constant.
        return PartyMsg$WorldBroadcastContentType.forNumber(number) != null;
    }
    };

    /**
     * Assigned once in the constructor; getNumber returns it for every constant except
     * UNRECOGNIZED.
     */
    private final int value;

    private PartyMsg$WorldBroadcastContentType(int value) {
        this.value = value;
    }
}

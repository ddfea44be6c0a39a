/*
 * Converts the seat PK status numbers 0 to 4 to enum constants and back, for use by the protobuf
 * lite runtime. forNumber is the one lookup: valueOf, the value map and the verifier all call it.
 * An unknown number therefore gives null from every lookup and false from isInRange. UNRECOGNIZED
 * is the constant with no number of its own.
 */
package unnamed;

import com.google.protobuf.Internal;

public final class PartyMultiPk {
    private PartyMultiPk() {
    }

public enum PTSeatPKStatus
        implements Internal.EnumLite {
    /**
     * 默认值
     */
    SEAT_PK_STATUS_DEFAULT(0),
    /**
     * 开启PK
     */
    SEAT_PK_STATUS_PKING(1),
    /**
     * 开启组队PK
     */
    SEAT_PK_STATUS_TEAM_PKING(2),
    /**
     * PK结束
     */
    SEAT_PK_STATUS_END(3),
    /**
     * 初始化
     */
    SEAT_PK_STATUS_INIT(4),
    UNRECOGNIZED(-1),
    ;

    /**
     * 默认值
     */
    public static final int SEAT_PK_STATUS_DEFAULT_VALUE = 0;
    /**
     * 开启PK
     */
    public static final int SEAT_PK_STATUS_PKING_VALUE = 1;
    /**
     * 开启组队PK
     */
    public static final int SEAT_PK_STATUS_TEAM_PKING_VALUE = 2;
    /**
     * PK结束
     */
    public static final int SEAT_PK_STATUS_END_VALUE = 3;
    /**
     * 初始化
     */
    public static final int SEAT_PK_STATUS_INIT_VALUE = 4;

    @Override
    public final int getNumber() {
        // UNRECOGNIZED has no real number, so this throws instead of returning -1, which keeps -1
        // from being read back as a valid status.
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
    public static PTSeatPKStatus valueOf(int value) {
        return forNumber(value);
    }

    public static PTSeatPKStatus forNumber(int value) {
        // Any number outside 0 to 4, such as 5 or -1, reaches default and returns null, so callers
        // must check for null. -1 is not mapped back to UNRECOGNIZED.
        switch (value) {
            case 0: return SEAT_PK_STATUS_DEFAULT;
            case 1: return SEAT_PK_STATUS_PKING;
            case 2: return SEAT_PK_STATUS_TEAM_PKING;
            case 3: return SEAT_PK_STATUS_END;
            case 4: return SEAT_PK_STATUS_INIT;
            default: return null;
        }
    }

    public static Internal.EnumLiteMap<PTSeatPKStatus>
            internalGetValueMap() {
        return internalValueMap;
    }
    /**
     * This map sends every lookup to forNumber, so a lookup through the protobuf runtime gives the
     * same result as a direct call.
     */
    private static final Internal.EnumLiteMap<
            PTSeatPKStatus> internalValueMap =
              new Internal.EnumLiteMap<PTSeatPKStatus>() {
                @Override
                public PTSeatPKStatus findValueByNumber(int number) {
                  return PTSeatPKStatus.forNumber(number);
                }
              };

    public static Internal.EnumVerifier
            internalGetVerifier() {
        return PartyMultiPkSeatPKStatusVerifier.INSTANCE;
    }

    private static final class PartyMultiPkSeatPKStatusVerifier implements
            Internal.EnumVerifier {
    static final Internal.EnumVerifier INSTANCE = new PartyMultiPkSeatPKStatusVerifier();
    @Override
    public boolean isInRange(int number) {
        // For example, 3 maps to SEAT_PK_STATUS_END and gives true, while 7 maps to null and gives
        // false.
        return PTSeatPKStatus.forNumber(number) != null;
    }
    };

    /**
     * Each constant's number is set once in the constructor and returned by getNumber.
     */
    private final int value;

    private PTSeatPKStatus(int value) {
        this.value = value;
    }
}
}

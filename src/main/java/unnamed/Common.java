/*
 * Maps the goods-type numbers 0 to 3, as carried in protobuf Lite messages, to GoodsType constants
 * and back, inside a holder class that cannot be instantiated. forNumber is the single lookup: the
 * deprecated valueOf, the value map and the range verifier all call it, so any number it does not
 * list comes out as null or as out of range. UNRECOGNIZED has no number of its own, and getNumber
 * refuses it.
 */
package unnamed;

public final class Common {
    private Common() {
    }

public enum GoodsType
        implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>CHARGE = 0;</code>
     */
    CHARGE(0),
    /**
     * <code>VIP = 1;</code>
     */
    VIP(1),
    /**
     * <code>ACTIVITY = 2;</code>
     */
    ACTIVITY(2),
    /**
     * <code>BE_FREE = 3;</code>
     */
    BE_FREE(3),
    /**
     * Stands for any number this enum does not list; its -1 is only a placeholder, and getNumber
     * never hands it out.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>CHARGE = 0;</code>
     */
    public static final int CHARGE_VALUE = 0;
    /**
     * <code>VIP = 1;</code>
     */
    public static final int VIP_VALUE = 1;
    /**
     * <code>ACTIVITY = 2;</code>
     */
    public static final int ACTIVITY_VALUE = 2;
    /**
     * <code>BE_FREE = 3;</code>
     */
    public static final int BE_FREE_VALUE = 3;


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
    public static GoodsType valueOf(int value) {
        return forNumber(value);
    }

    /**
     * Example: forNumber(2) gives ACTIVITY, while forNumber(4) or forNumber(-1) gives null rather
     * than UNRECOGNIZED, so callers must check for null.
     */
    public static GoodsType forNumber(int value) {
        switch (value) {
            case 0:
                return CHARGE;
            case 1:
                return VIP;
            case 2:
                return ACTIVITY;
            case 3:
                return BE_FREE;
            default:
                return null;
        }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<GoodsType>
    internalGetValueMap() {
        return internalValueMap;
    }

    private static final com.google.protobuf.Internal.EnumLiteMap<
            GoodsType> internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<GoodsType>() {
                @Override
                public GoodsType findValueByNumber(int number) {
                    return GoodsType.forNumber(number);
                }
            };

    public static com.google.protobuf.Internal.EnumVerifier
    internalGetVerifier() {
        return GoodsType.ValueVerifier.INSTANCE;
    }

    private static final class ValueVerifier implements
            com.google.protobuf.Internal.EnumVerifier {
        static final com.google.protobuf.Internal.EnumVerifier INSTANCE = new GoodsType.ValueVerifier();

        @Override
        public boolean isInRange(int number) {
            // A number counts as in range only when forNumber knows it, so 0 to 3 pass and -1
            // fails.
            return GoodsType.forNumber(number) != null;
        }
    }

    private final int value;

    private GoodsType(int value) {
        this.value = value;
    }
}
}

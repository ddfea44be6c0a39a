/*
 * Maps the wire numbers 0, 1 and 2 to three named constants and back, through the protobuf
 * EnumLite contract. Decoding goes from number to constant via forNumber. The value map and the
 * range verifier both delegate to forNumber, so its switch is the single list of accepted numbers.
 * Encoding goes from constant to number via getNumber. The extra UNRECOGNIZED constant holds -1,
 * but forNumber never returns it and getNumber throws for it.
 */
package unnamed;

public enum Im$ChatExpressionType
        implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>common = 0;</code>
     */
    common(0),
    /**
     * <code>dice = 1;</code>
     */
    dice(1),
    /**
     * <code>mora = 2;</code>
     */
    mora(2),
    /**
     * UNRECOGNIZED carries -1 only so the constructor has a number to store; getNumber rejects it
     * instead of returning that number.
     */
    UNRECOGNIZED(-1),;

    /**
     * <code>common = 0;</code>
     */
    public static final int common_VALUE = 0;
    /**
     * <code>dice = 1;</code>
     */
    public static final int dice_VALUE = 1;
    /**
     * <code>mora = 2;</code>
     */
    public static final int mora_VALUE = 2;

    @Override
    public final int getNumber() {
        // Throwing here keeps -1 from being reported as if it were a real entry's number.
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
    public static Im$ChatExpressionType valueOf(int value) {
        return forNumber(value);
    }

    public static Im$ChatExpressionType forNumber(int value) {
        // Any number outside 0 to 2, such as 3 or -1, falls to default and yields null rather than
        // UNRECOGNIZED, so callers must check for null.
        switch (value) {
            case 0:
                return common;
            case 1:
                return dice;
            case 2:
                return mora;
            default:
                return null;
        }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<Im$ChatExpressionType>
    internalGetValueMap() {
        return internalValueMap;
    }

    private static final com.google.protobuf.Internal.EnumLiteMap<
            Im$ChatExpressionType> internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<Im$ChatExpressionType>() {
                @Override
                public Im$ChatExpressionType findValueByNumber(int number) {
                    return Im$ChatExpressionType.forNumber(number);
                }
            };

    public static com.google.protobuf.Internal.EnumVerifier
    internalGetVerifier() {
        return ChatExpressionTypeRangeVerifier.INSTANCE;
    }

    private static final class ChatExpressionTypeRangeVerifier implements
            com.google.protobuf.Internal.EnumVerifier {
        static final com.google.protobuf.Internal.EnumVerifier
                INSTANCE = new ChatExpressionTypeRangeVerifier();

        @Override
        public boolean isInRange(int number) {
            return Im$ChatExpressionType.forNumber(number) != null;
        }
    }

    private final int value;

    private Im$ChatExpressionType(int value) {
        this.value = value;
    }
}

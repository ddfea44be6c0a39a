package unnamed;

/**
 * Two group types. normal holds 0, the number that the zero value of a field of this type maps to.
 */
public enum Im$GroupType
        implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>normal = 0;</code>
     */
    normal(0),
    /**
     * <code>family = 1;</code>
     */
    family(1),
    /**
     * Placeholder for any number other than 0 or 1. getNumber throws on it.
     */
    UNRECOGNIZED(-1),;

    /**
     * <code>normal = 0;</code>
     */
    public static final int normal_VALUE = 0;
    /**
     * <code>family = 1;</code>
     */
    public static final int family_VALUE = 1;

    @Override
    public final int getNumber() {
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
    public static Im$GroupType valueOf(int value) {
        return forNumber(value);
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static Im$GroupType forNumber(int value) {
        // Only 0 and 1 map to constants. 2 or -1 gives null, so callers must handle null.
        switch (value) {
            case 0:
                return normal;
            case 1:
                return family;
            default:
                return null;
        }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<Im$GroupType>
    internalGetValueMap() {
        return internalValueMap;
    }

    private static final com.google.protobuf.Internal.EnumLiteMap<
            Im$GroupType> internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<Im$GroupType>() {
                @Override
                public Im$GroupType findValueByNumber(int number) {
                    return Im$GroupType.forNumber(number);
                }
            };

    public static com.google.protobuf.Internal.EnumVerifier
    internalGetVerifier() {
        return GroupTypeRangeVerifier.INSTANCE;
    }

    private static final class GroupTypeRangeVerifier implements
            com.google.protobuf.Internal.EnumVerifier {
        static final com.google.protobuf.Internal.EnumVerifier
                INSTANCE = new GroupTypeRangeVerifier();

        @Override
        public boolean isInRange(int number) {
            // True only for 0 and 1, mirroring forNumber.
            return Im$GroupType.forNumber(number) != null;
        }
    }

    private final int value;

    private Im$GroupType(int value) {
        this.value = value;
    }
}

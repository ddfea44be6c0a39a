package unnamed;

/**
 * <pre>
 * MatchMethod matching&#45;method Type enum
 * </pre>
 */
public enum Media$MatchMethod
        implements com.google.protobuf.Internal.EnumLite {
    /**
     * MatchMethodInvalid = 0;
     */
    MatchMethodInvalid(0),
    /**
     * MatchMethodMatching = 1;
     */
    MatchMethodMatching(1),
    /**
     * MatchMethodDispatch = 2;
     */
    MatchMethodDispatch(2),
    UNRECOGNIZED(-1),
    ;

    private static final class MatchMethodVerifier implements
            com.google.protobuf.Internal.EnumVerifier {
        static final com.google.protobuf.Internal.EnumVerifier
                instance = new MatchMethodVerifier();

        @java.lang.Override
        public boolean isInRange(int number) {
            return Media$MatchMethod.forNumber(number) != null;
        }
    }

    public static final int MatchMethodInvalid_VALUE = 0;
    public static final int MatchMethodMatching_VALUE = 1;
    public static final int MatchMethodDispatch_VALUE = 2;

    /**
     * @param value The number of the enum to look for.
     * @return The enum associated with the given number.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static Media$MatchMethod valueOf(int value) {
        return forNumber(value);
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static Media$MatchMethod forNumber(int value) {
        switch (value) {
            case 0:
                return MatchMethodInvalid;
            case 1:
                return MatchMethodMatching;
            case 2:
                return MatchMethodDispatch;
            default:
                return null;
        }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<Media$MatchMethod>
    internalGetValueMap() {
        return internalValueMap;
    }

    private static final com.google.protobuf.Internal.EnumLiteMap<
            Media$MatchMethod> internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<Media$MatchMethod>() {
                @java.lang.Override
                public Media$MatchMethod findValueByNumber(int number) {
                    return Media$MatchMethod.forNumber(number);
                }
            };

    public static com.google.protobuf.Internal.EnumVerifier
    internalGetVerifier() {
        return MatchMethodVerifier.instance;
    }


    private final int value;

    private Media$MatchMethod(int value) {

        this.value = value;
    }

    /**
     * @return The original numeric wire value of this enum.
     */
    @java.lang.Override
    public final int getNumber() {
        if (this == UNRECOGNIZED) {
            throw new java.lang.IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
        }
        return this.value;
    }
}

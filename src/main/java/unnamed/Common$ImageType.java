/*
 * Maps the two image-kind wire numbers, 0 and 1, to enum constants for protobuf lite code, and
 * maps constants back to numbers. forNumber is the only decoder: valueOf, the value map and the
 * verifier all delegate to it, so any number other than 0 or 1 gives null there and false from the
 * verifier. UNRECOGNIZED marks a value with no matching constant; it is built with -1 but refuses
 * to report a number.
 */
package unnamed;

public enum Common$ImageType
        implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>kImageTypeStaticPicture = 0;</code>
     */
    kImageTypeStaticPicture(0),
    /**
     * <code>kImageTypeDynamicPicture = 1;</code>
     */
    kImageTypeDynamicPicture(1),
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>kImageTypeStaticPicture = 0;</code>
     */
    public static final int kImageTypeStaticPicture_VALUE = 0;
    /**
     * <code>kImageTypeDynamicPicture = 1;</code>
     */
    public static final int kImageTypeDynamicPicture_VALUE = 1;


    @Override
    public final int getNumber() {
        // UNRECOGNIZED has no wire number of its own, so asking for one fails here instead of
        // returning the -1 stored in value.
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
    public static Common$ImageType valueOf(int value) {
        return forNumber(value);
    }

    public static Common$ImageType forNumber(int value) {
        switch (value) {
            case 0:
                return kImageTypeStaticPicture;
            case 1:
                return kImageTypeDynamicPicture;
            // Any number not listed, such as 2 or -1, gives null rather than UNRECOGNIZED, so
            // callers must handle null.
            default:
                return null;
        }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<Common$ImageType>
    internalGetValueMap() {
        return internalValueMap;
    }

    private static final com.google.protobuf.Internal.EnumLiteMap<
            Common$ImageType> internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<Common$ImageType>() {
                @Override
                public Common$ImageType findValueByNumber(int number) {
                    return Common$ImageType.forNumber(number);
                }
            };

    public static com.google.protobuf.Internal.EnumVerifier
    internalGetVerifier() {
        return Common$ImageType.ValueVerifier.INSTANCE;
    }

    private static final class ValueVerifier implements
            com.google.protobuf.Internal.EnumVerifier {
        static final com.google.protobuf.Internal.EnumVerifier INSTANCE = new Common$ImageType.ValueVerifier();

        @Override
        public boolean isInRange(int number) {
            // True only for 0 and 1, since it just tests forNumber's result for null.
            return Common$ImageType.forNumber(number) != null;
        }
    }

    private final int value;

    private Common$ImageType(int value) {
        this.value = value;
    }
}

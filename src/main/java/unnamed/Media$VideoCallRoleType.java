package unnamed;

/**
 * <pre>
 * video role type
 * </pre>
 */
public enum Media$VideoCallRoleType
        implements com.google.protobuf.Internal.EnumLite {
    /**
     * VideoCallRoleTypeInvalid = 0;
     */
    VideoCallRoleTypeInvalid(0),
    /**
     * VideoCallRoleTypeFrom = 1;
     */
    VideoCallRoleTypeFrom(1),
    /**
     * VideoCallRoleTypeTo = 2;
     */
    VideoCallRoleTypeTo(2),
    UNRECOGNIZED(-1),
    ;

    private static final class VideoCallRoleTypeVerifier implements
            com.google.protobuf.Internal.EnumVerifier {
        static final com.google.protobuf.Internal.EnumVerifier
                instance = new VideoCallRoleTypeVerifier();

        @java.lang.Override
        public boolean isInRange(int number) {
            return Media$VideoCallRoleType.forNumber(number) != null;
        }
    }

    public static final int VideoCallRoleTypeInvalid_VALUE = 0;
    public static final int VideoCallRoleTypeFrom_VALUE = 1;
    public static final int VideoCallRoleTypeTo_VALUE = 2;

    /**
     * @param value The number of the enum to look for.
     * @return The enum associated with the given number.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static Media$VideoCallRoleType valueOf(int value) {
        return forNumber(value);
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static Media$VideoCallRoleType forNumber(int value) {
        switch (value) {
            case 0:
                return VideoCallRoleTypeInvalid;
            case 1:
                return VideoCallRoleTypeFrom;
            case 2:
                return VideoCallRoleTypeTo;
            default:
                return null;
        }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<Media$VideoCallRoleType>
    internalGetValueMap() {
        return internalValueMap;
    }

    private static final com.google.protobuf.Internal.EnumLiteMap<
            Media$VideoCallRoleType> internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<Media$VideoCallRoleType>() {
                @java.lang.Override
                public Media$VideoCallRoleType findValueByNumber(int number) {
                    return Media$VideoCallRoleType.forNumber(number);
                }
            };

    public static com.google.protobuf.Internal.EnumVerifier
    internalGetVerifier() {
        return VideoCallRoleTypeVerifier.instance;
    }


    private final int value;

    private Media$VideoCallRoleType(int value) {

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

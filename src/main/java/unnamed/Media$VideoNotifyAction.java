package unnamed;

/**
 * <pre>
 * 视频会话的操作,  提示
 * </pre>
 */
public enum Media$VideoNotifyAction
        implements com.google.protobuf.Internal.EnumLite {
    /**
     * VideoNotifyActionInvalid = 0;
     */
    VideoNotifyActionInvalid(0),
    /**
     * <code>VideoNotifyActionRisk = 1;</code>
     */
    VideoNotifyActionRisk(1),
    /**
     * <code>VideoNotifyActionStop = 2;</code>
     */
    VideoNotifyActionStop(2),
    /**
     * <code>VideoNotifySingleLike = 3;</code>
     */
    VideoNotifySingleLike(3),
    /**
     * <code>VideoNotifyDoubleLike = 4;</code>
     */
    VideoNotifyDoubleLike(4),
    /**
     * <code>VideoNotifyCallStatusChange = 5;</code>
     */
    VideoNotifyCallStatusChange(5),
    UNRECOGNIZED(-1),
    ;

    private static final class VideoNotifyActionVerifier implements
            com.google.protobuf.Internal.EnumVerifier {
        static final com.google.protobuf.Internal.EnumVerifier
                instance = new VideoNotifyActionVerifier();

        @java.lang.Override
        public boolean isInRange(int number) {
            return Media$VideoNotifyAction.forNumber(number) != null;
        }
    }

    public static final int VideoNotifyActionInvalid_VALUE = 0;
    public static final int VideoNotifyActionRisk_VALUE = 1;
    public static final int VideoNotifyActionStop_VALUE = 2;
    public static final int VideoNotifySingleLike_VALUE = 3;
    public static final int VideoNotifyDoubleLike_VALUE = 4;
    public static final int VideoNotifyCallStatusChange_VALUE = 5;

    /**
     * @param value The number of the enum to look for.
     * @return The enum associated with the given number.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static Media$VideoNotifyAction valueOf(int value) {
        return forNumber(value);
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static Media$VideoNotifyAction forNumber(int value) {
        switch (value) {
            case 0:
                return VideoNotifyActionInvalid;
            case 1:
                return VideoNotifyActionRisk;
            case 2:
                return VideoNotifyActionStop;
            case 3:
                return VideoNotifySingleLike;
            case 4:
                return VideoNotifyDoubleLike;
            case 5:
                return VideoNotifyCallStatusChange;
            default:
                return null;
        }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<Media$VideoNotifyAction>
    internalGetValueMap() {
        return internalValueMap;
    }

    private static final com.google.protobuf.Internal.EnumLiteMap<
            Media$VideoNotifyAction> internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<Media$VideoNotifyAction>() {
                @java.lang.Override
                public Media$VideoNotifyAction findValueByNumber(int number) {
                    return Media$VideoNotifyAction.forNumber(number);
                }
            };

    public static com.google.protobuf.Internal.EnumVerifier
    internalGetVerifier() {
        return VideoNotifyActionVerifier.instance;
    }


    private final int value;

    private Media$VideoNotifyAction(int value) {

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

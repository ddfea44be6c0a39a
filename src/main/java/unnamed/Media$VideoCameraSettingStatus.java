package unnamed;

/**
 * <pre>
 * 视频状态
 * </pre>
 */
public enum Media$VideoCameraSettingStatus
        implements com.google.protobuf.Internal.EnumLite {
    /**
     * <pre>
     * 打开
     * </pre>
     *
     * <code>CameraOpen = 0;</code>
     */
    CameraOpen(0),
    /**
     * <pre>
     * 关闭
     * </pre>
     *
     * <code>CameraClosed = 1;</code>
     */
    CameraClosed(1),
    UNRECOGNIZED(-1),
    ;

    private static final class VideoCameraSettingStatusVerifier implements
            com.google.protobuf.Internal.EnumVerifier {
        static final com.google.protobuf.Internal.EnumVerifier
                instance = new VideoCameraSettingStatusVerifier();

        @java.lang.Override
        public boolean isInRange(int number) {
            return Media$VideoCameraSettingStatus.forNumber(number) != null;
        }
    }

    /**
     * <pre>
     * 打开
     * </pre>
     *
     * <code>CameraOpen = 0;</code>
     */
    public static final int CameraOpen_VALUE = 0;
    /**
     * <pre>
     * 关闭
     * </pre>
     *
     * <code>CameraClosed = 1;</code>
     */
    public static final int CameraClosed_VALUE = 1;

    /**
     * @param value The number of the enum to look for.
     * @return The enum associated with the given number.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static Media$VideoCameraSettingStatus valueOf(int value) {
        return forNumber(value);
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static Media$VideoCameraSettingStatus forNumber(int value) {
        switch (value) {
            case 0:
                return CameraOpen;
            case 1:
                return CameraClosed;
            default:
                return null;
        }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<Media$VideoCameraSettingStatus>
    internalGetValueMap() {
        return internalValueMap;
    }

    private static final com.google.protobuf.Internal.EnumLiteMap<
            Media$VideoCameraSettingStatus> internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<Media$VideoCameraSettingStatus>() {
                @java.lang.Override
                public Media$VideoCameraSettingStatus findValueByNumber(int number) {
                    return Media$VideoCameraSettingStatus.forNumber(number);
                }
            };

    public static com.google.protobuf.Internal.EnumVerifier
    internalGetVerifier() {
        return VideoCameraSettingStatusVerifier.instance;
    }


    private final int value;

    private Media$VideoCameraSettingStatus(int value) {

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

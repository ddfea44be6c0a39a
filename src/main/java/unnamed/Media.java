package unnamed;

public final class Media {
    private Media() {
    }

/**
 * <pre>
 * record action
 * </pre>
 */
public enum VideoRecordAction
        implements com.google.protobuf.Internal.EnumLite {
    /**
     * VideoRecordActionInvalid = 0;
     */
    VideoRecordActionInvalid(0),
    /**
     * <pre>
     * 录制通过
     * </pre>
     *
     * <code>VideoRecordActionPass = 1;</code>
     */
    VideoRecordActionPass(1),
    /**
     * <pre>
     * 录制失败
     * </pre>
     *
     * <code>VideoRecordActionFail = 2;</code>
     */
    VideoRecordActionFail(2),
    UNRECOGNIZED(-1),
    ;

    private static final class VideoRecordActionVerifier implements
            com.google.protobuf.Internal.EnumVerifier {
        static final com.google.protobuf.Internal.EnumVerifier
                instance = new VideoRecordActionVerifier();

        @java.lang.Override
        public boolean isInRange(int number) {
            return VideoRecordAction.forNumber(number) != null;
        }
    }

    public static final int VideoRecordActionInvalid_VALUE = 0;
    public static final int VideoRecordActionPass_VALUE = 1;
    public static final int VideoRecordActionFail_VALUE = 2;

    /**
     * @param value The number of the enum to look for.
     * @return The enum associated with the given number.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static VideoRecordAction valueOf(int value) {
        return forNumber(value);
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static VideoRecordAction forNumber(int value) {
        switch (value) {
            case 0:
                return VideoRecordActionInvalid;
            case 1:
                return VideoRecordActionPass;
            case 2:
                return VideoRecordActionFail;
            default:
                return null;
        }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<VideoRecordAction>
    internalGetValueMap() {
        return internalValueMap;
    }

    private static final com.google.protobuf.Internal.EnumLiteMap<
            VideoRecordAction> internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<VideoRecordAction>() {
                @java.lang.Override
                public VideoRecordAction findValueByNumber(int number) {
                    return VideoRecordAction.forNumber(number);
                }
            };

    public static com.google.protobuf.Internal.EnumVerifier
    internalGetVerifier() {
        return VideoRecordActionVerifier.instance;
    }


    private final int value;

    private VideoRecordAction(int value) {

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

/**
 * <pre>
 * 视频状态
 * </pre>
 */
public enum VideoCameraSettingStatus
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
            return VideoCameraSettingStatus.forNumber(number) != null;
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
    public static VideoCameraSettingStatus valueOf(int value) {
        return forNumber(value);
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static VideoCameraSettingStatus forNumber(int value) {
        switch (value) {
            case 0:
                return CameraOpen;
            case 1:
                return CameraClosed;
            default:
                return null;
        }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<VideoCameraSettingStatus>
    internalGetValueMap() {
        return internalValueMap;
    }

    private static final com.google.protobuf.Internal.EnumLiteMap<
            VideoCameraSettingStatus> internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<VideoCameraSettingStatus>() {
                @java.lang.Override
                public VideoCameraSettingStatus findValueByNumber(int number) {
                    return VideoCameraSettingStatus.forNumber(number);
                }
            };

    public static com.google.protobuf.Internal.EnumVerifier
    internalGetVerifier() {
        return VideoCameraSettingStatusVerifier.instance;
    }


    private final int value;

    private VideoCameraSettingStatus(int value) {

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
}

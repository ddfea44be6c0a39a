package unnamed;

public enum Media$VideoActionClassify
        implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>video_call_notify = 0;</code>
     */
    video_call_notify(0),
    /**
     * <code>video_call_begin = 1;</code>
     */
    video_call_begin(1),
    /**
     * <code>video_call_setting = 2;</code>
     */
    video_call_setting(2),
    /**
     * <code>video_call_begin_v2 = 3;</code>
     */
    video_call_begin_v2(3),
    /**
     * <pre>
     * 结束视频会话
     * </pre>
     *
     * <code>video_call_finish = 4;</code>
     */
    video_call_finish(4),
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>video_call_notify = 0;</code>
     */
    public static final int video_call_notify_VALUE = 0;
    /**
     * <code>video_call_begin = 1;</code>
     */
    public static final int video_call_begin_VALUE = 1;
    /**
     * <code>video_call_setting = 2;</code>
     */
    public static final int video_call_setting_VALUE = 2;
    /**
     * <code>video_call_begin_v2 = 3;</code>
     */
    public static final int video_call_begin_v2_VALUE = 3;
    /**
     * <pre>
     * 结束视频会话
     * </pre>
     *
     * <code>video_call_finish = 4;</code>
     */
    public static final int video_call_finish_VALUE = 4;


    @java.lang.Override
    public final int getNumber() {
        if (this == UNRECOGNIZED) {
            throw new java.lang.IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
        }
        return value;
    }

    /**
     * @param value The number of the enum to look for.
     * @return The enum associated with the given number.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static Media$VideoActionClassify valueOf(int value) {
        return forNumber(value);
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static Media$VideoActionClassify forNumber(int value) {
        switch (value) {
            case 0:
                return video_call_notify;
            case 1:
                return video_call_begin;
            case 2:
                return video_call_setting;
            case 3:
                return video_call_begin_v2;
            case 4:
                return video_call_finish;
            default:
                return null;
        }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<Media$VideoActionClassify>
    internalGetValueMap() {
        return internalValueMap;
    }

    private static final com.google.protobuf.Internal.EnumLiteMap<
            Media$VideoActionClassify> internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<Media$VideoActionClassify>() {
                @java.lang.Override
                public Media$VideoActionClassify findValueByNumber(int number) {
                    return Media$VideoActionClassify.forNumber(number);
                }
            };

    public static com.google.protobuf.Internal.EnumVerifier
    internalGetVerifier() {
        return VideoActionClassifyVerifier.instance;
    }

    private static final class VideoActionClassifyVerifier implements
            com.google.protobuf.Internal.EnumVerifier {
        static final com.google.protobuf.Internal.EnumVerifier
                instance = new VideoActionClassifyVerifier();

        @java.lang.Override
        public boolean isInRange(int number) {
            return Media$VideoActionClassify.forNumber(number) != null;
        }
    }

    private final int value;

    private Media$VideoActionClassify(int value) {
        this.value = value;
    }
}

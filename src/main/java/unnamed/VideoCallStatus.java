package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class VideoCallStatus extends
        com.google.protobuf.GeneratedMessageLite<
                VideoCallStatus, VideoCallStatus.Builder> implements
        com.google.protobuf.MessageLiteOrBuilder {
    private VideoCallStatus() {
        roomID_ = "";
    }
    private int bitField0_;
    public static final int ROOMID_FIELD_NUMBER = 1;
    private String roomID_;
    public static final int VIDEOCALL_FIELD_NUMBER = 2;
    private LinkSession videoCall_;
    public static final int OPERATORUID_FIELD_NUMBER = 3;
    private long operatorUID_;
    public static final int VIDEOCAMERASETTINGSTATUS_FIELD_NUMBER = 4;
    private int videoCameraSettingStatus_;
    public String getRoomID() {
        return roomID_;
    }

    public long getOperatorUID() {
        return operatorUID_;
    }

    public Media.VideoCameraSettingStatus getVideoCameraSettingStatus() {
        Media.VideoCameraSettingStatus status = Media.VideoCameraSettingStatus.forNumber(videoCameraSettingStatus_);
        return status == null ? Media.VideoCameraSettingStatus.UNRECOGNIZED : status;
    }

    public static VideoCallStatus parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    @Override
    protected final Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new VideoCallStatus();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "bitField0_",
                        "roomID_",
                        "videoCall_",
                        "operatorUID_",
                        "videoCameraSettingStatus_",
                };
                String info =
                        "\u0000\u0004\u0000\u0001\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0208\u0002\u1009\u0000\u0003\u0002\u0004\u0004";
                return com.google.protobuf.GeneratedMessageLite.newMessageInfo(
                        DEFAULT_INSTANCE, info, objects);
            }

            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<VideoCallStatus> parser = PARSER;
                if (parser == null) {
                    synchronized (VideoCallStatus.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<
                                            VideoCallStatus>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return Byte.valueOf((byte) 1);
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }

    private static final VideoCallStatus DEFAULT_INSTANCE;
    static {
        VideoCallStatus defaultInstance = new VideoCallStatus();

        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                VideoCallStatus.class, defaultInstance);
    }

    static VideoCallStatus getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<VideoCallStatus> PARSER;

    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    VideoCallStatus, Builder> implements
            com.google.protobuf.MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


    }

}

package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

public final class VideoCallNotify extends GeneratedMessageLite<VideoCallNotify, VideoCallNotify.Builder>
        implements com.google.protobuf.MessageLiteOrBuilder {
    private VideoCallNotify() {}
    private int bitField0_;
    public static final int VIDEOCALL_FIELD_NUMBER = 1;
    private LinkSession videoCall_;

    public LinkSession getVideoCall() {
        return videoCall_ == null ? LinkSession.getDefaultInstance() : videoCall_;
    }

    private void setVideoCall(LinkSession value) {value.getClass();
        videoCall_ = value;
        bitField0_ |= 0x00000001;}



    public static final int FROMUSERINFO_FIELD_NUMBER = 2;
    private UserVideoCameraStatus fromUserInfo_;

    public UserVideoCameraStatus getFromUserInfo() {
        return fromUserInfo_ == null ? UserVideoCameraStatus.getDefaultInstance() : fromUserInfo_;
    }

    private void setFromUserInfo(UserVideoCameraStatus value) {value.getClass();
        fromUserInfo_ = value;
        bitField0_ |= 0x00000002;}



    public static final int TOUSERINFO_FIELD_NUMBER = 3;
    private UserVideoCameraStatus toUserInfo_;

    public UserVideoCameraStatus getToUserInfo() {
        return toUserInfo_ == null ? UserVideoCameraStatus.getDefaultInstance() : toUserInfo_;
    }

    private void setToUserInfo(UserVideoCameraStatus value) {value.getClass();
        toUserInfo_ = value;
        bitField0_ |= 0x00000004;}



    public static final int EXTRA_FIELD_NUMBER = 4;
    private ByteString extra_ = ByteString.EMPTY;

    public ByteString getExtra() {
        return extra_;
    }




    public static final int MYROLE_FIELD_NUMBER = 5;
    private int myRole_;

    public int getMyRole() {
        return myRole_;
    }




    public static final int PAYINFO_FIELD_NUMBER = 6;
    private IncomeRecord payInfo_;

    public IncomeRecord getPayInfo() {
        return payInfo_ == null ? IncomeRecord.getDefaultInstance() : payInfo_;
    }




    static VideoCallNotify defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static VideoCallNotify parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static final class Builder extends
            GeneratedMessageLite.Builder<VideoCallNotify, Builder> implements
            com.google.protobuf.MessageLiteOrBuilder {
        // Construct using unnamed.VideoCallNotify.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        public Builder setVideoCall(LinkSession value) {
            this.copyOnWrite();
            instance.setVideoCall(value);
            return this;
        }

        public Builder setFromUserInfo(UserVideoCameraStatus value) {
            this.copyOnWrite();
            instance.setFromUserInfo(value);
            return this;
        }

        public Builder setToUserInfo(UserVideoCameraStatus value) {
            this.copyOnWrite();
            instance.setToUserInfo(value);
            return this;
        }

    }
    @SuppressWarnings({"unchecked", "fallthrough"})
    @Override
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new VideoCallNotify();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "bitField0_",
                        "videoCall_",
                        "fromUserInfo_",
                        "toUserInfo_",
                        "extra_",
                        "myRole_",
                        "payInfo_",
                };
                String info =
                        "\u0000\u0006\u0000\u0001\u0001\u0006\u0006\u0000\u0000\u0000\u0001\u1009\u0000\u0002\u1009\u0001\u0003\u1009\u0002\u0004\n\u0005\u0004\u0006\u1009\u0003";
                return newMessageInfo(
                        DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<VideoCallNotify> parser = PARSER;
                if (parser == null) {
                    synchronized (VideoCallNotify.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<VideoCallNotify>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }

    private static final VideoCallNotify DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new VideoCallNotify();
        registerDefaultInstance(
                VideoCallNotify.class, DEFAULT_INSTANCE);
    }

    private static volatile com.google.protobuf.Parser<VideoCallNotify> PARSER;

}

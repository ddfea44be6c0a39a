package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class VideoRecordActionInfo extends GeneratedMessageLite<VideoRecordActionInfo, VideoRecordActionInfo.Builder>
        implements MessageLiteOrBuilder {
    public static final int ACTION_FIELD_NUMBER = 1;
    private static final VideoRecordActionInfo DEFAULT_INSTANCE;
    private static volatile Parser<VideoRecordActionInfo> PARSER;
    public static final int REASON_FIELD_NUMBER = 3;
    public static final int RECORDID_FIELD_NUMBER = 2;
    private int action_;
    private String recordId_ = "";
    private String reason_ = "";

    static {
        VideoRecordActionInfo defaultInstance = new VideoRecordActionInfo();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(VideoRecordActionInfo.class, defaultInstance);
    }

    private VideoRecordActionInfo() {}

    static VideoRecordActionInfo getDefaultInstanceInternal() {
        return DEFAULT_INSTANCE;
    }



    public static VideoRecordActionInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public Media.VideoRecordAction getAction() {
        Media.VideoRecordAction result = Media.VideoRecordAction.forNumber(this.action_);
        return result == null ? Media.VideoRecordAction.UNRECOGNIZED : result;
    }


    public String getReason() {
        return this.reason_;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new VideoRecordActionInfo();
            case NEW_BUILDER:
                return new VideoRecordActionInfo.Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0004\u0002\u0208\u0003\u0208", new Object[]{"action_", "recordId_", "reason_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<VideoRecordActionInfo> parser = PARSER;
                if (parser == null) {
                    synchronized (VideoRecordActionInfo.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<VideoRecordActionInfo, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(VideoRecordActionInfo.getDefaultInstanceInternal());
        }
    }
}

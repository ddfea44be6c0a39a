package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import java.util.List;

/**
 * Push that previews the user a voice match has found: the user, their photo wall and how many
 * seconds the preview waits for an answer.
 */
public final class RallaLiaToUserInfoContent extends GeneratedMessageLite<RallaLiaToUserInfoContent, RallaLiaToUserInfoContent.Builder>
        implements MessageLiteOrBuilder {
    private int bitField0_;
    private UserProfile user_;
    private com.google.protobuf.Internal.ProtobufList<String> photoWalls_ = emptyProtobufList();
    private int duration_;

    private RallaLiaToUserInfoContent() {
    }

    public UserProfile getUser() {
        return user_ == null ? UserProfile.getDefaultInstance() : user_;
    }

    public List<String> getPhotoWallsList() {
        return photoWalls_;
    }

    public int getDuration() {
        return duration_;
    }


    public static RallaLiaToUserInfoContent parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static RallaLiaToUserInfoContent parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static RallaLiaToUserInfoContent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<RallaLiaToUserInfoContent, Builder>
            implements MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new RallaLiaToUserInfoContent();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {"bitField0_", "user_", "photoWalls_", "duration_"};
                String info = "\u0000\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0001\u0000\u0001\u1009\u0000\u0002\u021a\u0003\u0004";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<RallaLiaToUserInfoContent> parser = PARSER;
                if (parser == null) {
                    synchronized (RallaLiaToUserInfoContent.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<RallaLiaToUserInfoContent>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
        }
        throw new UnsupportedOperationException();
    }

    private static final RallaLiaToUserInfoContent DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new RallaLiaToUserInfoContent();
        registerDefaultInstance(RallaLiaToUserInfoContent.class, DEFAULT_INSTANCE);
    }

    private static volatile Parser<RallaLiaToUserInfoContent> PARSER;
}

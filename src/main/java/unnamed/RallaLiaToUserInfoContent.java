package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * Push that previews the user a voice match has found.
 */
public final class RallaLiaToUserInfoContent extends GeneratedMessageLite<RallaLiaToUserInfoContent, RallaLiaToUserInfoContent.Builder>
        implements MessageLiteOrBuilder {
    private RallaLiaToUserInfoContent() {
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
                Object[] objects = new Object[] {};
                String info = "\u0000\u0000";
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

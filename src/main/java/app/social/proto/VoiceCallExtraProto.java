package app.social.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * The extra bytes of a voice call record: the call session, its ringtone and price. Field numbers
 * follow the order ProtoModelParser reads the fields in (no schema of the server is here).
 */
public final class VoiceCallExtraProto extends GeneratedMessageLite<VoiceCallExtraProto, VoiceCallExtraProto.Builder> implements MessageLiteOrBuilder {
    public static final int SESSIONID_FIELD_NUMBER = 1;
    public static final int RINGTONE_FIELD_NUMBER = 2;
    public static final int PRICE_FIELD_NUMBER = 3;
    private static final VoiceCallExtraProto DEFAULT_INSTANCE;
    private static volatile Parser<VoiceCallExtraProto> PARSER;
    private String sessionId_ = "";
    private String ringtone_ = "";
    private int price_ = 0;

    static {
        DEFAULT_INSTANCE = new VoiceCallExtraProto();
        GeneratedMessageLite.registerDefaultInstance(VoiceCallExtraProto.class, DEFAULT_INSTANCE);
    }

    private VoiceCallExtraProto() {
    }

    public String getSessionId() {
        return sessionId_;
    }

    public String getRingtone() {
        return ringtone_;
    }

    public int getPrice() {
        return price_;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<VoiceCallExtraProto, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new VoiceCallExtraProto();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"sessionId_", "ringtone_", "price_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0004", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<VoiceCallExtraProto> parser = PARSER;
                if (parser == null) {
                    synchronized (VoiceCallExtraProto.class) {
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
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static VoiceCallExtraProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static VoiceCallExtraProto parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
}

package app.group;

import app.group.message.ChatMessage;
import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.util.Objects;

public final class MsgSendInfo extends GeneratedMessageLite<MsgSendInfo, MsgSendInfo.Builder> implements MessageLiteOrBuilder {
    public static final int CLIENT_TIME_FIELD_NUMBER = 2;
    private static final MsgSendInfo DEFAULT_INSTANCE = new MsgSendInfo();
    public static final int MSG_FIELD_NUMBER = 5;
    private static volatile Parser<MsgSendInfo> PARSER = null;
    public static final int PUSH_ABSTRACT_FIELD_NUMBER = 4;
    public static final int TMP_CHAT_SIGN_FIELD_NUMBER = 3;
    private long clientTime_;
    private ChatMessage msg_;
    private String pushAbstract_ = "";
    private ByteString tmpChatSign_ = ByteString.EMPTY;

    private MsgSendInfo() {
    }

    static void setClientTimeHelper(MsgSendInfo msgSendInfo, long clientTime) {
        msgSendInfo.setClientTime(clientTime);
    }

    static void setMsgHelper(MsgSendInfo msgSendInfo, ChatMessage chatMessage) {
        msgSendInfo.setMsg(chatMessage);
    }

    static void setPushAbstractHelper(MsgSendInfo msgSendInfo, String str) {
        msgSendInfo.setPushAbstract(str);
    }

    static MsgSendInfo defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<MsgSendInfo, Builder> implements MessageLiteOrBuilder {
        public Builder setClientTime(long clientTime) {
            copyOnWrite();
            MsgSendInfo.setClientTimeHelper(instance, clientTime);
            return this;
        }

        public Builder setMsg(ChatMessage chatMessage) {
            copyOnWrite();
            MsgSendInfo.setMsgHelper(instance, chatMessage);
            return this;
        }

        public Builder setPushAbstract(String str) {
            copyOnWrite();
            MsgSendInfo.setPushAbstractHelper(instance, str);
            return this;
        }

        private Builder() {
            super(MsgSendInfo.defaultInstance());
        }
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new MsgSendInfo();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0002\u0005\u0004\u0000\u0000\u0000\u0002\u0002\u0003\n\u0004\u0208\u0005\t", new Object[]{"clientTime_", "tmpChatSign_", "pushAbstract_", "msg_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<MsgSendInfo> parser = PARSER;
                if (parser == null) {
                    synchronized (MsgSendInfo.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    private void setClientTime(long clientTime) {
        this.clientTime_ = clientTime;
    }

    private void setMsg(ChatMessage chatMessage) {
        Objects.requireNonNull(chatMessage);
        this.msg_ = chatMessage;
    }

    private void setPushAbstract(String str) {
        Objects.requireNonNull(str);
        this.pushAbstract_ = str;
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(MsgSendInfo.class, DEFAULT_INSTANCE);
    }
}

package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.util.List;

public final class ChatMessage extends GeneratedMessageLite<ChatMessage, ChatMessage.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
    public static final int SENDER_INFO_FIELD_NUMBER = 1;
    public static final int PLAIN_TEXT_FIELD_NUMBER = 2;
    public static final int AT_USER_LIST_FIELD_NUMBER = 4;

    private static final ChatMessage DEFAULT_INSTANCE = new ChatMessage();

    private RoomMemberInfo senderInfo_;
    private String plainText_ = "";
    private Internal.ProtobufList<UserBrief> atUserList_ = emptyProtobufList();
    private int bitField0_;

    private ChatMessage() {
    }

    static ChatMessage defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ChatMessage parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public List<UserBrief> getAtUserList() {
        return this.atUserList_;
    }

    public String getPlainText() {
        return this.plainText_;
    }

    public RoomMemberInfo getSenderInfo() {
        RoomMemberInfo userInfo3 = this.senderInfo_;
        return userInfo3 == null ? RoomMemberInfo.getDefaultInstance() : userInfo3;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<ChatMessage, Builder> implements com.google.protobuf.MessageLiteOrBuilder {
        private Builder() {
            super(ChatMessage.defaultInstance());
        }
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg1, Object arg2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new ChatMessage();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[]{"bitField0_", "senderInfo_", "plainText_", "atUserList_", UserBrief.class};
                return newMessageInfo(DEFAULT_INSTANCE,
                        "\u0000\u0003\u0000\u0001\u0001\u0004\u0003\u0000\u0001\u0000\u0001\u1009\u0000\u0002\u0208\u0004\u001b",
                        objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<ChatMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (ChatMessage.class) {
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
        }
        throw new UnsupportedOperationException();
    }

    private static volatile Parser<ChatMessage> PARSER;

    static {
        GeneratedMessageLite.registerDefaultInstance(ChatMessage.class, DEFAULT_INSTANCE);
    }
}

package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class LetterMessage extends GeneratedMessageLite<LetterMessage, LetterMessage.LetterMessageBuilder> implements MessageLiteOrBuilder {
    public static final int ACTION_FIELD_NUMBER = 10;
    public static final int CONTENT_FIELD_NUMBER = 3;
    public static final int CP_ID_FIELD_NUMBER = 6;
    private static final LetterMessage DEFAULT_INSTANCE = new LetterMessage();

    public static final int KEY_TEXT_FIELD_NUMBER = 7;
    public static final int LETTER_ID_FIELD_NUMBER = 8;
    private static volatile Parser<LetterMessage> PARSER = null;
    public static final int RECEIVER_FIELD_NUMBER = 2;
    public static final int RING_ICON_FIELD_NUMBER = 4;
    public static final int RING_ID_FIELD_NUMBER = 9;
    public static final int SENDER_FIELD_NUMBER = 1;
    public static final int TOTAL_CHARM_FIELD_NUMBER = 5;
    private int action_;
    private int bitField0_;
    private long cpId_;
    private long letterId_;
    private RoomMemberInfo receiver_;
    private int ringId_;
    private RoomMemberInfo sender_;
    private int totalCharm_;
    private String content_ = "";
    private String ringIcon_ = "";
    private String keyText_ = "";

    public static final class LetterMessageBuilder extends GeneratedMessageLite.Builder<LetterMessage, LetterMessageBuilder> implements MessageLiteOrBuilder {
        private LetterMessageBuilder() {
            super(LetterMessage.defaultInstanceForBuilder());
        }
    }

    static LetterMessage defaultInstanceForBuilder() {
        return DEFAULT_INSTANCE;
    }

    public static LetterMessage parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public int getAction() {
        return this.action_;
    }

    public String getContent() {
        return this.content_;
    }

    public long getCpId() {
        return this.cpId_;
    }

    public String getKeyText() {
        return this.keyText_;
    }

    public long getLetterId() {
        return this.letterId_;
    }

    public RoomMemberInfo getReceiver() {
        RoomMemberInfo userInfo3 = this.receiver_;
        return userInfo3 == null ? RoomMemberInfo.getDefaultInstance() : userInfo3;
    }

    public String getRingIcon() {
        return this.ringIcon_;
    }

    public int getRingId() {
        return this.ringId_;
    }

    public RoomMemberInfo getSender() {
        RoomMemberInfo userInfo3 = this.sender_;
        return userInfo3 == null ? RoomMemberInfo.getDefaultInstance() : userInfo3;
    }

    public int getTotalCharm() {
        return this.totalCharm_;
    }

    private LetterMessage() {
    }

    static {
        registerDefaultInstance(LetterMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new LetterMessage();
            case NEW_BUILDER:
                return new LetterMessageBuilder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\n\u0000\u0001\u0001\n\n\u0000\u0000\u0000\u0001\u1009\u0000\u0002\u1009\u0001\u0003\u0208\u0004\u0208\u0005\u0004\u0006\u0002\u0007\u0208\b\u0002\t\u0004\n\u0004", new Object[]{"bitField0_", "sender_", "receiver_", "content_", "ringIcon_", "totalCharm_", "cpId_", "keyText_", "letterId_", "ringId_", "action_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<LetterMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (LetterMessage.class) {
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
}

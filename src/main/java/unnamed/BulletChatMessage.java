package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class BulletChatMessage extends GeneratedMessageLite<BulletChatMessage, BulletChatMessage.Builder> implements MessageLiteOrBuilder {
    public static final int ADVANCEDOPTIONS_FIELD_NUMBER = 3;
    public static final int BULLETCHATTYPE_FIELD_NUMBER = 4;
    private static final BulletChatMessage DEFAULT_INSTANCE;
    public static final int FROMROOMID_FIELD_NUMBER = 5;
    private static volatile Parser<BulletChatMessage> PARSER = null;
    public static final int SENDER_FIELD_NUMBER = 1;
    public static final int TEXT_FIELD_NUMBER = 2;
    private AvatarFrame advancedOptions_;
    private int bitField0_;
    private int bulletChatType_;
    private long fromRoomId_;
    private UserProfile2 sender_;
    private ColoredText text_;

    private BulletChatMessage() {
    }

    public static final class Builder extends GeneratedMessageLite.Builder<BulletChatMessage, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(BulletChatMessage.defaultInstance());
        }
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new BulletChatMessage();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0005\u0000\u0001\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u1009\u0000\u0002\u1009\u0001\u0003\u1009\u0002\u0004\u0004\u0005\u0002", new Object[]{"bitField0_", "sender_", "text_", "advancedOptions_", "bulletChatType_", "fromRoomId_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<BulletChatMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (BulletChatMessage.class) {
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

    static {
        BulletChatMessage bulletChatMessage = new BulletChatMessage();
        DEFAULT_INSTANCE = bulletChatMessage;
        GeneratedMessageLite.registerDefaultInstance(BulletChatMessage.class, bulletChatMessage);
    }

    static BulletChatMessage defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static BulletChatMessage parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public AvatarFrame getAdvancedOptions() {
        AvatarFrame avatarFrame = this.advancedOptions_;
        return avatarFrame == null ? AvatarFrame.getDefaultInstance() : avatarFrame;
    }

    public long getFromRoomId() {
        return this.fromRoomId_;
    }

    public UserProfile2 getSender() {
        UserProfile2 userProfile2 = this.sender_;
        return userProfile2 == null ? UserProfile2.getDefaultInstance() : userProfile2;
    }

    public ColoredText getText() {
        ColoredText coloredText = this.text_;
        return coloredText == null ? ColoredText.getDefaultInstance() : coloredText;
    }
}

package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/**
 * <pre>
 *聊天里的发送语音图片内容
 * </pre>
 */
public final  class ChatMediaMessage extends
        com.google.protobuf.GeneratedMessageLite<
                ChatMediaMessage, ChatMediaMessage.Builder> implements
        com.google.protobuf.MessageLiteOrBuilder {
    private ChatMediaMessage() {
    }

    private int bitField0_;
    public static final int PICTUREMSG_FIELD_NUMBER = 1;
    private MediaContent pictureMsg_;

    /**
     * <pre>
     *发送普通图片的消息内容
     * </pre>
     *
     * <code>MediaContent pictureMsg = 1;</code>
     */
    public MediaContent getPictureMsg() {
        return pictureMsg_ == null ? MediaContent.getDefaultInstance() : pictureMsg_;
    }

    public static final int VOICEMSG_FIELD_NUMBER = 2;
    private MediaContent voiceMsg_;

    /**
     * <pre>
     *发送普通语音的消息内容
     * </pre>
     *
     * <code>MediaContent voiceMsg = 2;</code>
     */
    public MediaContent getVoiceMsg() {
        return voiceMsg_ == null ? MediaContent.getDefaultInstance() : voiceMsg_;
    }

    public static final int VOICEDAIL_FIELD_NUMBER = 3;
    private MediaContent voiceDail_;

    /**
     * <pre>
     *发送拨号语音的消息内容
     * </pre>
     *
     * <code>MediaContent voiceDail = 3;</code>
     */
    public MediaContent getVoiceDail() {
        return voiceDail_ == null ? MediaContent.getDefaultInstance() : voiceDail_;
    }

    public static final int GIFMSG_FIELD_NUMBER = 4;
    private MediaContent gifMsg_;

    /**
     * <pre>
     *发送gif的消息内容
     * </pre>
     *
     * <code>MediaContent gifMsg = 4;</code>
     */
    public MediaContent getGifMsg() {
        return gifMsg_ == null ? MediaContent.getDefaultInstance() : gifMsg_;
    }

    /**
     * <pre>
     *聊天里的发送语音图片内容
     * </pre>
     */
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    ChatMediaMessage, Builder> implements
            com.google.protobuf.MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
    @Override
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new ChatMediaMessage();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "bitField0_",
                        "pictureMsg_",
                        "voiceMsg_",
                        "voiceDail_",
                        "gifMsg_",
                };
                String info = "\u0000\u0004\u0000\u0001\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u1009\u0000\u0002\u1009\u0001\u0003\u1009\u0002\u0004\u1009\u0003";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<ChatMediaMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (ChatMediaMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<ChatMediaMessage>(
                                            DEFAULT_INSTANCE);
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


    private static final ChatMediaMessage DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new ChatMediaMessage();
        GeneratedMessageLite.registerDefaultInstance(
                ChatMediaMessage.class, DEFAULT_INSTANCE);
    }

    public static ChatMediaMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
    private static volatile com.google.protobuf.Parser<ChatMediaMessage> PARSER;
}

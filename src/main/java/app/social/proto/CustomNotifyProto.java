package app.social.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.util.List;

/**
 * The intimacy update notice: the chat switches now open to the pair, the privileges, the level
 * (version), its description, link and expiry. Field numbers follow the order ProtoModelParser
 * reads the fields in (no schema of the server is here).
 */
public final class CustomNotifyProto extends GeneratedMessageLite<CustomNotifyProto, CustomNotifyProto.Builder> implements MessageLiteOrBuilder {
    public static final int CHATCONFIG_FIELD_NUMBER = 1;
    public static final int PRIVILEGES_FIELD_NUMBER = 2;
    public static final int DESC_FIELD_NUMBER = 3;
    public static final int FID_FIELD_NUMBER = 4;
    public static final int VERSION_FIELD_NUMBER = 5;
    public static final int LINK_FIELD_NUMBER = 6;
    public static final int EXPIRETIME_FIELD_NUMBER = 7;
    private static final CustomNotifyProto DEFAULT_INSTANCE;
    private static volatile Parser<CustomNotifyProto> PARSER;
    private ChatConfig chatConfig_;
    private Internal.ProtobufList<String> privileges_ = GeneratedMessageLite.emptyProtobufList();
    private String desc_ = "";
    private String fid_ = "";
    private int version_ = 0;
    private String link_ = "";
    private long expireTime_ = 0L;

    static {
        DEFAULT_INSTANCE = new CustomNotifyProto();
        GeneratedMessageLite.registerDefaultInstance(CustomNotifyProto.class, DEFAULT_INSTANCE);
    }

    private CustomNotifyProto() {
    }

    public ChatConfig getChatConfig() {
        return chatConfig_ == null ? ChatConfig.getDefaultInstance() : chatConfig_;
    }

    public List<String> getPrivilegesList() {
        return privileges_;
    }

    public String getDesc() {
        return desc_;
    }

    public String getFid() {
        return fid_;
    }

    public int getVersion() {
        return version_;
    }

    public String getLink() {
        return link_;
    }

    public long getExpireTime() {
        return expireTime_;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<CustomNotifyProto, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new CustomNotifyProto();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"chatConfig_", "privileges_", "desc_", "fid_", "version_", "link_", "expireTime_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0007\u0000\u0000\u0001\u0007\u0007\u0000\u0001\u0000\u0001\t\u0002\u021a\u0003\u0208\u0004\u0208\u0005\u0004\u0006\u0208\u0007\u0002", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<CustomNotifyProto> parser = PARSER;
                if (parser == null) {
                    synchronized (CustomNotifyProto.class) {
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

    public static CustomNotifyProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static CustomNotifyProto parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static final class ChatConfig extends GeneratedMessageLite<ChatConfig, ChatConfig.Builder> implements MessageLiteOrBuilder {
        public static final int TEXTCHAT_FIELD_NUMBER = 1;
        public static final int VOICECHAT_FIELD_NUMBER = 2;
        public static final int VIDEOCHAT_FIELD_NUMBER = 3;
        public static final int GIFTCHAT_FIELD_NUMBER = 4;
        private static final ChatConfig DEFAULT_INSTANCE;
        private static volatile Parser<ChatConfig> PARSER;
        private ChatSwitch textChat_;
        private ChatSwitch voiceChat_;
        private ChatSwitch videoChat_;
        private ChatSwitch giftChat_;

        static {
            DEFAULT_INSTANCE = new ChatConfig();
            GeneratedMessageLite.registerDefaultInstance(ChatConfig.class, DEFAULT_INSTANCE);
        }

        private ChatConfig() {
        }

        public ChatSwitch getTextChat() {
            return textChat_ == null ? ChatSwitch.getDefaultInstance() : textChat_;
        }

        public ChatSwitch getVoiceChat() {
            return voiceChat_ == null ? ChatSwitch.getDefaultInstance() : voiceChat_;
        }

        public ChatSwitch getVideoChat() {
            return videoChat_ == null ? ChatSwitch.getDefaultInstance() : videoChat_;
        }

        public ChatSwitch getGiftChat() {
            return giftChat_ == null ? ChatSwitch.getDefaultInstance() : giftChat_;
        }

        public static final class Builder extends GeneratedMessageLite.Builder<ChatConfig, Builder> implements MessageLiteOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new ChatConfig();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    Object[] objects = {"textChat_", "voiceChat_", "videoChat_", "giftChat_"};
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\t\u0002\t\u0003\t\u0004\t", objects);
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<ChatConfig> parser = PARSER;
                    if (parser == null) {
                        synchronized (ChatConfig.class) {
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

        public static ChatConfig getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static ChatConfig parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
    }

    public static final class ChatSwitch extends GeneratedMessageLite<ChatSwitch, ChatSwitch.Builder> implements MessageLiteOrBuilder {
        public static final int OPEN_FIELD_NUMBER = 1;
        public static final int TIP_FIELD_NUMBER = 2;
        private static final ChatSwitch DEFAULT_INSTANCE;
        private static volatile Parser<ChatSwitch> PARSER;
        private boolean open_ = false;
        private String tip_ = "";

        static {
            DEFAULT_INSTANCE = new ChatSwitch();
            GeneratedMessageLite.registerDefaultInstance(ChatSwitch.class, DEFAULT_INSTANCE);
        }

        private ChatSwitch() {
        }

        public boolean getOpen() {
            return open_;
        }

        public String getTip() {
            return tip_;
        }

        public static final class Builder extends GeneratedMessageLite.Builder<ChatSwitch, Builder> implements MessageLiteOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new ChatSwitch();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    Object[] objects = {"open_", "tip_"};
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0007\u0002\u0208", objects);
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<ChatSwitch> parser = PARSER;
                    if (parser == null) {
                        synchronized (ChatSwitch.class) {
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

        public static ChatSwitch getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static ChatSwitch parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
    }
}

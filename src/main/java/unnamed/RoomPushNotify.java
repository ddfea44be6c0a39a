package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * Push that invites into a room: the notification title, text and icon, and the link it opens.
 */
public final class RoomPushNotify extends GeneratedMessageLite<RoomPushNotify, RoomPushNotify.Builder>
        implements MessageLiteOrBuilder {
    private RoomPushNotify() {
        title_ = "";
        content_ = "";
        icon_ = "";
        link_ = "";
    }

    public static final int TITLE_FIELD_NUMBER = 1;
    private String title_;

    public String getTitle() {
        return title_;
    }

    private void setTitle(String value) {
        value.getClass();
        title_ = value;
    }

    public static final int CONTENT_FIELD_NUMBER = 2;
    private String content_;

    public String getContent() {
        return content_;
    }

    private void setContent(String value) {
        value.getClass();
        content_ = value;
    }

    public static final int ICON_FIELD_NUMBER = 3;
    private String icon_;

    public String getIcon() {
        return icon_;
    }

    private void setIcon(String value) {
        value.getClass();
        icon_ = value;
    }

    public static final int LINK_FIELD_NUMBER = 4;
    private String link_;

    public String getLink() {
        return link_;
    }

    private void setLink(String value) {
        value.getClass();
        link_ = value;
    }

    public static RoomPushNotify parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static RoomPushNotify parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static RoomPushNotify getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<RoomPushNotify, Builder>
            implements MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder setTitle(String value) {
            copyOnWrite();
            instance.setTitle(value);
            return this;
        }

        public Builder setContent(String value) {
            copyOnWrite();
            instance.setContent(value);
            return this;
        }

        public Builder setIcon(String value) {
            copyOnWrite();
            instance.setIcon(value);
            return this;
        }

        public Builder setLink(String value) {
            copyOnWrite();
            instance.setLink(value);
            return this;
        }
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new RoomPushNotify();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {"title_", "content_", "icon_", "link_"};
                String info = "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0208\u0004\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<RoomPushNotify> parser = PARSER;
                if (parser == null) {
                    synchronized (RoomPushNotify.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<RoomPushNotify>(DEFAULT_INSTANCE);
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

    private static final RoomPushNotify DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new RoomPushNotify();
        registerDefaultInstance(RoomPushNotify.class, DEFAULT_INSTANCE);
    }

    private static volatile Parser<RoomPushNotify> PARSER;
}

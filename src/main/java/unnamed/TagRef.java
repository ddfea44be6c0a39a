package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class TagRef extends GeneratedMessageLite<TagRef, TagRef.Builder> implements MessageLiteOrBuilder {
    public static final int IDENTITY_FIELD_NUMBER = 1;
    private static volatile Parser<TagRef> PARSER = null;
    public static final int TAG_ID_FIELD_NUMBER = 2;
    private static final TagRef DEFAULT_INSTANCE;
    private int bitField0_;
    private RoomUserRequest identity_;
    private String tagId_ = "";

    static void applyTagId(TagRef tagref, String value) {
        tagref.setTagId(value);
    }

    private void setTagId(String value) {
        value.getClass();
        this.tagId_ = value;
    }

    static void applyIdentity(TagRef tagref, RoomUserRequest value) {
        tagref.setIdentity(value);
    }

    private void setIdentity(RoomUserRequest value) {
        value.getClass();
        this.identity_ = value;
        this.bitField0_ |= 1;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<TagRef, Builder> implements MessageLiteOrBuilder {
        public Builder setTagId(String value) {
            copyOnWrite();
            TagRef.applyTagId(instance, value);
            return this;
        }

        public Builder setIdentity(RoomUserRequest value) {
            copyOnWrite();
            TagRef.applyIdentity(instance, value);
            return this;
        }

        private Builder() {
            super(TagRef.defaultInstanceForBuilder());
        }
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    private TagRef() {
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new TagRef();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[]{"bitField0_", "identity_", "tagId_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u1009\u0000\u0002\u0208", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<TagRef> parser = PARSER;
                if (parser == null) {
                    synchronized (TagRef.class) {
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

    static TagRef defaultInstanceForBuilder() {
        return DEFAULT_INSTANCE;
    }

    static {
        TagRef defaultInstance = new TagRef();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(TagRef.class, defaultInstance);
    }
}

package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * The tag of a party room.
 */
public final class PartyTag extends GeneratedMessageLite<PartyTag, PartyTag.Builder>
        implements MessageLiteOrBuilder {
    private PartyTag() {
        tagName_ = "";
        tagBgcolor_ = "";
        coverFid_ = "";
        tagImage_ = "";
    }

    public static final int TAG_ID_FIELD_NUMBER = 1;
    private long tagId_;

    public long getTagId() {
        return tagId_;
    }

    private void setTagId(long value) {
        tagId_ = value;
    }

    public static final int TAG_NAME_FIELD_NUMBER = 2;
    private String tagName_;

    public String getTagName() {
        return tagName_;
    }

    private void setTagName(String value) {
        value.getClass();
        tagName_ = value;
    }

    public static final int TAG_BGCOLOR_FIELD_NUMBER = 3;
    private String tagBgcolor_;

    public String getTagBgcolor() {
        return tagBgcolor_;
    }

    private void setTagBgcolor(String value) {
        value.getClass();
        tagBgcolor_ = value;
    }

    public static final int COVER_FID_FIELD_NUMBER = 4;
    private String coverFid_;

    public String getCoverFid() {
        return coverFid_;
    }

    private void setCoverFid(String value) {
        value.getClass();
        coverFid_ = value;
    }

    public static final int TAG_IMAGE_FIELD_NUMBER = 5;
    private String tagImage_;

    public String getTagImage() {
        return tagImage_;
    }

    private void setTagImage(String value) {
        value.getClass();
        tagImage_ = value;
    }

    public static PartyTag parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PartyTag parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static PartyTag getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<PartyTag, Builder>
            implements MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder setTagId(long value) {
            copyOnWrite();
            instance.setTagId(value);
            return this;
        }

        public Builder setTagName(String value) {
            copyOnWrite();
            instance.setTagName(value);
            return this;
        }

        public Builder setTagBgcolor(String value) {
            copyOnWrite();
            instance.setTagBgcolor(value);
            return this;
        }

        public Builder setCoverFid(String value) {
            copyOnWrite();
            instance.setCoverFid(value);
            return this;
        }

        public Builder setTagImage(String value) {
            copyOnWrite();
            instance.setTagImage(value);
            return this;
        }
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new PartyTag();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {"tagId_", "tagName_", "tagBgcolor_", "coverFid_", "tagImage_"};
                String info = "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u0002\u0002\u0208\u0003\u0208\u0004\u0208\u0005\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<PartyTag> parser = PARSER;
                if (parser == null) {
                    synchronized (PartyTag.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<PartyTag>(DEFAULT_INSTANCE);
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

    private static final PartyTag DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new PartyTag();
        registerDefaultInstance(PartyTag.class, DEFAULT_INSTANCE);
    }

    private static volatile Parser<PartyTag> PARSER;
}

package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import java.util.List;

/**
 * A broadcast to every room: text pieces split by the separator with messages between them, or labels with a picture and an amount.
 */
public final class Broadcast extends GeneratedMessageLite<Broadcast, Broadcast.Builder>
        implements MessageLiteOrBuilder {
    private Broadcast() {
        content_ = "";
        separator_ = "";
        picUrl_ = "";
    }

    private int bitField0_;
    public static final int CONTENT_FIELD_NUMBER = 1;
    private String content_;

    public String getContent() {
        return content_;
    }

    private void setContent(String value) {
        value.getClass();
        content_ = value;
    }

    public static final int SEPARATOR_FIELD_NUMBER = 2;
    private String separator_;

    public String getSeparator() {
        return separator_;
    }

    private void setSeparator(String value) {
        value.getClass();
        separator_ = value;
    }

    public static final int MESSAGES_FIELD_NUMBER = 3;
    private Internal.ProtobufList<MessageContent> messages_ = emptyProtobufList();

    public List<MessageContent> getMessagesList() {
        return messages_;
    }

    public List<MessageContent> getMessages() {
        return messages_;
    }

    public int getMessagesCount() {
        return messages_.size();
    }

    public MessageContent getMessages(int index) {
        return messages_.get(index);
    }

    private void addMessages(MessageContent value) {
        value.getClass();
        if (!messages_.isModifiable()) {
            messages_ = GeneratedMessageLite.mutableCopy(messages_);
        }
        messages_.add(value);
    }

    public static final int PIC_URL_FIELD_NUMBER = 4;
    private String picUrl_;

    public String getPicUrl() {
        return picUrl_;
    }

    private void setPicUrl(String value) {
        value.getClass();
        picUrl_ = value;
    }

    public static final int RESOURCE_COUNT_FIELD_NUMBER = 5;
    private ResourceAmount resourceCount_;

    public ResourceAmount getResourceCount() {
        return resourceCount_ == null ? ResourceAmount.getDefaultInstance() : resourceCount_;
    }

    public boolean hasResourceCount() {
        return (bitField0_ & 0x00000001) != 0;
    }

    private void setResourceCount(ResourceAmount value) {
        value.getClass();
        resourceCount_ = value;
        bitField0_ |= 0x00000001;
    }

    public static final int LABELS_FIELD_NUMBER = 6;
    private Internal.ProtobufList<GradientText> labels_ = emptyProtobufList();

    public List<GradientText> getLabelsList() {
        return labels_;
    }

    public List<GradientText> getResources() {
        return labels_;
    }

    public int getLabelsCount() {
        return labels_.size();
    }

    public GradientText getLabels(int index) {
        return labels_.get(index);
    }

    private void addLabels(GradientText value) {
        value.getClass();
        if (!labels_.isModifiable()) {
            labels_ = GeneratedMessageLite.mutableCopy(labels_);
        }
        labels_.add(value);
    }

    public static final int DISPLAY_DURATION_FIELD_NUMBER = 7;
    private long displayDuration_;

    /** How long the broadcast stays on screen, in milliseconds; 0 keeps the last duration. */
    public long displayDuration() {
        return displayDuration_;
    }

    private void setDisplayDuration(long value) {
        displayDuration_ = value;
    }

    public static final int EFFECT_URL_FIELD_NUMBER = 8;
    private String effectUrl_ = "";

    /** The PAG effect played with the broadcast. */
    public String effectUrl() {
        return effectUrl_;
    }

    private void setEffectUrl(String value) {
        value.getClass();
        effectUrl_ = value;
    }

    public static final int USER_FIELD_NUMBER = 9;
    private UserInfo4 user_;

    /** The user the broadcast is about, shown by avatar. */
    public UserInfo4 getUser() {
        return user_ == null ? UserInfo4.getDefaultInstance() : user_;
    }

    public static final int BACKGROUND_URL_FIELD_NUMBER = 10;
    private String backgroundUrl_ = "";

    /** The PAG background of the broadcast bar. */
    public String getBackgroundUrl() {
        return backgroundUrl_;
    }

    public static final int LINK_FIELD_NUMBER = 11;
    private String link_ = "";

    /** The link the bar's arrow opens. */
    public String getLink() {
        return link_;
    }

    public static final int SOURCE_TYPE_FIELD_NUMBER = 12;
    private int sourceType_;

    /** The source passed on when the user's profile is opened from the bar. */
    public int getSourceType() {
        return sourceType_;
    }

    public static Broadcast parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Broadcast parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Broadcast getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<Broadcast, Builder>
            implements MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder setContent(String value) {
            copyOnWrite();
            instance.setContent(value);
            return this;
        }

        public Builder setSeparator(String value) {
            copyOnWrite();
            instance.setSeparator(value);
            return this;
        }

        public Builder addMessages(MessageContent value) {
            copyOnWrite();
            instance.addMessages(value);
            return this;
        }

        public Builder setPicUrl(String value) {
            copyOnWrite();
            instance.setPicUrl(value);
            return this;
        }

        public Builder setResourceCount(ResourceAmount value) {
            copyOnWrite();
            instance.setResourceCount(value);
            return this;
        }

        public Builder addLabels(GradientText value) {
            copyOnWrite();
            instance.addLabels(value);
            return this;
        }

        public Builder setDisplayDuration(long value) {
            copyOnWrite();
            instance.setDisplayDuration(value);
            return this;
        }

        public Builder setEffectUrl(String value) {
            copyOnWrite();
            instance.setEffectUrl(value);
            return this;
        }
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Broadcast();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {"bitField0_", "content_", "separator_", "messages_", MessageContent.class, "picUrl_", "resourceCount_", "labels_", GradientText.class, "displayDuration_", "effectUrl_", "user_", "backgroundUrl_", "link_", "sourceType_"};
                String info = "\u0000\u000c\u0000\u0001\u0001\u000c\u000c\u0000\u0002\u0000\u0001\u0208\u0002\u0208\u0003\u001b\u0004\u0208\u0005\u1009\u0000\u0006\u001b\u0007\u0002\u0008\u0208\u0009\u1009\u0001\n\u0208\u000b\u0208\u000c\u0004";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<Broadcast> parser = PARSER;
                if (parser == null) {
                    synchronized (Broadcast.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<Broadcast>(DEFAULT_INSTANCE);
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

    private static final Broadcast DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new Broadcast();
        registerDefaultInstance(Broadcast.class, DEFAULT_INSTANCE);
    }

    private static volatile Parser<Broadcast> PARSER;
}

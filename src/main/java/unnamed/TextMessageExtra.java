package unnamed;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.util.List;

public final class TextMessageExtra extends GeneratedMessageLite<TextMessageExtra, TextMessageExtra.Builder> implements MessageLiteOrBuilder {
    public static final int MENTIONALL_FIELD_NUMBER = 2;
    private static final TextMessageExtra DEFAULT_INSTANCE;
    public static final int SOURCEFROM_FIELD_NUMBER = 3;
    private int sourceFrom_;
    public static final int QUOTEMSG_FIELD_NUMBER = 4;
    private ChatMessage2 quoteMsg_;
    private int bitField0_;
    public static final int MENTIONUSERS_FIELD_NUMBER = 1;
    private Internal.ProtobufList<MentionUser> mentionUsers_;
    private boolean mentionAll_;
    private static volatile Parser<TextMessageExtra> PARSER;

    private TextMessageExtra() {
        this.mentionUsers_ = GeneratedMessageLite.emptyProtobufList();
    }

    static void addAllMentionUsers(TextMessageExtra this_, Iterable values) {
        this_.addAllMentionUsersInternal(values);
    }

    static void setMentionAll(TextMessageExtra this_, boolean value) {
        this_.setMentionAllInternal(value);
    }

    static void setQuoteMsg(TextMessageExtra this_, ChatMessage2 value) {
        this_.setQuoteMsgInternal(value);
    }

    static void setSourceFrom(TextMessageExtra this_, int value) {
        this_.setSourceFromInternal(value);
    }

    static TextMessageExtra getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void addAllMentionUsersInternal(Iterable<? extends MentionUser> values) {
        this.ensureMentionUsersIsMutable();
        AbstractMessageLite.addAll(values, this.mentionUsers_);
    }

    private void ensureMentionUsersIsMutable() {
        Internal.ProtobufList<MentionUser> res = this.mentionUsers_;
        if (!res.isModifiable()) {
            this.mentionUsers_ = GeneratedMessageLite.mutableCopy(res);
        }

    }

    public static TextMessageExtra.Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static TextMessageExtra.Builder newBuilder(TextMessageExtra prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static TextMessageExtra parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    private void setMentionAllInternal(boolean value) {
        this.bitField0_ |= 1;
        this.mentionAll_ = value;
    }

    private void setQuoteMsgInternal(ChatMessage2 value) {
        if (value != null) {
            this.quoteMsg_ = value;
            this.bitField0_ |= 2;
        } else {
            throw null;
        }
    }

    private void setSourceFromInternal(int value) {
        this.sourceFrom_ = value;
    }

    public boolean getMentionAll() {
        return this.mentionAll_;
    }

    public List<MentionUser> getMentionUsersList() {
        return this.mentionUsers_;
    }

    public ChatMessage2 getQuoteMsg() {
        ChatMessage2 res;
        if ((res = this.quoteMsg_) == null) {
            res = ChatMessage2.getDefaultInstance();
        }

        return res;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke order, Object arg1, Object arg2) {
        Object[] infos;
        switch (order) {
            case NEW_MUTABLE_INSTANCE: {
                return new TextMessageExtra();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                infos = new Object[]{"bitField0_", "mentionUsers_", MentionUser.class, "mentionAll_", "sourceFrom_", "quoteMsg_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0001\u0001\u0004\u0004\u0000\u0001\u0000\u0001\u001b\u0002\u1007\u0000\u0003\u0004\u0004\u1009\u0001", infos);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<TextMessageExtra> parser = PARSER;
                if (parser == null) {
                    synchronized(TextMessageExtra.class) {
                        Parser<TextMessageExtra> tmp = PARSER;
                        if (tmp == null) {
                            tmp = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = tmp;
                        }

                        return tmp;
                    }
                }

                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte)1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
            default: {
                throw new UnsupportedOperationException();
            }
        }
    }

    static {
        DEFAULT_INSTANCE = new TextMessageExtra();
        GeneratedMessageLite.registerDefaultInstance(TextMessageExtra.class, DEFAULT_INSTANCE);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<TextMessageExtra, TextMessageExtra.Builder> implements MessageLiteOrBuilder {
        public TextMessageExtra.Builder addAllMentionUsers(Iterable<? extends MentionUser> param1) {
            this.copyOnWrite();
            TextMessageExtra.addAllMentionUsers(this.instance, param1);
            return this;
        }

        public TextMessageExtra.Builder setMentionAll(boolean param1) {
            this.copyOnWrite();
            TextMessageExtra.setMentionAll(this.instance, param1);
            return this;
        }

        public TextMessageExtra.Builder setQuoteMsg(ChatMessage2 param1) {
            this.copyOnWrite();
            TextMessageExtra.setQuoteMsg(this.instance, param1);
            return this;
        }

        public TextMessageExtra.Builder setSourceFrom(int param1) {
            this.copyOnWrite();
            TextMessageExtra.setSourceFrom(this.instance, param1);
            return this;
        }

        private Builder() {
            super(TextMessageExtra.getDefaultInstance());
        }
    }
}

package app.group;

import com.google.protobuf.GeneratedMessageLite;

import java.util.Objects;

public final class SeqSyncRequest extends
        GeneratedMessageLite<SeqSyncRequest, SeqSyncRequest.Builder> implements
        com.google.protobuf.MessageLiteOrBuilder {

    public static final int FROM_UID_FIELD_NUMBER = 1;
    private String fromUid_ = "";

    public static final int LOCAL_SEQ_FIELD_NUMBER = 2;
    private long localSeq_;

    public static final int LIMIT_FIELD_NUMBER = 3;
    private long limit_;

    public static final int EXCLUDE_SEQ_FIELD_NUMBER = 4;
    private com.google.protobuf.Internal.LongList excludeSeq_ = emptyLongList();

    public static final int LOCAL_TIME_FIELD_NUMBER = 5;
    private long localTime_;

    public static SeqSyncRequest.Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    private void setLocalSeq(long value) {

        localSeq_ = value;
    }

    private void setLimit(long value) {

        limit_ = value;
    }

    private int excludeSeqMemoizedSerializedSize = -1;

    private void setLocalTime(long value) {

        localTime_ = value;
    }

    private static final SeqSyncRequest DEFAULT_INSTANCE;

    private static volatile com.google.protobuf.Parser<SeqSyncRequest> PARSER;

    static {
        SeqSyncRequest defaultInstance = new SeqSyncRequest();
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                SeqSyncRequest.class, defaultInstance);
    }

    private SeqSyncRequest() {
    }

    private void setFromUid(
            String value) {
        Objects.requireNonNull(value);

        fromUid_ = value;
    }

    private void addAllExcludeSeq(
            Iterable<? extends Long> values) {
        ensureExcludeSeqIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(
                values, excludeSeq_);
    }

    private void ensureExcludeSeqIsMutable() {
        com.google.protobuf.Internal.LongList tmp = excludeSeq_;
        if (!tmp.isModifiable()) {
            excludeSeq_ =
                    GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new SeqSyncRequest();
            }
            case NEW_BUILDER: {
                return new SeqSyncRequest.Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "fromUid_",
                        "localSeq_",
                        "limit_",
                        "excludeSeq_",
                        "localTime_",
                };
                String info =
                        "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0001\u0000\u0001\u0208\u0002\u0002\u0003\u0002\u0004\u0025\u0005\u0002";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<SeqSyncRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (SeqSyncRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser =
                                    new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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

    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    SeqSyncRequest, Builder> implements
            com.google.protobuf.MessageLiteOrBuilder {
        public Builder setFromUid(
                String value) {
            copyOnWrite();
            instance.setFromUid(
                    value);
            return this;
        }


        public Builder setLocalSeq(long value) {
            copyOnWrite();
            instance.setLocalSeq(value);
            return this;
        }


        public Builder setLimit(long value) {
            copyOnWrite();
            instance.setLimit(value);
            return this;
        }

        public Builder addAllExcludeSeq(
                Iterable<? extends Long> values) {
            copyOnWrite();
            instance.addAllExcludeSeq(values);
            return this;
        }

        public Builder setLocalTime(long value) {
            copyOnWrite();
            instance.setLocalTime(value);
            return this;
        }

        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}

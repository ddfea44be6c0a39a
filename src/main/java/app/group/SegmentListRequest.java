package app.group;

import app.group.message.GroupSeqQuery;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;

public final class SegmentListRequest extends GeneratedMessageLite<SegmentListRequest, SegmentListRequest.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
    private static final SegmentListRequest DEFAULT_INSTANCE;
    public static final int LOGIN_FETCH_FIELD_NUMBER = 2;
    private static volatile com.google.protobuf.Parser<SegmentListRequest> PARSER = null;
    public static final int SEGMENTS_FIELD_NUMBER = 1;
    private boolean loginFetch_;
    private Internal.ProtobufList<GroupSeqQuery> segments_ = GeneratedMessageLite.emptyProtobufList();

    public boolean getLoginFetch() {
        return loginFetch_;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<SegmentListRequest, Builder> implements com.google.protobuf.MessageLiteOrBuilder {
        private Builder() {
            super(SegmentListRequest.defaultInstance());
        }

        public Builder addAllSegments(Iterable<? extends GroupSeqQuery> values) {
            copyOnWrite();
            SegmentListRequest.addAllSegments(this.instance, values);
            return this;
        }

        public Builder setLoginFetch(boolean value) {
            copyOnWrite();
            SegmentListRequest.setLoginFetch(this.instance, value);
            return this;
        }

        public boolean getLoginFetch() {
            return instance.getLoginFetch();
        }
    }

    private SegmentListRequest() {
    }

    static void addAllSegments(SegmentListRequest instance, Iterable<? extends GroupSeqQuery> value) {
        instance.addAllSegmentsInternal(value);
    }

    private void addAllSegmentsInternal(Iterable<? extends GroupSeqQuery> values) {
        ensureSegmentsIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(values, this.segments_);
    }

    private void ensureSegmentsIsMutable() {
        Internal.ProtobufList<GroupSeqQuery> list = this.segments_;
        if (!list.isModifiable()) {
            this.segments_ = GeneratedMessageLite.mutableCopy(list);
        }
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    static void setLoginFetch(SegmentListRequest instance, boolean value) {
        instance.setLoginFetchInternal(value);
    }

    private void setLoginFetchInternal(boolean value) {
        this.loginFetch_ = value;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new SegmentListRequest();
            case NEW_BUILDER:
                return new Builder();
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_MEMOIZED_IS_INITIALIZED:
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0001\u0000\u0001\u001b\u0002\u0007", new Object[]{"segments_", GroupSeqQuery.class, "loginFetch_"});
            case GET_PARSER:
                com.google.protobuf.Parser parser = PARSER;
                if (parser == null) {
                    Class cls = SegmentListRequest.class;
                    synchronized (cls) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        SegmentListRequest segmentListRequest = new SegmentListRequest();
        DEFAULT_INSTANCE = segmentListRequest;
        GeneratedMessageLite.registerDefaultInstance(SegmentListRequest.class, segmentListRequest);
    }

    static SegmentListRequest defaultInstance() {
        return DEFAULT_INSTANCE;
    }
}

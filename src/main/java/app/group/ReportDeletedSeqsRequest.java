package app.group;

import com.google.protobuf.GeneratedMessageLite;

public final class ReportDeletedSeqsRequest extends
        GeneratedMessageLite<ReportDeletedSeqsRequest, ReportDeletedSeqsRequest.Builder> implements
        com.google.protobuf.MessageLiteOrBuilder {

    public static final int REPORT_DELETED_SEQS_FIELD_NUMBER = 1;
    private com.google.protobuf.Internal.ProtobufList<GroupMessageSeq2> reportDeletedSeqs_;

    private ReportDeletedSeqsRequest() {
        reportDeletedSeqs_ = emptyProtobufList();
    }

    public static ReportDeletedSeqsRequest.Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    static {
        ReportDeletedSeqsRequest defaultInstance = new ReportDeletedSeqsRequest();
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                ReportDeletedSeqsRequest.class, defaultInstance);
    }

    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    ReportDeletedSeqsRequest, Builder> implements
            com.google.protobuf.MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        public Builder addAllReportDeletedSeqs(
                Iterable<? extends GroupMessageSeq2> values) {
            copyOnWrite();
            instance.addAllReportDeletedSeqs(values);
            return this;
        }
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new ReportDeletedSeqsRequest();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "reportDeletedSeqs_",
                        GroupMessageSeq2.class,
                };
                String info =
                        "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<ReportDeletedSeqsRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (ReportDeletedSeqsRequest.class) {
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

    private void addAllReportDeletedSeqs(
            Iterable<? extends GroupMessageSeq2> values) {
        ensureReportDeletedSeqsIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(
                values, reportDeletedSeqs_);
    }

    private void ensureReportDeletedSeqsIsMutable() {
        com.google.protobuf.Internal.ProtobufList<GroupMessageSeq2> tmp = reportDeletedSeqs_;
        if (!tmp.isModifiable()) {
            reportDeletedSeqs_ =
                    GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private static final ReportDeletedSeqsRequest DEFAULT_INSTANCE;

    private static volatile com.google.protobuf.Parser<ReportDeletedSeqsRequest> PARSER;
}

package app.group;

import com.google.protobuf.GeneratedMessageLite;

public final class PeerSeq extends GeneratedMessageLite<PeerSeq, PeerSeq.Builder> implements com.google.protobuf.MessageLiteOrBuilder {

    public static final int PEER_UID_FIELD_NUMBER = 1;
    public static final int SEQ_FIELD_NUMBER = 2;

    private static final PeerSeq DEFAULT_INSTANCE = new PeerSeq();
    private String peerUid_ = "";
    private long seq_;
    private static volatile com.google.protobuf.Parser<PeerSeq> PARSER;

    private PeerSeq() {
    }

    static PeerSeq defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        registerDefaultInstance(PeerSeq.class, DEFAULT_INSTANCE);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    private void setPeerUid(String peerUid) {
        peerUid.getClass();
        this.peerUid_ = peerUid;
    }

    private void setSeq(long seq) {
        this.seq_ = seq;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object args, Object filter) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new PeerSeq();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                Object[] objects = {"peerUid_", "seq_" };
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u0002", objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                com.google.protobuf.Parser<PeerSeq> parser = PARSER;
                if (parser == null) {
                    synchronized (PeerSeq.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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

    public static final class Builder extends GeneratedMessageLite.Builder<PeerSeq, Builder> implements com.google.protobuf.MessageLiteOrBuilder {

        public Builder setPeerUid(String value) {
            copyOnWrite();
            applyPeerUid(this.instance, value);
            return this;
        }

        public Builder setSeq(long value) {
            copyOnWrite();
            applySeq(this.instance, value);
            return this;
        }

        private Builder() {
            super(PeerSeq.defaultInstance());
        }

    }

    static void applyPeerUid(PeerSeq receiver, String value) {
        receiver.setPeerUid(value);
    }

    static void applySeq(PeerSeq receiver, long value) {
        receiver.setSeq(value);
    }
}

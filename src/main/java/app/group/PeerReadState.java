package app.group;

import com.google.protobuf.GeneratedMessageLite;

public final class PeerReadState extends GeneratedMessageLite<PeerReadState, PeerReadState.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
    private static final PeerReadState DEFAULT_INSTANCE;
    public static final int PEER_UID_FIELD_NUMBER = 1;
    private static volatile com.google.protobuf.Parser<PeerReadState> PARSER = null;
    public static final int READ_SEQ_FIELD_NUMBER = 2;
    public static final int RECEIVED_UNREAD_SEQ_FIELD_NUMBER = 3;
    private String peerUid_ = "";
    private long readSeq_;
    private long receivedUnreadSeq_;

    public static final class Builder extends GeneratedMessageLite.Builder<PeerReadState, Builder> implements com.google.protobuf.MessageLiteOrBuilder {
        private Builder() {
            super(PeerReadState.defaultInstance());
        }
    }

    private PeerReadState() {
    }

    public String getPeerUid() {
        return this.peerUid_;
    }

    public long getReadSeq() {
        return this.readSeq_;
    }

    public long getReceivedUnreadSeq() {
        return this.receivedUnreadSeq_;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new PeerReadState();
            case NEW_BUILDER:
                return new Builder();
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_MEMOIZED_IS_INITIALIZED:
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002\u0002\u0003\u0002", new Object[]{"peerUid_", "readSeq_", "receivedUnreadSeq_"});
            case GET_PARSER:
                com.google.protobuf.Parser parser = PARSER;
                if (parser == null) {
                    Class cls = PeerReadState.class;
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
        PeerReadState peerReadState = new PeerReadState();
        DEFAULT_INSTANCE = peerReadState;
        GeneratedMessageLite.registerDefaultInstance(PeerReadState.class, peerReadState);
    }

    static PeerReadState defaultInstance() {
        return DEFAULT_INSTANCE;
    }
}

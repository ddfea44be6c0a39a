package app.group;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

import im.sso.PbImConn;

public final class OnlineStatusRequest extends GeneratedMessageLite<OnlineStatusRequest, OnlineStatusRequest.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
    public static final int CLIENT_TIME_FIELD_NUMBER = 2;
    private static final OnlineStatusRequest DEFAULT_INSTANCE;
    private static volatile Parser<OnlineStatusRequest> PARSER = null;
    public static final int STATUS_FIELD_NUMBER = 1;
    private long clientTime_;
    private int status_;

    public int getStatus() {
        return status_;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<OnlineStatusRequest, Builder> implements com.google.protobuf.MessageLiteOrBuilder {
        private Builder() {
            super(OnlineStatusRequest.defaultInstance());
        }

        public Builder setStatus(PbImConn.OnlineStatus value) {
            copyOnWrite();
            OnlineStatusRequest.applyStatus(this.instance, value);
            return this;
        }

        public int getStatus() {
            return instance.getStatus();
        }

        public Builder setClientTime(long value) {
            copyOnWrite();
            OnlineStatusRequest.applyClientTime(this.instance, value);
            return this;
        }

        public long getClientTime() {
            return this.instance.getClientTime();
        }
    }

    private OnlineStatusRequest() {
    }

    static void applyStatus(OnlineStatusRequest instance, PbImConn.OnlineStatus value) {
        instance.setStatus(value);
    }

    private void setStatus(PbImConn.OnlineStatus value) {
        this.status_ = value.getNumber();
    }

    static void applyClientTime(OnlineStatusRequest instance, long value) {
        instance.setClientTime(value);
    }

    private void setClientTime(long value) {
        this.clientTime_ = value;
    }

    public long getClientTime() {
        return this.clientTime_;
    }

    static OnlineStatusRequest defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        Parser parser;
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new OnlineStatusRequest();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[]{"status_", "clientTime_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0004\u0002\u0002", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                parser = PARSER;
                if (parser == null) {
                    synchronized (OnlineStatusRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        OnlineStatusRequest onlineStatusRequest = new OnlineStatusRequest();
        DEFAULT_INSTANCE = onlineStatusRequest;
        registerDefaultInstance(OnlineStatusRequest.class, onlineStatusRequest);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }
}

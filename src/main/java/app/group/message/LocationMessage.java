package app.group.message;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

/** The body of a location message: the kind of place, its coordinates and the task it belongs to. */
public final class LocationMessage extends GeneratedMessageLite<LocationMessage, LocationMessage.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
    public static final int LOCATION_TYPE_FIELD_NUMBER = 1;
    public static final int LAT_FIELD_NUMBER = 2;
    public static final int LNG_FIELD_NUMBER = 3;
    public static final int TASK_SN_FIELD_NUMBER = 4;
    private static volatile Parser<LocationMessage> PARSER;
    private static final LocationMessage DEFAULT_INSTANCE = new LocationMessage();
    private int locationType_;
    private float lat_;
    private float lng_;
    private String taskSn_ = "";

    private LocationMessage() {
    }

    static LocationMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static LocationMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    private void setLocationType(int value) {
        this.locationType_ = value;
    }

    static void applyLocationType(LocationMessage message, int value) {
        message.setLocationType(value);
    }

    public int getLocationType() {
        return locationType_;
    }

    private void setLat(float value) {
        this.lat_ = value;
    }

    static void applyLat(LocationMessage message, float value) {
        message.setLat(value);
    }

    public float getLat() {
        return lat_;
    }

    private void setLng(float value) {
        this.lng_ = value;
    }

    static void applyLng(LocationMessage message, float value) {
        message.setLng(value);
    }

    public float getLng() {
        return lng_;
    }

    private void setTaskSn(String value) {
        value.getClass();
        this.taskSn_ = value;
    }

    static void applyTaskSn(LocationMessage message, String value) {
        message.setTaskSn(value);
    }

    public String getTaskSn() {
        return taskSn_;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<LocationMessage, Builder> implements com.google.protobuf.MessageLiteOrBuilder {
        public Builder setLocationType(int value) {
            copyOnWrite();
            LocationMessage.applyLocationType(instance, value);
            return this;
        }

        public int getLocationType() {
            return instance.getLocationType();
        }

        public Builder setLat(float value) {
            copyOnWrite();
            LocationMessage.applyLat(instance, value);
            return this;
        }

        public float getLat() {
            return instance.getLat();
        }

        public Builder setLng(float value) {
            copyOnWrite();
            LocationMessage.applyLng(instance, value);
            return this;
        }

        public float getLng() {
            return instance.getLng();
        }

        public Builder setTaskSn(String value) {
            copyOnWrite();
            LocationMessage.applyTaskSn(instance, value);
            return this;
        }

        public String getTaskSn() {
            return instance.getTaskSn();
        }

        private Builder() {
            super(LocationMessage.getDefaultInstance());
        }
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0004\u0002\u0001\u0003\u0001\u0004\u0208", new Object[]{"locationType_", "lat_", "lng_", "taskSn_"});
            case NEW_MUTABLE_INSTANCE:
                return new LocationMessage();
            case NEW_BUILDER:
                return new Builder();
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<LocationMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (LocationMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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
        registerDefaultInstance(LocationMessage.class, DEFAULT_INSTANCE);
    }
}

package app.group;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class DeviceInfo extends GeneratedMessageLite<DeviceInfo, DeviceInfo.Builder> implements MessageLiteOrBuilder {
    public static final int DEVICE_TOKEN_FIELD_NUMBER = 1;
    public static final int LANG_FIELD_NUMBER = 2;
    public static final int LOCALE_FIELD_NUMBER = 3;
    public static final int TZ_FIELD_NUMBER = 4;
    private static final DeviceInfo DEFAULT_INSTANCE = new DeviceInfo();
    private String deviceToken_ = "";
    private String lang_ = "";
    private String locale_ = "";
    private int tz_;
    private static volatile Parser<DeviceInfo> PARSER;

    private DeviceInfo() {
    }

    // Static accessors used by the builder to reach the private setters.
    static void applyDeviceToken(DeviceInfo deviceInfo, String value) {
        deviceInfo.setDeviceToken(value);
    }

    static void applyLang(DeviceInfo deviceInfo, String value) {
        deviceInfo.setLang(value);
    }

    static void applyLocale(DeviceInfo deviceInfo, String value) {
        deviceInfo.setLocale(value);
    }

    static void applyTz(DeviceInfo deviceInfo, int value) {
        deviceInfo.setTz(value);
    }

    static DeviceInfo defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void setDeviceToken(String value) {
        value.getClass();
        this.deviceToken_ = value;
    }

    private void setLang(String value) {
        value.getClass();
        this.lang_ = value;
    }

    private void setLocale(String value) {
        value.getClass();
        this.locale_ = value;
    }

    private void setTz(int value) {
        this.tz_ = value;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    // Protobuf-lite hook: creates instances and builders, describes the schema and supplies the parser.
    @Override
    protected final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new DeviceInfo();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0208\u0004\u0004", new Object[]{"deviceToken_", "lang_", "locale_", "tz_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<DeviceInfo> parser = PARSER;
                if (parser == null) {
                    synchronized (DeviceInfo.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(DeviceInfo.class, DEFAULT_INSTANCE);
    }

    public String getDeviceToken() {
        return deviceToken_;
    }

    public String getLang() {
        return lang_;
    }

    public String getLocale() {
        return locale_;
    }

    public int getTz() {
        return tz_;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<DeviceInfo, Builder> implements MessageLiteOrBuilder {
        public Builder setDeviceToken(String value) {
            copyOnWrite();
            DeviceInfo.applyDeviceToken(this.instance, value);
            return this;
        }

        public String getDeviceToken() {
            return instance.getDeviceToken();
        }

        public Builder setLang(String value) {
            copyOnWrite();
            DeviceInfo.applyLang(this.instance, value);
            return this;
        }

        public String getLang() {
            return instance.getLang();
        }

        public Builder setLocale(String value) {
            copyOnWrite();
            DeviceInfo.applyLocale(this.instance, value);
            return this;
        }

        public String getLocale() {
            return instance.getLocale();
        }

        public Builder setTz(int value) {
            copyOnWrite();
            DeviceInfo.applyTz(this.instance, value);
            return this;
        }

        public int getTz() {
            return instance.getTz();
        }

        private Builder() {
            super(DeviceInfo.defaultInstance());
        }
    }
}

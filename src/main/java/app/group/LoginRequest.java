package app.group;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

public final class LoginRequest extends GeneratedMessageLite<LoginRequest, LoginRequest.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
    public static final int APPID_FIELD_NUMBER = 1;
    public static final int APP_VERSION_FIELD_NUMBER = 8;
    public static final int CONTACT_TRANSFER_FIELD_NUMBER = 19;
    private static final LoginRequest DEFAULT_INSTANCE;
    public static final int DEVICE_ID_FIELD_NUMBER = 6;
    public static final int DEVICE_TOKEN_FIELD_NUMBER = 7;
    public static final int DIGEST_FIELD_NUMBER = 14;
    public static final int LANG_FIELD_NUMBER = 9;
    public static final int LOCALE_FIELD_NUMBER = 11;
    public static final int NEED_RAMBLE_MSG_FIELD_NUMBER = 18;
    public static final int OS_FIELD_NUMBER = 10;
    public static final int PACKAGE_FIELD_NUMBER = 16;
    private static volatile Parser<LoginRequest> PARSER = null;
    public static final int RANDOM_FIELD_NUMBER = 4;
    public static final int SDK_VERSION_FIELD_NUMBER = 15;
    public static final int STATUS_FIELD_NUMBER = 17;
    public static final int SUB_APP_FIELD_NUMBER = 20;
    public static final int TIMESTAMP_FIELD_NUMBER = 5;
    public static final int TOKEN_FIELD_NUMBER = 3;
    public static final int TZ_FIELD_NUMBER = 12;
    public static final int UID_FIELD_NUMBER = 2;
    public static final int VERSION_CODE_FIELD_NUMBER = 13;
    private String appVersion_;
    private String appid_;
    private ByteString contactTransfer_;
    private String deviceId_;
    private String deviceToken_;
    private ByteString digest_;
    private String lang_;
    private String locale_;
    private int needRambleMsg_;
    private String os_;
    private String package_;
    private int random_;
    private long sdkVersion_;
    private int status_;
    private String subApp_;
    private long timestamp_;
    private String token_;
    private int tz_;
    private String uid_;
    private long versionCode_;

    public ByteString getContactTransfer() {
        return contactTransfer_;
    }

    public int getNeedRambleMsg() {
        return needRambleMsg_;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<LoginRequest, Builder> implements com.google.protobuf.MessageLiteOrBuilder {
        private Builder() {
            super(LoginRequest.defaultInstance());
        }

        public Builder setAppid(String value) {
            copyOnWrite();
            LoginRequest.applyAppid(this.instance, value);
            return this;
        }

        public Builder setUid(String value) {
            copyOnWrite();
            LoginRequest.applyUid(this.instance, value);
            return this;
        }

        public Builder setToken(String value) {
            copyOnWrite();
            LoginRequest.applyToken(this.instance, value);
            return this;
        }

        public Builder setRandom(int value) {
            copyOnWrite();
            LoginRequest.applyRandom(this.instance, value);
            return this;
        }

        public Builder setTimestamp(long value) {
            copyOnWrite();
            LoginRequest.applyTimestamp(this.instance, value);
            return this;
        }

        public Builder setDeviceId(String value) {
            copyOnWrite();
            LoginRequest.applyDeviceId(this.instance, value);
            return this;
        }

        public Builder setDeviceToken(String value) {
            copyOnWrite();
            LoginRequest.applyDeviceToken(this.instance, value);
            return this;
        }

        public Builder setAppVersion(String value) {
            copyOnWrite();
            LoginRequest.applyAppVersion(this.instance, value);
            return this;
        }

        public Builder setLang(String value) {
            copyOnWrite();
            LoginRequest.applyLang(this.instance, value);
            return this;
        }

        public Builder setOs(String value) {
            copyOnWrite();
            LoginRequest.applyOs(this.instance, value);
            return this;
        }

        public Builder setLocale(String value) {
            copyOnWrite();
            LoginRequest.applyLocale(this.instance, value);
            return this;
        }

        public Builder setTz(int value) {
            copyOnWrite();
            LoginRequest.applyTz(this.instance, value);
            return this;
        }

        public Builder setVersionCode(long value) {
            copyOnWrite();
            LoginRequest.applyVersionCode(this.instance, value);
            return this;
        }

        public Builder setSdkVersion(long value) {
            copyOnWrite();
            LoginRequest.applySdkVersion(this.instance, value);
            return this;
        }

        public Builder setPackage(String value) {
            copyOnWrite();
            LoginRequest.applyPackage(this.instance, value);
            return this;
        }

        public Builder setStatus(int value) {
            copyOnWrite();
            LoginRequest.applyStatus(this.instance, value);
            return this;
        }

        public Builder setNeedRambleMsg(int value) {
            copyOnWrite();
            LoginRequest.applyNeedRambleMsg(this.instance, value);
            return this;
        }

        public int getNeedRambleMsg() {
            return instance.getNeedRambleMsg();
        }

        public Builder setContactTransfer(ByteString value) {
            copyOnWrite();
            LoginRequest.applyContactTransfer(this.instance, value);
            return this;
        }

        public ByteString getContactTransfer() {
            return instance.getContactTransfer();
        }

        public Builder setSubApp(String value) {
            copyOnWrite();
            LoginRequest.applySubApp(this.instance, value);
            return this;
        }
    }

    static void applyVersionCode(LoginRequest instance, long value) {
        instance.setVersionCode(value);
    }

    private void setVersionCode(long value) {
        this.versionCode_ = value;
    }

    static void applySdkVersion(LoginRequest instance, long value) {
        instance.setSdkVersion(value);
    }

    private void setSdkVersion(long value) {
        this.sdkVersion_ = value;
    }

    static void applyToken(LoginRequest instance, String value) {
        instance.setToken(value);
    }

    private void setToken(String value) {
        value.getClass();
        this.token_ = value;
    }

    static void applyUid(LoginRequest instance, String value) {
        instance.setUid(value);
    }

    private void setUid(String value) {
        value.getClass();
        this.uid_ = value;
    }

    static void applyAppid(LoginRequest instance, String value) {
        instance.setAppid(value);
    }

    private void setAppid(String value) {
        value.getClass();
        this.appid_ = value;
    }

    static void applyDeviceId(LoginRequest instance, String value) {
        instance.setDeviceId(value);
    }

    private void setDeviceId(String value) {
        value.getClass();
        this.deviceId_ = value;
    }

    static void applyDeviceToken(LoginRequest instance, String value) {
        instance.setDeviceToken(value);
    }

    private void setDeviceToken(String value) {
        value.getClass();
        this.deviceToken_ = value;
    }

    static void applyAppVersion(LoginRequest instance, String value) {
        instance.setAppVersion(value);
    }

    private void setAppVersion(String value) {
        value.getClass();
        this.appVersion_ = value;
    }

    static void applyRandom(LoginRequest instance, int value) {
        instance.setRandom(value);
    }

    private void setRandom(int value) {
        this.random_ = value;
    }

    static void applyTimestamp(LoginRequest instance, long value) {
        instance.setTimestamp(value);
    }

    private void setTimestamp(long value) {
        this.timestamp_ = value;
    }

    static void applyLang(LoginRequest instance, String value) {
        instance.setLang(value);
    }

    private void setLang(String value) {
        value.getClass();
        this.lang_ = value;
    }

    static void applyOs(LoginRequest instance, String value) {
        instance.setOs(value);
    }

    private void setOs(String value) {
        value.getClass();
        this.os_ = value;
    }

    static void applyLocale(LoginRequest instance, String value) {
        instance.setLocale(value);
    }

    private void setLocale(String value) {
        value.getClass();
        this.locale_ = value;
    }

    static void applyTz(LoginRequest instance, int value) {
        instance.setTz(value);
    }

    private void setTz(int value) {
        this.tz_ = value;
    }

    static void applyPackage(LoginRequest instance, String value) {
        instance.setPackage(value);
    }

    private void setPackage(String value) {
        value.getClass();
        this.package_ = value;
    }

    static void applyStatus(LoginRequest instance, int value) {
        instance.setStatus(value);
    }

    private void setStatus(int value) {
        this.status_ = value;
    }

    static void applyNeedRambleMsg(LoginRequest instance, int value) {
        instance.setNeedRambleMsg(value);
    }

    private void setNeedRambleMsg(int value) {
        this.needRambleMsg_ = value;
    }

    static void applyContactTransfer(LoginRequest instance, ByteString value) {
        instance.setContactTransfer(value);
    }

    private void setContactTransfer(ByteString value) {
        value.getClass();
        this.contactTransfer_ = value;
    }

    static void applySubApp(LoginRequest instance, String value) {
        instance.setSubApp(value);
    }

    private void setSubApp(String value) {
        value.getClass();
        this.subApp_ = value;
    }

    private LoginRequest() {
        this.appid_ = "";
        this.uid_ = "";
        this.token_ = "";
        this.deviceId_ = "";
        this.deviceToken_ = "";
        this.appVersion_ = "";
        this.lang_ = "";
        this.os_ = "";
        this.locale_ = "";
        this.digest_ = ByteString.EMPTY;
        this.package_ = "";
        this.contactTransfer_ = this.digest_;
        this.subApp_ = "";
    }

    static LoginRequest defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public long getVersionCode() {
        return this.versionCode_;
    }

    public long getSdkVersion() {
        return this.sdkVersion_;
    }

    public String getToken() {
        return this.token_;
    }

    public String getUid() {
        return this.uid_;
    }

    public String getAppid() {
        return this.appid_;
    }

    public ByteString getDigest() {
        return this.digest_;
    }

    public String getDeviceId() {
        return this.deviceId_;
    }

    public String getDeviceToken() {
        return this.deviceToken_;
    }

    public String getAppVersion() {
        return this.appVersion_;
    }

    public int getRandom() {
        return this.random_;
    }

    public long getTimestamp() {
        return this.timestamp_;
    }

    public String getLang() {
        return this.lang_;
    }

    public String getOs() {
        return this.os_;
    }

    public String getLocale() {
        return this.locale_;
    }

    public int getTz() {
        return this.tz_;
    }

    public String getPackage() {
        return this.package_;
    }

    public int getStatus() {
        return this.status_;
    }

    public String getSubApp() {
        return this.subApp_;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        Parser parser;
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new LoginRequest();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[]{"appid_", "uid_", "token_", "random_", "timestamp_", "deviceId_", "deviceToken_", "appVersion_", "lang_", "os_", "locale_", "tz_", "versionCode_", "digest_", "sdkVersion_", "package_", "status_", "needRambleMsg_", "contactTransfer_", "subApp_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0014\u0000\u0000\u0001\u0014\u0014\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0208\u0004\u0004\u0005\u0002\u0006\u0208\u0007\u0208\b\u0208\t\u0208\n\u0208\u000b\u0208\f\u0004\r\u0002\u000e\n\u000f\u0002\u0010\u0208\u0011\u0004\u0012\u0004\u0013\n\u0014\u0208", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                parser = PARSER;
                if (parser == null) {
                    synchronized (LoginRequest.class) {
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
        LoginRequest loginRequest = new LoginRequest();
        DEFAULT_INSTANCE = loginRequest;
        registerDefaultInstance(LoginRequest.class, loginRequest);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }
}

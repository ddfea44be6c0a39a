package ixdevik.micosocket.sdk.protobuf;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Parser;
import com.google.protobuf.Internal;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * 握手相关
 */
public final class PbHandShakeIxdevik {
  private PbHandShakeIxdevik() {
  }
  public static void registerAllExtensions(ExtensionRegistryLite registry) {
  }

  public enum OnlineStatus
      implements Internal.EnumLite {
      kNotOnline(0),
      kOnlineStatusForeground(1),
      kOnlineStatusBackground(2),
      ;

    public static final int kNotOnline_VALUE = 0;
    public static final int kOnlineStatusForeground_VALUE = 1;
    public static final int kOnlineStatusBackground_VALUE = 2;


      @Override
    public final int getNumber() {
      return value;
    }

      @Deprecated
    public static OnlineStatus valueOf(int value) {
      return forNumber(value);
    }

    public static OnlineStatus forNumber(int value) {
      switch (value) {
        case 0: return kNotOnline;
        case 1: return kOnlineStatusForeground;
        case 2: return kOnlineStatusBackground;
        default: return null;
      }
    }

    public static Internal.EnumLiteMap<OnlineStatus>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final Internal.EnumLiteMap<
        OnlineStatus> internalValueMap =
          new Internal.EnumLiteMap<OnlineStatus>() {
                public OnlineStatus findValueByNumber(int number) {
          return OnlineStatus.forNumber(number);
        }
      };

    public static Internal.EnumVerifier internalGetVerifier() {
      return OnlineStatusVerifier.INSTANCE;
    }

    private static final class OnlineStatusVerifier implements
         Internal.EnumVerifier {
            static final Internal.EnumVerifier
          INSTANCE = new OnlineStatusVerifier();
            @Override
      public boolean isInRange(int number) {
        return OnlineStatus.forNumber(number) != null;
      }
    }

    private final int value;

    private OnlineStatus(int value) {
      this.value = value;
    }
  }

  /**
   * <pre>
   ***************************************************  Client to Server ***************************************************
   * </pre>
   */
  public  static final class C2SHandshakeReq extends
      GeneratedMessageLite<
          C2SHandshakeReq, C2SHandshakeReq.Builder> implements
          C2SHandshakeReqOrBuilder {
    private C2SHandshakeReq() {
      token_ = "";
      deviceId_ = "";
      deviceToken_ = "";
      appVersion_ = "";
      lang_ = "";
      os_ = "";
      locale_ = "";
      digest_ = ByteString.EMPTY;
    }
    private int bitField0_;
    public static final int TOKEN_FIELD_NUMBER = 2;
    private String token_;
        /**
     * <code>optional string token = 2;</code>
     */
    public boolean hasToken() {
      return ((bitField0_ & 0x00000001) != 0);
    }
        /**
     * <code>optional string token = 2;</code>
     */
    public String getToken() {
      return token_;
    }
        /**
     * <code>optional string token = 2;</code>
     */
    public ByteString
        getTokenBytes() {
      return ByteString.copyFromUtf8(token_);
    }
        /**
     * <code>optional string token = 2;</code>
     */
    private void setToken(
        String value) {
      value.getClass();
  bitField0_ |= 0x00000001;
      token_ = value;
    }
        /**
     * <code>optional string token = 2;</code>
     */
    private void clearToken() {
      bitField0_ &= ~0x00000001;
      token_ = getDefaultInstance().getToken();
    }
        /**
     * <code>optional string token = 2;</code>
     */
    private void setTokenBytes(
        ByteString value) {
      token_ = value.toStringUtf8();
      bitField0_ |= 0x00000001;
    }

    public static final int RANDOM_FIELD_NUMBER = 3;
    private int random_;
        /**
     * <code>optional fixed32 random = 3;</code>
     */
    public boolean hasRandom() {
      return ((bitField0_ & 0x00000002) != 0);
    }
        /**
     * <code>optional fixed32 random = 3;</code>
     */
    public int getRandom() {
      return random_;
    }
        /**
     * <code>optional fixed32 random = 3;</code>
     */
    private void setRandom(int value) {
      bitField0_ |= 0x00000002;
      random_ = value;
    }
        /**
     * <code>optional fixed32 random = 3;</code>
     */
    private void clearRandom() {
      bitField0_ &= ~0x00000002;
      random_ = 0;
    }

    public static final int TIMESTAMP_FIELD_NUMBER = 4;
    private long timestamp_;
        /**
     * <code>optional fixed64 timestamp = 4;</code>
     */
    public boolean hasTimestamp() {
      return ((bitField0_ & 0x00000004) != 0);
    }
        /**
     * <code>optional fixed64 timestamp = 4;</code>
     */
    public long getTimestamp() {
      return timestamp_;
    }
        /**
     * <code>optional fixed64 timestamp = 4;</code>
     */
    private void setTimestamp(long value) {
      bitField0_ |= 0x00000004;
      timestamp_ = value;
    }
        /**
     * <code>optional fixed64 timestamp = 4;</code>
     */
    private void clearTimestamp() {
      bitField0_ &= ~0x00000004;
      timestamp_ = 0L;
    }

    public static final int DEVICE_ID_FIELD_NUMBER = 5;
    private String deviceId_;
        /**
     * <code>optional string device_id = 5;</code>
     */
    public boolean hasDeviceId() {
      return ((bitField0_ & 0x00000008) != 0);
    }
        /**
     * <code>optional string device_id = 5;</code>
     */
    public String getDeviceId() {
      return deviceId_;
    }
        /**
     * <code>optional string device_id = 5;</code>
     */
    public ByteString
        getDeviceIdBytes() {
      return ByteString.copyFromUtf8(deviceId_);
    }
        /**
     * <code>optional string device_id = 5;</code>
     */
    private void setDeviceId(
        String value) {
      value.getClass();
  bitField0_ |= 0x00000008;
      deviceId_ = value;
    }
        /**
     * <code>optional string device_id = 5;</code>
     */
    private void clearDeviceId() {
      bitField0_ &= ~0x00000008;
      deviceId_ = getDefaultInstance().getDeviceId();
    }
        /**
     * <code>optional string device_id = 5;</code>
     */
    private void setDeviceIdBytes(
        ByteString value) {
      deviceId_ = value.toStringUtf8();
      bitField0_ |= 0x00000008;
    }

    public static final int DEVICE_TOKEN_FIELD_NUMBER = 7;
    private String deviceToken_;
        /**
     * <code>optional string device_token = 7;</code>
     */
    public boolean hasDeviceToken() {
      return ((bitField0_ & 0x00000010) != 0);
    }
        /**
     * <code>optional string device_token = 7;</code>
     */
    public String getDeviceToken() {
      return deviceToken_;
    }
        /**
     * <code>optional string device_token = 7;</code>
     */
    public ByteString
        getDeviceTokenBytes() {
      return ByteString.copyFromUtf8(deviceToken_);
    }
        /**
     * <code>optional string device_token = 7;</code>
     */
    private void setDeviceToken(
        String value) {
      value.getClass();
  bitField0_ |= 0x00000010;
      deviceToken_ = value;
    }
        /**
     * <code>optional string device_token = 7;</code>
     */
    private void clearDeviceToken() {
      bitField0_ &= ~0x00000010;
      deviceToken_ = getDefaultInstance().getDeviceToken();
    }
        /**
     * <code>optional string device_token = 7;</code>
     */
    private void setDeviceTokenBytes(
        ByteString value) {
      deviceToken_ = value.toStringUtf8();
      bitField0_ |= 0x00000010;
    }

    public static final int APP_VERSION_FIELD_NUMBER = 8;
    private String appVersion_;
        /**
     * <code>optional string app_version = 8;</code>
     */
    public boolean hasAppVersion() {
      return ((bitField0_ & 0x00000020) != 0);
    }
        /**
     * <code>optional string app_version = 8;</code>
     */
    public String getAppVersion() {
      return appVersion_;
    }
        /**
     * <code>optional string app_version = 8;</code>
     */
    public ByteString
        getAppVersionBytes() {
      return ByteString.copyFromUtf8(appVersion_);
    }
        /**
     * <code>optional string app_version = 8;</code>
     */
    private void setAppVersion(
        String value) {
      value.getClass();
  bitField0_ |= 0x00000020;
      appVersion_ = value;
    }
        /**
     * <code>optional string app_version = 8;</code>
     */
    private void clearAppVersion() {
      bitField0_ &= ~0x00000020;
      appVersion_ = getDefaultInstance().getAppVersion();
    }
        /**
     * <code>optional string app_version = 8;</code>
     */
    private void setAppVersionBytes(
        ByteString value) {
      appVersion_ = value.toStringUtf8();
      bitField0_ |= 0x00000020;
    }

    public static final int LANG_FIELD_NUMBER = 9;
    private String lang_;
        /**
     * <code>optional string lang = 9;</code>
     */
    public boolean hasLang() {
      return ((bitField0_ & 0x00000040) != 0);
    }
        /**
     * <code>optional string lang = 9;</code>
     */
    public String getLang() {
      return lang_;
    }
        /**
     * <code>optional string lang = 9;</code>
     */
    public ByteString
        getLangBytes() {
      return ByteString.copyFromUtf8(lang_);
    }
        /**
     * <code>optional string lang = 9;</code>
     */
    private void setLang(
        String value) {
      value.getClass();
  bitField0_ |= 0x00000040;
      lang_ = value;
    }
        /**
     * <code>optional string lang = 9;</code>
     */
    private void clearLang() {
      bitField0_ &= ~0x00000040;
      lang_ = getDefaultInstance().getLang();
    }
        /**
     * <code>optional string lang = 9;</code>
     */
    private void setLangBytes(
        ByteString value) {
      lang_ = value.toStringUtf8();
      bitField0_ |= 0x00000040;
    }

    public static final int OS_FIELD_NUMBER = 10;
    private String os_;
        /**
     * <code>optional string os = 10;</code>
     */
    public boolean hasOs() {
      return ((bitField0_ & 0x00000080) != 0);
    }
        /**
     * <code>optional string os = 10;</code>
     */
    public String getOs() {
      return os_;
    }
        /**
     * <code>optional string os = 10;</code>
     */
    public ByteString
        getOsBytes() {
      return ByteString.copyFromUtf8(os_);
    }
        /**
     * <code>optional string os = 10;</code>
     */
    private void setOs(
        String value) {
      value.getClass();
  bitField0_ |= 0x00000080;
      os_ = value;
    }
        /**
     * <code>optional string os = 10;</code>
     */
    private void clearOs() {
      bitField0_ &= ~0x00000080;
      os_ = getDefaultInstance().getOs();
    }
        /**
     * <code>optional string os = 10;</code>
     */
    private void setOsBytes(
        ByteString value) {
      os_ = value.toStringUtf8();
      bitField0_ |= 0x00000080;
    }

    public static final int LOCALE_FIELD_NUMBER = 11;
    private String locale_;
        /**
     * <code>optional string locale = 11;</code>
     */
    public boolean hasLocale() {
      return ((bitField0_ & 0x00000100) != 0);
    }
        /**
     * <code>optional string locale = 11;</code>
     */
    public String getLocale() {
      return locale_;
    }
        /**
     * <code>optional string locale = 11;</code>
     */
    public ByteString
        getLocaleBytes() {
      return ByteString.copyFromUtf8(locale_);
    }
        /**
     * <code>optional string locale = 11;</code>
     */
    private void setLocale(
        String value) {
      value.getClass();
  bitField0_ |= 0x00000100;
      locale_ = value;
    }
        /**
     * <code>optional string locale = 11;</code>
     */
    private void clearLocale() {
      bitField0_ &= ~0x00000100;
      locale_ = getDefaultInstance().getLocale();
    }
        /**
     * <code>optional string locale = 11;</code>
     */
    private void setLocaleBytes(
        ByteString value) {
      locale_ = value.toStringUtf8();
      bitField0_ |= 0x00000100;
    }

    public static final int TZ_FIELD_NUMBER = 12;
    private int tz_;
        /**
     * <code>optional sint32 tz = 12;</code>
     */
    public boolean hasTz() {
      return ((bitField0_ & 0x00000200) != 0);
    }
        /**
     * <code>optional sint32 tz = 12;</code>
     */
    public int getTz() {
      return tz_;
    }
        /**
     * <code>optional sint32 tz = 12;</code>
     */
    private void setTz(int value) {
      bitField0_ |= 0x00000200;
      tz_ = value;
    }
        /**
     * <code>optional sint32 tz = 12;</code>
     */
    private void clearTz() {
      bitField0_ &= ~0x00000200;
      tz_ = 0;
    }

    public static final int VERSION_CODE_FIELD_NUMBER = 13;
    private long versionCode_;
        /**
     * <code>optional fixed64 version_code = 13;</code>
     */
    public boolean hasVersionCode() {
      return ((bitField0_ & 0x00000400) != 0);
    }
        /**
     * <code>optional fixed64 version_code = 13;</code>
     */
    public long getVersionCode() {
      return versionCode_;
    }
        /**
     * <code>optional fixed64 version_code = 13;</code>
     */
    private void setVersionCode(long value) {
      bitField0_ |= 0x00000400;
      versionCode_ = value;
    }
        /**
     * <code>optional fixed64 version_code = 13;</code>
     */
    private void clearVersionCode() {
      bitField0_ &= ~0x00000400;
      versionCode_ = 0L;
    }

    public static final int DIGEST_FIELD_NUMBER = 20;
    private ByteString digest_;
        /**
     * <code>optional bytes digest = 20;</code>
     */
    public boolean hasDigest() {
      return ((bitField0_ & 0x00000800) != 0);
    }
        /**
     * <code>optional bytes digest = 20;</code>
     */
    public ByteString getDigest() {
      return digest_;
    }
        /**
     * <code>optional bytes digest = 20;</code>
     */
    private void setDigest(ByteString value) {
      value.getClass();
  bitField0_ |= 0x00000800;
      digest_ = value;
    }
        /**
     * <code>optional bytes digest = 20;</code>
     */
    private void clearDigest() {
      bitField0_ &= ~0x00000800;
      digest_ = getDefaultInstance().getDigest();
    }

    public static C2SHandshakeReq parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static C2SHandshakeReq parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static C2SHandshakeReq parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static C2SHandshakeReq parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static C2SHandshakeReq parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static C2SHandshakeReq parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static C2SHandshakeReq parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static C2SHandshakeReq parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static C2SHandshakeReq parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static C2SHandshakeReq parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static C2SHandshakeReq parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static C2SHandshakeReq parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(C2SHandshakeReq prototype) {
      return DEFAULT_INSTANCE.createBuilder(prototype);
    }

        /**
     * <pre>
     ***************************************************  Client to Server ***************************************************
     * </pre>
     */
        public static final class Builder extends
        GeneratedMessageLite.Builder<
            C2SHandshakeReq, Builder> implements
          C2SHandshakeReqOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


            /**
     * <code>optional string token = 2;</code>
     */
      @Override
          public boolean hasToken() {
        return instance.hasToken();
      }
            /**
     * <code>optional string token = 2;</code>
     */
      @Override
          public String getToken() {
        return instance.getToken();
      }
            /**
     * <code>optional string token = 2;</code>
     */
      @Override
          public ByteString
          getTokenBytes() {
        return instance.getTokenBytes();
      }
            /**
     * <code>optional string token = 2;</code>
     */
      public Builder setToken(
          String value) {
        copyOnWrite();
        instance.setToken(value);
        return this;
      }
            /**
     * <code>optional string token = 2;</code>
     */
      public Builder clearToken() {
        copyOnWrite();
        instance.clearToken();
        return this;
      }
            /**
     * <code>optional string token = 2;</code>
     */
      public Builder setTokenBytes(
          ByteString value) {
        copyOnWrite();
        instance.setTokenBytes(value);
        return this;
      }

            /**
     * <code>optional fixed32 random = 3;</code>
     */
      @Override
          public boolean hasRandom() {
        return instance.hasRandom();
      }
            /**
     * <code>optional fixed32 random = 3;</code>
     */
      @Override
          public int getRandom() {
        return instance.getRandom();
      }
            /**
     * <code>optional fixed32 random = 3;</code>
     */
      public Builder setRandom(int value) {
        copyOnWrite();
        instance.setRandom(value);
        return this;
      }
            /**
     * <code>optional fixed32 random = 3;</code>
     */
      public Builder clearRandom() {
        copyOnWrite();
        instance.clearRandom();
        return this;
      }

            /**
     * <code>optional fixed64 timestamp = 4;</code>
     */
      @Override
          public boolean hasTimestamp() {
        return instance.hasTimestamp();
      }
            /**
     * <code>optional fixed64 timestamp = 4;</code>
     */
      @Override
          public long getTimestamp() {
        return instance.getTimestamp();
      }
            /**
     * <code>optional fixed64 timestamp = 4;</code>
     */
      public Builder setTimestamp(long value) {
        copyOnWrite();
        instance.setTimestamp(value);
        return this;
      }
            /**
     * <code>optional fixed64 timestamp = 4;</code>
     */
      public Builder clearTimestamp() {
        copyOnWrite();
        instance.clearTimestamp();
        return this;
      }

            /**
     * <code>optional string device_id = 5;</code>
     */
      @Override
          public boolean hasDeviceId() {
        return instance.hasDeviceId();
      }
            /**
     * <code>optional string device_id = 5;</code>
     */
      @Override
          public String getDeviceId() {
        return instance.getDeviceId();
      }
            /**
     * <code>optional string device_id = 5;</code>
     */
      @Override
          public ByteString
          getDeviceIdBytes() {
        return instance.getDeviceIdBytes();
      }
            /**
     * <code>optional string device_id = 5;</code>
     */
      public Builder setDeviceId(
          String value) {
        copyOnWrite();
        instance.setDeviceId(value);
        return this;
      }
            /**
     * <code>optional string device_id = 5;</code>
     */
      public Builder clearDeviceId() {
        copyOnWrite();
        instance.clearDeviceId();
        return this;
      }
            /**
     * <code>optional string device_id = 5;</code>
     */
      public Builder setDeviceIdBytes(
          ByteString value) {
        copyOnWrite();
        instance.setDeviceIdBytes(value);
        return this;
      }

            /**
     * <code>optional string device_token = 7;</code>
     */
      @Override
          public boolean hasDeviceToken() {
        return instance.hasDeviceToken();
      }
            /**
     * <code>optional string device_token = 7;</code>
     */
      @Override
          public String getDeviceToken() {
        return instance.getDeviceToken();
      }
            /**
     * <code>optional string device_token = 7;</code>
     */
      @Override
          public ByteString
          getDeviceTokenBytes() {
        return instance.getDeviceTokenBytes();
      }
            /**
     * <code>optional string device_token = 7;</code>
     */
      public Builder setDeviceToken(
          String value) {
        copyOnWrite();
        instance.setDeviceToken(value);
        return this;
      }
            /**
     * <code>optional string device_token = 7;</code>
     */
      public Builder clearDeviceToken() {
        copyOnWrite();
        instance.clearDeviceToken();
        return this;
      }
            /**
     * <code>optional string device_token = 7;</code>
     */
      public Builder setDeviceTokenBytes(
          ByteString value) {
        copyOnWrite();
        instance.setDeviceTokenBytes(value);
        return this;
      }

            /**
     * <code>optional string app_version = 8;</code>
     */
      @Override
          public boolean hasAppVersion() {
        return instance.hasAppVersion();
      }
            /**
     * <code>optional string app_version = 8;</code>
     */
      @Override
          public String getAppVersion() {
        return instance.getAppVersion();
      }
            /**
     * <code>optional string app_version = 8;</code>
     */
      @Override
          public ByteString
          getAppVersionBytes() {
        return instance.getAppVersionBytes();
      }
            /**
     * <code>optional string app_version = 8;</code>
     */
      public Builder setAppVersion(
          String value) {
        copyOnWrite();
        instance.setAppVersion(value);
        return this;
      }
            /**
     * <code>optional string app_version = 8;</code>
     */
      public Builder clearAppVersion() {
        copyOnWrite();
        instance.clearAppVersion();
        return this;
      }
            /**
     * <code>optional string app_version = 8;</code>
     */
      public Builder setAppVersionBytes(
          ByteString value) {
        copyOnWrite();
        instance.setAppVersionBytes(value);
        return this;
      }

            /**
     * <code>optional string lang = 9;</code>
     */
      @Override
          public boolean hasLang() {
        return instance.hasLang();
      }
            /**
     * <code>optional string lang = 9;</code>
     */
      @Override
          public String getLang() {
        return instance.getLang();
      }
            /**
     * <code>optional string lang = 9;</code>
     */
      @Override
          public ByteString
          getLangBytes() {
        return instance.getLangBytes();
      }
            /**
     * <code>optional string lang = 9;</code>
     */
      public Builder setLang(
          String value) {
        copyOnWrite();
        instance.setLang(value);
        return this;
      }
            /**
     * <code>optional string lang = 9;</code>
     */
      public Builder clearLang() {
        copyOnWrite();
        instance.clearLang();
        return this;
      }
            /**
     * <code>optional string lang = 9;</code>
     */
      public Builder setLangBytes(
          ByteString value) {
        copyOnWrite();
        instance.setLangBytes(value);
        return this;
      }

            /**
     * <code>optional string os = 10;</code>
     */
      @Override
          public boolean hasOs() {
        return instance.hasOs();
      }
            /**
     * <code>optional string os = 10;</code>
     */
      @Override
          public String getOs() {
        return instance.getOs();
      }
            /**
     * <code>optional string os = 10;</code>
     */
      @Override
          public ByteString
          getOsBytes() {
        return instance.getOsBytes();
      }
            /**
     * <code>optional string os = 10;</code>
     */
      public Builder setOs(
          String value) {
        copyOnWrite();
        instance.setOs(value);
        return this;
      }
            /**
     * <code>optional string os = 10;</code>
     */
      public Builder clearOs() {
        copyOnWrite();
        instance.clearOs();
        return this;
      }
            /**
     * <code>optional string os = 10;</code>
     */
      public Builder setOsBytes(
          ByteString value) {
        copyOnWrite();
        instance.setOsBytes(value);
        return this;
      }

            /**
     * <code>optional string locale = 11;</code>
     */
      @Override
          public boolean hasLocale() {
        return instance.hasLocale();
      }
            /**
     * <code>optional string locale = 11;</code>
     */
      @Override
          public String getLocale() {
        return instance.getLocale();
      }
            /**
     * <code>optional string locale = 11;</code>
     */
      @Override
          public ByteString
          getLocaleBytes() {
        return instance.getLocaleBytes();
      }
            /**
     * <code>optional string locale = 11;</code>
     */
      public Builder setLocale(
          String value) {
        copyOnWrite();
        instance.setLocale(value);
        return this;
      }
            /**
     * <code>optional string locale = 11;</code>
     */
      public Builder clearLocale() {
        copyOnWrite();
        instance.clearLocale();
        return this;
      }
            /**
     * <code>optional string locale = 11;</code>
     */
      public Builder setLocaleBytes(
          ByteString value) {
        copyOnWrite();
        instance.setLocaleBytes(value);
        return this;
      }

            /**
     * <code>optional sint32 tz = 12;</code>
     */
      @Override
          public boolean hasTz() {
        return instance.hasTz();
      }
            /**
     * <code>optional sint32 tz = 12;</code>
     */
      @Override
          public int getTz() {
        return instance.getTz();
      }
            /**
     * <code>optional sint32 tz = 12;</code>
     */
      public Builder setTz(int value) {
        copyOnWrite();
        instance.setTz(value);
        return this;
      }
            /**
     * <code>optional sint32 tz = 12;</code>
     */
      public Builder clearTz() {
        copyOnWrite();
        instance.clearTz();
        return this;
      }

            /**
     * <code>optional fixed64 version_code = 13;</code>
     */
      @Override
          public boolean hasVersionCode() {
        return instance.hasVersionCode();
      }
            /**
     * <code>optional fixed64 version_code = 13;</code>
     */
      @Override
          public long getVersionCode() {
        return instance.getVersionCode();
      }
            /**
     * <code>optional fixed64 version_code = 13;</code>
     */
      public Builder setVersionCode(long value) {
        copyOnWrite();
        instance.setVersionCode(value);
        return this;
      }
            /**
     * <code>optional fixed64 version_code = 13;</code>
     */
      public Builder clearVersionCode() {
        copyOnWrite();
        instance.clearVersionCode();
        return this;
      }

            /**
     * <code>optional bytes digest = 20;</code>
     */
      @Override
          public boolean hasDigest() {
        return instance.hasDigest();
      }
            /**
     * <code>optional bytes digest = 20;</code>
     */
      @Override
          public ByteString getDigest() {
        return instance.getDigest();
      }
            /**
     * <code>optional bytes digest = 20;</code>
     */
      public Builder setDigest(ByteString value) {
        copyOnWrite();
        instance.setDigest(value);
        return this;
      }
            /**
     * <code>optional bytes digest = 20;</code>
     */
      public Builder clearDigest() {  copyOnWrite();
        instance.clearDigest();
        return this;
      }
    }
        @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new C2SHandshakeReq();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
            "bitField0_",
            "token_",
            "random_",
            "timestamp_",
            "deviceId_",
            "deviceToken_",
            "appVersion_",
            "lang_",
            "os_",
            "locale_",
            "tz_",
            "versionCode_",
            "digest_",
          };
          String info =
              "\u0001\f\u0000\u0001\u0002\u0014\f\u0000\u0000\u0000\u0002\u1008\u0000\u0003\u1006\u0001" +
              "\u0004\u1005\u0002\u0005\u1008\u0003\u0007\u1008\u0004\b\u1008\u0005\t\u1008\u0006\n" +
              "\u1008\u0007\u000b\u1008\b\f\u100f\t\r\u1005\n\u0014\u100a\u000b";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<C2SHandshakeReq> parser = PARSER;
          if (parser == null) {
            synchronized (C2SHandshakeReq.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<C2SHandshakeReq>(DEFAULT_INSTANCE);
                PARSER = parser;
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


    private static final C2SHandshakeReq DEFAULT_INSTANCE;
    static {
      // New instances are implicitly initialized to their default values, so we don't need to do
      // anything.
      C2SHandshakeReq defaultInstance = new C2SHandshakeReq();

      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(C2SHandshakeReq.class, defaultInstance);
    }

    public static C2SHandshakeReq getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<C2SHandshakeReq> PARSER;

    public static Parser<C2SHandshakeReq> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface C2SHandshakeReqOrBuilder extends
      MessageLiteOrBuilder {

    /**
     * <code>optional string token = 2;</code>
     */
    boolean hasToken();
        /**
     * <code>optional string token = 2;</code>
     */
    String getToken();
        /**
     * <code>optional string token = 2;</code>
     */
    ByteString
        getTokenBytes();

    /**
     * <code>optional fixed32 random = 3;</code>
     */
    boolean hasRandom();
        /**
     * <code>optional fixed32 random = 3;</code>
     */
    int getRandom();

    /**
     * <code>optional fixed64 timestamp = 4;</code>
     */
    boolean hasTimestamp();
        /**
     * <code>optional fixed64 timestamp = 4;</code>
     */
    long getTimestamp();

    /**
     * <code>optional string device_id = 5;</code>
     */
    boolean hasDeviceId();
        /**
     * <code>optional string device_id = 5;</code>
     */
    String getDeviceId();
        /**
     * <code>optional string device_id = 5;</code>
     */
    ByteString
        getDeviceIdBytes();

    /**
     * <code>optional string device_token = 7;</code>
     */
    boolean hasDeviceToken();
        /**
     * <code>optional string device_token = 7;</code>
     */
    String getDeviceToken();
        /**
     * <code>optional string device_token = 7;</code>
     */
    ByteString
        getDeviceTokenBytes();

    /**
     * <code>optional string app_version = 8;</code>
     */
    boolean hasAppVersion();
        /**
     * <code>optional string app_version = 8;</code>
     */
    String getAppVersion();
        /**
     * <code>optional string app_version = 8;</code>
     */
    ByteString
        getAppVersionBytes();

    /**
     * <code>optional string lang = 9;</code>
     */
    boolean hasLang();
        /**
     * <code>optional string lang = 9;</code>
     */
    String getLang();
        /**
     * <code>optional string lang = 9;</code>
     */
    ByteString
        getLangBytes();

    /**
     * <code>optional string os = 10;</code>
     */
    boolean hasOs();
        /**
     * <code>optional string os = 10;</code>
     */
    String getOs();
        /**
     * <code>optional string os = 10;</code>
     */
    ByteString
        getOsBytes();

    /**
     * <code>optional string locale = 11;</code>
     */
    boolean hasLocale();
        /**
     * <code>optional string locale = 11;</code>
     */
    String getLocale();
        /**
     * <code>optional string locale = 11;</code>
     */
    ByteString
        getLocaleBytes();

    /**
     * <code>optional sint32 tz = 12;</code>
     */
    boolean hasTz();
        /**
     * <code>optional sint32 tz = 12;</code>
     */
    int getTz();

    /**
     * <code>optional fixed64 version_code = 13;</code>
     */
    boolean hasVersionCode();
        /**
     * <code>optional fixed64 version_code = 13;</code>
     */
    long getVersionCode();

    /**
     * <code>optional bytes digest = 20;</code>
     */
    boolean hasDigest();
        /**
     * <code>optional bytes digest = 20;</code>
     */
    ByteString getDigest();
  }

  public  static final class S2CHandshakeRsp extends
      GeneratedMessageLite<
          S2CHandshakeRsp, S2CHandshakeRsp.Builder> implements
          S2CHandshakeRspOrBuilder {
    private S2CHandshakeRsp() {
      digest_ = ByteString.EMPTY;
    }
    private int bitField0_;
    public static final int RSP_HEAD_FIELD_NUMBER = 1;
    private PbCommonIxdevik.RspHead rspHead_;
        /**
     * <code>optional RspHead rsp_head = 1;</code>
     */
    public boolean hasRspHead() {
      return ((bitField0_ & 0x00000001) != 0);
    }
        /**
     * <code>optional RspHead rsp_head = 1;</code>
     */
    public PbCommonIxdevik.RspHead getRspHead() {
      return rspHead_ == null ? PbCommonIxdevik.RspHead.getDefaultInstance() : rspHead_;
    }
        /**
     * <code>optional RspHead rsp_head = 1;</code>
     */
    private void setRspHead(PbCommonIxdevik.RspHead value) {
      value.getClass();
  rspHead_ = value;
      bitField0_ |= 0x00000001;
    }
        /**
     * <code>optional RspHead rsp_head = 1;</code>
     */
    private void mergeRspHead(PbCommonIxdevik.RspHead value) {
      value.getClass();
  if (rspHead_ != null &&
          rspHead_ != PbCommonIxdevik.RspHead.getDefaultInstance()) {
        rspHead_ =
          PbCommonIxdevik.RspHead.newBuilder(rspHead_).mergeFrom(value).buildPartial();
      } else {
        rspHead_ = value;
      }
      bitField0_ |= 0x00000001;
    }
        /**
     * <code>optional RspHead rsp_head = 1;</code>
     */
    private void clearRspHead() {  rspHead_ = null;
      bitField0_ = (bitField0_ & ~0x00000001);
    }

    public static final int RANDOM_FIELD_NUMBER = 3;
    private int random_;
        /**
     * <code>optional fixed32 random = 3;</code>
     */
    public boolean hasRandom() {
      return ((bitField0_ & 0x00000002) != 0);
    }
        /**
     * <code>optional fixed32 random = 3;</code>
     */
    public int getRandom() {
      return random_;
    }
        /**
     * <code>optional fixed32 random = 3;</code>
     */
    private void setRandom(int value) {
      bitField0_ |= 0x00000002;
      random_ = value;
    }
        /**
     * <code>optional fixed32 random = 3;</code>
     */
    private void clearRandom() {
      bitField0_ &= ~0x00000002;
      random_ = 0;
    }

    public static final int TIMESTAMP_FIELD_NUMBER = 4;
    private long timestamp_;
        /**
     * <code>optional fixed64 timestamp = 4;</code>
     */
    public boolean hasTimestamp() {
      return ((bitField0_ & 0x00000004) != 0);
    }
        /**
     * <code>optional fixed64 timestamp = 4;</code>
     */
    public long getTimestamp() {
      return timestamp_;
    }
        /**
     * <code>optional fixed64 timestamp = 4;</code>
     */
    private void setTimestamp(long value) {
      bitField0_ |= 0x00000004;
      timestamp_ = value;
    }
        /**
     * <code>optional fixed64 timestamp = 4;</code>
     */
    private void clearTimestamp() {
      bitField0_ &= ~0x00000004;
      timestamp_ = 0L;
    }

    public static final int DIGEST_FIELD_NUMBER = 20;
    private ByteString digest_;
        /**
     * <code>optional bytes digest = 20;</code>
     */
    public boolean hasDigest() {
      return ((bitField0_ & 0x00000008) != 0);
    }
        /**
     * <code>optional bytes digest = 20;</code>
     */
    public ByteString getDigest() {
      return digest_;
    }
        /**
     * <code>optional bytes digest = 20;</code>
     */
    private void setDigest(ByteString value) {
      value.getClass();
  bitField0_ |= 0x00000008;
      digest_ = value;
    }
        /**
     * <code>optional bytes digest = 20;</code>
     */
    private void clearDigest() {
      bitField0_ &= ~0x00000008;
      digest_ = getDefaultInstance().getDigest();
    }

    public static S2CHandshakeRsp parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static S2CHandshakeRsp parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static S2CHandshakeRsp parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static S2CHandshakeRsp parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static S2CHandshakeRsp parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static S2CHandshakeRsp parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static S2CHandshakeRsp parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static S2CHandshakeRsp parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static S2CHandshakeRsp parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static S2CHandshakeRsp parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static S2CHandshakeRsp parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static S2CHandshakeRsp parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(S2CHandshakeRsp prototype) {
      return DEFAULT_INSTANCE.createBuilder(prototype);
    }

        public static final class Builder extends
        GeneratedMessageLite.Builder<
            S2CHandshakeRsp, Builder> implements
          S2CHandshakeRspOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


            /**
     * <code>optional RspHead rsp_head = 1;</code>
     */
      @Override
          public boolean hasRspHead() {
        return instance.hasRspHead();
      }
            /**
     * <code>optional RspHead rsp_head = 1;</code>
     */
      @Override
          public PbCommonIxdevik.RspHead getRspHead() {
        return instance.getRspHead();
      }
            /**
     * <code>optional RspHead rsp_head = 1;</code>
     */
      public Builder setRspHead(PbCommonIxdevik.RspHead value) {
        copyOnWrite();
        instance.setRspHead(value);
        return this;
        }
            /**
     * <code>optional RspHead rsp_head = 1;</code>
     */
      public Builder setRspHead(
          PbCommonIxdevik.RspHead.Builder builderForValue) {
        copyOnWrite();
        instance.setRspHead(builderForValue.build());
        return this;
      }
            /**
     * <code>optional RspHead rsp_head = 1;</code>
     */
      public Builder mergeRspHead(PbCommonIxdevik.RspHead value) {
        copyOnWrite();
        instance.mergeRspHead(value);
        return this;
      }
            /**
     * <code>optional RspHead rsp_head = 1;</code>
     */
      public Builder clearRspHead() {  copyOnWrite();
        instance.clearRspHead();
        return this;
      }

            /**
     * <code>optional fixed32 random = 3;</code>
     */
      @Override
          public boolean hasRandom() {
        return instance.hasRandom();
      }
            /**
     * <code>optional fixed32 random = 3;</code>
     */
      @Override
          public int getRandom() {
        return instance.getRandom();
      }
            /**
     * <code>optional fixed32 random = 3;</code>
     */
      public Builder setRandom(int value) {
        copyOnWrite();
        instance.setRandom(value);
        return this;
      }
            /**
     * <code>optional fixed32 random = 3;</code>
     */
      public Builder clearRandom() {
        copyOnWrite();
        instance.clearRandom();
        return this;
      }

            /**
     * <code>optional fixed64 timestamp = 4;</code>
     */
      @Override
          public boolean hasTimestamp() {
        return instance.hasTimestamp();
      }
            /**
     * <code>optional fixed64 timestamp = 4;</code>
     */
      @Override
          public long getTimestamp() {
        return instance.getTimestamp();
      }
            /**
     * <code>optional fixed64 timestamp = 4;</code>
     */
      public Builder setTimestamp(long value) {
        copyOnWrite();
        instance.setTimestamp(value);
        return this;
      }
            /**
     * <code>optional fixed64 timestamp = 4;</code>
     */
      public Builder clearTimestamp() {
        copyOnWrite();
        instance.clearTimestamp();
        return this;
      }

            /**
     * <code>optional bytes digest = 20;</code>
     */
      @Override
          public boolean hasDigest() {
        return instance.hasDigest();
      }
            /**
     * <code>optional bytes digest = 20;</code>
     */
      @Override
          public ByteString getDigest() {
        return instance.getDigest();
      }
            /**
     * <code>optional bytes digest = 20;</code>
     */
      public Builder setDigest(ByteString value) {
        copyOnWrite();
        instance.setDigest(value);
        return this;
      }
            /**
     * <code>optional bytes digest = 20;</code>
     */
      public Builder clearDigest() {  copyOnWrite();
        instance.clearDigest();
        return this;
      }
    }
        @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new S2CHandshakeRsp();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
            "bitField0_",
            "rspHead_",
            "random_",
            "timestamp_",
            "digest_",
          };
          String info =
              "\u0001\u0004\u0000\u0001\u0001\u0014\u0004\u0000\u0000\u0000\u0001\u1009\u0000\u0003" +
              "\u1006\u0001\u0004\u1005\u0002\u0014\u100a\u0003";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<S2CHandshakeRsp> parser = PARSER;
          if (parser == null) {
            synchronized (S2CHandshakeRsp.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<S2CHandshakeRsp>(DEFAULT_INSTANCE);
                PARSER = parser;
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


    private static final S2CHandshakeRsp DEFAULT_INSTANCE;
    static {
      // New instances are implicitly initialized to their default values, so we don't need to do
      // anything.
      S2CHandshakeRsp defaultInstance = new S2CHandshakeRsp();

      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(S2CHandshakeRsp.class, defaultInstance);
    }

    public static S2CHandshakeRsp getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<S2CHandshakeRsp> PARSER;

    public static Parser<S2CHandshakeRsp> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface S2CHandshakeRspOrBuilder extends
      MessageLiteOrBuilder {

    /**
     * <code>optional RspHead rsp_head = 1;</code>
     */
    boolean hasRspHead();
        /**
     * <code>optional RspHead rsp_head = 1;</code>
     */
    PbCommonIxdevik.RspHead getRspHead();

    /**
     * <code>optional fixed32 random = 3;</code>
     */
    boolean hasRandom();
        /**
     * <code>optional fixed32 random = 3;</code>
     */
    int getRandom();

    /**
     * <code>optional fixed64 timestamp = 4;</code>
     */
    boolean hasTimestamp();
        /**
     * <code>optional fixed64 timestamp = 4;</code>
     */
    long getTimestamp();

    /**
     * <code>optional bytes digest = 20;</code>
     */
    boolean hasDigest();
        /**
     * <code>optional bytes digest = 20;</code>
     */
    ByteString getDigest();
  }

  public  static final class CryptoInfo extends
      GeneratedMessageLite<
          CryptoInfo, CryptoInfo.Builder> implements
          CryptoInfoOrBuilder {
    private CryptoInfo() {
      key_ = "";
    }
    private int bitField0_;
    public static final int KEY_FIELD_NUMBER = 1;
    private String key_;
        /**
     * <code>optional string key = 1;</code>
     */
    public boolean hasKey() {
      return ((bitField0_ & 0x00000001) != 0);
    }
        /**
     * <code>optional string key = 1;</code>
     */
    public String getKey() {
      return key_;
    }
        /**
     * <code>optional string key = 1;</code>
     */
    public ByteString
        getKeyBytes() {
      return ByteString.copyFromUtf8(key_);
    }
        /**
     * <code>optional string key = 1;</code>
     */
    private void setKey(
        String value) {
      value.getClass();
  bitField0_ |= 0x00000001;
      key_ = value;
    }
        /**
     * <code>optional string key = 1;</code>
     */
    private void clearKey() {
      bitField0_ &= ~0x00000001;
      key_ = getDefaultInstance().getKey();
    }
        /**
     * <code>optional string key = 1;</code>
     */
    private void setKeyBytes(
        ByteString value) {
      key_ = value.toStringUtf8();
      bitField0_ |= 0x00000001;
    }

    public static final int UID_FIELD_NUMBER = 2;
    private long uid_;
        /**
     * <code>optional uint64 uid = 2;</code>
     */
    public boolean hasUid() {
      return ((bitField0_ & 0x00000002) != 0);
    }
        /**
     * <code>optional uint64 uid = 2;</code>
     */
    public long getUid() {
      return uid_;
    }
        /**
     * <code>optional uint64 uid = 2;</code>
     */
    private void setUid(long value) {
      bitField0_ |= 0x00000002;
      uid_ = value;
    }
        /**
     * <code>optional uint64 uid = 2;</code>
     */
    private void clearUid() {
      bitField0_ &= ~0x00000002;
      uid_ = 0L;
    }

    public static final int RANDOM_FIELD_NUMBER = 3;
    private long random_;
        /**
     * <code>optional uint64 random = 3;</code>
     */
    public boolean hasRandom() {
      return ((bitField0_ & 0x00000004) != 0);
    }
        /**
     * <code>optional uint64 random = 3;</code>
     */
    public long getRandom() {
      return random_;
    }
        /**
     * <code>optional uint64 random = 3;</code>
     */
    private void setRandom(long value) {
      bitField0_ |= 0x00000004;
      random_ = value;
    }
        /**
     * <code>optional uint64 random = 3;</code>
     */
    private void clearRandom() {
      bitField0_ &= ~0x00000004;
      random_ = 0L;
    }

    public static final int TIMESTAMP_FIELD_NUMBER = 4;
    private long timestamp_;
        /**
     * <code>optional uint64 timestamp = 4;</code>
     */
    public boolean hasTimestamp() {
      return ((bitField0_ & 0x00000008) != 0);
    }
        /**
     * <code>optional uint64 timestamp = 4;</code>
     */
    public long getTimestamp() {
      return timestamp_;
    }
        /**
     * <code>optional uint64 timestamp = 4;</code>
     */
    private void setTimestamp(long value) {
      bitField0_ |= 0x00000008;
      timestamp_ = value;
    }
        /**
     * <code>optional uint64 timestamp = 4;</code>
     */
    private void clearTimestamp() {
      bitField0_ &= ~0x00000008;
      timestamp_ = 0L;
    }

    public static final int EXPIRATION_FIELD_NUMBER = 5;
    private long expiration_;
        /**
     * <code>optional uint64 expiration = 5;</code>
     */
    public boolean hasExpiration() {
      return ((bitField0_ & 0x00000010) != 0);
    }
        /**
     * <code>optional uint64 expiration = 5;</code>
     */
    public long getExpiration() {
      return expiration_;
    }
        /**
     * <code>optional uint64 expiration = 5;</code>
     */
    private void setExpiration(long value) {
      bitField0_ |= 0x00000010;
      expiration_ = value;
    }
        /**
     * <code>optional uint64 expiration = 5;</code>
     */
    private void clearExpiration() {
      bitField0_ &= ~0x00000010;
      expiration_ = 0L;
    }

    public static CryptoInfo parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static CryptoInfo parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static CryptoInfo parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static CryptoInfo parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static CryptoInfo parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static CryptoInfo parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static CryptoInfo parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static CryptoInfo parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static CryptoInfo parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static CryptoInfo parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static CryptoInfo parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static CryptoInfo parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(CryptoInfo prototype) {
      return DEFAULT_INSTANCE.createBuilder(prototype);
    }

        public static final class Builder extends
        GeneratedMessageLite.Builder<
            CryptoInfo, Builder> implements
          CryptoInfoOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


            /**
     * <code>optional string key = 1;</code>
     */
      @Override
          public boolean hasKey() {
        return instance.hasKey();
      }
            /**
     * <code>optional string key = 1;</code>
     */
      @Override
          public String getKey() {
        return instance.getKey();
      }
            /**
     * <code>optional string key = 1;</code>
     */
      @Override
          public ByteString
          getKeyBytes() {
        return instance.getKeyBytes();
      }
            /**
     * <code>optional string key = 1;</code>
     */
      public Builder setKey(
          String value) {
        copyOnWrite();
        instance.setKey(value);
        return this;
      }
            /**
     * <code>optional string key = 1;</code>
     */
      public Builder clearKey() {
        copyOnWrite();
        instance.clearKey();
        return this;
      }
            /**
     * <code>optional string key = 1;</code>
     */
      public Builder setKeyBytes(
          ByteString value) {
        copyOnWrite();
        instance.setKeyBytes(value);
        return this;
      }

            /**
     * <code>optional uint64 uid = 2;</code>
     */
      @Override
          public boolean hasUid() {
        return instance.hasUid();
      }
            /**
     * <code>optional uint64 uid = 2;</code>
     */
      @Override
          public long getUid() {
        return instance.getUid();
      }
            /**
     * <code>optional uint64 uid = 2;</code>
     */
      public Builder setUid(long value) {
        copyOnWrite();
        instance.setUid(value);
        return this;
      }
            /**
     * <code>optional uint64 uid = 2;</code>
     */
      public Builder clearUid() {
        copyOnWrite();
        instance.clearUid();
        return this;
      }

            /**
     * <code>optional uint64 random = 3;</code>
     */
      @Override
          public boolean hasRandom() {
        return instance.hasRandom();
      }
            /**
     * <code>optional uint64 random = 3;</code>
     */
      @Override
          public long getRandom() {
        return instance.getRandom();
      }
            /**
     * <code>optional uint64 random = 3;</code>
     */
      public Builder setRandom(long value) {
        copyOnWrite();
        instance.setRandom(value);
        return this;
      }
            /**
     * <code>optional uint64 random = 3;</code>
     */
      public Builder clearRandom() {
        copyOnWrite();
        instance.clearRandom();
        return this;
      }

            /**
     * <code>optional uint64 timestamp = 4;</code>
     */
      @Override
          public boolean hasTimestamp() {
        return instance.hasTimestamp();
      }
            /**
     * <code>optional uint64 timestamp = 4;</code>
     */
      @Override
          public long getTimestamp() {
        return instance.getTimestamp();
      }
            /**
     * <code>optional uint64 timestamp = 4;</code>
     */
      public Builder setTimestamp(long value) {
        copyOnWrite();
        instance.setTimestamp(value);
        return this;
      }
            /**
     * <code>optional uint64 timestamp = 4;</code>
     */
      public Builder clearTimestamp() {
        copyOnWrite();
        instance.clearTimestamp();
        return this;
      }

            /**
     * <code>optional uint64 expiration = 5;</code>
     */
      @Override
          public boolean hasExpiration() {
        return instance.hasExpiration();
      }
            /**
     * <code>optional uint64 expiration = 5;</code>
     */
      @Override
          public long getExpiration() {
        return instance.getExpiration();
      }
            /**
     * <code>optional uint64 expiration = 5;</code>
     */
      public Builder setExpiration(long value) {
        copyOnWrite();
        instance.setExpiration(value);
        return this;
      }
            /**
     * <code>optional uint64 expiration = 5;</code>
     */
      public Builder clearExpiration() {
        copyOnWrite();
        instance.clearExpiration();
        return this;
      }
    }
        @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new CryptoInfo();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
            "bitField0_",
            "key_",
            "uid_",
            "random_",
            "timestamp_",
            "expiration_",
          };
          String info =
              "\u0001\u0005\u0000\u0001\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u1008\u0000\u0002" +
              "\u1003\u0001\u0003\u1003\u0002\u0004\u1003\u0003\u0005\u1003\u0004";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<CryptoInfo> parser = PARSER;
          if (parser == null) {
            synchronized (CryptoInfo.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<CryptoInfo>(DEFAULT_INSTANCE);
                PARSER = parser;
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


    private static final CryptoInfo DEFAULT_INSTANCE;
    static {
      // New instances are implicitly initialized to their default values, so we don't need to do
      // anything.
      CryptoInfo defaultInstance = new CryptoInfo();

      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(CryptoInfo.class, defaultInstance);
    }

    public static CryptoInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<CryptoInfo> PARSER;

    public static Parser<CryptoInfo> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface CryptoInfoOrBuilder extends
      MessageLiteOrBuilder {

    /**
     * <code>optional string key = 1;</code>
     */
    boolean hasKey();
        /**
     * <code>optional string key = 1;</code>
     */
    String getKey();
        /**
     * <code>optional string key = 1;</code>
     */
    ByteString
        getKeyBytes();

    /**
     * <code>optional uint64 uid = 2;</code>
     */
    boolean hasUid();
        /**
     * <code>optional uint64 uid = 2;</code>
     */
    long getUid();

    /**
     * <code>optional uint64 random = 3;</code>
     */
    boolean hasRandom();
        /**
     * <code>optional uint64 random = 3;</code>
     */
    long getRandom();

    /**
     * <code>optional uint64 timestamp = 4;</code>
     */
    boolean hasTimestamp();
        /**
     * <code>optional uint64 timestamp = 4;</code>
     */
    long getTimestamp();

    /**
     * <code>optional uint64 expiration = 5;</code>
     */
    boolean hasExpiration();
        /**
     * <code>optional uint64 expiration = 5;</code>
     */
    long getExpiration();
  }

  public  static final class C2SOnlineStatusReport extends
      GeneratedMessageLite<
          C2SOnlineStatusReport, C2SOnlineStatusReport.Builder> implements
          C2SOnlineStatusReportOrBuilder {
    private C2SOnlineStatusReport() {
    }
    private int bitField0_;
    public static final int STATUS_FIELD_NUMBER = 1;
    private int status_;
        /**
     * <code>optional OnlineStatus status = 1;</code>
     */
    public boolean hasStatus() {
      return ((bitField0_ & 0x00000001) != 0);
    }
        /**
     * <code>optional OnlineStatus status = 1;</code>
     */
    public OnlineStatus getStatus() {
      OnlineStatus result = OnlineStatus.forNumber(status_);
      return result == null ? OnlineStatus.kNotOnline : result;
    }
        /**
     * <code>optional OnlineStatus status = 1;</code>
     */
    private void setStatus(OnlineStatus value) {
      status_ = value.getNumber();
      bitField0_ |= 0x00000001;
    }
        /**
     * <code>optional OnlineStatus status = 1;</code>
     */
    private void clearStatus() {
      bitField0_ &= ~0x00000001;
      status_ = 0;
    }

    public static final int BADGE_NUMBER_FIELD_NUMBER = 2;
    private int badgeNumber_;
        /**
     * <code>optional uint32 badge_number = 2;</code>
     */
    public boolean hasBadgeNumber() {
      return ((bitField0_ & 0x00000002) != 0);
    }
        /**
     * <code>optional uint32 badge_number = 2;</code>
     */
    public int getBadgeNumber() {
      return badgeNumber_;
    }
        /**
     * <code>optional uint32 badge_number = 2;</code>
     */
    private void setBadgeNumber(int value) {
      bitField0_ |= 0x00000002;
      badgeNumber_ = value;
    }
        /**
     * <code>optional uint32 badge_number = 2;</code>
     */
    private void clearBadgeNumber() {
      bitField0_ &= ~0x00000002;
      badgeNumber_ = 0;
    }

    public static C2SOnlineStatusReport parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static C2SOnlineStatusReport parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static C2SOnlineStatusReport parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static C2SOnlineStatusReport parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static C2SOnlineStatusReport parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static C2SOnlineStatusReport parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static C2SOnlineStatusReport parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static C2SOnlineStatusReport parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static C2SOnlineStatusReport parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static C2SOnlineStatusReport parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static C2SOnlineStatusReport parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static C2SOnlineStatusReport parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(C2SOnlineStatusReport prototype) {
      return DEFAULT_INSTANCE.createBuilder(prototype);
    }

        public static final class Builder extends
        GeneratedMessageLite.Builder<
            C2SOnlineStatusReport, Builder> implements
          C2SOnlineStatusReportOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


            /**
     * <code>optional OnlineStatus status = 1;</code>
     */
      @Override
          public boolean hasStatus() {
        return instance.hasStatus();
      }
            /**
     * <code>optional OnlineStatus status = 1;</code>
     */
      @Override
          public OnlineStatus getStatus() {
        return instance.getStatus();
      }
            /**
     * <code>optional OnlineStatus status = 1;</code>
     */
      public Builder setStatus(OnlineStatus value) {
        copyOnWrite();
        instance.setStatus(value);
        return this;
      }
            /**
     * <code>optional OnlineStatus status = 1;</code>
     */
      public Builder clearStatus() {
        copyOnWrite();
        instance.clearStatus();
        return this;
      }

            /**
     * <code>optional uint32 badge_number = 2;</code>
     */
      @Override
          public boolean hasBadgeNumber() {
        return instance.hasBadgeNumber();
      }
            /**
     * <code>optional uint32 badge_number = 2;</code>
     */
      @Override
          public int getBadgeNumber() {
        return instance.getBadgeNumber();
      }
            /**
     * <code>optional uint32 badge_number = 2;</code>
     */
      public Builder setBadgeNumber(int value) {
        copyOnWrite();
        instance.setBadgeNumber(value);
        return this;
      }
            /**
     * <code>optional uint32 badge_number = 2;</code>
     */
      public Builder clearBadgeNumber() {
        copyOnWrite();
        instance.clearBadgeNumber();
        return this;
      }
    }
        @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new C2SOnlineStatusReport();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
            "bitField0_",
            "status_",
            OnlineStatus.internalGetVerifier(),
            "badgeNumber_",
          };
          String info =
              "\u0001\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u100c\u0000\u0002" +
              "\u100b\u0001";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<C2SOnlineStatusReport> parser = PARSER;
          if (parser == null) {
            synchronized (C2SOnlineStatusReport.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<C2SOnlineStatusReport>(DEFAULT_INSTANCE);
                PARSER = parser;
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


    private static final C2SOnlineStatusReport DEFAULT_INSTANCE;
    static {
      // New instances are implicitly initialized to their default values, so we don't need to do
      // anything.
      C2SOnlineStatusReport defaultInstance = new C2SOnlineStatusReport();

      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(C2SOnlineStatusReport.class, defaultInstance);
    }

    public static C2SOnlineStatusReport getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<C2SOnlineStatusReport> PARSER;

    public static Parser<C2SOnlineStatusReport> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface C2SOnlineStatusReportOrBuilder extends
      MessageLiteOrBuilder {

    /**
     * <code>optional OnlineStatus status = 1;</code>
     */
    boolean hasStatus();
        /**
     * <code>optional OnlineStatus status = 1;</code>
     */
    OnlineStatus getStatus();

    /**
     * <code>optional uint32 badge_number = 2;</code>
     */
    boolean hasBadgeNumber();
        /**
     * <code>optional uint32 badge_number = 2;</code>
     */
    int getBadgeNumber();
  }

  public  static final class C2SUpdateHandshakeInfoReq extends
      GeneratedMessageLite<
          C2SUpdateHandshakeInfoReq, C2SUpdateHandshakeInfoReq.Builder> implements
          C2SUpdateHandshakeInfoReqOrBuilder {
    private C2SUpdateHandshakeInfoReq() {
      deviceToken_ = "";
      lang_ = "";
      locale_ = "";
    }
    private int bitField0_;
    public static final int DEVICE_TOKEN_FIELD_NUMBER = 1;
    private String deviceToken_;
        /**
     * <code>optional string device_token = 1;</code>
     */
    public boolean hasDeviceToken() {
      return ((bitField0_ & 0x00000001) != 0);
    }
        /**
     * <code>optional string device_token = 1;</code>
     */
    public String getDeviceToken() {
      return deviceToken_;
    }
        /**
     * <code>optional string device_token = 1;</code>
     */
    public ByteString
        getDeviceTokenBytes() {
      return ByteString.copyFromUtf8(deviceToken_);
    }
        /**
     * <code>optional string device_token = 1;</code>
     */
    private void setDeviceToken(
        String value) {
      value.getClass();
  bitField0_ |= 0x00000001;
      deviceToken_ = value;
    }
        /**
     * <code>optional string device_token = 1;</code>
     */
    private void clearDeviceToken() {
      bitField0_ &= ~0x00000001;
      deviceToken_ = getDefaultInstance().getDeviceToken();
    }
        /**
     * <code>optional string device_token = 1;</code>
     */
    private void setDeviceTokenBytes(
        ByteString value) {
      deviceToken_ = value.toStringUtf8();
      bitField0_ |= 0x00000001;
    }

    public static final int LANG_FIELD_NUMBER = 2;
    private String lang_;
        /**
     * <code>optional string lang = 2;</code>
     */
    public boolean hasLang() {
      return ((bitField0_ & 0x00000002) != 0);
    }
        /**
     * <code>optional string lang = 2;</code>
     */
    public String getLang() {
      return lang_;
    }
        /**
     * <code>optional string lang = 2;</code>
     */
    public ByteString
        getLangBytes() {
      return ByteString.copyFromUtf8(lang_);
    }
        /**
     * <code>optional string lang = 2;</code>
     */
    private void setLang(
        String value) {
      value.getClass();
  bitField0_ |= 0x00000002;
      lang_ = value;
    }
        /**
     * <code>optional string lang = 2;</code>
     */
    private void clearLang() {
      bitField0_ &= ~0x00000002;
      lang_ = getDefaultInstance().getLang();
    }
        /**
     * <code>optional string lang = 2;</code>
     */
    private void setLangBytes(
        ByteString value) {
      lang_ = value.toStringUtf8();
      bitField0_ |= 0x00000002;
    }

    public static final int LOCALE_FIELD_NUMBER = 3;
    private String locale_;
        /**
     * <code>optional string locale = 3;</code>
     */
    public boolean hasLocale() {
      return ((bitField0_ & 0x00000004) != 0);
    }
        /**
     * <code>optional string locale = 3;</code>
     */
    public String getLocale() {
      return locale_;
    }
        /**
     * <code>optional string locale = 3;</code>
     */
    public ByteString
        getLocaleBytes() {
      return ByteString.copyFromUtf8(locale_);
    }
        /**
     * <code>optional string locale = 3;</code>
     */
    private void setLocale(
        String value) {
      value.getClass();
  bitField0_ |= 0x00000004;
      locale_ = value;
    }
        /**
     * <code>optional string locale = 3;</code>
     */
    private void clearLocale() {
      bitField0_ &= ~0x00000004;
      locale_ = getDefaultInstance().getLocale();
    }
        /**
     * <code>optional string locale = 3;</code>
     */
    private void setLocaleBytes(
        ByteString value) {
      locale_ = value.toStringUtf8();
      bitField0_ |= 0x00000004;
    }

    public static final int TZ_FIELD_NUMBER = 4;
    private int tz_;
        /**
     * <code>optional sint32 tz = 4;</code>
     */
    public boolean hasTz() {
      return ((bitField0_ & 0x00000008) != 0);
    }
        /**
     * <code>optional sint32 tz = 4;</code>
     */
    public int getTz() {
      return tz_;
    }
        /**
     * <code>optional sint32 tz = 4;</code>
     */
    private void setTz(int value) {
      bitField0_ |= 0x00000008;
      tz_ = value;
    }
        /**
     * <code>optional sint32 tz = 4;</code>
     */
    private void clearTz() {
      bitField0_ &= ~0x00000008;
      tz_ = 0;
    }

    public static C2SUpdateHandshakeInfoReq parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static C2SUpdateHandshakeInfoReq parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static C2SUpdateHandshakeInfoReq parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static C2SUpdateHandshakeInfoReq parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static C2SUpdateHandshakeInfoReq parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static C2SUpdateHandshakeInfoReq parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static C2SUpdateHandshakeInfoReq parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static C2SUpdateHandshakeInfoReq parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static C2SUpdateHandshakeInfoReq parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static C2SUpdateHandshakeInfoReq parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static C2SUpdateHandshakeInfoReq parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static C2SUpdateHandshakeInfoReq parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(C2SUpdateHandshakeInfoReq prototype) {
      return DEFAULT_INSTANCE.createBuilder(prototype);
    }

        public static final class Builder extends
        GeneratedMessageLite.Builder<
            C2SUpdateHandshakeInfoReq, Builder> implements
          C2SUpdateHandshakeInfoReqOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


            /**
     * <code>optional string device_token = 1;</code>
     */
      @Override
          public boolean hasDeviceToken() {
        return instance.hasDeviceToken();
      }
            /**
     * <code>optional string device_token = 1;</code>
     */
      @Override
          public String getDeviceToken() {
        return instance.getDeviceToken();
      }
            /**
     * <code>optional string device_token = 1;</code>
     */
      @Override
          public ByteString
          getDeviceTokenBytes() {
        return instance.getDeviceTokenBytes();
      }
            /**
     * <code>optional string device_token = 1;</code>
     */
      public Builder setDeviceToken(
          String value) {
        copyOnWrite();
        instance.setDeviceToken(value);
        return this;
      }
            /**
     * <code>optional string device_token = 1;</code>
     */
      public Builder clearDeviceToken() {
        copyOnWrite();
        instance.clearDeviceToken();
        return this;
      }
            /**
     * <code>optional string device_token = 1;</code>
     */
      public Builder setDeviceTokenBytes(
          ByteString value) {
        copyOnWrite();
        instance.setDeviceTokenBytes(value);
        return this;
      }

            /**
     * <code>optional string lang = 2;</code>
     */
      @Override
          public boolean hasLang() {
        return instance.hasLang();
      }
            /**
     * <code>optional string lang = 2;</code>
     */
      @Override
          public String getLang() {
        return instance.getLang();
      }
            /**
     * <code>optional string lang = 2;</code>
     */
      @Override
          public ByteString
          getLangBytes() {
        return instance.getLangBytes();
      }
            /**
     * <code>optional string lang = 2;</code>
     */
      public Builder setLang(
          String value) {
        copyOnWrite();
        instance.setLang(value);
        return this;
      }
            /**
     * <code>optional string lang = 2;</code>
     */
      public Builder clearLang() {
        copyOnWrite();
        instance.clearLang();
        return this;
      }
            /**
     * <code>optional string lang = 2;</code>
     */
      public Builder setLangBytes(
          ByteString value) {
        copyOnWrite();
        instance.setLangBytes(value);
        return this;
      }

            /**
     * <code>optional string locale = 3;</code>
     */
      @Override
          public boolean hasLocale() {
        return instance.hasLocale();
      }
            /**
     * <code>optional string locale = 3;</code>
     */
      @Override
          public String getLocale() {
        return instance.getLocale();
      }
            /**
     * <code>optional string locale = 3;</code>
     */
      @Override
          public ByteString
          getLocaleBytes() {
        return instance.getLocaleBytes();
      }
            /**
     * <code>optional string locale = 3;</code>
     */
      public Builder setLocale(
          String value) {
        copyOnWrite();
        instance.setLocale(value);
        return this;
      }
            /**
     * <code>optional string locale = 3;</code>
     */
      public Builder clearLocale() {
        copyOnWrite();
        instance.clearLocale();
        return this;
      }
            /**
     * <code>optional string locale = 3;</code>
     */
      public Builder setLocaleBytes(
          ByteString value) {
        copyOnWrite();
        instance.setLocaleBytes(value);
        return this;
      }

            /**
     * <code>optional sint32 tz = 4;</code>
     */
      @Override
          public boolean hasTz() {
        return instance.hasTz();
      }
            /**
     * <code>optional sint32 tz = 4;</code>
     */
      @Override
          public int getTz() {
        return instance.getTz();
      }
            /**
     * <code>optional sint32 tz = 4;</code>
     */
      public Builder setTz(int value) {
        copyOnWrite();
        instance.setTz(value);
        return this;
      }
            /**
     * <code>optional sint32 tz = 4;</code>
     */
      public Builder clearTz() {
        copyOnWrite();
        instance.clearTz();
        return this;
      }
    }
        @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new C2SUpdateHandshakeInfoReq();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
            "bitField0_",
            "deviceToken_",
            "lang_",
            "locale_",
            "tz_",
          };
          String info =
              "\u0001\u0004\u0000\u0001\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u1008\u0000\u0002" +
              "\u1008\u0001\u0003\u1008\u0002\u0004\u100f\u0003";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<C2SUpdateHandshakeInfoReq> parser = PARSER;
          if (parser == null) {
            synchronized (C2SUpdateHandshakeInfoReq.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<C2SUpdateHandshakeInfoReq>(DEFAULT_INSTANCE);
                PARSER = parser;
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


    private static final C2SUpdateHandshakeInfoReq DEFAULT_INSTANCE;
    static {
      // New instances are implicitly initialized to their default values, so we don't need to do
      // anything.
      C2SUpdateHandshakeInfoReq defaultInstance = new C2SUpdateHandshakeInfoReq();

      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(C2SUpdateHandshakeInfoReq.class, defaultInstance);
    }

    public static C2SUpdateHandshakeInfoReq getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<C2SUpdateHandshakeInfoReq> PARSER;

    public static Parser<C2SUpdateHandshakeInfoReq> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface C2SUpdateHandshakeInfoReqOrBuilder extends
      MessageLiteOrBuilder {

    /**
     * <code>optional string device_token = 1;</code>
     */
    boolean hasDeviceToken();
        /**
     * <code>optional string device_token = 1;</code>
     */
    String getDeviceToken();
        /**
     * <code>optional string device_token = 1;</code>
     */
    ByteString
        getDeviceTokenBytes();

    /**
     * <code>optional string lang = 2;</code>
     */
    boolean hasLang();
        /**
     * <code>optional string lang = 2;</code>
     */
    String getLang();
        /**
     * <code>optional string lang = 2;</code>
     */
    ByteString
        getLangBytes();

    /**
     * <code>optional string locale = 3;</code>
     */
    boolean hasLocale();
        /**
     * <code>optional string locale = 3;</code>
     */
    String getLocale();
        /**
     * <code>optional string locale = 3;</code>
     */
    ByteString
        getLocaleBytes();

    /**
     * <code>optional sint32 tz = 4;</code>
     */
    boolean hasTz();
        /**
     * <code>optional sint32 tz = 4;</code>
     */
    int getTz();
  }

  public  static final class S2CHeartbeatRsp extends
      GeneratedMessageLite<
          S2CHeartbeatRsp, S2CHeartbeatRsp.Builder> implements
          S2CHeartbeatRspOrBuilder {
    private S2CHeartbeatRsp() {
    }
    private int bitField0_;
    public static final int TIMESTAMP_FIELD_NUMBER = 4;
    private long timestamp_;
        /**
     * <code>optional fixed64 timestamp = 4;</code>
     */
    public boolean hasTimestamp() {
      return ((bitField0_ & 0x00000001) != 0);
    }
        /**
     * <code>optional fixed64 timestamp = 4;</code>
     */
    public long getTimestamp() {
      return timestamp_;
    }
        /**
     * <code>optional fixed64 timestamp = 4;</code>
     */
    private void setTimestamp(long value) {
      bitField0_ |= 0x00000001;
      timestamp_ = value;
    }
        /**
     * <code>optional fixed64 timestamp = 4;</code>
     */
    private void clearTimestamp() {
      bitField0_ &= ~0x00000001;
      timestamp_ = 0L;
    }

    public static S2CHeartbeatRsp parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static S2CHeartbeatRsp parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static S2CHeartbeatRsp parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static S2CHeartbeatRsp parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static S2CHeartbeatRsp parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static S2CHeartbeatRsp parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static S2CHeartbeatRsp parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static S2CHeartbeatRsp parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static S2CHeartbeatRsp parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static S2CHeartbeatRsp parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static S2CHeartbeatRsp parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static S2CHeartbeatRsp parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(S2CHeartbeatRsp prototype) {
      return DEFAULT_INSTANCE.createBuilder(prototype);
    }

        public static final class Builder extends
        GeneratedMessageLite.Builder<
            S2CHeartbeatRsp, Builder> implements
          S2CHeartbeatRspOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


            /**
     * <code>optional fixed64 timestamp = 4;</code>
     */
      @Override
          public boolean hasTimestamp() {
        return instance.hasTimestamp();
      }
            /**
     * <code>optional fixed64 timestamp = 4;</code>
     */
      @Override
          public long getTimestamp() {
        return instance.getTimestamp();
      }
            /**
     * <code>optional fixed64 timestamp = 4;</code>
     */
      public Builder setTimestamp(long value) {
        copyOnWrite();
        instance.setTimestamp(value);
        return this;
      }
            /**
     * <code>optional fixed64 timestamp = 4;</code>
     */
      public Builder clearTimestamp() {
        copyOnWrite();
        instance.clearTimestamp();
        return this;
      }
    }
        @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new S2CHeartbeatRsp();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
            "bitField0_",
            "timestamp_",
          };
          String info =
              "\u0001\u0001\u0000\u0001\u0004\u0004\u0001\u0000\u0000\u0000\u0004\u1005\u0000";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<S2CHeartbeatRsp> parser = PARSER;
          if (parser == null) {
            synchronized (S2CHeartbeatRsp.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<S2CHeartbeatRsp>(DEFAULT_INSTANCE);
                PARSER = parser;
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


    private static final S2CHeartbeatRsp DEFAULT_INSTANCE;
    static {
      // New instances are implicitly initialized to their default values, so we don't need to do
      // anything.
      S2CHeartbeatRsp defaultInstance = new S2CHeartbeatRsp();

      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(S2CHeartbeatRsp.class, defaultInstance);
    }

    public static S2CHeartbeatRsp getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<S2CHeartbeatRsp> PARSER;

    public static Parser<S2CHeartbeatRsp> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface S2CHeartbeatRspOrBuilder extends
      MessageLiteOrBuilder {

    /**
     * <code>optional fixed64 timestamp = 4;</code>
     */
    boolean hasTimestamp();
        /**
     * <code>optional fixed64 timestamp = 4;</code>
     */
    long getTimestamp();
  }
}

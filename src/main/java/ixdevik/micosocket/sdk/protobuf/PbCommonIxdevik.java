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

public final class PbCommonIxdevik {
  private PbCommonIxdevik() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }


  public static final class RspHead extends
      com.google.protobuf.GeneratedMessageLite<
          RspHead, RspHead.Builder> implements
      RspHeadOrBuilder {
    private RspHead() {
      desc_ = "";
    }
    private int bitField0_;
    public static final int CODE_FIELD_NUMBER = 1;
    private int code_;
    /**
     * <code>optional int32 code = 1;</code>
     * @return Whether the code field is set.
     */
    @java.lang.Override
    public boolean hasCode() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <code>optional int32 code = 1;</code>
     * @return The code.
     */
    @java.lang.Override
    public int getCode() {
      return code_;
    }
    /**
     * <code>optional int32 code = 1;</code>
     * @param value The code to set.
     */
    private void setCode(int value) {
      bitField0_ |= 0x00000001;
      code_ = value;
    }
    /**
     * <code>optional int32 code = 1;</code>
     */
    private void clearCode() {
      bitField0_ = (bitField0_ & ~0x00000001);
      code_ = 0;
    }

    public static final int DESC_FIELD_NUMBER = 2;
    private java.lang.String desc_;
    /**
     * <code>optional string desc = 2;</code>
     * @return Whether the desc field is set.
     */
    @java.lang.Override
    public boolean hasDesc() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * <code>optional string desc = 2;</code>
     * @return The desc.
     */
    @java.lang.Override
    public java.lang.String getDesc() {
      return desc_;
    }
    /**
     * <code>optional string desc = 2;</code>
     * @return The bytes for desc.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getDescBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(desc_);
    }
    /**
     * <code>optional string desc = 2;</code>
     * @param value The desc to set.
     */
    private void setDesc(
        java.lang.String value) {
      value.getClass();
  bitField0_ |= 0x00000002;
      desc_ = value;
    }
    /**
     * <code>optional string desc = 2;</code>
     */
    private void clearDesc() {
      bitField0_ = (bitField0_ & ~0x00000002);
      desc_ = getDefaultInstance().getDesc();
    }
    /**
     * <code>optional string desc = 2;</code>
     * @param value The bytes for desc to set.
     */
    private void setDescBytes(
        com.google.protobuf.ByteString value) {
      desc_ = value.toStringUtf8();
      bitField0_ |= 0x00000002;
    }

    public static RspHead parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static RspHead parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static RspHead parseFrom(com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static RspHead parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static RspHead parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static RspHead parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static RspHead parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static RspHead parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static RspHead parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static RspHead parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static RspHead parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static RspHead parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(RspHead prototype) {
      return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          RspHead, Builder> implements
        RspHeadOrBuilder {
      // Construct using ixdevik.micosocket.sdk.protobuf.PbCommonIxdevik.RspHead.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>optional int32 code = 1;</code>
       * @return Whether the code field is set.
       */
      @java.lang.Override
      public boolean hasCode() {
        return instance.hasCode();
      }
      /**
       * <code>optional int32 code = 1;</code>
       * @return The code.
       */
      @java.lang.Override
      public int getCode() {
        return instance.getCode();
      }
      /**
       * <code>optional int32 code = 1;</code>
       * @param value The code to set.
       * @return This builder for chaining.
       */
      public Builder setCode(int value) {
        copyOnWrite();
        instance.setCode(value);
        return this;
      }
      /**
       * <code>optional int32 code = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearCode() {
        copyOnWrite();
        instance.clearCode();
        return this;
      }

      /**
       * <code>optional string desc = 2;</code>
       * @return Whether the desc field is set.
       */
      @java.lang.Override
      public boolean hasDesc() {
        return instance.hasDesc();
      }
      /**
       * <code>optional string desc = 2;</code>
       * @return The desc.
       */
      @java.lang.Override
      public java.lang.String getDesc() {
        return instance.getDesc();
      }
      /**
       * <code>optional string desc = 2;</code>
       * @return The bytes for desc.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getDescBytes() {
        return instance.getDescBytes();
      }
      /**
       * <code>optional string desc = 2;</code>
       * @param value The desc to set.
       * @return This builder for chaining.
       */
      public Builder setDesc(
          java.lang.String value) {
        copyOnWrite();
        instance.setDesc(value);
        return this;
      }
      /**
       * <code>optional string desc = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearDesc() {
        copyOnWrite();
        instance.clearDesc();
        return this;
      }
      /**
       * <code>optional string desc = 2;</code>
       * @param value The bytes for desc to set.
       * @return This builder for chaining.
       */
      public Builder setDescBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setDescBytes(value);
        return this;
      }

    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new RspHead();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
            "bitField0_",
            "code_",
            "desc_",
          };
          java.lang.String info =
              "\u0001\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u1004\u0000" +
              "\u0002\u1008\u0001";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<RspHead> parser = PARSER;
          if (parser == null) {
            synchronized (RspHead.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<RspHead>(
                        DEFAULT_INSTANCE);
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


    private static final RspHead DEFAULT_INSTANCE;
    static {
      // New instances are implicitly initialized to their default values, so we need to do nothing.
      RspHead defaultInstance = new RspHead();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        RspHead.class, defaultInstance);
    }

    public static RspHead getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<RspHead> PARSER;

    public static com.google.protobuf.Parser<RspHead> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface RspHeadOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>optional int32 code = 1;</code>
     * @return Whether the code field is set.
     */
    boolean hasCode();
    /**
     * <code>optional int32 code = 1;</code>
     * @return The code.
     */
    int getCode();

    /**
     * <code>optional string desc = 2;</code>
     * @return Whether the desc field is set.
     */
    boolean hasDesc();
    /**
     * <code>optional string desc = 2;</code>
     * @return The desc.
     */
    java.lang.String getDesc();
    /**
     * <code>optional string desc = 2;</code>
     * @return The bytes for desc.
     */
    com.google.protobuf.ByteString
        getDescBytes();
  }
  public enum RetCode
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>Success = 0;</code>
     */
    Success(0),
    /**
     * <code>TimeOut = 1;</code>
     */
    TimeOut(1),
    /**
     * <code>NeedLogin = 2;</code>
     */
    NeedLogin(2),
    /**
     * <panel server inner error />
     *
     * <code>SvrInnerError = 3;</code>
     */
    SvrInnerError(3),
    /**
     * <code>AlreadyInProgress = 4;</code>
     */
    AlreadyInProgress(4),
    /**
     * <code>OpNotPermitted = 5;</code>
     */
    OpNotPermitted(5),
    /**
     * <code>RequestReject = 6;</code>
     */
    RequestReject(6),
    /**
     * <panel QRCode is generated but has expired />
     *
     * <code>QRCodeExpired = 7;</code>
     */
    QRCodeExpired(7),
    /**
     * <code>QRCodeInvalid = 8;</code>
     */
    QRCodeInvalid(8),
    ;

    /**
     * <code>Success = 0;</code>
     */
    public static final int Success_VALUE = 0;
    /**
     * <code>TimeOut = 1;</code>
     */
    public static final int TimeOut_VALUE = 1;
    /**
     * <code>NeedLogin = 2;</code>
     */
    public static final int NeedLogin_VALUE = 2;
    /**
     * <panel server inner error />
     *
     * <code>SvrInnerError = 3;</code>
     */
    public static final int SvrInnerError_VALUE = 3;
    /**
     * <code>AlreadyInProgress = 4;</code>
     */
    public static final int AlreadyInProgress_VALUE = 4;
    /**
     * <code>OpNotPermitted = 5;</code>
     */
    public static final int OpNotPermitted_VALUE = 5;
    /**
     * <code>RequestReject = 6;</code>
     */
    public static final int RequestReject_VALUE = 6;
    /**
     * <panel QRCode is generated but has expired />
     *
     * <code>QRCodeExpired = 7;</code>
     */
    public static final int QRCodeExpired_VALUE = 7;
    /**
     * <code>QRCodeInvalid = 8;</code>
     */
    public static final int QRCodeInvalid_VALUE = 8;


    @java.lang.Override
    public final int getNumber() {
      return value;
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static RetCode valueOf(int value) {
      return forNumber(value);
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static RetCode forNumber(int value) {
      switch (value) {
        case 0: return Success;
        case 1: return TimeOut;
        case 2: return NeedLogin;
        case 3: return SvrInnerError;
        case 4: return AlreadyInProgress;
        case 5: return OpNotPermitted;
        case 6: return RequestReject;
        case 7: return QRCodeExpired;
        case 8: return QRCodeInvalid;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<RetCode>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        RetCode> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<RetCode>() {
            @java.lang.Override
            public RetCode findValueByNumber(int number) {
              return RetCode.forNumber(number);
            }
          };

    public static com.google.protobuf.Internal.EnumVerifier
        internalGetVerifier() {
      return RetCodeVerifier.INSTANCE;
    }

    private static final class RetCodeVerifier implements 
         com.google.protobuf.Internal.EnumVerifier {
      static final com.google.protobuf.Internal.EnumVerifier
          INSTANCE = new RetCodeVerifier();
      @java.lang.Override
      public boolean isInRange(int number) {
        return RetCode.forNumber(number) != null;
      }
    };

    private final int value;

    private RetCode(int value) {
      this.value = value;
    }

  }

  public enum Cmd
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>kHandshakeReq = 257;</code>
     */
    kHandshakeReq(257),
    /**
     * <code>kHandshakeRsp = 258;</code>
     */
    kHandshakeRsp(258),
    /**
     * <code>kHeartbeatReport = 259;</code>
     */
    kHeartbeatReport(259),
    /**
     * <code>kHeartbeatRsp = 260;</code>
     */
    kHeartbeatRsp(260),
    /**
     * <code>kKickout = 262;</code>
     */
    kKickout(262),
    /**
     * <code>kLogout = 265;</code>
     */
    kLogout(265),
    /**
     * <code>kOnlineStatusReport = 273;</code>
     */
    kOnlineStatusReport(273),
    /**
     * <code>kOnlineStatusReportRsp = 274;</code>
     */
    kOnlineStatusReportRsp(274),
    /**
     * <code>kUpdateHandshakeInfoReq = 289;</code>
     */
    kUpdateHandshakeInfoReq(289),
    /**
     * <code>kUpdateHandshakeInfoRsp = 290;</code>
     */
    kUpdateHandshakeInfoRsp(290),
    ;

    /**
     * <code>kHandshakeReq = 257;</code>
     */
    public static final int kHandshakeReq_VALUE = 257;
    /**
     * <code>kHandshakeRsp = 258;</code>
     */
    public static final int kHandshakeRsp_VALUE = 258;
    /**
     * <code>kHeartbeatReport = 259;</code>
     */
    public static final int kHeartbeatReport_VALUE = 259;
    /**
     * <code>kHeartbeatRsp = 260;</code>
     */
    public static final int kHeartbeatRsp_VALUE = 260;
    /**
     * <code>kKickout = 262;</code>
     */
    public static final int kKickout_VALUE = 262;
    /**
     * <code>kLogout = 265;</code>
     */
    public static final int kLogout_VALUE = 265;
    /**
     * <code>kOnlineStatusReport = 273;</code>
     */
    public static final int kOnlineStatusReport_VALUE = 273;
    /**
     * <code>kOnlineStatusReportRsp = 274;</code>
     */
    public static final int kOnlineStatusReportRsp_VALUE = 274;
    /**
     * <code>kUpdateHandshakeInfoReq = 289;</code>
     */
    public static final int kUpdateHandshakeInfoReq_VALUE = 289;
    /**
     * <code>kUpdateHandshakeInfoRsp = 290;</code>
     */
    public static final int kUpdateHandshakeInfoRsp_VALUE = 290;


    @java.lang.Override
    public final int getNumber() {
      return value;
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static Cmd valueOf(int value) {
      return forNumber(value);
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static Cmd forNumber(int value) {
      switch (value) {
        case 257: return kHandshakeReq;
        case 258: return kHandshakeRsp;
        case 259: return kHeartbeatReport;
        case 260: return kHeartbeatRsp;
        case 262: return kKickout;
        case 265: return kLogout;
        case 273: return kOnlineStatusReport;
        case 274: return kOnlineStatusReportRsp;
        case 289: return kUpdateHandshakeInfoReq;
        case 290: return kUpdateHandshakeInfoRsp;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<Cmd>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        Cmd> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<Cmd>() {
            @java.lang.Override
            public Cmd findValueByNumber(int number) {
              return Cmd.forNumber(number);
            }
          };

    public static com.google.protobuf.Internal.EnumVerifier
        internalGetVerifier() {
      return CmdVerifier.INSTANCE;
    }

    private static final class CmdVerifier implements 
         com.google.protobuf.Internal.EnumVerifier {
      static final com.google.protobuf.Internal.EnumVerifier
          INSTANCE = new CmdVerifier();
      @java.lang.Override
      public boolean isInRange(int number) {
        return Cmd.forNumber(number) != null;
      }
    };

    private final int value;

    private Cmd(int value) {
      this.value = value;
    }

  }

}

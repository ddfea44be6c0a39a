package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final
class VoiceCallRecord2 extends GeneratedMessageLite<VoiceCallRecord2, VoiceCallRecord2.Builder> implements MessageLiteOrBuilder {
    public final static int  VOICECALL_FIELD_NUMBER = 1;
    public final static int  FROMUSERINFO_FIELD_NUMBER = 2;
    public final static int  TOUSERINFO_FIELD_NUMBER = 3;
    public final static int  EXTRA_FIELD_NUMBER = 4;
    public final static int  PAYINFO_FIELD_NUMBER = 5;
    private final static VoiceCallRecord2  DEFAULT_INSTANCE;
    private volatile static Parser<VoiceCallRecord2>  PARSER;
    private int  bitField0_;
    private UserProfile  fromUserInfo_;
    private ByteString  extra_;
    private IncomeRecord  payInfo_;
    private UserProfile  toUserInfo_;
    private VoiceCallRecord  voiceCall_;

    private VoiceCallRecord2() {
        super();
        extra_ = ByteString.EMPTY;
        return;
    }

    static {
        DEFAULT_INSTANCE = new VoiceCallRecord2();
        GeneratedMessageLite.registerDefaultInstance(VoiceCallRecord2.class, VoiceCallRecord2.DEFAULT_INSTANCE);
    }

    static VoiceCallRecord2 defaultInstance() {
        return VoiceCallRecord2.DEFAULT_INSTANCE;
    }

    public static VoiceCallRecord2 parseFrom(final ByteString bytes) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(VoiceCallRecord2.DEFAULT_INSTANCE, bytes);
    }

    public ByteString getExtra() {
        return this.extra_;
    }

    public UserProfile getFromUserInfo() {
        UserProfile profile;
        if (this.fromUserInfo_ == null) {
            profile = UserProfile.internalDefaultInstance();
        }
        else {
            profile = this.fromUserInfo_;
        }
        return profile;
    }

    public IncomeRecord getPayInfo() {
        IncomeRecord record;
        if (this.payInfo_ == null) {
            record = IncomeRecord.getDefaultInstance();
        }
        else {
            record = this.payInfo_;
        }
        return record;
    }

    public UserProfile getToUserInfo() {
        UserProfile profile;
        if (this.toUserInfo_ == null) {
            profile = UserProfile.internalDefaultInstance();
        }
        else {
            profile = this.toUserInfo_;
        }
        return profile;
    }

    public VoiceCallRecord getVoiceCall() {
        VoiceCallRecord record;
        if (this.voiceCall_ == null) {
            record = VoiceCallRecord.getDefaultInstance();
        }
        else {
            record = this.voiceCall_;
        }
        return record;
    }

    @Override
    protected final Object dynamicMethod(final GeneratedMessageLite.MethodToInvoke methodToInvoke, final Object callDirectoObj, final Object nonCallDirectoObj0) {
        switch (methodToInvoke) {
            case BUILD_MESSAGE_INFO: {
                final Object[] messageInfoFields = new Object[] { "bitField0_", "voiceCall_", "fromUserInfo_", "toUserInfo_", "extra_", "payInfo_" };
                return GeneratedMessageLite.newMessageInfo(VoiceCallRecord2.DEFAULT_INSTANCE, "\u0000\u0005\u0000\u0001\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u1009\u0000\u0002\u1009\u0001\u0003\u1009\u0002\u0004\n\u0005\u1009\u0003", messageInfoFields);
            }
            case NEW_MUTABLE_INSTANCE: {
                return new VoiceCallRecord2();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case GET_DEFAULT_INSTANCE: {
                return VoiceCallRecord2.DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<VoiceCallRecord2> parser;
                if ((parser = VoiceCallRecord2.PARSER) == null) {
                    synchronized (VoiceCallRecord2.class) {
                        if ((parser = VoiceCallRecord2.PARSER) == null) {
                            final GeneratedMessageLite.DefaultInstanceBasedParser<VoiceCallRecord2> parser2 = new GeneratedMessageLite.DefaultInstanceBasedParser<VoiceCallRecord2>(VoiceCallRecord2.DEFAULT_INSTANCE);
                            parser = parser2;
                            VoiceCallRecord2.PARSER = parser2;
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
            default: {
                throw new UnsupportedOperationException();
            }
        }
    }

    public static final class Builder extends GeneratedMessageLite.Builder<VoiceCallRecord2, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(VoiceCallRecord2.defaultInstance());
        }
    }
}

package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

public final class VoiceCallStatusNotify extends
    com.google.protobuf.GeneratedMessageLite<
        VoiceCallStatusNotify, VoiceCallStatusNotify.VoiceCallStatusNotifyBuilder> implements
    com.google.protobuf.MessageLiteOrBuilder {
    private VoiceCallStatusNotify() {
    }

    public static final class VoiceCallStatusNotifyBuilder
            extends GeneratedMessageLite.Builder<
                VoiceCallStatusNotify, VoiceCallStatusNotify.VoiceCallStatusNotifyBuilder> implements
            com.google.protobuf.MessageLiteOrBuilder {

        private VoiceCallStatusNotifyBuilder() {
            super(VoiceCallStatusNotify.defaultInstance());
        }
    }

    private int bitField0_;
    public static final int VOICECALL_FIELD_NUMBER = 1;

    private VoiceCallRecord voiceCall_;

    public static final int NEWSTATUS_FIELD_NUMBER = 2;

    private int newStatus_;

    public VoiceCallOuterClass.VoiceCallStatus getNewStatus() {
        VoiceCallOuterClass.VoiceCallStatus result = VoiceCallOuterClass.VoiceCallStatus.forNumber(newStatus_);
        return result == null ? VoiceCallOuterClass.VoiceCallStatus.UNRECOGNIZED : result;
    }

    public VoiceCallRecord getVoiceCall() {
        return voiceCall_ == null ? VoiceCallRecord.getDefaultInstance()
                : voiceCall_;
    }

    public static VoiceCallStatusNotify parseFrom(ByteString VALUE)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, VALUE);
    }

    @java.lang.Override
    protected final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new VoiceCallStatusNotify();
            }
            case NEW_BUILDER: {
                return new VoiceCallStatusNotify.VoiceCallStatusNotifyBuilder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                    "bitField0_",
                    "voiceCall_",
                    "newStatus_",
                };
                String info = "\u0000\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u1009\u0000\u0002\u0004";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<VoiceCallStatusNotify> parser = PARSER;
                if (parser == null) {
                    synchronized (VoiceCallStatusNotify.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser =
                                new DefaultInstanceBasedParser<VoiceCallStatusNotify>(
                                    DEFAULT_INSTANCE);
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


    private static final VoiceCallStatusNotify DEFAULT_INSTANCE;

    static {
        VoiceCallStatusNotify defaultInstance = new VoiceCallStatusNotify();
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
            VoiceCallStatusNotify.class, defaultInstance);
    }

    static VoiceCallStatusNotify
    defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<VoiceCallStatusNotify> PARSER;
}

package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class HideStatus
        extends GeneratedMessageLite<HideStatus, HideStatus.Builder>
        implements MessageLiteOrBuilder {
    public static final int IS_HIDE_FIELD_NUMBER = 2;
    public static final int RSP_HEAD_FIELD_NUMBER = 1;
    private static final HideStatus DEFAULT_INSTANCE;
    private static volatile Parser<HideStatus> PARSER;

    static {
        GeneratedMessageLite.registerDefaultInstance(HideStatus.class, DEFAULT_INSTANCE = new HideStatus());
    }

    private int bitField0_;
    private boolean isHide_;
    private PromptInfo rspHead_;

    private HideStatus() {
    }

    static HideStatus getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static HideStatus parseFrom(final byte[] array) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(HideStatus.DEFAULT_INSTANCE, array);
    }

    public boolean getIsHide() {
        return this.isHide_;
    }

    @Override
    protected final Object dynamicMethod(final MethodToInvoke methodToInvoke, final Object o, final Object o2) {
        switch (methodToInvoke) {
            default: {
                throw new UnsupportedOperationException();
            }
            case NEW_MUTABLE_INSTANCE: {
                return new HideStatus();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                final Object[] array2;
                final Object[] array = array2 = new Object[3];
                array2[0] = "bitField0_";
                array2[1] = "rspHead_";
                array2[2] = "isHide_";
                return GeneratedMessageLite.newMessageInfo(HideStatus.DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u1009\u0000\u0002\u0007", array);
            }
            case GET_DEFAULT_INSTANCE: {
                return HideStatus.DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<HideStatus> parser;
                if ((parser = HideStatus.PARSER) == null) {
                    synchronized (HideStatus.class) {
                        if ((parser = HideStatus.PARSER) == null) {
                            HideStatus.PARSER = (parser = new GeneratedMessageLite.DefaultInstanceBasedParser<HideStatus>(HideStatus.DEFAULT_INSTANCE));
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
    }

    public static final class Builder extends GeneratedMessageLite.Builder<HideStatus, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(HideStatus.getDefaultInstance());
        }
    }
}

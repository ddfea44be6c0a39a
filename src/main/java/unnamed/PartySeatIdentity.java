package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.util.Objects;

public final class PartySeatIdentity
        extends GeneratedMessageLite<PartySeatIdentity, PartySeatIdentity.Builder>
        implements MessageLiteOrBuilder

{
    public static final int IDENTITY_FIELD_NUMBER = 1;
    public static final int TYPE_FIELD_NUMBER = 2;
    private static final PartySeatIdentity DEFAULT_INSTANCE;
    private static volatile Parser<PartySeatIdentity> PARSER;

    static {
        GeneratedMessageLite.registerDefaultInstance(PartySeatIdentity.class, DEFAULT_INSTANCE = new PartySeatIdentity());
    }

    private int bitField0_;
    private RoomUserRequest identity_;
    private int type_;

    private PartySeatIdentity() {
    }

    static void setIdentityOf(PartySeatIdentity identity, RoomUserRequest value) {
        identity.setIdentityValue(value);
    }

    static void setTypeOf(PartySeatIdentity identity, int type) {
        identity.setTypeValue(type);
    }

    static PartySeatIdentity getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) PartySeatIdentity.DEFAULT_INSTANCE.createBuilder();
    }

    private void setIdentityValue(RoomUserRequest value) {
        Objects.requireNonNull(value);
        this.identity_ = value;
        this.bitField0_ |= 0x1;
    }

    private void setTypeValue(int type) {
        this.type_ = type;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected final Object dynamicMethod(final MethodToInvoke methodToInvoke, final Object o, final Object o2) {
        switch (methodToInvoke) {
            default: {
                throw new UnsupportedOperationException();
            }
            case NEW_MUTABLE_INSTANCE: {
                return new PartySeatIdentity();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                final Object[] array2;
                final Object[] array = array2 = new Object[3];
                array2[0] = "bitField0_";
                array2[1] = "identity_";
                array2[2] = "type_";
                return GeneratedMessageLite.newMessageInfo(PartySeatIdentity.DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u1009\u0000\u0002\u0004", array);
            }
            case GET_DEFAULT_INSTANCE: {
                return PartySeatIdentity.DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<PartySeatIdentity> parser;
                if ((parser = PartySeatIdentity.PARSER) == null) {
                    synchronized (PartySeatIdentity.class) {
                        if ((parser = PartySeatIdentity.PARSER) == null) {
                            PartySeatIdentity.PARSER = (parser = new GeneratedMessageLite.DefaultInstanceBasedParser<PartySeatIdentity>(PartySeatIdentity.DEFAULT_INSTANCE));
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

    public static final class Builder extends GeneratedMessageLite.Builder<PartySeatIdentity, Builder> implements MessageLiteOrBuilder {
        public Builder setIdentity(RoomUserRequest identity) {
            this.copyOnWrite();
            PartySeatIdentity.setIdentityOf(this.instance, identity);
            return this;
        }

        public Builder setType(int t) {
            this.copyOnWrite();
            PartySeatIdentity.setTypeOf(this.instance, t);
            return this;
        }

        private Builder() {
            super(PartySeatIdentity.getDefaultInstance());
        }
    }
}

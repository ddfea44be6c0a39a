package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final
class DressUpItem extends GeneratedMessageLite<DressUpItem, DressUpItem.Builder> implements MessageLiteOrBuilder {
    public final static int  FID_FIELD_NUMBER = 1;
    public final static int  LOCATION_FIELD_NUMBER = 2;
    private final static DressUpItem  DEFAULT_INSTANCE;
    private volatile static Parser<DressUpItem>  PARSER;
    private int  location_;
    private String  fid_;

    private DressUpItem() {
        super();
        this.fid_ = "";
        return;
    }

    static {
        DEFAULT_INSTANCE = new DressUpItem();
        GeneratedMessageLite.registerDefaultInstance(DressUpItem.class, DressUpItem.DEFAULT_INSTANCE);
    }

    static DressUpItem defaultInstance() {
        return DressUpItem.DEFAULT_INSTANCE;
    }

    @Override
    protected final Object dynamicMethod(final GeneratedMessageLite.MethodToInvoke methodToInvoke, final Object callDirectoObj, final Object nonCallDirectoObj0) {
        switch (methodToInvoke) {
            case BUILD_MESSAGE_INFO: {
                final Object[] messageInfoFields = new Object[] { "fid_", "location_" };
                return GeneratedMessageLite.newMessageInfo(DressUpItem.DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u0004", messageInfoFields);
            }
            case NEW_MUTABLE_INSTANCE: {
                return new DressUpItem();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case GET_DEFAULT_INSTANCE: {
                return DressUpItem.DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<DressUpItem> parser;
                if ((parser = DressUpItem.PARSER) == null) {
                    synchronized (DressUpItem.class) {
                        if ((parser = DressUpItem.PARSER) == null) {
                            final GeneratedMessageLite.DefaultInstanceBasedParser<DressUpItem> parser2 = new GeneratedMessageLite.DefaultInstanceBasedParser<DressUpItem>(DressUpItem.DEFAULT_INSTANCE);
                            parser = parser2;
                            DressUpItem.PARSER = parser2;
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

    public static final class Builder extends GeneratedMessageLite.Builder<DressUpItem, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(DressUpItem.defaultInstance());
        }
    }
}
